package com.cricket.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A card for one keyboard shortcut: [icon], then [title] (the keys) over its [description]. */
@Composable
fun ShortcutCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    color: Color,
    icon: @Composable () -> Unit
) {
    Card(modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            icon()
            Column {
                AppText(title, color = color, fontWeight = FontWeight.Bold)
                AppText(description, color = color, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
