/*
 * Loads one party's transactions for a set of result IDs and exposes them as request states for a
 * detail screen. Match results (game not 3) and session results (game 3) run as two separate
 * Room-style queries, each collected in its own job that the next request for that kind cancels.
 * Each successful emission is converted by getSelectedPartyList on the default dispatcher before
 * it replaces the matching StateFlow. A preference flow is collected from construction onward, and
 * filterListMain narrows an already converted list.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Depends on a transaction repository for the queries and on Preferences for the session flag; the
 * party and result repositories are only held here.
 */
class SelectedPartyDetailViewModel(
    private val transactionRepo: TransactionRepo,
    internal val partyRepo: PartyRepo,
    internal val resultRepo: ResultRepo,
    private val preferences: Preferences
) : ViewModel() {
    /**
     * Starts as Loading so the screen shows progress before any fetch emits; only
     * fetchMatchListSelectedParty and resetLoadingStates write it.
     */
    private val _selectedPartyState =
        MutableStateFlow<RequestState<List<SelectedPartyModel>>>(RequestState.Loading)
    val selectedPartyStateFlow = _selectedPartyState.asStateFlow()

    /**
     * Same shape as the match state but fed only by session (game 3) transactions.
     */
    private val _sessionState =
        MutableStateFlow<RequestState<List<SelectedPartyModel>>>(RequestState.Loading)
    val sessionStateFlow = _sessionState.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    /**
     * WhileSubscribed(5_000) keeps the shared flow alive for five seconds after the last collector
     * leaves, so a quick configuration change does not restart it.
     */
    val loadingStateFlow =
        _loadingState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Starts false until the preference collector delivers a value.
     */
    internal val sessionSodaYes = MutableStateFlow(false)

    init {
        // Runs once per view model instance, so the preference is observed for the whole scope
        // lifetime.
        getSessionSodaYes()
    }

    fun getSessionSodaYes() {
        viewModelScope.launch {
            // collectLatest hands each new preference value to the closure, cancelling its work on
            // the previous value first.
            preferences.sessionSodaYesFlow.collectLatest(SelectedPartyDetailViewModelGetSessionSodaYesClosure1x1(this@SelectedPartyDetailViewModel))
        }
    }

    /**
     * Only resets the states; running collectors keep going, so their next emission replaces
     * Loading again.
     */
    fun resetLoadingStates() {
        _selectedPartyState.value = RequestState.Loading
        _sessionState.value = RequestState.Loading


    }

    // The collectors of the last requested party; a new request stops them, so an earlier
    // party's sodas cannot overwrite the newer ones when the transactions change.
    private var matchJob: Job? = null
    private var sessionJob: Job? = null

    /**
     * Marks the match state Loading on each call, then streams results for the given IDs.
     */
    fun fetchMatchListSelectedParty(ids: String, model: PartyReportModel) {
        matchJob?.cancel()
        matchJob = viewModelScope.launch(Dispatchers.Default) {

            _selectedPartyState.value =
                RequestState.Loading
            // Quote each id (escaping embedded quotes) for the SQL IN clause
            val quotedData = ids.split(",").joinToString(",") { "'${it.replace("'", "''")}'" }

            val partyId = model.partyWithGame?.party?.partyID ?: ""
            // GameID <> 3 keeps session results out of this list; they go to
            // fetchSessionListSelectedParty.
            val query =
                "SELECT t.TransactionID, t.PartyID, t.ResultID, t.Amount, t.Rate, t.Winner, t.IsLagai, t.TransactionTime, t.IsVerified, t.DeviceID, t.IsUpdate, t.IsDelete, t.UpdateTime, t.DeleteTime FROM TransactionTBL t INNER JOIN ResultTBL r ON t.ResultID = r.ResultID  WHERE r.ResultID IN($quotedData) AND  r.GameID <> 3 AND PartyID = '${partyId.replace("'", "''")}'"
            // Every emission from the repo replaces the state, until the next request.
            transactionRepo.observeTransactionsByParty(query).collectLatest { it ->
                when (it) {
                    is RequestState.Error -> {
                        _selectedPartyState.value =
                            RequestState.Error(it.message)
                    }

                    RequestState.Idle -> {
                        _selectedPartyState.value =
                            RequestState.Idle
                    }

                    RequestState.Loading -> {
                        _selectedPartyState.value =
                            RequestState.Loading
                    }

                    is RequestState.Success -> {
                        // collectLatest cancels a conversion still running when newer data
                        // arrives, so older data never lands after newer.
                        _selectedPartyState.value =
                            getSelectedPartyList(it.data)
                    }
                }
            }
        }
    }

    /**
     * Unlike the match fetch, the session state is not set to Loading first; it keeps its last
     * value until the repo emits.
     */
    fun fetchSessionListSelectedParty(ids: String, model: PartyReportModel) {
        // Quote each id (escaping embedded quotes) for the SQL IN clause
        val quotedData = ids.split(",").joinToString(",") { "'${it.replace("'", "''")}'" }
        val partyId = model.partyWithGame?.party?.partyID ?: ""
        val query =
            "SELECT t.TransactionID, t.PartyID, t.ResultID, t.Amount, t.Rate, t.Winner, t.IsLagai, t.TransactionTime, t.IsVerified, t.DeviceID, t.IsUpdate, t.IsDelete, t.UpdateTime, t.DeleteTime FROM TransactionTBL t INNER JOIN ResultTBL r ON t.ResultID = r.ResultID  WHERE r.ResultID IN($quotedData) AND  r.GameID = 3 AND PartyID = '${partyId.replace("'", "''")}'"
        // Cancelled only after the new query is built, right before launching its replacement.
        sessionJob?.cancel()
        sessionJob = viewModelScope.launch(Dispatchers.Default) {
            transactionRepo.observeTransactionsByParty(query).collectLatest { it ->
                when (it) {
                    is RequestState.Error -> {
                        _sessionState.value =
                            RequestState.Error(it.message)
                    }

                    RequestState.Idle -> {
                        _sessionState.value =
                            RequestState.Idle
                    }

                    RequestState.Loading -> {
                        _sessionState.value =
                            RequestState.Loading
                    }

                    is RequestState.Success -> {
                        _sessionState.value =
                            getSelectedPartyList(it.data)
                    }
                }
            }
        }
    }

    /**
     * Runs the conversion closure on the default dispatcher with the raw transactions and this
     * view model, returning its result state.
     */
    private suspend fun getSelectedPartyList(transactions: List<TransactionTblModel>): RequestState<List<SelectedPartyModel>> =
        withContext(Dispatchers.Default, SelectedPartyDetailViewModelGetSelectedPartyListClosure2(transactions, this))

    // Filters the list by team or match name, then by lagai (mode 1) or khai (mode 2)
    suspend fun filterListMain(query: String, mode: Int, list: List<SelectedPartyModel>): List<SelectedPartyModel> =
        withContext(Dispatchers.Default, SelectedPartyDetailViewModelFilterListMainClosure2(query, mode, list))
}
