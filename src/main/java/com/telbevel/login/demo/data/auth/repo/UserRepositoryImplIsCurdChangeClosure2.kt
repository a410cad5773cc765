/*
 * Sends one authenticated JSON POST to the device CRUD update endpoint and turns the result into a
 * RequestState<Boolean>. The class is itself a suspend function of CoroutineScope, so it runs when
 * called like a function. It reads the access token and API host from the repository's preferences
 * and builds the request with the private header helper. Any thrown error is passed through the
 * repository's network error handler before being reported.
 */
package com.telbevel.login.demo.data.auth.repo

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.BuildKonfig
import com.telbevel.login.demo.data.auth.ApiResponseError
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the device CRUD update request and maps the outcome to a [RequestState].
 */
internal class UserRepositoryImplIsCurdChangeClosure2(
    private val repository: UserRepositoryImpl,
    private val request: IsCurdChangeRequest
) : suspend (CoroutineScope) -> RequestState<Boolean> {

    override suspend fun invoke(scope: CoroutineScope): RequestState<Boolean> {
        return try {
            // Token and base URL come from the stored preferences
            val preferences = repository.preferences
            val accessToken = preferences.getLoginResponse()?.accessToken
            val baseUrl = repository.preferences.getApplicationModel()?.cricketHisabApi ?: ""
            // A missing host falls back to an empty string, so the URL then starts with the
            // configured base path alone.
            val fullUrl = baseUrl + BuildKonfig.apiBasePath + "/v1/user/device/crud/update"

            val response = repository.client.preparePost {
                method = HttpMethod.Post
                url(fullUrl)
                headers { applyHeaders(accessToken) }
                contentType(ContentType.Application.Json)
                setBody(request)
            }.execute()

            // Any 2xx code counts as success; other codes are read as an ApiResponseError body, so
            // a 400 whose body has a null message yields Error("Unknown Error").
            if (response.status.value in 200..299) {
                RequestState.Success(true)
            } else {
                val error = response.call.body<ApiResponseError>()
                RequestState.Error(error.message ?: "Unknown Error")
            }
        } catch (e: Throwable) {
            // Exceptions from the call or from decoding an error body both end up here.
            val mappedError = repository.handleNetworkError(e)

            // Fallback for the known connection failure message
            if ((e.message ?: "").contains("Could not connect to the server.")) {
                RequestState.Error("Could not connect to the server.")
            } else {
                RequestState.Error(mappedError.message ?: "An unknown error occurred")
            }
        }
    }

    /**
     * Runs inside the headers block, adding Accept and Authorization to the request being built.
     */
    private fun HeadersBuilder.applyHeaders(accessToken: String?) {
        append(HttpHeaders.Accept, "application/json")
        // Authorization header setup
        append(HttpHeaders.Authorization, "Bearer $accessToken")
    }
}
