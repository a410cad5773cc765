package com.telbevel.login.demo.theme

import kotlin.test.Test
import kotlin.test.assertEquals

class ThemeModeTest {
    @Test
    fun storedValueGivesItsModeAndNothingStoredGivesSystem() {
        ThemeMode.entries.forEach { assertEquals(it, ThemeMode.fromValue(it.value)) }
        assertEquals(ThemeMode.SYSTEM, ThemeMode.fromValue(""))
    }
}
