package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.runtime.ProduceStateScope
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceNamesFromText

/**
 * Produces the device name for the result's device id into the state scope.
 */
internal class HomeListHomeListDeviceNameClosure14x1x5x1x1x1x2x2x1(
    private val model: ResultTblModel,
    private val preferences: Preferences
) : suspend (ProduceStateScope<String>) -> Unit {

    /**
     * The value is set once per run; a change of model or preferences needs a new producer to
     * refresh it.
     */
    override suspend fun invoke(scope: ProduceStateScope<String>) {
        scope.value = getDeviceNamesFromText(model.deviceId, preferences)
    }
}
