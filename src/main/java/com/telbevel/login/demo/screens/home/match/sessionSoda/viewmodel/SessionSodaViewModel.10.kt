package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.domain.ResultRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

// View model for the session soda match screen.
class SessionSodaViewModel(
    private val resultRepo: ResultRepo,
    private val messages: StateFlow<ImmutableList<String>>,
): ViewModel() {

    private var collectJob: Job? = null

    private val mutableSessionSodaList = MutableStateFlow<RequestState<List<SessionSodaModel>>>(RequestState.Idle)


    private val selectionFlags2: StateFlow<Map<String, Boolean>> =
        MutableStateFlow(emptyMap())

    /**
     * Filtering runs on the default dispatcher so large lists don't block the caller's thread.
     */
    suspend fun filterListMain(
        point1: String,
        point2: Int,
        point3: List<SessionSodaModel>,
    ): List<SessionSodaModel> = withContext(Dispatchers.Default) {
        filterListMainBlock(point1, point2, point3)
    }

    fun getSessionList(sportId: String,cancelplaceBet:ResultTblModel) {
        // Cancel any earlier collection first so that only one observation of the repository feeds
        // the list after repeated calls.
        collectJob?.cancel()
        collectJob = viewModelScope.launch(Dispatchers.Default) {
            // Null results are skipped, and a newer result cancels both the mapping and the
            // collection still running for the older one.
            resultRepo.observeResult(sportId)
                .filterNotNull()
                .flatMapLatest { sessionSodaFlatMapLatest(it) }
                .collectLatest(getSessionListCollector())
        }
    }
    fun getSelectionFlags(): StateFlow<Map<String, Boolean>> = selectionFlags2




    private suspend fun loadPartyWiseMatchEntries(messageObject: List<TransactionTblModel>) {
        withContext(Dispatchers.Default) {
            getPartyWiseMatchEntryList(messageObject)
        }
    }


    // Replaces the last entry with the same transaction id, then appends the new entry.
    private fun removeFromTransactionList(
        listOfData: MutableList<TransactionTblModel>,
        matchEntry: TransactionTblModel
    ) {
        // Only the last entry with this id is removed, so earlier duplicates stay. The new entry
        // always goes to the end, even when it replaces one.
        val indexToRemove = listOfData.indexOfLast { it.transactionId == matchEntry.transactionId }

        if (indexToRemove != -1) {
            listOfData.removeAt(indexToRemove)
        }
        listOfData.add(matchEntry)
    }




}
