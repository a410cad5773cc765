package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

// Default content type of a list item: none.
object MatchListDeletedHistoryMatchListHistoryDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x1 : (Any?) -> Nothing? {
    /**
     * Always returns null, so every item shares one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
