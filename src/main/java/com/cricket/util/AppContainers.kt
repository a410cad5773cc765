/*
 * Cards, list rows, the top bar and the bottom sheet shared by the screens. Each is plain
 * Material 3.
 */
package com.cricket.util

import androidx.compose.ui.unit.Dp
import androidx.compose.material3.TextButton
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A Material card; clickable when [onClick] is given. A [title] heads it with [actions] at its
 * end; [header] and [footer], when given, sit above and below [content]; everything is inset by
 * [contentPadding].
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    onClick: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(),
    title: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    header: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val inner: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(contentPadding)) {
            if (title != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppText(
                        title,
                        modifier = Modifier.weight(1f).padding(horizontal = 12.dp, vertical = 8.dp),
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    actions()
                }
            }
            header?.invoke()
            content()
            footer?.invoke()
        }
    }
    if (onClick != null) {
        Card(onClick = onClick, modifier = modifier, shape = shape, colors = colors, elevation = elevation, content = inner)
    } else {
        Card(modifier = modifier, shape = shape, colors = colors, elevation = elevation, content = inner)
    }
}

/**
 * A list row: [leading], [title] over an optional [subtitle], a [badge] after the title and
 * [trailingContent] at the end, on [backgroundColor] within [shape]. Clickable when [onClick] is
 * given.
 */
@Composable
fun AppListItem(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    title: String,
    leading: @Composable (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(),
    subtitle: String? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    badge: @Composable (() -> Unit)? = null,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = RectangleShape
) {
    ListItem(
        headlineContent = {
            Row {
                AppText(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                badge?.invoke()
            }
        },
        modifier = modifier.clip(shape).let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(contentPadding),
        supportingContent = subtitle?.let { { AppText(it) } },
        leadingContent = leading,
        trailingContent = trailingContent,
        colors = if (backgroundColor == Color.Unspecified) ListItemDefaults.colors()
        else ListItemDefaults.colors(containerColor = backgroundColor)
    )
}

/**
 * A top bar with [title]; when [canGoBack], a back arrow calls [onBack] (a given [navigationIcon]
 * takes its place). [action] fills the end of the bar.
 */
@Composable
fun AppTopBar(
    title: String,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    colors: ColorScheme = MaterialTheme.colorScheme,
    navigationIcon: @Composable (() -> Unit)? = null,
    onBack: () -> Unit = {},
    canGoBack: Boolean = false,
    action: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        title = { AppText(title, style = style, maxLines = 2, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            when {
                navigationIcon != null -> navigationIcon()
                canGoBack -> IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = action,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.surface,
            titleContentColor = colors.onSurface,
            navigationIconContentColor = colors.onSurface,
            actionIconContentColor = colors.onSurface
        )
    )
}

/** A modal bottom sheet holding [content]; [onDismiss] runs when it is swiped or tapped away. */
@Composable
fun AppBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier, sheetState = sheetState, content = content)
}

// The card of one soda row (MatchAllSodaItem): the row content at the start, the header (side and
// amount) in the middle, the actions at the end; tappable only when given an onClick.
@Composable
fun ItemCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    bgColor: Color,
    cornerRadius: Dp,
    headerContent: @Composable ColumnScope.() -> Unit,
    content: @Composable RowScope.() -> Unit,
    trailingContent: @Composable RowScope.() -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = bgColor),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            content()
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) { headerContent() }
            trailingContent()
        }
    }
}

// A small plain button (the Edit and Cancel of a soda row).
@Composable
fun MySmallButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, content = content)
}

// The card of one soda row (SessionAllSodaItem): its number, the soda, and in a row the device name
// and actions; a tap runs onClick when one is given.
@Composable
fun ComponentsSingleSoda(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    containerColor: Color,
    elevation: Dp,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
    footer: @Composable RowScope.() -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            header()
            Spacer(Modifier.width(8.dp))
            Box(Modifier.weight(1f)) { content() }
            footer()
        }
    }
}
