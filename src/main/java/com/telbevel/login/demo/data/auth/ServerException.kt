/*
 * Holds a status code privately and passes the error body to ApiException as its message.
 */
package com.telbevel.login.demo.data.auth

class ServerException(
    private val statusCode: Int,
    errorBody: String

) : ApiException(errorBody)
