/*
 * Applies transform to the item at the given index; an index outside items throws.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

class MatchSodaPartnerShipMatchSodaPartnerShipLambdaInlinedItemsDefaultClosure18x0x0x2x0x0x6(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(p1: Int) = transform(items[p1])
}
