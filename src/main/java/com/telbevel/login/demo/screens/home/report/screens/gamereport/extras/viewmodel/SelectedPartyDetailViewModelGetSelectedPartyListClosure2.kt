/*
 * Suspend function object that turns a list of transactions into SelectedPartyModel entries for
 * the view model. For each transaction it calls the view model's party and result repositories one
 * after the other, computes a commission and wraps the whole list in RequestState.Success. An
 * empty input gives RequestState.Error instead.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel

import kotlinx.coroutines.CoroutineScope

import kotlin.math.roundToInt

internal class SelectedPartyDetailViewModelGetSelectedPartyListClosure2(
    private val transactions: List<TransactionTblModel>,
    private val viewModel: SelectedPartyDetailViewModel
) : suspend (CoroutineScope) -> RequestState<List<SelectedPartyModel>> {

    override suspend fun invoke(scope: CoroutineScope): RequestState<List<SelectedPartyModel>> {
        // With no transactions, nothing is looked up and the caller gets an error state, not an
        // empty list.
        if (transactions.isEmpty()) {
            return RequestState.Error("No Data Found")
        }

        val selectedPartyList = mutableListOf<SelectedPartyModel>()
        transactions.forEach { item ->
            val partyDetail = viewModel.partyRepo.getPartyWithGame(item.partyId)
            val resultModel = viewModel.resultRepo.getResultByMatch(item.resultId)
            val party = partyDetail?.partyGame
            // Commission by game type (3 = session, 2 = test, else match), rounded to two decimals
            var commissionAmount = when (resultModel?.gameId ?: 0) {
                // A transaction with amount 333 and rate 1.1 and a 2.5 session commission gives
                // 366.3 × 2.5 / 100 = 9.1575, which becomes 915.75 × 100, rounds to 916 and ends
                // as 9.16. With no result the game id is 0 (match rate), and with no party the
                // rate is 0.0.
                3 -> {
                    (((item.amount * item.rate) *
                            (party?.sessionCommission ?: 0.0) / 100) * 100).roundToInt() / 100.0
                }
                2 -> {
                    (((item.amount * item.rate) *
                            (party?.testCommission ?: 0.0) / 100) * 100).roundToInt() / 100.0
                }
                else -> {
                    (((item.amount * item.rate) *
                            (party?.matchCommission ?: 0.0) / 100) * 100).roundToInt() / 100.0
                }
            }
            selectedPartyList.add(
                SelectedPartyModel(
                    transactionTblModel = item,
                    resultTblModel = resultModel,
                    amount = commissionAmount
                )
            )
        }
        return RequestState.Success(selectedPartyList)
    }
}
