package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.runtime.ProduceStateScope
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceNamesFromText

/**
 * produceState producer that resolves the device name of a transaction.
 */
internal class SessionAllSodaSessionAllSodaDeviceNameClosure14x1x1x6x1x1x2x2x1(
    private val transaction: TransactionTblModel,
    private val preferences: Preferences
) : suspend (ProduceStateScope<String>) -> Unit {

    override suspend fun invoke(scope: ProduceStateScope<String>) {
        resolveName(scope)
    }

    /**
     * Resolves a device name from its identifier during state production.
     *
     * @param scope State producer scope.
     */
    suspend fun resolveName(scope: ProduceStateScope<String>) {
        // The producer assigns the value once and returns, so the name is not refreshed if
        // preferences change later. It is recomputed only when produceState restarts with new
        // keys.
        scope.value = getDeviceNamesFromText(transaction.deviceId, preferences)
    }
}
