package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import com.telbevel.login.demo.data.match.ResultTblModel

// Applies the given function to the list item at an index.
class MatchListDeletedHistoryMatchListHistoryDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x3(
    internal val function: (ResultTblModel) -> Any?,
    internal val list: List<ResultTblModel>,
) : (Int) -> Any? {
    /**
     * The index must lie within the list's size; the list is read at call time, not copied.
     */
    override fun invoke(index: Int): Any? = function(list[index])
}
