/*
 * An ApiException subtype that forwards a message and an optional cause, which defaults to null.
 */
package com.telbevel.login.demo.data.auth

class TimeoutException(
    message: String,
    cause: Throwable? = null

) : ApiException(message, cause)
