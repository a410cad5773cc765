/*
 * Producer for a Compose produceState value. It turns this result's deviceId text into device
 * names, using the stored preferences, and publishes them as the state's value. It sets the value
 * once and then returns.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.runtime.ProduceStateScope
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceNamesFromText

internal class MatchListDeletedMatchListDeletedDeviceNameClosure7x1x1x3x1x1x2x2x1(
    private val model: ResultTblModel,
    private val preferences: Preferences
) : suspend (ProduceStateScope<String>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<String>) {
        scope.value = getDeviceNamesFromText(model.deviceId, preferences)
    }
}
