/*
 * Maps each device id found in the sessions' transactions to a display name looked up with
 * getDeviceNamesFromText. Ids are deduplicated first, and all lookups start at once in the given
 * scope. Results are then awaited one by one into the returned map.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceNamesFromText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BuildDeviceNameCache(
    private val sessions: List<SessionSodaModel>,
    private val preferences: Preferences
) {
    suspend fun runSuspending(scope: CoroutineScope): Map<String, String> {
        val allDeviceIds = sessions.flatMap { it.transactionTblModelArrayList.map { t -> t.deviceId } }.distinct()
        // Resolve all device names concurrently
        val deferredNames = allDeviceIds.associateWith { deviceId ->
            scope.async {
                getDeviceNamesFromText(deviceId, preferences)
            }
        }
        val deviceNames = mutableMapOf<String, String>()
        // If a lookup throws, await rethrows it and no map is returned.
        deferredNames.forEach { (deviceId, deferred) ->
            deviceNames[deviceId] = deferred.await()
        }
        return deviceNames
    }
}
