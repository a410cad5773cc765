/*
 * Holds the state of a game report screen: a selected party id, a report list wrapped in a request
 * state, and bottom sheet rows. Each is exposed read-only as a StateFlow over a mutable flow. A
 * report request turns comma separated result ids into a ledger query grouped by from and to
 * party, and keeps collecting its results on the default dispatcher until a newer request cancels
 * it. Bottom sheet rows are loaded by a separate loader, and clearBottomSheetModels resets them to
 * an empty list.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.ledger.LedgerTableBottomSheetModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameReportViewModel(
    internal val ledgerRepo: LedgerRepo,
    internal val partyRepo: PartyRepo,
    internal val transactionRepo: TransactionRepo,
    internal val resultRepo: ResultRepo
) : ViewModel() {

    /**
     * Despite its name, this backs selectedParty; it starts null, and only selectParty changes it.
     */
    private val resultIdsInput = MutableStateFlow<String?>(null)
    val selectedParty: StateFlow<String?> = resultIdsInput.asStateFlow()

    /**
     * Starts as Loading, so the screen shows loading before any report is requested; it is
     * internal rather than private so code outside this class in the module can write it.
     */
    internal val partyReportModelLiveData =
        MutableStateFlow<RequestState<List<PartyReportModel>>>(RequestState.Loading)
    val partyReportState: StateFlow<RequestState<List<PartyReportModel>>> = partyReportModelLiveData.asStateFlow()

    internal val bottomSheetModelsInput = MutableStateFlow<List<LedgerTableBottomSheetModel>>(emptyList())
    val bottomSheetModelsState: StateFlow<List<LedgerTableBottomSheetModel>> = bottomSheetModelsInput.asStateFlow()

    fun selectParty(ids: String?) {
        resultIdsInput.value = ids
    }

    // The collector of the last requested report; a new request stops it, so a report of other
    // matches cannot overwrite the newer one when the ledger changes.
    private var reportJob: Job? = null

    /**
     * An empty string is ignored, so the previous collector keeps running and the state is
     * unchanged. For example, "7,9" becomes '7','9' and O'Neil becomes 'O''Neil'; ids are not
     * trimmed, so "7, 9" gives '7',' 9'.
     */
    fun getGameReport(resultIds: String) {
        if (resultIds.isNotEmpty()) {
            reportJob?.cancel()
            reportJob = viewModelScope.launch(Dispatchers.Default) {
                // Loading is set inside the coroutine, so the previous report stays visible until
                // the new job starts.
                partyReportModelLiveData.value = RequestState.Loading
                // Comma separated result ids become a quoted SQL IN list
                val quotedResultIds = resultIds.split(",").joinToString(",") { "'${it.replace("'", "''")}'" }
                val query =
                    "SELECT lb.LedgerID, lb.FromPartyID, lb.ToPartyID, sum(lb.Amount) as Amount, lb.TransactionID, lb.IsCommission, lb.IsTPCommission, lb.IsTPBhag, lb.PartyID, lb.DeviceID from LedgerTBL lb INNER JOIN  TransactionTBL ts ON ts.TransactionID = lb.TransactionID INNER JOIN ResultTBL r on r.ResultID = ts.ResultID WHERE r.ResultID IN(" +
                        quotedResultIds +
                        ") group by lb.FromPartyID, lb.ToPartyID"
                // The collector stays active until the next request, and every emission
                // replaces the report state with a fresh Success list.
                ledgerRepo.observeLedger(query).collectLatest(GameReportViewModelGetGameReportClosure1x1(this@GameReportViewModel))
            }
        }
    }

    internal suspend fun fillPartyReportModelArrayList(ledgerTableModels: List<LedgerTableModel>) {
        // Suspends the caller until the closure, given the ledger rows and this view model,
        // completes on Dispatchers.Default.
        withContext(Dispatchers.Default, GameReportViewModelFillPartyReportModelArrayListClosure2(ledgerTableModels, this))
    }

    fun clearBottomSheetModels() {
        bottomSheetModelsInput.value = emptyList()
    }

    /**
     * Each call launches an independent coroutine that a later call does not cancel, so
     * overlapping loads can finish in any order.
     */
    fun fetchLedgerTableModelListForBottomSheet(partyReportModel: PartyReportModel, transactionIds: String) {
        viewModelScope.launch(Dispatchers.Default) {
            LedgerTableBottomSheetLoader(transactionIds, partyReportModel, this@GameReportViewModel).execute()
        }
    }
}
