/*
 * Holds the same theme mode state, but without blocking. A collector on Default copies every
 * stored value into the flow, and setThemeMode updates the flow and then persists the choice.
 * Until the first stored value arrives, the state reads SYSTEM. Sharing stops five seconds after
 * the last subscriber leaves.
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ThemeViewModelMain(
    private val preferences: Preferences
) : ViewModel() {

    private val themeModeFlow = MutableStateFlow(ThemeMode.SYSTEM)
    val themeModeState: StateFlow<ThemeMode> = themeModeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ThemeMode.SYSTEM)

    init {
        loadThemeMode()
    }

    fun loadThemeMode() {
        viewModelScope.launch(Dispatchers.Default) {
            preferences.getThemeFlow()
                .collectLatest { theme ->
                    themeModeFlow.value = ThemeMode.fromValue(theme)
                }
        }
    }

    fun setThemeMode(mode: ThemeMode) {
        viewModelScope.launch(Dispatchers.Default) {
            // The flow changes before preferences.setTheme runs, so the UI sees the new mode
            // without waiting for the write.
            themeModeFlow.value = mode
            preferences.setTheme(mode.value)
        }
    }

}
