/*
 * Singleton function that returns null for any argument it receives.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

object PartyLedgerPartyLedgerLambdaInlinedItemsDefaultClosure7x1x2x2x0x0x1 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Nothing? = null
}
