package com.telbevel.login.demo.screens.home

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Breakpoints for window height, same reference breakpoint convention as [DpWidthSizeClasses].
 */
object DpHeightSizeClasses {
    /** Compact: approximately (0, 480). */
    val compactMinHeight: Dp = 0.dp

    /** medium: approximately [480, 900). */
    private val mediumMinHeight: Dp = 480.dp

    /** expanded: approximately [900, infinity). */
    private val expandedMinHeight: Dp = 900.dp
}
