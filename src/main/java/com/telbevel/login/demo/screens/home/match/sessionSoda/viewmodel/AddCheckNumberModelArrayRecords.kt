/*
 * Builds a profit-and-loss table over a span of runs for a session's entries and publishes it to
 * the view model's checkNumberListState. Each entry's winnerTeam is read as a run value, and those
 * values are widened by a margin. The parties behind the entries are then loaded. Each entry's
 * signed result, after commission and tpBhag share, is added to every run in the span.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.CheckNumberModel
import kotlinx.coroutines.CoroutineScope

class AddCheckNumberModelArrayRecords(
    private val transactions: List<TransactionTblModel>,
    private val viewModel: SessionSodaViewModel,
    private val resultModel: ResultTblModel
) {
    suspend fun runSuspending(scope: CoroutineScope) {
        if (transactions.isEmpty()) {
            viewModel.checkNumberListState.value = RequestState.Error("No data found")
            return
        }
        // Entries whose winnerTeam is missing or not an integer drop out here. If none is left,
        // the method returns without touching checkNumberListState.
        val allWinnerTeamInts = transactions.mapNotNull { it.winnerTeam?.toIntOrNull() }
        if (allWinnerTeamInts.isEmpty()) {
            println("No valid winnerTeam integers found in transactionTblModelArrayList.")
            return
        }
        val latestTransaction = viewModel.transactionRepo.getLatestTransaction(resultModel.resultId)
        // Flags the run matching the latest stored transaction for this result. A winnerTeam with
        // any non-digit character, such as a minus sign, flags nothing.
        val winnerTeamInt = latestTransaction?.winnerTeam?.takeIf { wt -> wt.all { it.isDigit() } }?.toIntOrNull()
        // Runs checked span the entered values with a margin of 4 on each side
        val minWinnerTeam = (allWinnerTeamInts.min()) - 4
        // Example: entered values 30 and 35 give runs 26 through 39, which is 14 rows.
        val maxWinnerTeam = (allWinnerTeamInts.max()) + 4
        val checkNumberModelArrayList =
            ((minWinnerTeam..maxWinnerTeam).map {
                CheckNumberModel(
                    run = it,
                    isLastRecord = winnerTeamInt != null && it == winnerTeamInt
                )
            }).toMutableList()
        
        // Blank party ids are dropped and duplicates merged so each party is fetched once.
        val uniquePartyIds = transactions.mapNotNull { it.partyId.takeIf { id -> id.isNotBlank() } }.distinct()
        val partyGameWithPartyModelArrayList = viewModel.partyRepo.getPartiesByIds(uniquePartyIds)
        val partyToGameMap = partyGameWithPartyModelArrayList.associateBy { it.party?.partyID ?: "" }
        
        for (transactionTblModel in transactions) {
            // An entry whose party was not returned adds nothing to any row.
            val partyGameWithPartyModel = partyToGameMap[transactionTblModel.partyId] ?: continue
            // Here a non-numeric winnerTeam counts as 0, so it sits at or below every non-negative
            // run.
            val winnerTeamInt = transactionTblModel.winnerTeam?.toIntOrNull() ?: 0
            val safeTpBhag = partyGameWithPartyModel.partyGame?.tpBhag ?: 0.0
            val commiAmount = viewModel.sessionCommiAmount(partyGameWithPartyModel, transactionTblModel, resultModel)
            for (j in checkNumberModelArrayList.indices) {
                val checkNumberModel = checkNumberModelArrayList[j]
                val num = checkNumberModel.run
                // With isLagai == 1, the entry wins when the run is at or above the entered value.
                // Any other isLagai value is the mirrored side. Example: amount 100, rate 1.0,
                // tpBhag 10 and commission 0 give +90 at or above and -90 below for lagai, and -90
                // and +90 otherwise.
                val amount: Double = if (transactionTblModel.isLagai == 1) {
                    if (winnerTeamInt <= num) {
                        val winAmt = transactionTblModel.amount * transactionTblModel.rate
                        val commi = winAmt * safeTpBhag / 100
                        winAmt + commiAmount - commi
                    } else {
                        val lagai = transactionTblModel.amount * safeTpBhag / 100
                        (-transactionTblModel.amount) + commiAmount + lagai
                    }
                } else {
                    if (winnerTeamInt <= num) {
                        val winAmt = transactionTblModel.amount * transactionTblModel.rate
                        val commi = winAmt * safeTpBhag / 100
                        (-winAmt) + commiAmount + commi
                    } else {
                        val lagai = transactionTblModel.amount * safeTpBhag / 100
                        transactionTblModel.amount + commiAmount - lagai
                    }
                }
                // Rows are replaced through copy, so each row's amount ends up as the sum over all
                // entries.
                checkNumberModelArrayList[j] = checkNumberModel.copy(amount = checkNumberModel.amount + amount)
            }
        }
        viewModel.checkNumberListState.value = if (checkNumberModelArrayList.isNotEmpty())
            RequestState.Success(checkNumberModelArrayList)
        else RequestState.Error("No data found")
    }
}
