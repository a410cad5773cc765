/*
 * Runs the backup-restore startup for the main view model. It reads the stored user id and login
 * response and returns early unless the user is logged in, is not a demo user and may back up and
 * restore. Otherwise it launches a job that rebuilds six sync jobs, one per table, each time the
 * ten-days preference settles. The jobs are stored in model.syncJobs so the next change can cancel
 * them, and network sync observation then starts with the same data.
 */
package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.datastore.Preferences
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

// Starts the backup sync jobs for a logged-in, non-demo user that is allowed to back up and restore.
internal class MainViewModelBackUpRestoreMainClosure2(
    private val p: Preferences,
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = p.getString("UserID", "")
        if (userId.isEmpty()) return
        val loginResponseData = model.preferences.getLoginResponse()
        // The party-game, party and hawala queries use this name as the root collection, while the
        // result, transaction and ledger queries use the user id as the root and the table name as
        // the document.
        val userIdName = "UserID"
        val isUserLogin = p.getBoolean("IsUserLogin", false)
        val isDemo = loginResponseData?.isDemoUser ?: false
        val isBackUp = loginResponseData?.isBackupRestore ?: false

        // A missing login response counts as non-demo with no backup, so this line already returns
        // when it is null.
        if (!isUserLogin || isDemo || !isBackUp) return
        // Lets the compiler treat loginResponseData as non-null below.
        if (loginResponseData == null) return
        // Cancels the collector from an earlier call so repeated calls do not leave an old one
        // running.
        model.pendingJob?.cancel()
        model.pendingJob = scope.launch {
            // If values true, false, true arrive within 500 ms, debounce lets only the last one
            // through, so a single rebuild runs with true.
            val flow = model.preferences.tenDaysDataFlow
                .distinctUntilChanged()
                .debounce(500.milliseconds)
            // collectLatest cancels an older run when a newer value arrives, and each run first
            // stops and clears the previous setting's jobs.
            flow.collectLatest { isIncludeTenDays ->
                model.syncJobs.forEach { it.cancel() }
                model.syncJobs.clear()
                // Only the result, transaction and ledger queries take this cutoff; they get null
                // when ten-days is off.
                val tenDaysAgoDate = if (isIncludeTenDays) {
                    model.getDateTenDaysAgoText()
                } else {
                    null
                }
                model.syncJobs.apply {
                    add(
                        model.getDataAllFromSubCollectionPartyGame(
                            rootCollection = userIdName,
                            documentId = userId,
                            subCollection = "PartyGameTBL",
                            orderByField = "PartyGameID",
                            serializer = PartyGameModel.serializer(),
                            preferences = p
                        )
                    )
                    add(
                        model.getDataAllFromSubCollectionParty(
                            rootCollection = userIdName,
                            documentId = userId,
                            subCollection = "PartyTBL",
                            orderByField = "PartyID",
                            serializer = PartyModel.serializer(),
                            preferences = p
                        )
                    )
                    add(
                        model.getDataAllFromSubCollectionResult(
                            rootCollection = userId,
                            documentId = "ResultTBL",
                            subCollection = "ResultID",
                            serializer = ResultTblModel.serializer(),
                            dateField = "ResultDate",
                            date = tenDaysAgoDate,
                            preferences = p
                        )
                    )
                    add(
                        model.getDataAllFromSubCollectionTransaction(
                            rootCollection = userId,
                            documentId = "TransactionTBL",
                            subCollection = "TransactionID",
                            dateField = "TransactionTime",
                            serializer = TransactionTblModel.serializer(),
                            date = tenDaysAgoDate,
                            preferences = p
                        )
                    )
                    add(
                        model.getDataAllFromSubCollectionHawala(
                            rootCollection = userIdName,
                            documentId = userId,
                            subCollection = "HawalaTBL",
                            orderByField = "HawalaID",
                            serializer = HawalaModel.serializer(),
                            preferences = p
                        )
                    )
                    add(
                        model.getDataAllFromSubCollectionLedger(
                            rootCollection = userId,
                            documentId = "LedgerTBL",
                            subCollection = "LedgerID",
                            dateField = "TransactionDate",
                            date = tenDaysAgoDate,
                            serializer = LedgerTableModel.serializer(),
                            preferences = p
                        )
                    )
                }
            }
        }
        // Runs as soon as launch returns, without waiting for the sync jobs.
        model.observeNetworkSync(loginResponseData, userId)
    }
}
