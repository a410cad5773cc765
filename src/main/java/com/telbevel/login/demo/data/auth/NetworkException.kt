/*
 * ApiException subclass that passes its message and optional cause straight to the parent.
 */
package com.telbevel.login.demo.data.auth

class NetworkException(message: String, cause: Throwable? = null) : ApiException(message, cause)
