/*
 * Maps each index to the captured function's result for the list element at that position.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

class MatchSodaPartnerShipMatchSodaPartnerShipLambdaInlinedItemsDefaultClosure18x0x0x2x0x0x3<T>(
    private val `$showTheListOfPlayers`: (T) -> Any?,
    private val `$list`: List<T>
) : (Int) -> Any? {
    /**
     * An out-of-range index fails here.
     */
    override fun invoke(index: Int) = `$showTheListOfPlayers`(`$list`[index])
}
