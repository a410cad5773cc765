package com.telbevel.login.demo.screens.home.match.homeListHistory

// Maps an item index to the content type of the item at that position
class HomeListHistoryHomeListHistoryLambdaInlinedItemsDefaultClosure58x0x6x0x0x0x3(
    private val itemType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must be within items, or the lookup throws; the type is read from the item at that
     * index.
     */
    override operator fun invoke(index: Int): Any? {
        return itemType(this.items[index])
    }
}
