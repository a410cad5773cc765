package com.telbevel.login.demo.screens.home.more.profile

import com.telbevel.login.demo.data.auth.repo.DeviceDetail

// Builds the lazy-list item key from the index and the device at that index.
class DeviceListDeviceListLambdaInlinedItemsIndexedDefaultClosure47x0x0x6x0x8x0x0x1(
    private val itemContent: (Int, DeviceDetail) -> Any,
    private val items: List<DeviceDetail>
) : (Int) -> Any {
    /**
     * Passes the index together with the device at that index, so keys can depend on both.
     */
    override fun invoke(index: Int): Any {
        // Throws if index is outside items, so the list must not shrink without recomposition.
        return itemContent(index, items[index])
    }
}
