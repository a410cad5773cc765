/*
 * Fetches the signed-in user's device list as a suspend function object. It checks connectivity,
 * then reads the token, user id and base URL from the repository's preferences and sends an
 * authenticated GET. It maps the HTTP outcome, or any thrown error, to a RequestState. A 2xx reply
 * with an empty list is reported as an error, not as success.
 */
package com.telbevel.login.demo.data.auth.repo

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.BuildKonfig
import com.telbevel.login.demo.data.auth.ApiResponseError
import com.telbevel.login.demo.data.auth.ApiResponseMain
import com.telbevel.login.demo.data.auth.SerializationException
import com.telbevel.login.demo.isNetworkAvailable
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class UserRepositoryImplGetDeviceListClosure2(
    private val repository: UserRepositoryImpl
) : suspend (CoroutineScope) -> RequestState<List<DeviceDetail>> {

    override suspend fun invoke(scope: CoroutineScope): RequestState<List<DeviceDetail>> {
        if (!isNetworkAvailable()) {
            return RequestState.Error(
                getString(Res.string.internet_msg)
            )
        }
        return try {
            // Missing login data falls back to an empty token and user id 0, so the request is
            // still sent rather than failing here.
            val accessToken = repository.preferences.getLoginResponse()?.accessToken ?: ""
            val userId = repository.preferences.getLoginResponse()?.userId ?: 0
            val baseUrl = repository.preferences.getApplicationModel()?.cricketHisabApi ?: ""
            val response: HttpResponse = repository.client.get {
                url("$baseUrl${BuildKonfig.apiBasePath}/v1/user/device-details")
                headers {
                    addAuthHeaders(accessToken)
                }
                parameter("userId", userId)
            }

            // Only 200..299 is parsed as the success envelope; any other status, e.g. 401, is read
            // as an ApiResponseError body instead.
            when (response.status.value) {
                in 200..299 -> {
                    val data = response.body<ApiResponseMain<List<DeviceDetail>>>().data
                    if (data.isNotEmpty()) {
                        RequestState.Success(data)
                    } else {
                        RequestState.Error("No Device List Found")
                    }

                }

                else -> {
                    val errorMsg = response.body<ApiResponseError>().message
                    RequestState.Error(errorMsg ?: "Something went wrong")
                }
            }
        } catch (e: SerializationException) {
            // This catch comes before the Throwable catch, so malformed bodies get this fixed
            // message instead of the network-error mapping.
            RequestState.Error("Invalid login response format")
        } catch (e: Throwable) {
            // handleNetworkError is called for every other throwable, even when its message is
            // then replaced below.
            val error =  repository.handleNetworkError(e)
            // Connection failures keep their own message instead of the mapped one
            if(e.message?.contains("Could not connect to the server.") == true){
                RequestState.Error("Could not connect to the server.")
            }else{
                RequestState.Error(error.message ?: "An unknown error occurred")
            }

        }
    }

    /**
     * Adds Accept and Bearer Authorization headers; with an empty token the header becomes "Bearer
     * " with nothing after it.
     */
    private fun HeadersBuilder.addAuthHeaders(accessToken: String) {
        append(HttpHeaders.Accept, "application/json")
        append(HttpHeaders.Authorization, "Bearer $accessToken")
    }
}
