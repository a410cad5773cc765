/*
 * Groups the given transactions by distinct party id and pairs each group with that party's record
 * from the view model's repository. The result is one session entry per party, in first-appearance
 * order.
 */
package com.telbevel.login.demo.screens.home.match

import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import kotlinx.coroutines.CoroutineScope

internal class MatchListViewModelGetPartyWiseSessionEntryListClosure2(
    private val transactions: List<TransactionTblModel>,
    private val viewModel: MatchListViewModel,
) : suspend (CoroutineScope) -> List<SessionSodaModel> {

    override suspend fun invoke(scope: CoroutineScope): List<SessionSodaModel> {
        val sessionList = mutableListOf<SessionSodaModel>()

        transactions
            .map { it.partyId }
            .toSet()
            .forEach { partyId ->
                val party = viewModel.partyRepo.getPartyWithGame(partyId)
                val partyWiseTxn = transactions.filter { it.partyId.contentEquals(partyId) }
                val sessionModel1 = SessionSodaModel(
                    partyModel = party,
                    transactionTblModelArrayList = partyWiseTxn
                )
                sessionList.add(sessionModel1)
            }

        return sessionList.toList()
    }
}
