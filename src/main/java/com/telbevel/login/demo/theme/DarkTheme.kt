package com.telbevel.login.demo.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.telbevel.login.demo.LocalThemeMode

/**
 * Dark for DARK, light for LIGHT, and for SYSTEM whatever the system is. Reads the theme mode
 * that App provides (LocalIsDark is App's "supports dark" flag, which shows the Theme row).
 */
@Composable
@ReadOnlyComposable
fun shouldUseDarkTheme(): Boolean = when (LocalThemeMode.current) {
    ThemeMode.SYSTEM -> isSystemInDarkTheme()
    ThemeMode.LIGHT -> false
    ThemeMode.DARK -> true
}
