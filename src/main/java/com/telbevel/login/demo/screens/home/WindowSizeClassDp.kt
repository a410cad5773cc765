package com.telbevel.login.demo.screens.home

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowSizeClass

/** The window size class's lower width bound, in dp. */
fun WindowSizeClass.widthDp(): Dp = minWidthDp.dp

/** The window size class's lower height bound, in dp. */
fun WindowSizeClass.heightDp(): Dp = minHeightDp.dp
