package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.cricket.util.DateConverters
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.isPlatformJvmReady
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class SessionSodaViewModel(
    private val repo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {

    // region State backing
    private val partiesState =
        MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    val partyListFlow: StateFlow<RequestState<List<PartyWithGame>>> = partiesState.asStateFlow()
    private val isLoadingFlow = MutableStateFlow(true)
    val isLoading =
        isLoadingFlow.map { it }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)
    val messages: StateFlow<ImmutableList<String>> = MutableStateFlow(persistentListOf<String>())
    /**
     * The value always comes from the loading flag; party updates only trigger re-evaluation.
     */
    val busy = isLoadingFlow.combine(partiesState) { b, _ -> b }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * The buffered channel lets send return without waiting for a collector until the buffer
     * fills.
     */
    private val _effects = Channel<Effect>(Channel.BUFFERED)
    // endregion


    // Soft-deletes a transaction locally and, when backup is active, in the remote store too
    fun deleteTransaction(m: TransactionTblModel) {
        viewModelScope.launch(Dispatchers.Default) {

            val u = preferences.getLoginResponse()
            // A non-master user whose edits are restricted to the master gets only the effect, and
            // the row is left untouched.
            if (u != null && !u.isMaster && u.editDeleteByMaster) {
                _effects.send(Effect.EditDeletedByMasterOnly); return@launch
            }
            // A delete already running makes this call return at once instead of waiting, so
            // repeated taps are dropped rather than queued.
            if (mutex.isLocked) return@launch

            mutex.withLock {
                val userId = (preferences.getString("UserID", "")).let { it }
                val now = DateConverters.formatDate(DateConverters.now())

                // Flag the row as deleted and record which device removed it
                val copy = m.copy(
                    isDelete = 1,
                    deleteTime = now,
                    deviceId = "${m.deviceId}, ${getPlatformId(preferences)}",
                )

                // Remote sync happens only when backup-restore is on, the user is logged in and
                // the platform reports ready; otherwise the change stays local.
                if (u?.isBackupRestore == true && preferences.getBoolean(
                        "IsUserLogin", false
                    ) && isPlatformJvmReady()
                ) {
                    // Without CRUD rights nothing changes, locally or remotely, and only the
                    // read-only effect is sent.
                    if (u.isCrud == true) {
                        val rows = repo.updateTransaction(copy)
                        val lid = ledgerRepo.deleteLedgerEntry(copy.transactionId)

                        // The remote ledger rows are removed only when the local ledger delete
                        // reported at least one row.
                        if (lid > 0) {
                            FireStoreManager.deleteFromCollectionWithBatchLedger(
                                "UserID",
                                userId,
                                "LedgerTBL",
                                "TransactionID",
                                arrayListOf(copy)
                            )
                        }
                        // If no local row was updated, this branch sends no result and pushes
                        // nothing remote, unlike the local-only branch below.
                        if (rows > 0) {
                            _effects.send(Effect.DeleteResult(rows))
                            FireStoreManager.updateIntoCollectionBatch(
                                "UserID",
                                userId,
                                "TransactionTBL",
                                "TransactionID",
                                copy.transactionId,
                                hashMapOf<String, Any?>(
                                    "IsDelete" to copy.isDelete,
                                    "DeleteTime" to copy.deleteTime,
                                    "DeviceID" to copy.deviceId
                                )
                            )
                        }
                    } else {
                        _effects.send(Effect.ReadOnly)
                    }
                } else {
                    val rows = repo.updateTransaction(copy)
                    ledgerRepo.deleteLedgerEntry(copy.transactionId)

                    // This sends the count even when it is zero.
                    _effects.send(Effect.DeleteResult(rows))
                }
            }
        }
    }
}
