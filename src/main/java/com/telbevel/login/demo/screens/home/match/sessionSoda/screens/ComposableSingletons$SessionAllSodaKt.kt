/*
 * Holds reusable composable content for a session screen's delete-confirmation dialog, its add
 * button, edit and delete icons, an empty-state message and a scrollbar thumb. Each lambda is a
 * top-level val, so it is created once and every caller receives the same instance. Text comes
 * from the generated Res string resources, so it follows the current locale when the lambda is
 * composed.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.ErrorView
import com.cricket.util.VerticalSpacer
import com.cricket.util.AppText
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.add_label
import elbeza.composeapp.generated.resources.cancel
import elbeza.composeapp.generated.resources.delete
import elbeza.composeapp.generated.resources.dialogMessage
import elbeza.composeapp.generated.resources.dialog_title
import elbeza.composeapp.generated.resources.ic_delete
import elbeza.composeapp.generated.resources.ic_edit
import elbeza.composeapp.generated.resources.no_data_found
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import kotlin.time.Duration.Companion.seconds

/**
 * Delete button label in AppText's default color, which sets it apart from the blue cancel label.
 */
internal val deleteButtonContent: @Composable RowScope.() -> Unit = {
    AppText(stringResource(Res.string.delete))
}

/**
 * Cancel label is drawn in Color.Blue, so it keeps that color whatever the surrounding theme is.
 */
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    AppText(
        stringResource(Res.string.cancel),
        color = Color.Blue
    )
}

/**
 * Dialog heading is resolved from the dialog_title resource at composition time.
 */
internal val dialogTitleContent: @Composable () -> Unit = {
    AppText(stringResource(Res.string.dialog_title))
}

/**
 * Dialog body text is resolved from the dialogMessage resource.
 */
internal val dialogMessageContent: @Composable () -> Unit = {
    AppText(stringResource(Res.string.dialogMessage))
}

/**
 * Add button label is paired with addButtonIcon below.
 */
internal val addButtonText: @Composable () -> Unit = {
    AppText(stringResource(Res.string.add_label))
}

/**
 * The icon's content description is a fixed string rather than a resource.
 */
internal val addButtonIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Add,
        contentDescription = "Add"
    )
}

/**
 * Spacer sized by VerticalSpacer's default height.
 */
internal val spacerContent: @Composable () -> Unit = {
    VerticalSpacer()
}

// Scrollbar thumb that fades out after two seconds without scrolling.
internal val scrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth().background(
        Color.Gray, RoundedCornerShape(50)
    )
    val visibility = ThumbVisibility.HideWhileIdle(
        enter = fadeIn(),
        exit = fadeOut(),
        hideDelay = 2.seconds
    )
    Thumb(
        modifier = modifier,
        thumbVisibility = visibility
    )
}

/**
 * ErrorView shows the no_data_found resource message.
 */
internal val emptyStateContent: @Composable (String) -> Unit = {
    ErrorView(Res.string.no_data_found)
}

/**
 * Edit icon is drawn from the ic_edit drawable resource.
 */
internal val editIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(Res.drawable.ic_edit),
        contentDescription = "Edit"
    )
}

/**
 * Delete icon is drawn from the ic_delete drawable resource.
 */
internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(Res.drawable.ic_delete),
        contentDescription = "Delete"
    )
}
