package com.telbevel.login.demo.data.auth

import kotlinx.serialization.Serializable

/**
 * Main API response wrapper.
 * 
 * @param T The type of the actual data contained in the response
 * @param message Response message
 * @param statusCode Status code
 * @param error Error message if any
 * @param data The actual response data
 */
@Serializable
data class ApiResponseMain<T>(
    val message: String,
    val statusCode: Int,
    val error: String?,
    val data: T
)
