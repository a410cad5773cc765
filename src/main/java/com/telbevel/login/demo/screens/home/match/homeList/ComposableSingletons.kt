/*
 * Holds fixed composable lambdas as properties of a single object, so each is built once and the
 * same instance can be handed to any slot whose function type matches. The types differ by slot:
 * RowScope receivers for row-based content, a ScrollbarScope receiver for the thumb, a String
 * parameter for empty-state content, and plain no-argument lambdas elsewhere. Text is read from
 * generated string resources each time a lambda composes, and none of the lambdas keep state
 * between calls.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.ErrorView
import com.cricket.util.VerticalSpacer
import com.cricket.util.AppText
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.delete
import elbeza.composeapp.generated.resources.deleteDialogAction
import elbeza.composeapp.generated.resources.deleteMessage
import elbeza.composeapp.generated.resources.deleteTitle
import elbeza.composeapp.generated.resources.enter_team_name
import elbeza.composeapp.generated.resources.ic_delete
import elbeza.composeapp.generated.resources.ic_edit
import elbeza.composeapp.generated.resources.no_data_found
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import kotlin.time.Duration.Companion.seconds

// Shared composable lambdas used by the home list screen.
internal object ComposableSingletons {
    /**
     * The RowScope receiver lets this fit a slot typed as row content; the body itself uses
     * nothing from the scope.
     */
    val deleteButtonText: @Composable RowScope.() -> Unit = {
        AppText(text = stringResource(Res.string.delete))
    }

    /**
     * The text is always black, whatever the theme's colours.
     */
    val deleteDialogActionText: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.deleteDialogAction),
            color = Color.Black
        )
    }

    // Title row: text filling the remaining width followed by the delete icon.
    val deleteDialogTitle: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight takes all the width the icon leaves free, so a long title wraps instead
            // of pushing the icon out, and SpaceBetween then has no spare space to share.
            AppText(stringResource(Res.string.deleteTitle), Modifier.weight(1.0f))
            // A null contentDescription leaves the icon unannounced by accessibility services,
            // since the title text already carries the meaning.
            Icon(
                painter = painterResource(Res.drawable.ic_delete),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

    val deleteDialogMessage: @Composable () -> Unit = {
        AppText(text = stringResource(Res.string.deleteMessage))
    }

    /**
     * The description "Add" is a literal and does not come from string resources like the other
     * texts here.
     */
    val addIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.Add, "Add")
    }

    /**
     * Draws VerticalSpacer with its default arguments.
     */
    val spacer: @Composable () -> Unit = {
        VerticalSpacer()
    }

    // Scrollbar thumb that fades out after two seconds of inactivity.
    val scrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            Modifier.fillMaxWidth().background(Color.Gray, RoundedCornerShape(50)),
            ThumbVisibility.HideWhileIdle(fadeIn(), fadeOut(), 2.seconds)
        )
    }

    /**
     * The String argument is ignored, so every input, including an empty string, shows the same
     * no-data message.
     */
    val emptyContent: @Composable (String) -> Unit = { _ ->
        ErrorView(Res.string.no_data_found)
    }

    /**
     * The black colour and labelLarge style are fixed here, so callers cannot change them.
     */
    val enterTeamNameText: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.enter_team_name),
            color = Color.Black,
            style = MaterialTheme.typography.labelLarge
        )
    }

    /**
     * Decorative icon with no content description, tinted with the theme's primary colour.
     */
    val pdfIcon: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.PictureAsPdf,
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * No tint is given, so the Icon's default content colour applies.
     */
    val editIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_edit),
            contentDescription = null
        )
    }

    /**
     * The fixed 26.dp size replaces Icon's default size.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_delete),
            contentDescription = null,
            modifier = Modifier.size(26.dp)
        )
    }
}
