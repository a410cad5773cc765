package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame

/**
 * Calculates the session commission amount for a transaction.
 *
 * @param resultModel  Result model with `isCommission` field
 * @param transactionModel TransactionTblModel containing the amount
 * @param partyWithGame PartyWithGame with partyGame details
 *
 * @return Commission amount as Double
 */
suspend fun sessionCommissionAmount(
    resultModel: ResultTblModel,
    transactionModel: TransactionTblModel,
    partyWithGame: PartyWithGame
): Double {
    // Stays 0.0 unless isCommission is exactly 1, so unverified results carry no commission.
    var commissionAmount = 0.0

    if (resultModel.isCommission == 1) {

        // Base commission calculation
        commissionAmount = transactionModel.amount *
                (partyWithGame.partyGame?.sessionCommission ?: 0.0) / 100

        // If a TP ID is set
        if ((partyWithGame.partyGame?.tpID ?: "") != "") {

            // If commission is taken with patti, deduct the TP bhag share
            if ((partyWithGame.partyGame?.isCommiWithPatti ?: 1) == 1) {
                // TP share comes off the reduced base: amount 1000 at 2% gives 20, and tpBhag 25
                // leaves 15.
                commissionAmount -= commissionAmount *
                        (partyWithGame.partyGame?.tpBhag ?: 0.0) / 100
            }

            // If commission is not taken, add the TP session commission
            if ((partyWithGame.partyGame?.isTakeCommission ?: 0) == 0) {
                // The TP rate uses the full transaction amount, not the reduced base: 1% of 1000
                // adds 10, so 15 becomes 25.
                commissionAmount += transactionModel.amount *
                        (partyWithGame.partyGame?.tpSessionCommi ?: 0.0) / 100
            }

        }

        // Commission not taken is returned as a negative amount
        if ((partyWithGame.partyGame?.isTakeCommission ?: 0) == 0) {
            // The sign flips after the TP steps, so the example above returns -25.
            commissionAmount *= -1
        }
    }

    return commissionAmount
}
