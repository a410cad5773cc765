/*
 * Sends a request to change the user's master device and reduces the outcome to a
 * RequestState<Boolean>. The class is itself a suspending function: each call reads the access
 * token and API host from repo.preferences, builds a JSON POST with a bearer header, and runs it
 * through repo.client. A 2xx status becomes Success(true), while any other status becomes Error
 * carrying the server's message. Any thrown exception is converted to an Error through
 * repo.handleNetworkError.
 */
package com.telbevel.login.demo.data.auth.repo

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.BuildKonfig
import com.telbevel.login.demo.data.auth.ApiResponseError
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope

internal class UserRepositoryImplIsMasterChangeClosure2(
    private val repo: UserRepositoryImpl,
    private val request: IsMasterChangeRequest?
) : suspend (CoroutineScope) -> RequestState<Boolean> {
    override suspend fun invoke(scope:
    CoroutineScope
    ): RequestState<Boolean> {
        return try {
            val accessToken = repo.preferences.getLoginResponse()?.accessToken
            val baseUrl = repo.preferences.getApplicationModel()?.cricketHisabApi
                ?: ""
            val client = repo.client
            val url = "${baseUrl}${BuildKonfig.API_BASE_PATH}/v1/user/master-device/change"

            // 1) Build request
            val builder = HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url(url)
                headers {
                    append("Accept", "application/json")
                    append("Authorization", "Bearer $accessToken")
                }
                contentType(ContentType.Application.Json)

                // 2) set body; a null request is sent with no body
                setBody(request)
            }
            builder.method = HttpMethod.Post

            // 3) Execute
            val statement = HttpStatement(builder, client)

            val response = statement.execute() // HttpResponse

            val statusCode = response.status.value
            // Any status from 200 to 299, for example 204, gives Success(true) without reading the
            // response body.
            if (statusCode in 200..299) RequestState.Success(true) else {
                // Only non-2xx bodies are decoded as ApiResponseError; if decoding throws, the
                // catch below turns it into an Error.
                val errorBody = response.call.body<ApiResponseError>()
                RequestState.Error(errorBody.message ?: "Unknown Error")
            }
        } catch (e: Throwable) {
            val networkError = repo.handleNetworkError(e)
            val errorMessage = e.message ?: ""
            // This is a substring match on the raw exception text, and when it matches it takes
            // precedence over the message from handleNetworkError.
            if (errorMessage.contains("Could not connect to the server.")) {
                RequestState.Error("Could not connect to the server.")
            } else {
                RequestState.Error(networkError.message ?: "An unknown error occurred")
            }
        }
    }
}
