package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import com.telbevel.login.demo.data.match.ResultTblModel

// Applies the given function to the list item at an index.
class MatchListDeletedHistoryMatchListHistoryDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x2(
    internal val function: (ResultTblModel) -> Any,
    internal val list: List<ResultTblModel>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when the index is outside the list, so indices must stay
     * within the list's current size.
     */
    override fun invoke(index: Int): Any = function(list[index])
}
