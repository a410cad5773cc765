/*
 * Builds the bottom-sheet rows for one party's ledger entries across a set of results and
 * publishes them to the view model. execute gets its SQL from createQuery and fetches the grouped
 * ledgers. For each ledger it resolves the other party, signs the amount from this party's side,
 * and attaches the matching transaction and result. The rows are sorted by amount; when no ledger
 * matches, nothing is published.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel

import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.ledger.LedgerTableBottomSheetModel

class LedgerTableBottomSheetLoader(
    private val resultIds: String,
    private val partyReportModel: PartyReportModel,
    private val viewModel: GameReportViewModel
) {

    suspend fun execute() {

        val query = createQuery()
        val ledgerModels = viewModel.ledgerRepo.getLedgerByParty(query)

        if (!ledgerModels.isEmpty()) {
            val sheetModels = mutableListOf<LedgerTableBottomSheetModel>()
            for (currentLedger in ledgerModels) {
                val sheetModel = LedgerTableBottomSheetModel()
                val fromPartyID = currentLedger.fromPartyID
                val toPartyID = currentLedger.toPartyID
                // When the party ID is null or matches neither side, partyModel and amount keep
                // the model's defaults.
                when (partyReportModel.partyWithGame?.party?.partyID) {
                    fromPartyID -> {
                        val partyWithGame =
                            viewModel.partyRepo.getPartyWithGame(toPartyID ?: "")
                        val amount = currentLedger.amount ?: 0.0
                        sheetModel.partyModel = partyWithGame
                        sheetModel.amount = amount
                    }
                    toPartyID -> {
                        val partyWithGame =
                            viewModel.partyRepo.getPartyWithGame(fromPartyID ?: "")
                        // Amounts are seen from the party's side: a ledger of 50.0 gives +50.0
                        // when the party is the sender and -50.0 when it is the receiver.
                        val amount = (currentLedger.amount ?: 0.0) * (-1)
                        sheetModel.partyModel = partyWithGame
                        sheetModel.amount = amount
                    }
                }
                val transactionId = currentLedger.transactionID
                val tranQuery =
                    "SELECT * FROM TransactionTBL WHERE TransactionID = ${quote("$transactionId")} ORDER BY TransactionID DESC LIMIT 1"
                val currentTransaction = viewModel.transactionRepo.getTransactionById(tranQuery)
                // With no transaction found, the result is looked up with an empty match ID.
                val matchId = currentTransaction?.resultId ?: ""
                val currentResult = viewModel.resultRepo.getResultByMatch(matchId)
                sheetModel.partyReportModel = partyReportModel
                sheetModel.ledgerTableModel = currentLedger
                sheetModel.transactionTblModel = currentTransaction
                sheetModel.resultTblModel = currentResult
                sheetModels.add(sheetModel)
            }
            // Sorting is ascending, so the most negative amounts come first.
            viewModel.bottomSheetModelsInput.value =
                sheetModels.sortedBy { it.amount }
        }
    }

    // Sums the ledgers of the given results that involve this party, grouped per party pair and ledger kind
    private fun createQuery(): String {

        // For example, "a,b" becomes 'a','b'; a space after a comma stays inside the quotes.
        val ids = resultIds.split(",").joinToString(",") { quote(it) }
        val partyId = quote(partyReportModel.partyWithGame?.party?.partyID ?: "")
        val query =
            "SELECT lb.LedgerID, lb.FromPartyID, lb.ToPartyID, sum(lb.Amount) as Amount, lb.TransactionID, lb.IsCommission, lb.IsTPCommission, lb.IsTPBhag, lb.PartyID, lb.DeviceID " +
                    "from LedgerTBL lb " +
                    "INNER JOIN  TransactionTBL ts ON ts.TransactionID = lb.TransactionID " +
                    "INNER JOIN ResultTBL r on r.ResultID = ts.ResultID " +
                    "WHERE r.ResultID IN(${ids}) AND " +
                    "(lb.FromPartyID = ${partyId} OR " +
                    "lb.ToPartyID = ${partyId} ) " +
                    "group by lb.FromPartyID, lb.ToPartyID, lb.IsCommission, lb.IsTPBhag, lb.IsTPCommission, lb.PartyID"
        return query
    }

    /**
     * Doubles single quotes, so O'Neil becomes 'O''Neil' and stays one SQL string literal.
     */
    private fun quote(value: String): String = "'" + value.replace("'", "''") + "'"
}
