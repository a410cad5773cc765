package com.telbevel.login.demo.theme

/**
 * The theme the user picks. [value] is what Preferences stores; [displayName] labels the choice.
 */
enum class ThemeMode(val value: String, val displayName: String) {
    SYSTEM("system", "System"),
    LIGHT("light", "Light"),
    DARK("dark", "Dark");

    companion object {
        /** The mode stored as [value]; anything else (nothing stored yet) is SYSTEM. */
        fun fromValue(value: String?): ThemeMode = entries.firstOrNull { it.value == value } ?: SYSTEM
    }
}
