package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.isLoginUsingDifferentDevice
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences,
) : ViewModel() {

    private lateinit var partiesState: MutableStateFlow<RequestState<List<PartyWithGame>>>
    private lateinit var partyListFlow: StateFlow<RequestState<List<PartyWithGame>>>

    private val messages: StateFlow<ImmutableList<String>> = MutableStateFlow(persistentListOf())

    private lateinit var effects: Channel<Effect>
    private val transactionMutex = Mutex()


    fun updateSessionSoda(
        transaction: TransactionTblModel,
        result: ResultTblModel,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val tableID_TransactionTBL = "TransactionTBL"
            val tableID_Column_TransactionTBL = "TransactionID"

            val loginResponse = preferences.getLoginResponse()
            // A null login response passes this check, because null == false is false. Only a
            // non-master user with editDeleteByMaster set is turned away.
            if (loginResponse?.isMaster == false && loginResponse.editDeleteByMaster) {
                effects.send(Effect.EditDeletedByMasterOnly)
                return@launch
            }

            // An update already in progress: ignore this one.
            if (transactionMutex.isLocked) {
                return@launch
            }

            // The lock keeps one transaction update and its ledger entry together before another
            // update can start.
            transactionMutex.withLock {
                val userId = preferences.getString("UserID", "")
                // The collection path is taken only for a backup-restore user who is logged in on
                // a different device. Every other case updates through transactionRepo.
                if (loginResponse?.isBackupRestore == true && preferences.getBoolean(
                        "IsUserLogin",
                        false
                    ) && isLoginUsingDifferentDevice()
                ) {
                    // Backup-restore user: update the transaction in the collection
                    if (loginResponse.isCrud == true) {
                        // The table and key column names tell the collection which record to
                        // replace.
                        val resUpdateTransactionTBL = updateIntoTransactionCollection(
                            "UserID", userId, tableID_TransactionTBL, tableID_Column_TransactionTBL, transaction
                        )
                        // A ledger entry is written only when the update reports at least one
                        // changed record. The count is still sent to the UI, including zero.
                        if (resUpdateTransactionTBL > 0) {
                            addLedgerTableModel(
                                "UserID",
                                userId,
                                result,
                                transaction,
                                loginResponse
                            )
                        }
                        effects.send(Effect.UpdateResult(resUpdateTransactionTBL))
                    } else {
                        // An isCrud of false or null makes this user read-only, so nothing is
                        // written.
                        effects.send(Effect.ReadOnly)
                    }
                } else {
                    val resUpdateTransactionTBL = transactionRepo.updateTransaction(transaction)
                    if (resUpdateTransactionTBL > 0) {
                        addLedgerTableModel(
                            "UserID",
                            userId,
                            result,
                            transaction,
                            loginResponse
                        )
                    }
                    effects.send(Effect.UpdateResult(resUpdateTransactionTBL))
                }
            }
        }
    }
}
