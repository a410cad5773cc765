package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.runtime.ProduceStateScope
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceNamesFromText

/**
 * Acts as the producer block for produceState, so the composable's displayed device name starts at
 * produceState's initial value and changes once this call returns.
 */
internal class SessionSodaSessionSodaItemDeviceNameClosure3x2x1(
    private val transactionModel: TransactionTblModel,
    private val preferences: Preferences
) : suspend (ProduceStateScope<String>) -> Unit {

    // Resolves the device name for the transaction's device id and publishes it as state.
    override suspend fun invoke(scope: ProduceStateScope<String>) {
        // Assigning scope.value once publishes the resolved name.
        scope.value = getDeviceNamesFromText(transactionModel.deviceId, preferences)
    }
}
