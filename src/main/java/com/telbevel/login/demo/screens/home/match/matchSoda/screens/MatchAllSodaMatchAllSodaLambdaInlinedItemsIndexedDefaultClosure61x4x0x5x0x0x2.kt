package com.telbevel.login.demo.screens.home.match.matchSoda.screens

class MatchAllSodaMatchAllSodaLambdaInlinedItemsIndexedDefaultClosure61x4x0x5x0x0x2(
    private val items: List<Any?>
) : (Int) -> Any? {
    override operator fun invoke(i: Int): Any? {
        // The lookup still throws for an out-of-range index, even though the result is always
        // null.
        items[i]
        // Every item uses the default (null) content type.
        return null
    }
}
