/*
 * Posts the request as JSON to a device status update endpoint and turns the outcome into a
 * RequestState. The URL and bearer token are read from the repository's stored preferences on each
 * call. An instance is itself a suspend function of a CoroutineScope. Success needs a 2xx status,
 * and any thrown error goes through the repository's network error mapping.
 */
package com.telbevel.login.demo.data.auth.repo

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.BuildKonfig
import com.telbevel.login.demo.data.auth.ApiResponseError
import com.telbevel.login.demo.data.auth.ApiResponseMain
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope

class UserRepositoryImplIsActiveChangeClosure2(
    private val repository: UserRepositoryImpl,
    private val request: IsActiveChangeRequest
) : suspend (CoroutineScope) -> RequestState<DeviceInfoIsActiveResponse> {
    override suspend fun invoke(scope: CoroutineScope): RequestState<DeviceInfoIsActiveResponse> {
        return try {
            val token = repository.preferences.getLoginResponse()?.accessToken
            // With no stored application model the base falls back to empty, so the URL is just
            // the build path plus the route.
            val hisabBaseUrl = repository.preferences.getApplicationModel()?.cricketHisabApi ?: ""
            val url = hisabBaseUrl + BuildKonfig.apiBasePath + "/v1/user/device/status/update"

            val statement = repository.client.post(url) {
                headers { addAuthHeaders(token) }
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            
            // Only the status code picks the branch, so a 2xx such as 201 is decoded as the
            // wrapped success type.
            if (statement.status.value in 200..299) {
                val body = statement.body<ApiResponseMain<DeviceInfoIsActiveResponse>>()
                RequestState.Success(body.data)
            } else {
                // A non-2xx body is read as the error shape; a null message becomes "Unknown
                // Error".
                val error = statement.body<ApiResponseError>()
                RequestState.Error(error.message ?: "Unknown Error")
            }
        } catch (e: Throwable) {
            // The mapping runs for every throwable, but its result is only used outside the
            // connection-failure branch.
            val refactoredError = repository.handleNetworkError(e)
            // Connection failures keep their own message; everything else uses the mapped error
            if (e.message.orEmpty().contains("Could not connect to the server.")) {
                RequestState.Error("Could not connect to the server.")
            } else {
                RequestState.Error(refactoredError.message ?: "An unknown error occurred")
            }
        }
    }

    /**
     * Headers are appended, so values already set on the builder are not replaced.
     */
    private fun HeadersBuilder.addAuthHeaders(token: String?) {
        append("Accept", "application/json")
        append("Authorization", "Bearer $token")
    }
}
