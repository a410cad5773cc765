package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

// Content type lookup: every item has the same (null) content type
class SessionAllSodaSessionAllSodaLambdaInlinedItemsIndexedDefaultClosure58x4x0x5x0x0x2(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // The lookup keeps the same out-of-range failure as the content lambda even though the
        // value is discarded.
        items[p1]
        return null
    }
}
