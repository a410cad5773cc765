/*
 * Implements the authentication calls as JSON POST requests sent through a Ktor HttpClient: login,
 * registration, password change and forgotten password. The public RequestState methods call
 * suspend helpers that do the network work and throw on failure, then turn any Exception into
 * RequestState.Error with a readable message. Each helper picks a platform-specific device id,
 * reads the API base URL from Preferences, posts a request body and checks the status. Transport
 * and parsing failures pass through the shared mapException step, which turns them into the app's
 * own exception types. Preferences is the only shared state, and it is read again on every call
 * rather than cached here.
 */
package com.telbevel.login.demo.data.auth.repo

import com.cricket.data.models.RequestState
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.BuildKonfig
import com.telbevel.login.demo.data.auth.ApiResponseError
import com.telbevel.login.demo.data.auth.ApiResponseMain
import com.telbevel.login.demo.data.auth.AuthenticationException
import com.telbevel.login.demo.data.auth.ChangePasswordRequest
import com.telbevel.login.demo.data.auth.ForgetPasswordRequest
import com.telbevel.login.demo.data.auth.LoginRequest
import com.telbevel.login.demo.data.auth.NetworkException
import com.telbevel.login.demo.data.auth.RegisterRequest
import com.telbevel.login.demo.data.auth.SerializationException
import com.telbevel.login.demo.data.auth.ServerException
import com.telbevel.login.demo.data.auth.TimeoutException
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.auth.ValidationException
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.auth.AuthApi
import com.telbevel.login.demo.getDesktopVersion
import com.telbevel.login.demo.getIosDeviceId
import com.telbevel.login.demo.getPlatform
import com.telbevel.login.demo.toPlatformException
import com.telbevel.login.demo.util.getDeviceTypeId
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
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException

/**
 * Keeps no mutable state of its own, so the stored login and application model are always read
 * fresh from preferences when each request is built.
 */
class AuthApiImpl(
    private val httpClient: HttpClient,
    private val preferences: Preferences

) : AuthApi {

    override suspend fun fetchUserInfo(
        loginId: String,
        password: String
    ): RequestState<UserInfo> {
        // Returns Success with the UserInfo that login parsed; only Exception subclasses are
        // caught, so any other Throwable still reaches the caller.
        return try {
            val userInfo = login(loginId, password)
            RequestState.Success(data = userInfo)
        } catch (e: Exception) {
            val errorMessage = e.message ?: "An unknown error occurred"
            // A message such as "Could not connect to the server. (detail)" is cut down to exactly
            // the phrase; a null message becomes the generic unknown-error text.
            if (errorMessage.contains("Could not connect to the server."))
                RequestState.Error("Could not connect to the server.")
            else
                RequestState.Error(errorMessage)
        }
    }

    override suspend fun changePassword(
        email: String,
        oldPassword: String,
        newPassword: String
    ): RequestState<Boolean> {
        return try {
            // The call goes to the register endpoint: email becomes the username, oldPassword the
            // password and newPassword the secureCode of RegisterRequest.
            val result = registerUser(email, oldPassword, newPassword)
            RequestState.Success(data = result)
        } catch (e: Exception) {
            // This follows the same message rule as fetchUserInfo: any message containing the
            // connection phrase is reduced to exactly that phrase.
            val errorMessage = e.message ?: "An unknown error occurred"
            if (errorMessage.contains("Could not connect to the server."))
                RequestState.Error("Could not connect to the server.")
            else
                RequestState.Error(errorMessage)
        }
    }

    override suspend fun verifyCredentials(
        email: String,
        newPassword: String
    ): Boolean {
        // limitedParallelism is called on each invocation, so each call gets its own one-thread
        // view of IO; the limit covers this block only and does not order concurrent calls against
        // each other.
        return withContext(Dispatchers.IO.limitedParallelism(1)) {
            try {
                // Android uses androidId and iOS uses getIosDeviceId(); every other platform,
                // desktop included, falls back to the id stored in preferences.
                val deviceInfo = DeviceInfoXState()
                //Get Device Id
                val deviceId = when {
                    deviceInfo.isAndroid -> {
                        deviceInfo.androidInfo.androidId
                    }

                    deviceInfo.isIos -> {
                        getIosDeviceId()

                    }

                    else -> {
                        preferences.getDeviceId()
                    }
                }
                // With no stored login, the request still goes out with userId 0, an empty user
                // name and an Authorization header of just "Bearer ".
                val accessToken = preferences.getLoginResponse()?.accessToken ?: ""
                val userId = preferences.getLoginResponse()?.userId ?: 0
                val username = preferences.getLoginResponse()?.userName ?: ""
                val baseUrl = preferences.getApplicationModel()?.cricketHisabApi ?: ""

                // The URL is the stored base URL, then BuildKonfig.apiBasePath, then the endpoint
                // path; a missing application model leaves the base empty, so only the relative
                // path remains.
                val response: HttpResponse = httpClient.post(baseUrl + BuildKonfig.apiBasePath + "/v1/user/change-password") {
                    headers {
                        append("Accept", "application/json")
                        append("Content-Type", "application/json")
                        append("Authorization", "Bearer " + accessToken)
                    }
                    // The email parameter is the value placed in the oldPassword field of
                    // ChangePasswordRequest.
                    setBody(
                        ChangePasswordRequest(
                            userId = userId,
                            userName = username,
                            oldPassword = email,
                            newPassword = newPassword,
                            deviceId = deviceId,
                            deviceTypeId = getDeviceTypeId(getPlatform().name)
                        )
                    )
                }.body()

                // A 2xx status yields true; any other status that reaches this check is read as
                // ApiResponseError, and its message, or "Unknown error", is thrown.
                if (response.status.value in 200..299) {
                    true
                } else {
                    val errorResponse = response.body<ApiResponseError>()
                    throw Exception(errorResponse.message ?: "Unknown error")
                }
            }
            catch (e: Throwable) {
                // The plain Exception thrown above is also caught here, so it goes through
                // mapException's fallback branch as well.
                throw e.mapException()
            }
        }
    }



    override suspend fun revokeSession(
        loginId: String,
        password: String
    ): RequestState<Boolean> {
        return try {
            // loginId and password are passed to forgotPassword, where password is sent as the
            // newPassword field of ForgetPasswordRequest.
            val result = forgotPassword(loginId, password)
            RequestState.Success(data = result)
        } catch (e: Exception) {
            val errorMessage = e.message ?: "An unknown error occurred"
            // This follows the same message rule as fetchUserInfo: any message containing the
            // connection phrase is reduced to exactly that phrase.
            if (errorMessage.contains("Could not connect to the server."))
                RequestState.Error("Could not connect to the server.")
            else
                RequestState.Error(errorMessage)
        }
    }


    /**
     * Sends the credentials with the device id, device type and app version, then hands the raw
     * response to handleLoginApiResponse, which returns the UserInfo or throws.
     */
    suspend fun login(loginId: String, password: String): UserInfo {
        return withContext(Dispatchers.IO.limitedParallelism(1)) {
            try {
                // Device Model
                val deviceInfo = DeviceInfoXState()
                // Get Device ID
                val deviceId = when {
                     deviceInfo.isAndroid -> {
                         deviceInfo.androidInfo.androidId
                     }
                     deviceInfo.isIos -> {
                         getIosDeviceId()
                     }
                     deviceInfo.isDesktop -> {
                         preferences.getDeviceId()
                     }
                    else -> {
                        preferences.getDeviceId()
                    }
                }

                // APP Version
                val appVersion = when {
                    // Desktop is checked first; if no platform flag is set, the version is sent as
                    // an empty string.
                    deviceInfo.isDesktop -> {
                        getDesktopVersion()
                    }
                    deviceInfo.isAndroid -> {
                        deviceInfo.androidInfo.versionName
                    }
                    deviceInfo.isIos -> {
                        deviceInfo.iosInfo.appVersion
                    }
                    else -> {
                        ""
                    }
                }

                // An empty base URL here makes the request target only apiBasePath plus
                // "/auth/user-login".
                val baseUrl = preferences.getApplicationModel()?.cricketHisabApi ?: ""

                val response = httpClient.post(
                    urlString = baseUrl + BuildKonfig.apiBasePath + "/auth/user-login"
                ) {
                    headers {
                        append("Accept", "application/json")
                        append("Content-Type", "application/json")
                    }
                    setBody(
                        LoginRequest(
                            username = loginId,
                            password = password,
                            deviceId = deviceId,
                            deviceTypeId = getDeviceTypeId(getPlatform().name),
                            appVersion = appVersion
                        )
                    )
                }
                
                // Exceptions that handleLoginApiResponse throws for error statuses are caught
                // below and pass through mapException like any other failure.
                handleLoginApiResponse(response)
            } catch (e: SerializationException) {
                // This catches only the app's own SerializationException type and wraps it again
                // with a login-specific message; a kotlinx.serialization failure goes to the next
                // branch instead.
                throw SerializationException("Invalid login response format", e)
            } catch (e: Throwable) {
                throw e.mapException()
            }
        }
    }

    // Mappage des exceptions vers des exceptions platform
    private fun Throwable.mapException(): Throwable {
        // Branches are tried in order and the first match wins; for example, a
        // ServerResponseException for a 503 becomes ServerException(503, "Server error"), which
        // drops the original exception as its cause.
        return when (this) {
            is ConnectTimeoutException,
            is SocketTimeoutException,
            is HttpRequestTimeoutException ->
                TimeoutException("Connection timeout. Please check your internet connection.", this)

            is RedirectResponseException ->
                ServerException(this.response.status.value, "Server redirect error")

            is ClientRequestException ->
                ServerException(this.response.status.value, "Invalid request")

            is ServerResponseException ->
                ServerException(this.response.status.value, "Server error")

            is UnresolvedAddressException ->
                NetworkException("Cannot resolve host. Please check your network.", this)

            is kotlinx.serialization.SerializationException ->
                SerializationException("Failed to parse response: ${this.message}", this)

            else -> this.toPlatformException() // fallback vers une exception plateforme
        }
    }

    /**
     * Turns a login response into UserInfo on 2xx, or into a typed exception chosen by status
     * code; every branch that is not 2xx ends in a throw.
     */
    private suspend fun handleLoginApiResponse(response: HttpResponse): UserInfo {
        when (response.status.value) {
            in 200..299 -> {
                return try {
                    // Parse the standard API response format
                    val apiResponse: ApiResponseMain<UserInfo> = response.body()
                    // Return the data object from the response
                    apiResponse.data
                } catch (e: SerializationException) {
                    // The ApiResponseMain wrapper is dropped and only its data field is returned
                    // to login.
                    throw SerializationException("Failed to parse login response", e)
                }
            }

            400 -> {
                // Bad request - validation errors
                val errorResponse = try {
                    response.body<ApiResponseError>()
                } catch (e: Exception) {
                    // If the error body cannot be read, the HTTP reason phrase is used as the
                    // message, so the validation default is used only when a parsed body has
                    // neither message nor error.
                    ApiResponseError(message = response.status.description)
                }

                throw ValidationException(
                    errorResponse.message ?: errorResponse.error
                    ?: "Validation error. Please check your input."
                )
            }

            401 -> {
                // Unauthorized - invalid credentials
                val errorResponse = try {
                    response.body<ApiResponseError>()
                } catch (e: Exception) {
                    // Example: a 401 with an unreadable body throws
                    // AuthenticationException("Invalid credentials"), while a readable body with a
                    // null message gives "Invalid username or password".
                    ApiResponseError(message = "Invalid credentials")
                }

                throw AuthenticationException(
                    errorResponse.message ?: "Invalid username or password"
                )
            }

            403 -> {
                // Forbidden - account disabled
                val errorResponse = try {
                    response.body<ApiResponseError>()
                } catch (e: Exception) {
                    ApiResponseError(message = "Access forbidden")
                }

                throw AuthenticationException(
                    errorResponse.message ?: "Your account has been disabled or restricted"
                )
            }

            // Neither 404 nor 429 reads the body; both throw a fixed message with the status code.
            404 -> {
                throw ServerException(404, "Login endpoint not found")
            }

            429 -> {
                throw ServerException(429, "Too many login attempts. Please try again later.")
            }

            in 500..599 -> {
                // The message falls back from message to error to the reason phrase, so a 502 with
                // an empty JSON object reports its message as "Server error. Please try again
                // later.".
                val errorResponse = try {
                    response.body<ApiResponseError>()
                } catch (e: Exception) {
                    ApiResponseError(message = response.status.description)
                }

                // Server errors
                throw ServerException(
                    response.status.value,
                    errorResponse.message ?: errorResponse.error
                    ?: "Server error. Please try again later."
                )
            }

            else -> {
                // Covers 3xx and every 4xx not handled above, such as 409, and keeps the actual
                // code in the exception.
                throw ServerException(
                    response.status.value,
                    "Unexpected response status"
                )
            }
        }
    }

    /**
     * Posts a RegisterRequest and returns true on 2xx; otherwise it throws the server's message,
     * mapped the same way as in the other helpers.
     */
    suspend fun registerUser(email: String, oldPassword:String,loginUsing: String) : Boolean {
        return withContext(Dispatchers.IO.limitedParallelism(1)) {
            try {

                val deviceInfo = DeviceInfoXState()
                //Get Device Id
                val deviceId = when {
                    deviceInfo.isAndroid -> {
                        deviceInfo.androidInfo.androidId
                    }

                    deviceInfo.isIos -> {
                        getIosDeviceId()

                    }

                    else -> {
                        preferences.getDeviceId()
                    }
                }

                val baseUrl = preferences.getApplicationModel()?.cricketHisabApi ?: ""

                val response: HttpResponse = httpClient.post(urlString = baseUrl + BuildKonfig.apiBasePath + "/v1/user/register") {
                    headers {
                        append("Accept", "application/json")
                        append("Content-Type", "application/json")
                    }
                    // loginUsing is sent as secureCode, next to the email as username and
                    // oldPassword as password.
                    setBody(
                        RegisterRequest(
                            username =  email,
                            password = oldPassword,
                            deviceId = deviceId,
                            deviceTypeId = getDeviceTypeId(getPlatform().name),
                            secureCode = loginUsing
                        )
                    )
                }.body()

                if (response.status.value in 200..299) {
                    true
                } else {
                    val errorResponse = response.body<ApiResponseError>()
                    throw Exception(errorResponse.message ?: "Unknown error")
                }
            }
            catch (e: SerializationException) {
                // As in login, only the app's own SerializationException is wrapped here;
                // everything else is passed to mapException.
                throw SerializationException("Invalid Register response format", e)
            } catch (e: Throwable) {
                throw e.mapException()
            }
        }
    }

    /**
     * Posts a ForgetPasswordRequest and returns true on 2xx; it has no separate serialization
     * branch, so every failure goes straight to mapException.
     */
    suspend fun forgotPassword(loginId: String,eMail:String) : Boolean {
        return withContext(Dispatchers.IO.limitedParallelism(1))  {
            try {


                val deviceInfo = DeviceInfoXState()
                //Get Device Id
                val deviceId = when {
                    deviceInfo.isAndroid -> {
                        deviceInfo.androidInfo.androidId
                    }

                    deviceInfo.isIos -> {
                        getIosDeviceId()

                    }

                    else -> {
                        preferences.getDeviceId()
                    }
                }

                val baseUrl = preferences.getApplicationModel()?.cricketHisabApi ?: ""

                val response: HttpResponse = httpClient.post(urlString = baseUrl + BuildKonfig.apiBasePath + "/v1/user/forget-password") {
                    headers {
                        append("Accept", "application/json")
                        append("Content-Type", "application/json")
                    }
                    // The eMail parameter fills the newPassword field, and loginId fills userName.
                    setBody(
                        ForgetPasswordRequest(
                            userName = loginId,
                            newPassword = eMail,
                            deviceId = deviceId,
                            deviceTypeId = getDeviceTypeId(getPlatform().name)
                        )
                    )
                }.body()

                if (response.status.value in 200..299) {
                    true
                } else {
                    val errorResponse = response.body<ApiResponseError>()
                    throw Exception(errorResponse.message ?: "Unknown error")
                }

            } catch (e: Throwable) {
                // The "Unknown error" or server-message Exception from the status check ends up
                // here too and takes mapException's fallback branch.
                throw e.mapException()
            }
        }
    }
}
