package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.telbevel.login.demo.data.match.AmountFooter
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame

/**
 * One party's position in a match, as the footer of its sodas: the amount for each outcome
 * (left Team1, right Team2, center Draw, the draw only for gameId 2), with the commission,
 * TP commission, bhag and bhag commission on that amount. A lagai soda on the winner gains
 * amount * rate / 100 and loses its amount otherwise; a khai soda is the mirror (as calculateBhag).
 */
suspend fun calculateFooter(
    transactions: List<TransactionTblModel>,
    party: PartyWithGame,
    result: ResultTblModel?
): AmountFooter {
    suspend fun position(winner: String): Double = transactions.sumOf {
        val won = it.winnerTeam == winner
        when {
            it.isLagai == 1 && won -> calculateLagaiAmount(it)
            it.isLagai == 1 -> -calculateKhaiAmount(it)
            won -> -calculateLagaiAmount(it)
            else -> calculateKhaiAmount(it)
        }
    }
    val left = position("Team1")
    val right = position("Team2")
    val center = if (result?.gameId == 2) position("Draw") else 0.0
    if (result == null) return AmountFooter(amountLeft = left, amountRight = right, amountCenter = center)
    return AmountFooter(
        amountLeft = left,
        amountRight = right,
        amountCenter = center,
        commiLeft = calculateCommiAmount(result, party, left),
        commiRight = calculateCommiAmount(result, party, right),
        commiCenter = calculateCommiAmount(result, party, center),
        tpCommiLeft = calculateTPCommiAmount(result, party, left),
        tpCommiRight = calculateTPCommiAmount(result, party, right),
        tpCommiCenter = calculateTPCommiAmount(result, party, center),
        bhagLeft = calculateBhagAmount(party, left),
        bhagRight = calculateBhagAmount(party, right),
        bhagCenter = calculateBhagAmount(party, center),
        bhagCommiLeft = calculateBhagCommi(result, party, left),
        bhagCommiRight = calculateBhagCommi(result, party, right),
        bhagCommiCenter = calculateBhagCommi(result, party, center)
    )
}
