/*
 * Reports a failed validation with its message, as an ApiException subtype.
 */
package com.telbevel.login.demo.data.auth

class ValidationException(message: String) : ApiException(message)
