package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

// Maps an item index to the value the given function produces for the item at that index.
class MatchListDeletedMatchListDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x2(
    private val itemFactory: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if index is outside 0 until items.size.
     */
    override fun invoke(index: Int): Any? = itemFactory(items[index])
}
