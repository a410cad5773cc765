package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.ProduceStateScope
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceNamesFromText

// Producer for the device name state: resolves the transaction's device id to its device names.
class MatchSodaMatchSodaItemDeviceNameClosure3x2x1(
    private val model: TransactionTblModel,
    private val preferences: Preferences
) : suspend (ProduceStateScope<String>) -> Unit {
    /**
     * Runs as the produceState producer; writing scope.value publishes one result, and the
     * coroutine ends right after, since nothing here waits for later changes.
     */
    override suspend fun invoke(scope: ProduceStateScope<String>) {
        val deviceId = model.deviceId
        // Device id is read from the model once at launch.
        scope.value = getDeviceNamesFromText(deviceId, preferences)
    }
}
