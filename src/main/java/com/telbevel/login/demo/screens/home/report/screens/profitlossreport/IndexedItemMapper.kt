package com.telbevel.login.demo.screens.home.report.screens.profitlossreport

// Applies a per-item function to the list entry at the given index.
private class IndexedItemMapper<T>(
    private val transform: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * This throws IndexOutOfBoundsException when the index is outside 0 until items.size.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}
