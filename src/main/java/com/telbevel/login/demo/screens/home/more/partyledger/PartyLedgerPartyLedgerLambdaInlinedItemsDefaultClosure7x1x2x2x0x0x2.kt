/*
 * Maps a list index to the selector's value for the item at that index; an out-of-range index
 * throws.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import com.telbevel.login.demo.data.party.PartyWithGameAndBalance

class PartyLedgerPartyLedgerLambdaInlinedItemsDefaultClosure7x1x2x2x0x0x2(
    private val selector: (PartyWithGameAndBalance) -> Any?,
    private val items: List<PartyWithGameAndBalance>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = selector(items[p1])
}
