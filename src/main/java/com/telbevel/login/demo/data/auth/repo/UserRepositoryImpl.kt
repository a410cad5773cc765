/*
 * Repository that sends user and device requests to a remote API through a Ktor client and reports
 * each outcome as a RequestState. Every public operation switches to the IO dispatcher, capped at
 * 50 parallel tasks. Most operations hand the work to a closure object that receives this
 * repository, and some also receive the request. updateEditDeletedFlag does its work inline: it
 * reads the access token and host from Preferences, posts JSON, and turns both HTTP status codes
 * and thrown errors into RequestState values through handleNetworkError.
 */
package com.telbevel.login.demo.data.auth.repo

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.BuildKonfig
import com.telbevel.login.demo.data.auth.ApiResponseError
import com.telbevel.login.demo.data.auth.NetworkException
import com.telbevel.login.demo.data.auth.SerializationException
import com.telbevel.login.demo.data.auth.ServerException
import com.telbevel.login.demo.data.auth.TimeoutException
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.UserRepository
import com.telbevel.login.demo.platformError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Preferences is read again on each call, so a newly stored login or application model takes
 * effect on the next request.
 */
class UserRepositoryImpl(
    internal val client: HttpClient,
    val preferences: Preferences
) : UserRepository {

    /**
     * The closure gets this repository instance and runs on the limited IO dispatcher.
     */
    override suspend fun getDevices(): RequestState<List<DeviceDetail>> =
        withContext(Dispatchers.IO.limitedParallelism(50), UserRepositoryImplGetDeviceListClosure2(this))

    // Maps Ktor and platform exceptions to the app's own error types.
    internal fun handleNetworkError(e: Throwable): Throwable {
        // Branches are checked in order, and each result keeps the original throwable as its cause
        // where a cause is passed. The three timeout types all collapse into one TimeoutException.
        return when (e) {
            is ConnectTimeoutException, is SocketTimeoutException, is HttpRequestTimeoutException -> {
                TimeoutException("Connection timeout. Please check your internet connection.", e)
            }

            is RedirectResponseException -> {
                // 3xx responses
                ServerException(
                    statusCode = e.response.status.value,
                    errorBody = "Server redirect error"
                )
            }

            is ClientRequestException -> {
                // 4xx responses
                ServerException(
                    statusCode = e.response.status.value,
                    errorBody = "Invalid request"
                )
            }

            is ServerResponseException -> {
                // 5xx responses
                ServerException(
                    statusCode = e.response.status.value,
                    errorBody = "Server error"
                )
            }

            is UnresolvedAddressException -> {
                // This is the java.nio exception for an address that could not be resolved, so it
                // is reported as a network problem rather than a server one.
                NetworkException("Cannot resolve host. Please check your network.", e)
            }

            is kotlinx.serialization.SerializationException -> {
                // The kotlinx type is written out in full because the simple name
                // SerializationException is imported as the app's own class.
                com.telbevel.login.demo.data.auth.SerializationException(
                    "Failed to parse response: ${e.message}",
                    e
                )
            }

            else -> {
                // Any throwable not matched above is passed to platformError, and its result is
                // returned unchanged.
                platformError(e)
            }
        }
    }

    /**
     * The closure receives both this repository and the request.
     */
    override suspend fun updateMasterFlag(request: IsMasterChangeRequest): RequestState<Boolean> =
        withContext(Dispatchers.IO.limitedParallelism(50), UserRepositoryImplIsMasterChangeClosure2(this, request))

    override suspend fun updateCurdFlag(request: IsCurdChangeRequest): RequestState<Boolean> =
        withContext(Dispatchers.IO.limitedParallelism(50), UserRepositoryImplIsCurdChangeClosure2(this, request))

    /**
     * The closure receives the backup request together with this repository.
     */
    override suspend fun updateBackupFlag(request: IsBackupChangeRequest): RequestState<Boolean> =
        withContext(
            Dispatchers.IO.limitedParallelism(50),
            UserRepositoryImplIsBackUpRestoreChangeClosure2(this, request)
        )

    override suspend fun updateEditDeletedFlag(request: EditDeletedChangeRequest): RequestState<Boolean> =
        withContext(Dispatchers.IO.limitedParallelism(50)) {
            try {
                // The token may be null when no login response is stored.
                val accessToken = preferences.getLoginResponse()?.accessToken
                // The host comes from the stored application model and is joined with the
                // build-time API path.
                val baseUrl = preferences.getApplicationModel()?.cricketHisabApi ?: ""
                val response = client.post {
                    url("$baseUrl${BuildKonfig.API_BASE_PATH}/v1/user/edit-delete-by-master/update")
                    headers {
                        append("Accept", "application/json")
                        append("Authorization", "Bearer $accessToken")
                    }
                    contentType(ContentType.Application.Json)
                    setBody(request)
                }
                // Only 2xx counts as success, so 204 gives Success(true). For 401, the body is
                // read as ApiResponseError and its message is used, or "Unknown Error" if that
                // message is null. A body that cannot be read throws and falls into the catch
                // below.
                if (response.status.value in 200..299) {
                    RequestState.Success(true)
                } else {
                    RequestState.Error(response.body<ApiResponseError>().message ?: "Unknown Error")
                }
            } catch (e: Throwable) {
                // Mapping happens first, but the text check below uses the original exception's
                // message. A match yields that fixed text; otherwise a timeout, for example,
                // reports "Connection timeout. Please check your internet connection."
                val mappedError = handleNetworkError(e)
                if (e.message?.contains("Could not connect to the server.") == true) {
                    RequestState.Error("Could not connect to the server.")
                } else {
                    RequestState.Error(mappedError.message ?: "An unknown error occurred")
                }
            }
        }

    /**
     * Unlike the flag updates, this operation returns a DeviceInfoIsActiveResponse rather than a
     * Boolean.
     */
    override suspend fun updateActiveStatus(request: IsActiveChangeRequest): RequestState<DeviceInfoIsActiveResponse> =
        withContext(Dispatchers.IO.limitedParallelism(50), UserRepositoryImplIsActiveChangeClosure2(this, request))
}
