/*
 * Top-level suspend functions that compute footer net amounts, bhag, lagai/khai and commission
 * values, each doing its arithmetic on Dispatchers.Default and returning a Double. Percentages
 * stored on partyGame are applied as amount times percent divided by 100. Missing partyGame values
 * fall back to 0.0 or an empty tpID, so a null partyGame gives zero bhag and zero commission.
 * calculateCommiAmount calls calculateBhagAmount to shrink its base when isCommiWithPatti is 1. No
 * state is shared between calls.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.telbevel.login.demo.data.match.AmountFooter
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When isTakeCommission is 1 the tpCommi share is not subtracted; a null partyGame is not 1, so
 * tpCommiLeft is subtracted. Example: amountLeft 1000, bhagLeft 100, commiLeft 20 and tpCommiLeft
 * 5 give 880 when it is 1, otherwise 875.
 */
suspend fun calculateLeftFooterAmount(amountFooter: AmountFooter, partyWithGame: PartyWithGame)
: Double = withContext(Dispatchers.Default) {
    return@withContext when (partyWithGame.partyGame?.isTakeCommission == 1) {
        true -> amountFooter.amountLeft - amountFooter.bhagLeft - amountFooter.commiLeft
        false -> amountFooter.amountLeft - amountFooter.bhagLeft - amountFooter.commiLeft - amountFooter.tpCommiLeft
    }
}
/**
 * Same rule as the left footer, applied to the right-side fields.
 */
suspend fun calculateRightFooterAmount(amountFooter: AmountFooter, partyWithGame: PartyWithGame)
: Double = withContext(Dispatchers.Default) {
    return@withContext when (partyWithGame.partyGame?.isTakeCommission == 1) {
        true -> amountFooter.amountRight - amountFooter.bhagRight - amountFooter.commiRight
        false -> amountFooter.amountRight - amountFooter.bhagRight - amountFooter.commiRight - amountFooter.tpCommiRight
    }
}
/**
 * Same rule as the left footer, applied to the center fields.
 */
suspend fun calculateCenterFooterAmount(amountFooter: AmountFooter, partyWithGame: PartyWithGame)
: Double = withContext(Dispatchers.Default) {
    return@withContext when (partyWithGame.partyGame?.isTakeCommission == 1) {
        true -> amountFooter.amountCenter - amountFooter.bhagCenter - amountFooter.commiCenter
        false -> amountFooter.amountCenter - amountFooter.bhagCenter - amountFooter.commiCenter - amountFooter.tpCommiCenter
    }
}
/**
 * Returns tpBhag percent of amount, for example 500 with tpBhag 10 gives 50.0; a null tpBhag
 * yields 0.0 even when tpID is set.
 */
suspend fun calculateBhagAmount(partyWithGame: PartyWithGame, amount: Double)
: Double = withContext(Dispatchers.Default) {
    // A missing tpID counts as empty: no bhag is taken.
    val result = when (partyWithGame.partyGame?.tpID ?: "") {
        "" -> 0.0
        else -> ((amount * (partyWithGame.partyGame?.tpBhag ?: 0.0)) / 100)
    }
    return@withContext result
}
/**
 * Rate is applied as a percentage: amount 200 at rate 85 gives 170.0.
 */
suspend fun calculateLagaiAmount(transactionTblModel: TransactionTblModel)
: Double = withContext(Dispatchers.Default) {
    return@withContext (transactionTblModel.amount * transactionTblModel.rate) / 100
}
/**
 * Returns the amount unchanged.
 */
suspend fun calculateKhaiAmount(transactionTblModel: TransactionTblModel)
: Double = withContext(Dispatchers.Default) {
    return@withContext transactionTblModel.amount
}
suspend fun calculateTPCommiAmount(
    resultTblModel: ResultTblModel,
    partyWithGame: PartyWithGame,
    amount: Double
)
: Double = withContext(Dispatchers.Default) {
    // Only an isCommission of 0 short-circuits to zero; any other value goes on to the rate
    // lookup.
    if (resultTblModel.isCommission == 0) return@withContext 0.0
    // gameId 1 picks the match rate and 2 the test rate; any other gameId gives zero commission.
    val commission = when (resultTblModel.gameId) {
        1 -> partyWithGame.partyGame?.tpMatchCommi ?: 0.0
        2 -> partyWithGame.partyGame?.tpTestCommi ?: 0.0
        else -> 0.0
    }
    return@withContext (amount * commission) / 100
}
suspend fun calculateCommiAmount(
    resultTblModel: ResultTblModel,
    partyWithGame: PartyWithGame,
    amount: Double,
)
: Double = withContext(Dispatchers.Default) {
    if (resultTblModel.isCommission == 0) return@withContext 0.0
    val commissionPercentage = when (resultTblModel.gameId) {
        1 -> partyWithGame.partyGame?.matchCommission ?: 0.0
        2 -> partyWithGame.partyGame?.testCommission ?: 0.0
        else -> 0.0
    }
    // With isCommiWithPatti 1 the base excludes the bhag share: amount 1000, tpBhag 10 and
    // matchCommission 2 give (1000 - 100) * 2 / 100 = 18.0, otherwise 20.0.
    val calculatedAmount = when (partyWithGame.partyGame?.isCommiWithPatti == 1) {
        true -> amount - calculateBhagAmount(partyWithGame, amount)
        false -> amount
    }
    return@withContext (calculatedAmount * commissionPercentage) / 100
}
suspend fun calculateBhagCommi(
    resultTblModel: ResultTblModel,
    partyWithGame: PartyWithGame,
    amount: Double
)
: Double = withContext(Dispatchers.Default) {

    if (resultTblModel.isCommission == 0) return@withContext 0.0

    val commission = when (resultTblModel.gameId) {
        1 -> partyWithGame.partyGame?.matchCommission ?: 0.0
        2 -> partyWithGame.partyGame?.testCommission ?: 0.0
        else -> 0.0
    }

    // Commission on the bhag share alone: with tpID set and isCommiWithPatti 1, amount 1000,
    // tpBhag 10 and commission 2 give 100 * 2 / 100 = 2.0, which with the 18.0 from
    // calculateCommiAmount adds up to 20.0; an empty or null tpID gives 0.0.
    return@withContext when (partyWithGame.partyGame?.tpID ?: "") {
        "" -> 0.0

        else -> when (partyWithGame.partyGame?.isCommiWithPatti == 1) {
            true -> (((amount * (partyWithGame.partyGame?.tpBhag ?: 0.0)) / 100) * commission) / 100
             false -> 0.0
        }
    }
}
