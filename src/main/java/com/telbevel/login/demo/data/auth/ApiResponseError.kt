/*
 * Serializable error body whose message, error and statusCode each default to null when missing.
 */
package com.telbevel.login.demo.data.auth

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.Serializable

@Serializable
@StabilityInferred(parameters = 1)
data class ApiResponseError(
    val message: String? = null,
    val error: String? = null,
    val statusCode: Int? = null
)
