/*
 * Holds fixed composable lambdas for the session soda screen's slots: titles, dialog text, icons,
 * a scrollbar thumb and an empty-state view. Each is a val in an object, so every call site gets
 * the same lambda instance on every recomposition. Text and drawables are read from generated
 * resources only when a lambda is invoked inside composition, so they follow the resources current
 * at that moment. Lambdas with a RowScope or ScrollbarScope receiver can only be passed to slots
 * that supply that scope.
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
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.ErrorView
import com.cricket.util.AppText
import com.cricket.util.VerticalSpacer
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.action_label
import elbeza.composeapp.generated.resources.bodyText
import elbeza.composeapp.generated.resources.bodyTextTwo
import elbeza.composeapp.generated.resources.delete
import elbeza.composeapp.generated.resources.dialogMessage
import elbeza.composeapp.generated.resources.dialog_title
import elbeza.composeapp.generated.resources.fab_label
import elbeza.composeapp.generated.resources.ic_close2
import elbeza.composeapp.generated.resources.ic_delete
import elbeza.composeapp.generated.resources.ic_edit
import elbeza.composeapp.generated.resources.no_data_found
import elbeza.composeapp.generated.resources.titleText
import kotlin.time.Duration.Companion.seconds
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/** Shared composable lambdas of the session soda screen. */
object SessionSodaSingletons {

    /**
     * Renders the delete string; rowSubtitleLambda renders the same text, so editing one does not
     * change the other.
     */
    val rowTitleLambda: @Composable RowScope.() -> Unit = {
        AppText(stringResource(Res.string.delete))
    }

    /**
     * Renders the action label in black, the same as rowColoredLambda; the explicit color does not
     * come from the theme.
     */
    val rowTitleColorLambda: @Composable RowScope.() -> Unit = {
        AppText(text = stringResource(Res.string.action_label), color = Color.Black)
    }

    /**
     * Shows the dialog title string, as textLambda also does.
     */
    val captionLambda: @Composable () -> Unit = {
        AppText(stringResource(Res.string.dialog_title))
    }

    /**
     * Shows the dialog message string with AppText's default styling.
     */
    val subtitleLambda: @Composable () -> Unit = {
        AppText(stringResource(Res.string.dialogMessage))
    }

    val rowSubtitleLambda: @Composable RowScope.() -> Unit = {
        AppText(stringResource(Res.string.delete))
    }

    val rowColoredLambda: @Composable RowScope.() -> Unit = {
        AppText(text = stringResource(Res.string.action_label), color = Color.Black)
    }

    val textLambda: @Composable () -> Unit = {
        AppText(stringResource(Res.string.dialog_title))
    }

    /**
     * Shows the FAB label string next to addIconLambda's icon.
     */
    val labelLambda: @Composable () -> Unit = {
        AppText(stringResource(Res.string.fab_label))
    }

    /**
     * The content description is a fixed literal, not a resource, so it does not follow the
     * locale.
     */
    val addIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Add,
            contentDescription = "Add"
        )
    }

    /**
     * Fills a slot with a VerticalSpacer instead of leaving it empty.
     */
    val emptyBoxLambda: @Composable () -> Unit = {
        VerticalSpacer()
    }

    /**
     * RoundedCornerShape(50) is a percentage, so the gray thumb gets fully rounded ends at any
     * size; HideWhileIdle fades it in while scrolling and out after idling, with 2.seconds passed
     * as the delay.
     */
    val scrollbarThumbLambda: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            Modifier.fillMaxWidth()
                .background(color = Color.Gray, shape = RoundedCornerShape(50)),
            ThumbVisibility.HideWhileIdle(
                fadeIn(),
                fadeOut(),
                2.seconds
            )
        )
    }

    /**
     * The String argument is never read: whatever string is passed, the view shows the
     * no_data_found resource.
     */
    val stringLambda: @Composable (String) -> Unit = {
        ErrorView(Res.string.no_data_found)
    }

    /**
     * Tinted with the theme's primary color, so the icon changes with the color scheme.
     */
    val pdfIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.PictureAsPdf,
            contentDescription = "Pdf",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Uses the same drawable as deleteIconLambda but adds the primary tint; deleteIconLambda keeps
     * Icon's default tint.
     */
    val imageDeleteLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_delete),
            contentDescription = "Delete",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val editIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_edit),
            contentDescription = "Edit"
        )
    }

    val deleteIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_delete),
            contentDescription = "Delete"
        )
    }

    /**
     * Takes a RowScope receiver, unlike the other icon lambdas, so it fits only row-scoped slots.
     */
    val closeIconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_close2),
            contentDescription = "Close"
        )
    }

    /**
     * fillMaxWidth gives centering the full width to work in; center alignment is set on both the
     * parameter and the copied bodyMedium style.
     */
    val titleTextLambda: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.titleText),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center)
        )
    }

    /**
     * Same layout and style as titleTextLambda, showing the bodyText string.
     */
    val bodyTextLambda: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.bodyText),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center)
        )
    }

    /**
     * Same layout and style again, showing the bodyTextTwo string.
     */
    val bodyTextTwoLambda: @Composable () -> Unit = {
        AppText(
            text = stringResource(Res.string.bodyTextTwo),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center)
        )
    }
}
