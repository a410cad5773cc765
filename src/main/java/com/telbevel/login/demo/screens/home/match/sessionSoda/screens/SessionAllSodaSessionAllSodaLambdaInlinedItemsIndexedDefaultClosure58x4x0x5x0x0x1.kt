/*
 * Turns an index-and-item content function into an index-only one by looking up the item in items.
 * An index outside items throws.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

class SessionAllSodaSessionAllSodaLambdaInlinedItemsIndexedDefaultClosure58x4x0x5x0x0x1(
    private val content: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        val key = items[p1]
        return content(p1, key)
    }
}
