/*
 * Runs as a producer on a ProduceStateScope<String>. It resolves a name from the record's device
 * id and the stored preferences, then publishes that name as the produced value.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.runtime.ProduceStateScope
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceNamesFromText

// Produces the device name for the record's device id.
internal class MatchListDeletedHistoryMatchListHistoryDeletedDeviceNameClosure7x1x1x3x1x1x2x2x1(
    internal val model: ResultTblModel,
    internal val preferences: Preferences,
) : suspend (ProduceStateScope<String>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<String>) {
        // The value is set once per run of the producer, and nothing further is emitted here.
        scope.value = getDeviceNamesFromText(model.deviceId, preferences)
    }
}
