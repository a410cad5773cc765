/*
 * Pairs a party-with-game record with its remaining balance as Double.
 */
package com.telbevel.login.demo.data.party

data class PartyWithGameAndBalance(
    val partyWithGame: PartyWithGame, val remainingBalance: Double
)
