package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.isPlatformAllowed
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MatchSodaViewModel(
    // Constructor parameters
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {



    private val _partiesState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    private lateinit var _partiesState2: StateFlow<ImmutableList<String>>
    private lateinit var _message : StateFlow<String?>
    private val effects = Channel<Effect>()
    private val resultLock = Mutex()
    private val cacheLock = Mutex()

    fun updateTransaction(transaction: TransactionTblModel) {
        viewModelScope.launch {
            val loginResponse = preferences.getLoginResponse()
            // This is stored before the permission check, so the team initial is kept even when
            // the edit is refused. A null winner team is stored as an empty string.
            preferences.storeLastTeamInitial(transaction.winnerTeam?:"")
            // A null login response skips this check. Restricted non-master users get only this
            // effect, and nothing is written.
            if (loginResponse != null && !loginResponse.isMaster && loginResponse.editDeleteByMaster) {
                effects.send(Effect.EditDeletedByMasterOnly)
                return@launch
            }
            // Serializes overlapping updates. The login response is read again inside the lock, so
            // the branch uses the state at write time.
            resultLock.withLock {
                val loginResponse2 = preferences.getLoginResponse()
                // Logged-in backup/restore users on a supported platform update the remote collection
                if(loginResponse2?.isBackupRestore==true && preferences.getBoolean("IsUserLogin",false)&& isPlatformAllowed()){
                    // A null isCrud counts as read-only.
                    if(loginResponse2.isCrud==true){
                        val uid = preferences.getString("UserID", "")
                        val res = updateIntoTransactionCollection(
                            docKey = "UserID", docValue = uid,
                            colName = "TransactionTBL",
                            colKey = "TransactionID",
                            transaction = transaction)

                        effects.send(
                            Effect.UpdateResult(res)
                        )
                    }
                    else{
                        effects.send(Effect.ReadOnly)
                    }

                }
                else {
                    val res = transactionRepo.updateTransaction(transaction)
                    effects.send(
                        Effect.UpdateResult(res)
                    )
                }
            }
        }
    }


    // Replaces the last entry with the same transaction id (if any) and appends the given one
    private fun upsertTransaction(
        list: MutableList<TransactionTblModel>,
        transaction: TransactionTblModel
    ) {
        var index = -1
        // Scanning from the end means only the last match is removed. For example, [A, B, A]
        // upserting A' removes index 2 and gives [A, B, A'], while the earlier A stays. The new
        // entry always goes to the end rather than keeping its old position, and an empty list
        // just gets the append.
        val iterator = list.listIterator(list.size)
        while (iterator.hasPrevious()) {
            val item = iterator.previous()
            if (item.transactionId == transaction.transactionId) {
                // After previous(), nextIndex() is the index of the item just returned.
                index = iterator.nextIndex()
                break
            }
        }
        if (index != -1) {
            list.removeAt(index)
        }
        list.add(transaction)
    }
}
