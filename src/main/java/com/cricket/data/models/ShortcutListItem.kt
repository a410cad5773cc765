package com.cricket.data.models

import androidx.compose.ui.graphics.vector.ImageVector

/** One keyboard shortcut shown on the shortcuts screen. */
data class ShortcutListItem(
    val icon: ImageVector,
    val shortcut: String,
    val description: String,
)
