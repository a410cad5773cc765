package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.isPlatformAvailable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MatchSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {

    private val partiesState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    private val loading = MutableStateFlow(true)
    private val filterOptions: StateFlow<ImmutableList<String>> = combine(partiesState, loading) { parties, isLoading ->
        when {
            // Errors and loading both give an empty list, so callers cannot tell "no parties" from
            // "not ready" by this value alone.
            isLoading || parties is RequestState.Loading -> persistentListOf()
            parties.isSuccess() -> buildFilterOptions(parties.getSuccessData())
            else -> persistentListOf()
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), persistentListOf())
    private val messageFlow: StateFlow<String> = MessageBus.messages
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /**
     * With a buffered channel, send suspends only when the buffer is full, and each effect reaches
     * a single collector.
     */
    private val effects = Channel<Effect>(Channel.BUFFERED)
    sealed class Effect {
        data class UpdateResult(
            val message: String,
            val submitId: String,
            val resultId: String
        ) : Effect()
        data class AddResult(
            val message: String
        ) : Effect()
        data class DeleteResult(
            val message: String,
            val submitId: String
        ) : Effect()
        data class DeleteMainResult(
            val message: String,
            val resultId: String
        ) : Effect()
        data object ReadOnly : Effect()
        data object EditDeletedByMasterOnly : Effect()
    }

    // Flips the verified flag; with backup/restore on and a logged-in user, the change is also synced remotely.
    fun toggleTransactionVerified(transaction: TransactionTblModel) {
        viewModelScope.launch {
            val loginResponse = preferences.getLoginResponse()
            // Only a non-master user under editDeleteByMaster is blocked; a null login response
            // skips this check and falls through to the local update.
            if (loginResponse != null && !loginResponse.isMaster && loginResponse.editDeleteByMaster) {
                effects.send(Effect.EditDeletedByMasterOnly)
                return@launch
            }

            // isVerified is treated as a 0/1 flag: 1 - 1 gives 0 and 1 - 0 gives 1, so any other
            // stored value would not toggle cleanly.
            val updatedTransaction = transaction.copy(
                isVerified = 1 - transaction.isVerified
            )
            // A null login response counts as backup/restore off.
            val isBackupRestore = loginResponse?.isBackupRestore ?: false

            // The remote branch returns early because updateIntoTransactionIsVerifyCollection
            // already writes the local row, so falling through would update it a second time.
            if (isBackupRestore && preferences.getBoolean("IsUserLogin", false) && isPlatformAvailable()) {
                if (loginResponse?.isCrud == true) {
                    val userId = preferences.getString("UserID", "")
                    updateIntoTransactionIsVerifyCollection("UserID", userId, "TransactionTBL", "TransactionID", updatedTransaction)
                } else {
                    // Without CRUD rights nothing is written, either locally or remotely.
                    effects.send(Effect.ReadOnly)
                }
                return@launch
            }

            transactionRepo.updateTransaction(updatedTransaction)
        }
    }

    // Updates the transaction locally and, if any row changed, mirrors it to the remote collection.
    suspend fun updateIntoTransactionCollection(
        collectionPath: String,
        documentId: String,
        subcollectionPath: String,
        subdocumentId: String,
        transaction: TransactionTblModel
    ): Int {
        val result = transactionRepo.updateTransaction(transaction)
        // Remote data is written only when the local update changed at least one row, so a
        // transaction missing locally is never pushed.
        if (result > 0) {
            FireStoreManager.updateIntoCollectionBatch(
                collectionPath,
                documentId,
                subcollectionPath,
                subdocumentId,
                transaction.transactionId,
                hashMapOf<String, Any?>(
                    "PartyID" to transaction.partyId,
                    "ResultID" to transaction.resultId,
                    "Amount" to transaction.amount,
                    "Rate" to transaction.rate,
                    "Winner" to transaction.winnerTeam.orEmpty(),
                    "IsLagai" to transaction.isLagai,
                    "TransactionTime" to transaction.transactionTime.orEmpty(),
                    "DeviceID" to transaction.deviceId,
                    "IsUpdate" to transaction.isUpdate,
                    "IsDelete" to transaction.isDelete,
                    "UpdateTime" to transaction.updateTime,
                    "DeleteTime" to transaction.deleteTime
                )
            )
        }
        return result
    }

    /**
     * Same flow as updateIntoTransactionCollection, but it mirrors only the verified flag. It
     * returns the local row count.
     */
    suspend fun updateIntoTransactionIsVerifyCollection(
        collectionPath: String,
        documentId: String,
        subcollectionPath: String,
        subdocumentId: String,
        transaction: TransactionTblModel
    ): Int {
        val result = transactionRepo.updateTransaction(transaction)
        if (result > 0) {
            // Only IsVerified is sent, so the other remote fields are left out of this batch.
            FireStoreManager.updateIntoCollectionBatch(
                collectionPath,
                documentId,
                subcollectionPath,
                subdocumentId,
                transaction.transactionId,
                hashMapOf<String, Any?>(
                    "IsVerified" to transaction.isVerified
                )
            )
        }
        return result
    }

}
