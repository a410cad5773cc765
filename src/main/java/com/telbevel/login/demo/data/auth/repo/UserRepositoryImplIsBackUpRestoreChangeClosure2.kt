/*
 * Posts a backup-restore change request as JSON to the user device endpoint and turns the outcome
 * into a RequestState<Boolean>. Invoking it reads the access token and base URL from the
 * repository's preferences, then maps a 2xx status to Success(true), other statuses to the
 * server's error message, and thrown failures to an Error message.
 */
package com.telbevel.login.demo.data.auth.repo

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.BuildKonfig
import com.telbevel.login.demo.data.auth.ApiResponseError
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope

internal class UserRepositoryImplIsBackUpRestoreChangeClosure2(
    private val repository: UserRepositoryImpl,
    private val request: IsBackupChangeRequest
) : suspend (CoroutineScope) -> RequestState<Boolean> {

        override suspend fun invoke(scope: CoroutineScope): RequestState<Boolean> =
            try {

                val accessToken = repository.preferences.getLoginResponse()?.accessToken
                val models = repository.preferences.getApplicationModel()
                // With no stored application model the request URL is only the configured base
                // path plus the endpoint.
                val cricketHisabUrl = models?.cricketHisabApi ?: ""
                val path = BuildKonfig.apiBasePath + "/v1/user/device/backup-restore/update"

                val response = repository.client.post("$cricketHisabUrl$path") {
                    headers {
                        addAuthHeaders(accessToken)
                    }
                    contentType(ContentType.Application.Json)
                    setBody(
                        body = request
                    )
                }

                // Any 2xx status, such as 204, counts as success, and its body is never read.
                if (response.status.value in 200..299) {
                    RequestState.Success(true)
                } else {
                    // If the body does not parse as ApiResponseError, the exception goes to the
                    // catch below and also ends as an Error.
                    val errorBody = response.body<ApiResponseError>()
                    val message = errorBody.message ?: "Unknown Error"
                    RequestState.Error(message)
                }
            } catch (e: Throwable) {
                val appError = repository.handleNetworkError(e)
                // Connection failures keep their own message instead of the mapped one
                val message = if (e.message?.contains("Could not connect to the server.") == true) "Could not connect to the server." else appError.message ?: "An unknown error occurred"
                RequestState.Error(message)
            }

    private fun HeadersBuilder.addAuthHeaders(token: String?) {
        append("Accept", "application/json")
        // A null token is written as the text "null".
        append("Authorization", "Bearer ${token}")
    }
    }
