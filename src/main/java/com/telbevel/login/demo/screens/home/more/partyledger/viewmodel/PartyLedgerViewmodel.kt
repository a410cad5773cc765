/*
 * Holds the state behind a party-ledger screen as three read-only flows: the party list with
 * balances, the currently selected party, and the ledger entries for a query. getPartyList streams
 * all parties from PartyRepo into the party-list state. getPartyLedgerListByQuery observes hawalas
 * for a query and turns each successful list, together with startDate and partyId, into ledger
 * entries on the default dispatcher. getBalance is a direct suspending lookup rather than a flow.
 */
package com.telbevel.login.demo.screens.home.more.partyledger.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.hawala.PartyLedgerToDisplay
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.party.PartyWithGameAndBalance
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PartyLedgerViewmodel(
    private val partyRepo: PartyRepo,
    internal val hawalaRepo: HawalaRepo,
    internal val resultRepo: ResultRepo
) : ViewModel() {
    /**
     * Internal rather than private, so it can be written from elsewhere in the module as well as
     * here; it starts as Loading so the screen shows loading before the first emission.
     */
    internal val _partyList = MutableStateFlow<RequestState<List<PartyWithGameAndBalance>>>(RequestState.Loading)
    val partyList = _partyList.asStateFlow()

    /**
     * Null means no party is selected.
     */
    private val _selectedParty = MutableStateFlow<PartyWithGame?>(null)
    val selectedParty = _selectedParty.asStateFlow()

    private val _ledger = MutableStateFlow<RequestState<List<PartyLedgerToDisplay>>>(RequestState.Loading)
    val ledger = _ledger.asStateFlow()

    /**
     * Null until the first ledger query.
     */
    private var ledgerJob: Job? = null


    /**
     * Resets the list to Loading, waits 250 ms, then passes each party emission to a collector
     * bound to this ViewModel; collectLatest abandons work on an older emission once a newer one
     * arrives.
     */
    fun getPartyList() {
        viewModelScope.launch {
            _partyList.value = RequestState.Loading
            delay(250)
            partyRepo.observeAllParties().collectLatest(PartyLedgerViewmodelGetPartyListClosure1x1(this@PartyLedgerViewmodel))
        }
    }

    fun setSelectedParty(partyWithGame: PartyWithGame?) {
        _selectedParty.value = partyWithGame
    }

    fun getPartyLedgerListByQuery(query: String, startDate: String, partyId: String) {
        // Each call cancels the previous collector before starting a new one, so only the latest
        // query writes to the ledger state.
        ledgerJob?.cancel()
        ledgerJob = viewModelScope.launch(Dispatchers.Default){
            _ledger.value = RequestState.Loading
            // Because the previous job is cancelled first, a new query that arrives within these
            // 300 ms stops this job before it subscribes to the repo.
            delay(300)
            // collectLatest cancels the mapping of an older emission when a new one arrives, so
            // the ledger always reflects the latest hawala list for the query.
            hawalaRepo.observeHawalas(query).collectLatest { hawalaResult->
                when(hawalaResult){
                    is RequestState.Error -> _ledger.value = RequestState.Error(hawalaResult.message)
                    // Idle and Loading from the repo pass through unchanged.
                    RequestState.Idle -> _ledger.value = RequestState.Idle
                    RequestState.Loading -> _ledger.value = RequestState.Loading
                    is RequestState.Success -> {
                        // Resolves to the private suspending overload below, not the public
                        // no-argument getPartyList.
                        val finalList = getPartyList(hawalaResult.data, startDate, partyId)
                        // An empty result becomes Error("No Data Found") rather than Success with
                        // an empty list.
                        _ledger.value = if (finalList.isNotEmpty()) {
                            RequestState.Success(finalList)
                        } else {
                            RequestState.Error("No Data Found")
                        }
                    }
                }
            }
        }
    }

    // Builds the ledger entries for the party on the default dispatcher
    private suspend fun getPartyList(
        hawalas: List<HawalaModel>,
        startDate: String,
        partyId: String
    ): List<PartyLedgerToDisplay> = withContext(
        Dispatchers.Default,
        PartyLedgerViewmodelGetPartyListClosure3(startDate, this@PartyLedgerViewmodel, partyId, hawalas)
    )

    /**
     * Returns the balance directly instead of through a flow, so callers must be in a coroutine.
     */
    suspend fun getBalance(partyId: String):Double{
        return hawalaRepo.getHawalaBalance(partyId)
    }
}
