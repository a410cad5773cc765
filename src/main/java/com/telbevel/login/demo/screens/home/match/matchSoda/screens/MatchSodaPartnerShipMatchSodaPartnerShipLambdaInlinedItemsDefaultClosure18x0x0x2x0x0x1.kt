/*
 * A shared singleton function that ignores its argument and always returns null.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

object MatchSodaPartnerShipMatchSodaPartnerShipLambdaInlinedItemsDefaultClosure18x0x0x2x0x0x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
