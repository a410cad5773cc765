package com.telbevel.login.demo

import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The address whose answer means "online": the system property `connectivity.url`, else the
 * environment variable `CONNECTIVITY_URL`, else the sign-in server's `/generate_204` on this
 * machine (its port from `signin.port` / `SIGNIN_PORT`, 8787 when unset).
 */
internal fun connectivityUrl(): String =
    System.getProperty("connectivity.url")
        ?: System.getenv("CONNECTIVITY_URL")
        ?: "http://127.0.0.1:${System.getProperty("signin.port") ?: System.getenv("SIGNIN_PORT") ?: "8787"}/generate_204"

/**
 * One check, as NetworkConnectivityObserver polls: online when the connectivity address answers
 * 200 or 204 within a second; any failure counts as offline.
 */
suspend fun isNetworkAvailable(): Boolean = withContext(Dispatchers.IO) {
    try {
        val connection = URI(connectivityUrl()).toURL().openConnection() as HttpURLConnection
        connection.connectTimeout = 1000
        connection.readTimeout = 1000
        connection.requestMethod = "HEAD"
        val responseCode = connection.responseCode
        connection.disconnect()
        responseCode == 200 || responseCode == 204
    } catch (e: Exception) {
        false
    }
}
