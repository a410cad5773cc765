package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.data.match.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.getPlatformId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Builds ledger entries for every undeleted, party-linked transaction of the result, splitting
     * off any third-party bhag share.
     */
    private suspend fun calculateBhag(resultModel: ResultTblModel) = withContext(Dispatchers.Default) {
        val matchTransactions = transactionRepo.getTransactionsByMatch(resultModel.resultId)
        val transactions = ArrayList<TransactionTblModel>()
        for (item in matchTransactions) {
            if (item.isDelete == 0) {
                transactions.add(item)
            }
        }
        val ledgerEntries = ArrayList<LedgerTableModel>()
        val deviceId = getPlatformId(preferences)

        for (transaction in transactions) {
            // Transactions without a party produce no ledger entry.
            if (transaction.partyId.isNotEmpty()) {
                val game = partyRepo.getPartyWithGame(transaction.partyId)
                    ?: PartyWithGame()

                val transactionWinner =
                    if (transaction.winnerTeam.isNullOrEmpty()) 0 else transaction.winnerTeam?.toIntOrNull() ?: 0
                // Both winners fall back to 0 when the transaction has no winner team, so 0 >= 0
                // holds and such a transaction settles on the first branch below.
                val resultWinner =
                    if (transaction.winnerTeam.isNullOrEmpty()) 0 else resultModel.winnerTeam?.toIntOrNull() ?: 0

                // A positive amount means the party owes "1" and a negative one means "1" owes the
                // party; non-lagai transactions take the opposite signs of lagai ones.
                val profitAmount = if (transaction.isLagai == 1) {
                    if (resultWinner >= transactionWinner) {
                        computeLagaiAmount(transaction) * 100
                    } else {
                        computeKhaiAmount(transaction) * -1
                    }
                } else {
                    if (resultWinner >= transactionWinner) {
                        computeLagaiAmount(transaction) * -1 * 100
                    } else {
                        val khaiAmount = computeKhaiAmount(transaction)
                        print(khaiAmount)
                        khaiAmount
                    }
                }

                var value = profitAmount

                var fromId: String
                var toId: String
                // The amount is stored as a non-negative value, and the direction is carried only
                // by which side is "1".
                if (value < 0.0) {
                    value *= -1.0
                    fromId = "1"
                    toId = game.partyGame?.partyID ?: ""
                } else {
                    fromId = game.partyGame?.partyID ?: ""
                    toId = "1"
                }

                var bhagAmount = 0.0
                var partyBhag = 0.0
                var partyBhagAmount = 0

                // tpBhag is a percentage of the settled amount, e.g. value 1000 and tpBhag 20 give
                // bhagAmount 200, so the party entry books 800.
                if ((game.partyGame?.tpBhag ?: 0.0) > 0.0) {
                    partyBhagAmount = 1
                    partyBhag = game.partyGame?.tpBhag ?: 0.0
                    bhagAmount = (value * partyBhag) / 100
                }

                val ledger1 = buildLedgerEntry(
                    fromId,
                    toId,
                    value - bhagAmount,
                    transaction.transactionId,
                    transaction.transactionTime,
                    0,
                    0,
                    partyBhagAmount,
                    deviceId
                )

                ledgerEntries.add(ledger1)

                // The third party's bhag share is booked as its own ledger entry.
                if (bhagAmount > 0.0) {
                    // The bhag entry keeps the "1" side and swaps the party side for tpID.
                    // bhagAmount > 0 is reached only when partyGame is non-null with a positive
                    // tpBhag.
                    if (fromId == "1") {
                        fromId = game.partyGame!!.tpID
                    } else {
                        toId = game.partyGame!!.tpID
                    }
                    val ledger2 = buildLedgerEntry(
                        fromId,
                        toId,
                        bhagAmount,
                        transaction.transactionId,
                        transaction.transactionTime,
                        0,
                        0,
                        partyBhagAmount,
                        deviceId
                    )
                    ledgerEntries.add(ledger2)
                }
            }
        }

        // Nothing is written when no transaction produced an entry.
        if (ledgerEntries.isNotEmpty()) {
            ledgerRepo.insertLedgerEntries(ledgerEntries)
        }
    }

    private suspend fun calculateHawalaForMatch(resultModel: ResultTblModel) = withContext(Dispatchers.Default) {
        // Sums the ledger amounts per from/to pair over all transactions of this result.
        val list = ledgerRepo.getLedgerBetween(
            "\nSELECT \n" +
                "    lt.FromPartyID AS fromPartyID,\n" +
                "    lt.ToPartyID AS toPartyId,\n" +
                "    SUM(lt.Amount) AS totalAmount\n" +
                "FROM LedgerTBL lt\n" +
                "JOIN TransactionTBL t \n" +
                "    ON lt.TransactionID = t.TransactionID\n" +
                "JOIN ResultTBL r \n" +
                "    ON t.ResultID = r.ResultID\n" +
                "WHERE r.ResultID = ?\n" +
                "GROUP BY lt.FromPartyID, lt.ToPartyID\n",
            resultModel.resultId
        )
        setLedgerFromToAmountCal(list, resultModel)
    }
}
