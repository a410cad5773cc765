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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectedPartyDetailViewModel(
    private val transactionRepo: TransactionRepo,
    private val partyRepo: PartyRepo,
    private val resultRepo: ResultRepo,
    private val preferences: Preferences
) : ViewModel() {
    private val _selectedPartyState =
        MutableStateFlow<RequestState<List<SelectedPartyModel>>>(RequestState.Loading)
    val selectedPartyStateFlow = _selectedPartyState.asStateFlow()

    private val _sessionState =
        MutableStateFlow<RequestState<List<SelectedPartyModel>>>(RequestState.Loading)
    val sessionStateFlow = _sessionState.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    /**
     * Stays active for 5 seconds after the last subscriber leaves, so a quick resubscribe keeps
     * the value.
     */
    val loadingStateFlow =
        _loadingState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        getSessionSodaYes()
    }

    fun getSessionSodaYes() {
        viewModelScope.launch {
            preferences.sessionSodaYesFlow.collectLatest { }
        }
    }

    /**
     * Both lists go back to Loading, so the screen waits for the next fetch.
     */
    fun resetLoadingStates() {
        _selectedPartyState.value = RequestState.Loading
        _sessionState.value = RequestState.Loading


    }

    fun fetchMatchListSelectedParty(ids: String, model: PartyReportModel) {
        viewModelScope.launch(Dispatchers.Default) {

            // Reset to Loading first so the previous party's rows are not shown while the new
            // query runs.
            _selectedPartyState.value =
                RequestState.Loading
            // Quote each id (escaping embedded quotes) for the SQL IN clause
            val quotedData = ids.split(",").joinToString(",") { "'${it.replace("'", "''")}'" }

            // With no party, the id is empty and only rows whose PartyID is an empty string match.
            val partyId = model.partyWithGame?.party?.partyID ?: ""
            // GameID 3 rows are excluded here and go only to the session list, so the two lists
            // never share a row.
            val query =
                "SELECT t.TransactionID, t.PartyID, t.ResultID, t.Amount, t.Rate, t.Winner, t.IsLagai, t.TransactionTime, t.IsVerified, t.DeviceID, t.IsUpdate, t.IsDelete, t.UpdateTime, t.DeleteTime FROM TransactionTBL t INNER JOIN ResultTBL r ON t.ResultID = r.ResultID  WHERE r.ResultID IN($quotedData) AND  r.GameID <> 3 AND PartyID = '${partyId.replace("'", "''")}'"
            // Every emission from the repo replaces the state, until viewModelScope is cancelled.
            transactionRepo.observeTransactionsByParty(query).collectLatest { it ->
                when (it) {
                    is RequestState.Error -> {
                        _selectedPartyState.value =
                            RequestState.Error(it.error)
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
                        _selectedPartyState.value =
                            getSelectedPartyList(it.data)
                    }
                }
            }
        }
    }

    fun fetchSessionListSelectedParty(ids: String, model: PartyReportModel) {
        // Quote each id (escaping embedded quotes) for the SQL IN clause
        val quotedData = ids.split(",").joinToString(",") { "'${it.replace("'", "''")}'" }
        val partyId = model.partyWithGame?.party?.partyID ?: ""
        val query =
            "SELECT t.TransactionID, t.PartyID, t.ResultID, t.Amount, t.Rate, t.Winner, t.IsLagai, t.TransactionTime, t.IsVerified, t.DeviceID, t.IsUpdate, t.IsDelete, t.UpdateTime, t.DeleteTime FROM TransactionTBL t INNER JOIN ResultTBL r ON t.ResultID = r.ResultID  WHERE r.ResultID IN($quotedData) AND  r.GameID = 3 AND PartyID = '${partyId.replace("'", "''")}'"
        viewModelScope.launch(Dispatchers.Default) {
            transactionRepo.observeTransactionsByParty(query).collectLatest { it ->
                when (it) {
                    is RequestState.Error -> {
                        _sessionState.value =
                            RequestState.Error(it.error)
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

    private suspend fun getSelectedPartyList(transactions: List<TransactionTblModel>): RequestState<List<SelectedPartyModel>> =
        withContext(Dispatchers.Default) {
            // Rows are grouped by winner and result together, so the same winner under two results
            // gives two rows. For example, winner A on result 5 with amounts 100 and 50, plus
            // winner B on result 5 with 20, gives A/5 = 150 and B/5 = 20.
            val groupedTransactions = transactions.groupBy {
                Pair(it.winner, it.resultID)
            }

            // Map each group to a SelectedPartyModel
            val mappedList = groupedTransactions.map { (groupKey, groupedTransactionList) ->
                SelectedPartyModel(
                    isSelected = false,
                    resultId = groupKey.second,
                    winner = groupKey.first.orEmpty(),
                    amount = groupedTransactionList.sumOf { it.amount },
                )
            }
            // This always returns Success. An empty transaction list gives Success with an empty
            // list.
            RequestState.Success(mappedList)
        }

    // Filters the list by winner and/or amount depending on mode
    suspend fun filterListMain(query: String,mode:Int,list:List<SelectedPartyModel>): List<SelectedPartyModel> = withContext(Dispatchers.Default) {
            var result = emptyList<SelectedPartyModel>()
            // A blank query returns the full list unchanged.
            if(query.isBlank()){ // if nothing is there in query
                result = list
                return@withContext result
            }
            //filter by winner
            if(mode == 0){
                // Mode 0 matches the winner prefix, ignoring case.
                result = list.filter { it.winner.startsWith(query,true) }
                return@withContext result
            }

            if(mode == 3){
                // Mode 3 matches the amount's string form, so "15" matches an amount of 150.
                result = list.filter { (it.amount.toString().startsWith(query,true))  }
                return@withContext result
            }

            //to find all items when query is there but mode is not specific to any
            result = list.filter { it.winner.startsWith(query,true)  || it.amount.toString().startsWith(query,true) }
            return@withContext result

        }
}
