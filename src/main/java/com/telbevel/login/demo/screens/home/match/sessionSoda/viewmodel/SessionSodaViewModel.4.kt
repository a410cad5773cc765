package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.isPlatformAllowed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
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

    sealed class Effect {
        data class AddResult(val result: Long?) : Effect()
        data class GetLastRecord(val gameName: String?, val result: Map<String, Any>) : Effect()
        data class GetIncomeResult(val incomeResult: Double?) : Effect()
        data class GetExpenseResult(val expenseResult: Double?) : Effect()
        data object ReadOnly : Effect()
    }
    /**
     * Effects are one-shot. Each one is received once, and send suspends only when the buffer is
     * full.
     */
    private val _effects = Channel<Effect>(Channel.BUFFERED)
    private val partiesState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)

    // Mutex guarantees only one coroutine adds a session soda at a time.
    private val addSessionLock = Mutex()

    fun addSessionSoda(transactionModel: TransactionTblModel, obj: ResultTblModel) {
        viewModelScope.launch(Dispatchers.Default) {

            // A request that arrives while another one is still running is dropped.
            if (addSessionLock.isLocked) return@launch

            // The remote path runs only when backup-restore is on, the user is logged in and the
            // platform is allowed; in every other case the transaction goes to the local repo
            // instead.
            addSessionLock.withLock {
                val getSavedData = preferences.getLoginResponse()
                val userID = preferences.getString("UserID", "")
                if (getSavedData?.isBackupRestore == true && preferences.getBoolean("IsUserLogin",
                        false) && isPlatformAllowed()) {
                    // Without CRUD rights nothing is written, and the screen gets ReadOnly rather
                    // than AddResult.
                    if (getSavedData?.isCrud == true) {
                        val result = addIntoTransactionCollection("UserID", userID, "TransactionTBL", "TransactionID", transactionModel)
                        // A ledger entry is added only for a positive id, but AddResult is sent
                        // either way, so a zero or negative result still reaches the screen.
                        if (result > 0) {
                            addLedgerTableModel("UserID", userID, obj, transactionModel, getSavedData)
                        }
                        _effects.send(Effect.AddResult(result))
                    }else{
                        _effects.send(Effect.ReadOnly)   // ← view-only mode
                    }
                }else{
                    val result = transactionRepo.insertTransaction(transactionModel)
                    if (result > 0) {
                        // getSavedData may be null here, because this branch also runs when no
                        // login response is stored.
                        addLedgerTableModel("UserID", userID, obj, transactionModel, getSavedData)
                    }
                    _effects.send(Effect.AddResult(result))
                }

            }
        }
    }

}
