/*
 * Keeps the current theme mode as a StateFlow for the UI, seeded from Preferences. Construction
 * first reads the stored value, blocking the constructing thread, then starts a collector that
 * copies each later stored change into the same MutableStateFlow. The public state mirrors that
 * flow lazily, starting from SYSTEM.
 */
package com.telbevel.login.demo.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevel.login.demo.datastore.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ThemeViewModel(
    private val preferences: Preferences
) : ViewModel() {

    /**
     * SYSTEM is only a placeholder until loadThemeMode sets the stored value.
     */
    private val themeModeFlow = MutableStateFlow(ThemeMode.SYSTEM)
    val themeModeState: StateFlow<ThemeMode> = themeModeFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, ThemeMode.SYSTEM)

    init {
        loadThemeMode()
        observeThemeMode()
    }

    fun loadThemeMode() {
        // Blocks so the stored theme is applied before the first frame
        runBlocking {
            // first() waits for the preference flow's first emission, and runBlocking holds the
            // calling thread until then.
            val theme = preferences.getThemeFlow().first()
            themeModeFlow.value = ThemeMode.fromValue(theme)
        }
    }

    fun observeThemeMode() {
        // Main.immediate starts collecting without a redispatch when the caller is already on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            preferences.getThemeFlow().collectLatest { theme ->
                val newTheme = ThemeMode.fromValue(theme)
                if (newTheme != themeModeFlow.value) {
                    themeModeFlow.value = newTheme
                }
            }
        }
    }

}
