/*
 * Producer for a produceState call. It turns the transaction's deviceId text into device names
 * through getDeviceNamesFromText and preferences, and publishes the result as the state's value.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.ProduceStateScope
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceNamesFromText

class MatchAllSodaMatchAllSodaDeviceNameClosure13x1x1x6x1x1x2x2x1(
    private val transaction: TransactionTblModel,
    private val preferences: Preferences,
) : suspend (ProduceStateScope<String>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<String>) {
        // The value is assigned once, and nothing further is emitted afterwards.
        scope.value = getDeviceNamesFromText(
            deviceIdsText = transaction.deviceId,
            preferences = preferences
        )
    }
}
