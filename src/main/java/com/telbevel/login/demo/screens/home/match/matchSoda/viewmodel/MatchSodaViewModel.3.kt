package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.cricket.util.DateConverters
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.checkPlatformAccess
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.getPlatformId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MatchSodaViewModel(
    internal val preferences: com.telbevel.login.demo.datastore.Preferences,
    internal val transactionRepo: TransactionRepo,
    internal val resultRepo: ResultRepo,
    internal val partyRepo: PartyRepo,
    internal val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo
) : ViewModel() {

    private val partyWithGameState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Idle)

    private val stringListFlow: StateFlow<ImmutableList<String>> = MutableStateFlow(persistentListOf())

    private val textFlow: StateFlow<String> = MutableStateFlow("")

    internal val valueFlow = MutableStateFlow(0.0)

    // Side effects
    internal val _effects = Channel<Effect>(Channel.BUFFERED)

    // Serializes transaction updates
    val mutex = Mutex()

    // ═══════════════════════════════════════════════════════════════
    // ACTIONS
    // ═══════════════════════════════════════════════════════════════

    /**
     * Soft-delete a transaction; with backup/restore enabled, a logged-in user on a
     * supported platform also has the change mirrored to Firestore.
     */
    fun deleteTransaction(transaction: TransactionTblModel) {
        viewModelScope.launch {
            preferences.getLoginResponse()?.let {
                // A logged-in non-master user is stopped here when edits and deletes are reserved
                // for the master. With no stored login response the check is skipped and the
                // delete goes ahead.
                if(!it.isMaster && it.editDeleteByMaster){
                    _effects.send(Effect.EditDeletedByMasterOnly)
                    return@launch
                }
            }

            // Holds the lock across the local update and the Firestore batch, so concurrent
            // deletes run one after another.
            mutex.withLock {
                val pref = preferences.getLoginResponse()
                val currentDate = DateConverters.formatDate(DateConverters.now())
                // Soft delete: the row is kept and flagged with isDelete = 1 and a delete time.
                val updated = transaction.copy(
                    isDelete = 1,
                    deleteTime = currentDate,
                    deviceId = transaction.deviceId + ", " + getPlatformId(preferences)
                )

                if (pref?.isBackupRestore == true) {
                    if (preferences.getBoolean("IsUserLogin", false) && checkPlatformAccess()) {
                        if (!(pref.isCrud ?: false)) {
                            // Returning from inside withLock still releases the mutex, and nothing
                            // is written locally or remotely.
                            _effects.send(Effect.ReadOnly); return@launch
                        }

                        val result = transactionRepo.updateTransaction(updated)
                        _effects.send(Effect.DeleteResult(result))

                        // Firebase backup
                        val tableName = "TransactionTBL"
                        val columnName = "TransactionID"
                        val columnId = transaction.transactionId
                        // Only the three changed fields are mirrored, matched by TransactionID
                        // within the current UserID.
                        val hashMap = hashMapOf<String, Any>()
                        hashMap["IsDelete"] = updated.isDelete
                        hashMap["DeleteTime"] = updated.deleteTime
                        hashMap["DeviceID"] = updated.deviceId
                        val userId = preferences.getString("UserID", "")
                        FireStoreManager.updateIntoCollectionBatch("UserID", userId, tableName, columnName, columnId, hashMap)
                    } else {
                        // Without a login or platform access, the change stays local and the
                        // isCrud check does not apply.
                        val result = transactionRepo.updateTransaction(updated)
                        _effects.send(Effect.DeleteResult(result))
                    }
                } else {
                    val result = transactionRepo.updateTransaction(updated)
                    _effects.send(Effect.DeleteResult(result))
                }
            }
        }
    }
}
