package com.telbevel.login.demo.screens.home.match.homeListHistory

// Default content type of the history items: none
object HomeListHistoryHomeListHistoryLambdaInlinedItemsDefaultClosure58x0x6x0x0x0x1 : (Any?) -> Any? {
    /**
     * Returning null gives every row the same content type, so any composed row can be reused for
     * any other.
     */
    override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
