package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences,
) : ViewModel() {

    val _partiesState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    val partiesState: StateFlow<RequestState<List<PartyWithGame>>> = _partiesState.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _amountList = MutableStateFlow<ImmutableList<String>>(persistentListOf())
    val amountList: StateFlow<ImmutableList<String>> = _amountList.asStateFlow()

    private val _classicUi = MutableStateFlow(false)
    val classicUi: StateFlow<Boolean> = _classicUi.asStateFlow()

    private val _showDialog = MutableStateFlow(false)
    val showDialog: StateFlow<Boolean> = _showDialog.asStateFlow()

    private val _sessionSodaList = MutableStateFlow<RequestState<List<SessionSodaModel>>>(RequestState.Loading)
    val sessionSodaList: StateFlow<RequestState<List<SessionSodaModel>>> = _sessionSodaList.asStateFlow()

    private val _checkNumberList = MutableStateFlow<RequestState<List<CheckNumberModel>>>(RequestState.Loading)

    private val _effects = Channel<Effect>(Channel.BUFFERED)

    suspend fun addCheckNumberModelArrayRecordsLimit(
        datas: List<TransactionTblModel>,
        resultModels: List<ResultTblModel>,
    ): List<CheckNumberModel> {
        if (datas.isEmpty()) return mutableListOf()
        val resultById = resultModels.associateBy { it.resultId }
        val transactionsByResult = datas.groupBy { it.resultId }
        val checkList = mutableListOf<CheckNumberModel>()
        for ((resultId, transactionsForResult) in transactionsByResult) {
            // Transactions whose result is not in resultModels produce no rows.
            val resultModel = resultById[resultId] ?: continue
            val numberList = ArrayList<Int>()
            for (transaction in transactionsForResult) {
                // Non-numeric or null winnerTeam values are left out of the range.
                val n = transaction.winnerTeam?.toIntOrNull() ?: continue
                numberList.add(n)
            }
            if (numberList.isEmpty()) continue

            // Check runs span four below the lowest and four above the highest bet run.
            val minValue = numberList.minOrNull()!! - 4
            // Bets at runs 30 and 35 give check rows 26 through 39, fourteen in all.
            val maxValue = numberList.maxOrNull()!! + 4
            val checkNumbers = mutableListOf<CheckNumberModel>()
            for (value in minValue..maxValue) {
                val checkNumber = CheckNumberModel()
                checkNumber.run = value
                // Only the row equal to the latest transaction's numeric run is marked; if that
                // run falls outside the range, no row is marked.
                val winningRun = transactionRepo.getLatestTransaction(resultModel.resultId)
                    ?.winnerTeam?.toIntOrNull()
                if (winningRun == value) checkNumber.isLastRecord = true
                checkNumbers.add(checkNumber)
            }

            for (tableModel in transactionsForResult) {
                // Without a party row, a transaction adds nothing to any check row.
                val partyRow = partyRepo.getPartyWithGame(tableModel.partyId) ?: continue
                for (changeModel in checkNumbers) {
                    val checkRun = changeModel.run
                    val winTeam = tableModel.winnerTeam ?: continue
                    val winnerRun = winTeam.toIntOrNull() ?: continue
                    val commiAmount = sessionCommiAmount(partyRow, tableModel, resultModel)
                    val tpBhay = partyRow.partyGame?.tpBhag ?: 0.0
                    // For a lagai transaction, a check run at or above the bet run adds amount
                    // times rate plus commission, less tpBhag percent of that gross. Below it, the
                    // amount is lost but commission and tpBhag percent of the amount are added.
                    // With amount 100, rate 1, tpBhag 10 and commission 2, that is +92 and -88.
                    if (tableModel.isLagai == 1) {
                        if (winnerRun <= checkRun) {
                            changeModel.amount += tableModel.amount * tableModel.rate + commiAmount
                            val tpGrossHaar = (tableModel.amount * tableModel.rate * tpBhay) / 100
                            changeModel.amount -= tpGrossHaar
                        } else {
                            changeModel.amount -= tableModel.amount
                            changeModel.amount += commiAmount
                            val pay = (tableModel.amount * tpBhay) / 100
                            changeModel.amount += pay
                        }
                    } else {
                        // Other transactions mirror the lagai signs: -92 at or above the bet run,
                        // +88 below it, with the same numbers.
                        if (winnerRun <= checkRun) {
                            changeModel.amount -= tableModel.amount * tableModel.rate
                            changeModel.amount += commiAmount
                            val pay = (tableModel.amount * tableModel.rate * tpBhay) / 100
                            changeModel.amount += pay
                        } else {
                            changeModel.amount += tableModel.amount + commiAmount
                            val tpPay = (tableModel.amount * tpBhay) / 100
                            changeModel.amount -= tpPay
                        }
                    }
                }
            }
            checkList += checkNumbers
        }
        return checkList
    }

    private suspend fun sessionCommiAmount(
        partyWithGame: PartyWithGame,
        tableModel: TransactionTblModel,
        resultModel: ResultTblModel,
    ): Double = withContext(Dispatchers.Default) {
        // Commission is zero when the ids differ. Callers here look the result up by the
        // transaction's own resultId, so they always match.
        if (resultModel.resultId != tableModel.resultId) return@withContext 0.0
        val sessionCommi = partyWithGame.partyGame?.sessionCommi ?: 0.0
        // An amount of 100 with sessionCommi 2 gives 100 * 2 / 100 = 2.
        tableModel.amount * sessionCommi / 100
    }

    private suspend fun addCheckNumberModelArrayRecords(
        datas: List<TransactionTblModel>,
        resultModel: ResultTblModel,
    ) {
        withContext(Dispatchers.Default) {
            // Only transactions for this single result can produce rows.
            val checkNumbers = addCheckNumberModelArrayRecordsLimit(datas, listOf(resultModel))
            _checkNumberList.value = RequestState.Success(checkNumbers)
        }
    }
}
