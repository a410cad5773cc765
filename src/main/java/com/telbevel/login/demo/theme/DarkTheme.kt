package com.telbevel.login.demo.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.telbevel.login.demo.LocalIsDark
import com.telbevel.login.demo.LocalThemeMode

/**
 * Dark for DARK, light for LIGHT, and for SYSTEM whatever the system is (LocalIsDark). Reads the
 * locals that App provides.
 */
@Composable
@ReadOnlyComposable
fun shouldUseDarkTheme(): Boolean = when (LocalThemeMode.current) {
    ThemeMode.SYSTEM -> LocalIsDark.current
    ThemeMode.LIGHT -> false
    ThemeMode.DARK -> true
}
