/*
 * Function object that ignores its argument and always returns null.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

object MatchSodaPartnerShipMatchSodaPartnerShipLambdaInlinedItemsDefaultClosure18x0x0x2x0x0x5 : (Any?) -> Nothing? {

    override fun invoke(p1: Any?) = null
}
