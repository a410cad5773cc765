/*
 * Gives `itemContent` an index together with the item at that index; an index outside `items`
 * throws.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

class MatchAllSodaMatchAllSodaLambdaInlinedItemsIndexedDefaultClosure61x4x0x5x0x0x1(
    private val itemContent: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override operator fun invoke(i: Int): Any {
        return itemContent(i, items[i])
    }
}
