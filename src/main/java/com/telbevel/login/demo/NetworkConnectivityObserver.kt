/*
 * Polls a connectivity URL over HTTP every five seconds and exposes the result as a Flow of
 * NetworkStatus that emits only when the status changes. Each collector starts its own polling
 * coroutine on the IO dispatcher, and that coroutine is cancelled when collection stops.
 */
package com.telbevel.login.demo

import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class NetworkConnectivityObserver {

    fun observe(): Flow<NetworkStatus> = callbackFlow {
        val checkIntervalMillis = 5000L
        val maxAttempts = 3
        val retryDelayMillis = 500L

        // Starts as null, so the first check is always emitted; later checks emit only on a
        // change.
        var currentStatus: NetworkStatus? = null

        val job = launch(Dispatchers.IO) {
            while (isActive) {
                // Any failure of the whole check counts as offline
                val newStatus = runCatching {
                    // any stops at the first success, so a check makes at most three HEAD
                    // requests; fail, fail, succeed costs two 500 ms pauses.
                    val isOnline = (0 until maxAttempts).any { attempt ->
                        try {
                            val url = URI(connectivityUrl()).toURL()
                            val connection = url.openConnection() as HttpURLConnection
                            connection.connectTimeout = 1000
                            connection.readTimeout = 1000
                            connection.requestMethod = "HEAD"
                            val responseCode = connection.responseCode
                            connection.disconnect()

                            // Only 200 and 204 count as online; redirects and other codes count as
                            // a failed attempt.
                            responseCode == 200 || responseCode == 204
                        } catch (e: Exception) {
                            false
                        }.also { online ->
                            // Wait only between attempts, not after the last one
                            if (!online && attempt < maxAttempts - 1) delay(retryDelayMillis)
                        }
                    }

                    if (isOnline) NetworkStatus.Available else NetworkStatus.Unavailable
                }.getOrDefault(NetworkStatus.Unavailable)

                if (currentStatus != newStatus) {
                    currentStatus = newStatus
                    // trySend never suspends and its result is ignored, so a value the channel
                    // cannot accept is dropped.
                    trySend(newStatus).isSuccess
                }

                delay(checkIntervalMillis)
            }
        }

        awaitClose { job.cancel() }
    }


}
