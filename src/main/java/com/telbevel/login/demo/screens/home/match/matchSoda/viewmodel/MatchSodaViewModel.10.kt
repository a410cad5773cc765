package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class MatchSodaViewModel(
    val transactionRepo: TransactionRepo,
    val resultRepo: ResultRepo,
    val partyRepo: PartyRepo,
    val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    val preferences: Preferences
) : ViewModel() {


    private val partiesState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Idle)
    private val partiesState2 : StateFlow<RequestState<List<PartyWithGame>>> = partiesState.asStateFlow()

    val loading = MutableStateFlow(false)
    private val busy: StateFlow<Boolean> = loading.asStateFlow()
    val dialogVisibleState = MutableStateFlow(false)
    private val booleanState : StateFlow<Boolean> = dialogVisibleState.asStateFlow()

    val headersState = MutableStateFlow<ImmutableList<String>>(persistentListOf(""))
    private val filterOptions : StateFlow<ImmutableList<String>> = headersState.asStateFlow()
    val checkingState = MutableStateFlow(false)
    private val checkingFlow: StateFlow<Boolean> = checkingState.asStateFlow()

    val searchQueryState = MutableStateFlow("")
    private val messageFlow: StateFlow<String> = searchQueryState.asStateFlow()
    val matchEntriesState = MutableStateFlow<RequestState<List<MatchEntryListModel>>>(RequestState.Idle)
    private val matchEntries: StateFlow<RequestState<List<MatchEntryListModel>>> = matchEntriesState.asStateFlow()
    val amountState2 = MutableStateFlow(0.0)
    val amountFlow = MutableStateFlow(0.0)



    //checkNumbers
    suspend fun buildCheckNumbers(
        transactions: List<TransactionTblModel>,
        results: List<ResultTblModel>
    ): List<CheckNumberModel> {

        if (transactions.isEmpty()) return mutableListOf()

        val resultMap: MutableMap<String, ResultTblModel> = mutableMapOf()
        for (result in results) {
            // If a resultId appears more than once, the last result wins.
            resultMap[result.resultId] = result
        }

        val grouped: MutableMap<String, MutableList<TransactionTblModel>> = mutableMapOf()
        for (txn in transactions) {
            val key : String = txn.resultId
            val list : MutableList<TransactionTblModel> = if (grouped.containsKey(key)) grouped[key]!! else mutableListOf<TransactionTblModel>()
            list.add(txn)
            grouped[key] = list
        }

        val finalTransactions = mutableListOf<CheckNumberModel>()

        grouped.forEach { (resultId, group) ->
            val result = resultMap[resultId] ?: return@forEach

            val validRuns = group.mapNotNull {
                it.winnerTeam?.toIntOrNull()
            }

            if (validRuns.isEmpty()) return@forEach

            // Check numbers span four runs either side of the entered range
            val minRun = validRuns.min() - 4
            val maxRun = validRuns.max() + 4

            val checkNumberAmounts = mutableListOf<CheckNumberModel>()


            for (run in minRun..maxRun) {
                val runObj = CheckNumberModel()
                runObj.run = run
                // A row is flagged only when the latest transaction's numeric winnerTeam equals
                // its run. If that value falls outside the range, no row is flagged.
                val lastRecord = transactionRepo.getLatestTransaction(resultId)

                if (lastRecord?.winnerTeam?.toIntOrNull() == run) {

                    runObj.isLastRecord = true

                }
                checkNumberAmounts.add(runObj)
            }

            group.forEach { txn ->

                val party = partyRepo.getPartyWithGame(txn.partyId) ?: return@forEach

                val tp = party.partyGame?.tpBhag ?: 0.0

                val winner = txn.winnerTeam?.toIntOrNull()

                checkNumberAmounts.forEach { runObj ->
                    if(winner==null){
                        return@forEach
                    }
                    val run =  runObj.run
                    // The commission is added on both the winning and the losing side, so every
                    // row gets it once per transaction, whatever the outcome.
                    val sessionCommi =computeSessionCommission(party,txn,result)


                    // For isLagai == 1, rows at or above the entered number gain amount*rate less
                    // tp percent of it, and lower rows lose amount but get tp percent back. With
                    // amount 100, rate 2 and tp 10, that is +180 or -90, plus the commission.
                    if (txn.isLagai == 1) {
                        if (winner <= run) {
                            runObj.amount += (txn.amount * txn.rate + sessionCommi)
                            runObj.amount -= (txn.amount *txn.rate * tp / 100)
                        } else {
                            runObj.amount -= txn.amount
                            runObj.amount += sessionCommi
                            runObj.amount += (txn.amount * tp / 100)
                        }
                    } else {
                        // The other side mirrors this, so rows at or above the entered number lose
                        // and lower rows win.
                        if (winner <= run) {
                            runObj.amount -= (txn.amount * txn.rate)
                            runObj.amount += sessionCommi
                            runObj.amount += (txn.amount *txn.rate* tp / 100)
                        } else {
                            runObj.amount += (txn.amount + sessionCommi)
                            runObj.amount -= (txn.amount * tp / 100)
                        }
                    }
                }
            }

            // mutableMapOf keeps insertion order, so the blocks follow the first appearance of
            // each resultId in transactions.
            finalTransactions.addAll(checkNumberAmounts)
        }
        return finalTransactions
    }



    private suspend fun computeSessionCommission(
        party: PartyWithGame?,
        txn: TransactionTblModel,
        result: ResultTblModel
    ): Double {
        return withContext(Dispatchers.Default) {
            val gameType = result.gameType
            val rate = txn.rate ?: 0.0
            val sessionRate = party?.partyGame?.sessionRate ?: 0.0

            // There is a commission only for gameType "S" with rate >= 90 and sessionRate > 0, and
            // it does not depend on txn.amount. Rate 90 with sessionRate 1.8 gives 1.8 / 0.9 =
            // 2.0.
            if (gameType == "S") {
                if (rate >= 90 && sessionRate > 0) {
                    val stakePerWin = (rate / 100.0)
                    (sessionRate / stakePerWin).toDouble()
                } else {
                    0.0
                }
            } else {
                0.0
            }
        }
    }

}
