package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel

/** Content type for the item at an index; always null. */
class SelectedPartySessionDetailSelectedPartySessionDetailLambdaInlinedItemsIndexedDefaultClosure19x0x3x0x0x2(
    private val list: List<SelectedPartyModel>,
) : Function1<Int, Any?> {
    /**
     * Indexing the list still checks bounds even though the item is discarded, so an out-of-range
     * index fails here.
     */
    fun itemKey(index: Int): Any? {
        list[index]

        // A null content type puts every row in one reuse pool.
        return null
    }

    override fun invoke(index: Int): Any? = itemKey(index)
}
