/*
 * Wraps a click callback as a no-argument function that hands the stored row's partyWithGame to
 * that callback when invoked.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.party.PartyWithGameAndBalance

internal class PartyClickAction(
    private val onClick: (PartyWithGame) -> Unit,
    private val balance: PartyWithGameAndBalance,
) : () -> Unit {
    override fun invoke() {
        onClick(balance.partyWithGame)
    }
}
