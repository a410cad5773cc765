package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

// Applies the given function to the list item at an index.
class MatchListDeletedHistoryMatchListHistoryDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x3(
    internal val function: (Any?) -> Any?,
    internal val list: List<*>,
) : (Int) -> Any? {
    /**
     * The index must lie within the list's size; the list is read at call time, not copied.
     */
    override fun invoke(index: Int): Any? = function(list[index])
}
