package com.telbevel.login.demo.screens.home

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Breakpoints for window width, given as the minimum width of each size class.
 */
object DpWidthSizeClasses {
    /** Compact: approximately (0, 600). */
    private val compactMinWidth: Dp = 0.dp

    /** Medium: approximately [600, 840). */
    val mediumMinWidth: Dp = 600.dp

    /** Expanded: approximately [840, 1200). */
    val expandedMinWidth: Dp = 840.dp

    /** Large: approximately [1200, 1600). */
    private val largeMinWidth: Dp = 1200.dp

    /** Extra-large: approximately [1600, infinity). */
    private val extraLargeMinWidth: Dp = 1600.dp
}
