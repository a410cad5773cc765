package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.cricket.util.DateConverters
import com.telbevel.login.demo.checkPlatformAccess
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences,
    private val _partiesState: MutableStateFlow<RequestState<List<PartyWithGame>>>,
    val partyListFlow: StateFlow<RequestState<List<PartyWithGame>>>,

    val classicUiFlow: StateFlow<Boolean>,

    val messages: StateFlow<ImmutableList<String>>,
    val isLoading: StateFlow<Boolean>,

    // ===== Effects =====
    private val effects: Channel<SessionSodaViewModel.Effect>,
) : ViewModel()
 {

    fun deleteSessionTransactions(partyId: String, resultId: String) {
        viewModelScope.launch(Dispatchers.Default) {

            val loginResponse = preferences.getLoginResponse()
            // A missing login response skips this check. Only a non-master login with
            // editDeleteByMaster set is stopped here.
            if (loginResponse != null && !loginResponse.isMaster && loginResponse.editDeleteByMaster) {
                effects.send(Effect.EditDeletedByMasterOnly)
                return@launch
            }

            // Single quotes are doubled so the ids stay inside their SQL string literals
            val query = "SELECT * FROM TransactionTBL Where ResultID = '${resultId.replace("'", "''")}' AND PartyID = '${partyId.replace("'", "''")}' AND IsDelete = 0"
            val transactions = transactionRepo.getTransactionsByParty(query)
            val currentUserID = preferences.getString("UserID", "")
            val isBackUpRestoreEnable = loginResponse?.isBackupRestore ?: false
            // Sub-user mode needs all three: backup-restore on the login, the IsUserLogin flag,
            // and platform access.
            val isSubUserLogin = isBackUpRestoreEnable && preferences.getBoolean("IsUserLogin", false) && checkPlatformAccess()

            val transactionIDs = transactions.map { it.transactionId }
            //delete transaction logic
            if (isSubUserLogin) {
                // A sub-user without isCrud gets ReadOnly, and nothing is deleted.
                if (loginResponse?.isCrud != true) {
                    effects.send(Effect.ReadOnly)
                    return@launch
                }

                // With no matching transactions, the ledger delete is skipped.
                if(transactionIDs.isNotEmpty()) {
                    ledgerRepo.deleteLedgerEntries(transactionIDs)
                }

                val currentDateTime = DateConverters.getCurrentDateTime()
                val currentDate = DateConverters.formatDateTime(currentDateTime)

                val rowsAffected = transactionRepo.updateTransactionStatus(
                    partyId,
                    resultId,
                    currentDate
                )
                // The UI receives the updated row count even when it is zero.
                effects.send(Effect.DeleteMainResult(rowsAffected))

                // Run batch operations in parallel
                val ledgerHistoryJob = async {
                    // This batch works on the transactions read before the status update.
                    deleteBatchLedger("UserID", currentUserID, transactions)
                }
                val transactionHistoryJob = async {
                    deleteBatchTransition("UserID", currentUserID, partyId, resultId)
                }
                awaitAll(ledgerHistoryJob, transactionHistoryJob)

            } else {
                if(transactionIDs.isNotEmpty()) {
                    ledgerRepo.deleteLedgerEntries(transactionIDs)
                }

                val currentDateTime = DateConverters.getCurrentDateTime()
                val currentDate = DateConverters.formatDateTime(currentDateTime)

                val rowsAffected = transactionRepo.updateTransactionStatus(
                    partyId,
                    resultId,
                    currentDate
                )
                effects.send(Effect.DeleteMainResult(rowsAffected))
            }
        }
    }
     suspend fun buildDeviceNameCache(
         sessionList: List<SessionSodaModel>,
         preferences: Preferences
     ): Map<String, String> = coroutineScope {
         // distinctBy runs before the filter, so null and empty ids each collapse to one entry and
         // are then dropped. The cache is keyed by the full id, but names are looked up by its
         // last six characters, so "ABC123456789" reads the key built from "456789". Ids ending in
         // the same six characters share one name.
         val uniqueDeviceIds = sessionList
             .distinctBy { it.deviceId }
             .filter { !it.deviceId.isNullOrEmpty() }
             .map { it.deviceId!! to it.deviceId!!.takeLast(6) }

         // Use Semaphore to limit concurrent preference calls (e.g., max 20 at a time)
         val semaphore = Semaphore(20)

         val deferredResults = uniqueDeviceIds.map { (fullDeviceId, lastSixChars) ->
             async {
                 semaphore.withPermit {
                     val deviceKey = Preferences.DEVICE_ID(lastSixChars)
                     val name = preferences.getString(deviceKey, "")
                     fullDeviceId to name
                 }
             }
         }

         // Await all results in parallel
         deferredResults.awaitAll().toMap()
     }
}
