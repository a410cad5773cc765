/*
 * Sealed base for exceptions that carry a message and an optional cause.
 */
package com.telbevel.login.demo.data.auth

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class ApiException(message: String?, cause: Throwable? = null) : Exception(message, cause)
