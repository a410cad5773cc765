package com.telbevel.login.demo.theme

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import com.telbevel.login.demo.datastore.Preferences
import java.io.File
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

/** The theme chosen in the sheet (ThemeViewModelMain) is stored and is the one App's ThemeViewModel applies. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class ThemeViewModelTest {
    private val dir = File(System.getProperty("java.io.tmpdir"), "theme-test-${System.nanoTime()}").apply { mkdirs() }
    private val preferences = Preferences(PreferenceDataStoreFactory.create { File(dir, "test.preferences_pb") })
    private val sheet by lazy { ThemeViewModelMain(preferences) }

    @BeforeTest
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @AfterTest
    fun tearDown() {
        sheet.viewModelScope.cancel()
        Dispatchers.resetMain()
        dir.deleteRecursively()
    }

    @Test
    fun chosenThemeIsStoredAndAppliedByTheApp() = runBlocking {
        assertEquals(ThemeMode.SYSTEM, ThemeMode.fromValue(preferences.getThemeFlow().first()))
        sheet.setThemeMode(ThemeMode.DARK)
        // Each read is a fresh one, so it settles once the write is in.
        withTimeout(10_000) { while (preferences.getThemeFlow().first() != "dark") delay(20) }
        val app = ThemeViewModel(preferences)
        assertEquals(ThemeMode.DARK, withTimeout(10_000) { app.themeModeState.first { it == ThemeMode.DARK } })
        app.viewModelScope.cancel()
    }
}
