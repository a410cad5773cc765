/*
 * App blocks on checkDailyLogout to decide whether the stored login still holds, then renders
 * NavGraph inside AppTheme and a full-size Surface. Theme mode from ThemeViewModel and the
 * supportsDark flag are provided as composition locals first, and shouldUseDarkTheme is called
 * inside that provider. Stored win and loss colours are read through getColorValues and provided
 * as a second layer of locals. checkDailyLogout clears the login flag once 5 AM on the day after
 * the last login has passed.
 */
package com.telbevel.login.demo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.navigation.NavGraph
import com.telbevel.login.demo.theme.AppTheme
import com.telbevel.login.demo.theme.ThemeMode
import com.telbevel.login.demo.theme.ThemeViewModel
import com.telbevel.login.demo.theme.schemeColor21
import com.telbevel.login.demo.theme.shouldUseDarkTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.Instant
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Both locals are static and have no usable default, so reading either outside the provider in App
 * throws.
 */
val LocalThemeMode = staticCompositionLocalOf<ThemeMode> { error("No ThemeMode provided") }
val LocalIsDark = staticCompositionLocalOf<Boolean> { error("No ThemeMode provided") }
/** The defaults are the light-theme fallbacks of getColorValues, used when nothing is stored. */
val winColor: Color = schemeColor21
val lossColor: Color = Color.Red
/**
 * These are non-static locals, so a change in provided colour recomposes only the readers; outside
 * App they fall back to the constants above.
 */
val LocalWinColor = compositionLocalOf { winColor }
val LocalLossColor = compositionLocalOf { lossColor }

@Composable
fun App(
    darkTheme: Boolean,
    dynamicColor: Boolean,
    supportsDark: Boolean,
    preferences: Preferences = koinInject(),
    themeViewModel: ThemeViewModel = koinViewModel(),
    paddingValues: PaddingValues = PaddingValues()
) {
    val themeMode by themeViewModel.themeModeState.collectAsStateWithLifecycle()

    // runBlocking holds composition until the first stored timestamp is read; it is not
    // remembered, so it runs again on every recomposition of App.
    val isLoggedIn = runBlocking { checkDailyLogout(preferences) }

    CompositionLocalProvider(
        LocalThemeMode provides themeMode,
        LocalIsDark provides supportsDark
    ) {
        val isDark = shouldUseDarkTheme()
        // getColorValues collects the colour flows, so a newly stored colour recomposes App with
        // the new pair.
        val (winColor, lossColor) = getColorValues(preferences, isDark)

        CompositionLocalProvider(
            LocalWinColor provides winColor,
            LocalLossColor provides lossColor
        ) {
            AppTheme(darkTheme = isDark, dynamicColor = dynamicColor) {
                Surface(modifier = Modifier.fillMaxSize()) {
                    NavHostContainer(
                        preferences = preferences,
                        isLoggedIn = isLoggedIn,
                        modifier = Modifier.padding(paddingValues)
                    )
                }
            }
        }
    }
}


@Composable
fun NavHostContainer(
    preferences: Preferences, isLoggedIn: Boolean, modifier: Modifier = Modifier
) {
    NavGraph(
        preferences = preferences, isLoggedIn = isLoggedIn, modifier = modifier
    )
}

/**
 * currentInstant defaults to now but can be passed a fixed time. For example, a login at 00:30 or
 * at 23:30 on the same day resets at 05:00 the next day, so a check at 04:59 keeps the flag and a
 * check at 05:00 clears it.
 */
internal suspend fun checkDailyLogout(preferences: Preferences, currentInstant: Instant = Clock.System.now()): Boolean {
    val lastLoginMillis = preferences.lastLoginTimestampFlow.first()

    // Reset point is 5 AM on the day after the last login
    val nextResetInstant = lastLoginMillis?.let {
        // Convert login time to local date-time
        val loginInstant = Instant.fromEpochMilliseconds(it)
        val loginLocalDateTime = loginInstant.toLocalDateTime(TimeZone.currentSystemDefault())

        // Get login date
        val loginDate = loginLocalDateTime.date

        // Adding a whole day to the date, then fixing 05:00 local time, keeps the reset at 5 AM
        // wall-clock time even across a daylight-saving change.
        val resetDate = loginDate.plus(kotlinx.datetime.DatePeriod(days = 1))

        // Create 5 AM instant on reset date
        LocalDateTime(resetDate, LocalTime(5, 0))
            .toInstant(TimeZone.currentSystemDefault())
    }
    // Before the reset point, return the stored login flag
    if (nextResetInstant != null && currentInstant < nextResetInstant) {
        // If the key was never written, the user counts as logged in until the reset point.
        return preferences.getBoolean("IsUserLogin", true)
    }
    // No last login or reset point passed: clear the login status
    preferences.putBoolean("IsUserLogin", false)
    return false
}

@Composable
fun getColorValues(preferences: Preferences, isDark: Boolean): Pair<Color, Color> {
    // The initial null means the first frames use the fallback colours until each flow emits.
    val winColorState = preferences.winColorFlow.collectAsStateWithLifecycle(initialValue = null)
    val lossColorState = preferences.lossColorFlow.collectAsStateWithLifecycle(initialValue = null)

    val winColor =
        winColorState.value?.let { Color(it.toULong()) } ?: if (isDark) Color.Green else schemeColor21

    val lossColor =
        lossColorState.value?.let { Color(it.toULong()) }
            ?: Color.Red

    return winColor to lossColor
}
