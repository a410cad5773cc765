/*
 * Turns an index into a value by applying the captured function to that element of the captured
 * list.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

class MatchSodaPartnerShipMatchSodaPartnerShipLambdaInlinedItemsDefaultClosure18x0x0x2x0x0x2<T>(
    private val `$showTheListOfPlayers`: (T) -> Any?,
    private val `$list`: List<T>
) : (Int) -> Any? {
    /**
     * An index outside the list throws.
     */
    override fun invoke(index: Int) = `$showTheListOfPlayers`(`$list`[index])
}
