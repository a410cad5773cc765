/*
 * Wraps the given content in MaterialTheme, choosing the dark or light color scheme from darkTheme
 * and adding standard motion and the app typography.
 */
package com.telbevel.login.demo.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(
    darkTheme: Boolean,
    dynamicColor: Boolean,
    content: @Composable () -> Unit
) {
    val colorScheme =  if (darkTheme) darkColorScheme else lightColorScheme

    MaterialTheme(
        colorScheme = colorScheme,
        motionScheme = MotionScheme.standard(),
        typography = appTypography(),
        content = content
    )
}
