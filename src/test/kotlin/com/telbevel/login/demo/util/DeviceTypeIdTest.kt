package com.telbevel.login.demo.util

import kotlin.test.Test
import kotlin.test.assertEquals

class DeviceTypeIdTest {
    @Test
    fun deviceTypeSentAtLoginRoundTrips() {
        assertEquals(4, getDeviceTypeId("Windows"))
        assertEquals(2, getDeviceTypeId(getDeviceTypeName(2)))
        assertEquals(0, getDeviceTypeId("plan9"))
    }
}
