package com.telbevel.login.demo.screens.home.more.profile

import com.telbevel.login.demo.data.auth.repo.DeviceDetail

// Content type lookup for the lazy list; device items use no content type.
class DeviceListDeviceListLambdaInlinedItemsIndexedDefaultClosure47x0x0x6x0x8x0x0x2(
    private val items: List<DeviceDetail>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still runs, so an out-of-range index throws here rather than returning null.
        items[index]
        return null
    }
}
