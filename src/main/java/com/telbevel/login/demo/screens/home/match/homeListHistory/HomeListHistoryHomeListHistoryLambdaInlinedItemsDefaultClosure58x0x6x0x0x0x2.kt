package com.telbevel.login.demo.screens.home.match.homeListHistory

// Maps an item index to the key of the item at that position
class HomeListHistoryHomeListHistoryLambdaInlinedItemsDefaultClosure58x0x6x0x0x0x2(
    private val itemKey: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must be within items, or the list lookup throws; the key comes from the item
     * itself, not its position.
     */
    override operator fun invoke(index: Int): Any? {
        return itemKey(this.items[index])
    }
}
