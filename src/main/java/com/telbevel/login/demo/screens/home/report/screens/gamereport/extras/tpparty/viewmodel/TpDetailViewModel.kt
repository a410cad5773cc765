/*
 * Loads the TP commission ledger rows for one party across a comma-separated set of result IDs and
 * exposes them as a request state. fetchLedgerTableModelList cancels any earlier fetch and
 * publishes Loading. It then builds a grouped SQL query, runs it through the ledger repository and
 * looks up each row's party. Each row is wrapped in a bottom-sheet model, and the list is
 * published as Success. An empty result publishes Error instead.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.ledger.LedgerTableBottomSheetModel
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TpDetailViewModel(
    private val ledgerRepo: LedgerRepo,
    private val partyRepo: PartyRepo,
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state before any fetch runs.
     */
    private val _state: MutableStateFlow<RequestState<List<LedgerTableBottomSheetModel>>> = MutableStateFlow(
        RequestState.Loading
    )
    val state: StateFlow<RequestState<List<LedgerTableBottomSheetModel>>> = _state.asStateFlow()

    /**
     * Holds the running fetch so the next call can cancel it; it is replaced on every fetch.
     */
    private var fetchJob: Job? = null

    fun showLoading() {
        _state.value = RequestState.Loading
    }

    fun fetchLedgerTableModelList(
        partyReportModel: PartyReportModel,
        id: String,
    ) {
        // Cancelling first keeps an older fetch for another party or market set from overwriting
        // this one's result.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.Default) {
            _state.value = RequestState.Loading
            // A fetch cancelled during this pause never runs its query.
            delay(150)
            // Each comma-separated ID becomes a quoted literal for the IN list, for example "3,7"
            // gives "'3','7'".
            val marketIdFilter = id.split(",").joinToString(",") { it.sqlQuoted }


            // Quotes are doubled so the party ID fits inside a single-quoted literal; a missing
            // party gives an empty ID.
            val partyId = partyReportModel.partyWithGame?.party?.partyID.orEmpty().replace("'", "''")
            val partyId2 = partyReportModel.partyWithGame?.party?.partyID.orEmpty().replace("'", "''")
            // Sums Amount per sender, receiver, flag and party group, keeping only TP commission
            // rows where this party sends or receives.
            val partyWiseGameQuery = buildString {
                append("SELECT ")
                append("lb.LedgerID, ")
                append("lb.FromPartyID, ")
                append("lb.ToPartyID, ")
                append("sum(lb.Amount) as Amount, ")
                append("lb.TransactionID, ")
                append("lb.IsCommission, ")
                append("lb.IsTPCommission, ")
                append("lb.IsTPBhag, ")
                append("lb.PartyID, ")
                append("lb.DeviceID ")
                append("from LedgerTBL lb INNER JOIN  TransactionTBL ts ON ts.TransactionID = lb.TransactionID ")
                append("INNER JOIN ResultTBL r on r.ResultID = ts.ResultID ")
                append("WHERE r.ResultID IN($marketIdFilter) AND ")
                append("lb.IsTPCommission = 1 AND ")
                append("(lb.FromPartyID = '$partyId' OR lb.ToPartyID = '$partyId2' ) ")
                append("group by ")
                append("lb.FromPartyID, ")
                append("lb.ToPartyID, ")
                append("lb.IsCommission, ")
                append("lb.IsTPBhag, ")
                append("lb.IsTPCommission, ")
                append("lb.PartyID")
            }
            val tPCommissionList = ledgerRepo.getLedgerByParty(partyWiseGameQuery)
            // Stops here if a newer fetch cancelled this one while the query ran.
            ensureActive()

            // No matching rows shows as an Error with an empty message rather than an empty
            // Success list.
            if (tPCommissionList.isEmpty()) {
                _state.value = RequestState.Error("")
                return@launch
            }

            val list = mutableListOf<LedgerTableBottomSheetModel>()


            // Makes one party lookup per row, using its PartyID; a null amount counts as 0.0.
            tPCommissionList.forEachIndexed { _, it ->
                list.add(
                    LedgerTableBottomSheetModel().let { model ->
                        model.partyModel = partyRepo.getPartyWithGame(it.partyID.orEmpty())
                        model.amount = it.amount ?: 0.0
                        model.partyReportModel = partyReportModel
                        model.ledgerTableModel = it
                        model
                    }
                )
            }

            // Checked again after the per-row lookups, so a cancelled job does not publish
            // Success.
            ensureActive()
            _state.value = RequestState.Success(
                list.toList()
            )
        }

    }

    // Wraps the value in single quotes as an SQL string literal, doubling embedded quotes.
    private val String.sqlQuoted get() = "'${replace("'", "''")}'"
}
