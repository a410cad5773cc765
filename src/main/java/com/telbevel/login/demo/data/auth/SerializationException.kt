/*
 * ApiException subclass that forwards its message and optional cause unchanged to the parent
 * constructor.
 */
package com.telbevel.login.demo.data.auth

class SerializationException(message: String, cause: Throwable? = null) : ApiException(message, cause)
