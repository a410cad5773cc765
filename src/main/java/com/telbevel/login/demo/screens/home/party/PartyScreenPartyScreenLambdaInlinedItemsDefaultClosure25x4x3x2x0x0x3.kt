/*
 * Looks up items by index and returns the result of transform for that element. It throws when the
 * index is outside the list.
 */
package com.telbevel.login.demo.screens.home.party

class PartyScreenPartyScreenLambdaInlinedItemsDefaultClosure25x4x3x2x0x0x3(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
