package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel

/** Key for the item at an index, built from the index and the item. */
class SelectedPartySessionDetailSelectedPartySessionDetailLambdaInlinedItemsIndexedDefaultClosure19x0x3x0x0x1(
    private val render: (Int, SelectedPartyModel) -> Any,
    private val list: List<SelectedPartyModel>,
) : Function1<Int, Any> {
    /**
     * Throws IndexOutOfBoundsException if index is outside 0 until list.size; the list must match
     * the one the lazy list was built from.
     */
    fun itemContent(index: Int): Any {
        val item = list[index]
        return render(index, item)
    }

    override fun invoke(index: Int): Any = itemContent(index)
}
