package com.telbevel.login.demo.data.auth

/**
 * Authentication exception
 */
class AuthenticationException(message: String) : ApiException(message)
