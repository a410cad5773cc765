/*
 * Builds one SessionSodaModel per distinct party id in the given transactions, pairing the party
 * and its game from the repository with only that party's transactions, as a suspending call that
 * takes a CoroutineScope.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel

import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import kotlinx.coroutines.CoroutineScope

// Groups the transactions by party and pairs each group with its party from the repository
internal class DeletedRecordViewmodelGetPartyWiseSessionEntryListClosure2(
    private val transactions: List<TransactionTblModel>,
    private val viewmodel: DeletedRecordViewmodel
) : suspend (CoroutineScope) -> List<SessionSodaModel> {

    override suspend fun invoke(scope: CoroutineScope): List<SessionSodaModel> {
        val sessionSodaModelsList = arrayListOf<SessionSodaModel>()
        // The set drops repeated party ids, so a party with three transactions yields one entry,
        // not three; parties keep the order in which they first appear.
        val partyIdList = transactions.map { it.partyId }.toSet()
        partyIdList.forEach { partyId ->
            // get party with match from db
            val partyWithGame = viewmodel.partyRepo.getPartyWithGame(partyId)
            // filter transactions for this party
            val filterTransactionTblList = transactions.filter {
                it.partyId.contentEquals(partyId)
            }
            val sessionSodaModel = SessionSodaModel()
            sessionSodaModel.partyModel = partyWithGame
            sessionSodaModel.transactionTblModelArrayList = filterTransactionTblList
            sessionSodaModelsList.add(sessionSodaModel)
        }
        // Returns a read-only copy; an empty transaction list gives an empty result and makes no
        // repository calls.
        return sessionSodaModelsList.toList()
    }
}
