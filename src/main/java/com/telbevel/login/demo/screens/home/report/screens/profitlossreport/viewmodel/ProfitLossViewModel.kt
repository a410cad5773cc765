/*
 * Builds a per-party profit-and-loss list from one party's ledger and exposes it as a StateFlow of
 * RequestState. Each report request cancels the previous collector, sets Loading, waits 300 ms,
 * then follows the ledger flow. Ledger Error, Idle and Loading states are passed on, with an error
 * keeping only its message. Each Success list is totalled on the Default dispatcher: every
 * distinct party starts at zero, gains what it received and loses what it sent.
 */
package com.telbevel.login.demo.screens.home.report.screens.profitlossreport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class ProfitLossViewModel(private val ledgerRepo: LedgerRepo, private val partyRepo: PartyRepo) : ViewModel(){
    /**
     * Starts as Loading, so the screen shows progress before any request is made.
     */
    private val mutableState = MutableStateFlow<RequestState<List<PartyReportModel>>>(
        RequestState.Loading)

    val reportState: StateFlow<RequestState<List<PartyReportModel>>> = mutableState.asStateFlow()

    // The collector of the last requested report; a new request stops it, so an older period's
    // report cannot overwrite the newer one when the ledger changes.
    private var reportJob: Job? = null
    fun resetToLoading(){
        mutableState.value = RequestState.Loading
    }

    /**
     * An empty id does nothing, so the current state and the running collector stay as they are.
     */
    fun getProfitLossAndCommissionReport(partyId:String){
        if(partyId.isNotEmpty()) {
            reportJob?.cancel()
            reportJob = viewModelScope.launch {
                resetToLoading()
                delay(300)
                // collectLatest cancels a totalling still in progress when the ledger emits again,
                // so only the newest list is published.
                ledgerRepo.observeLedger(partyId).collectLatest { state ->
                    when (state) {
                        is RequestState.Error -> {
                            mutableState.value = RequestState.Error(state.message)
                        }

                        RequestState.Idle -> {
                            mutableState.value = RequestState.Idle
                        }

                        RequestState.Loading -> {
                            mutableState.value = RequestState.Loading
                        }

                        is RequestState.Success -> {
                            fillPartyReportModelArrayList(state.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, ledger rows A→B 100 and B→A 30 give A = 30 − 100 = −70 and B = 100 − 30 = 70.
     */
    private suspend fun fillPartyReportModelArrayList(ledgerList: List<LedgerTableModel>) {
        withContext(Dispatchers.Default) {
            var sum = 0.0
            val list: ArrayList<PartyReportModel> = ArrayList()

            // An empty ledger publishes nothing, so the state stays Loading, or keeps the previous
            // report on a later emission.
            if (ledgerList.isEmpty()) {
                return@withContext
            }

            // Existing totals are looked up by the raw id but stored under the id or ""
            val groupedByTo = mutableMapOf<String?, Double>()
            ledgerList.forEach {
                val key = it.toPartyID?:""
                val current = groupedByTo[it.toPartyID]
                if (current != null) {
                    groupedByTo[key] = current + (it.amount ?: 0.0)
                } else {
                    groupedByTo[key] = it.amount ?: 0.0
                }
            }

            // Same totalling as above, but keyed by sender; these totals are subtracted below.
            val groupedByFrom = mutableMapOf<String?, Double>()
            ledgerList.forEach {
                val key = it.fromPartyID?:""
                val current = groupedByFrom[it.fromPartyID]
                if (current != null) {
                    groupedByFrom[key] = current + (it.amount ?: 0.0)
                } else {
                    groupedByFrom[key] = it.amount ?: 0.0
                }
            }

            // Each sender and receiver id is collected, with null as ""; toSet then keeps one of
            // each in first-seen order.
            val set = ArrayList<String?>()
            ledgerList.forEach {
                set.add(it.fromPartyID?:"")
                set.add(it.toPartyID?:"")
            }
            set.toSet().forEach {
                // The !! cannot throw, because nulls were already mapped to "". There is one
                // repository lookup per distinct id.
                val partyWithGame = partyRepo.getPartyWithGame(it!!)
                // sum is never changed, so every entry starts at 0.0.
                list.add(PartyReportModel(partyWithGame,sum))
            }

            groupedByTo.forEach { (toPartyID,amount)->
                if(list.any { (it.partyWithGame?.party?.partyID ?: "") == toPartyID }){
                    list.forEachIndexed { index, p ->
                        if((p.partyWithGame?.party?.partyID ?: "") == toPartyID){
                            list[index] = p.copy(amount = p.amount+amount)
                        }
                    }
                }
            }

            groupedByFrom.forEach { (fromPartyID,amount)->
                if(list.any { (it.partyWithGame?.party?.partyID ?: "") == fromPartyID }){
                    list.forEachIndexed { index, p ->
                        if((p.partyWithGame?.party?.partyID ?: "") == fromPartyID){
                            list[index] = p.copy(amount = p.amount-amount)
                        }
                    }
                }
            }

            if(list.isNotEmpty()){
                // Publishes a read-only copy, so later edits to the working list cannot reach
                // observers.
                mutableState.value = RequestState.Success(list.toList())
            }else{
                mutableState.value = RequestState.Error("")
            }
        }
    }
}
