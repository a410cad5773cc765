/*
 * Holds ready-made composable lambdas as fields of one object, so each lambda is created once and
 * the same reference can be passed to component slots such as buttons, dialogs, sheets and
 * scrollbars. Each field is a self-contained piece of UI: icons, text labels, dialog and sheet
 * titles, a cash hint row and a scrollbar thumb. The receiver types RowScope, ColumnScope and
 * ScrollbarScope limit where a lambda can go, because it only fits a slot that supplies that
 * scope. Text comes either from generated string resources through stringResource, which must run
 * inside composition, or from string literals.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.AppText
import com.cricket.util.ContentPlaceholder
import com.cricket.util.ErrorView

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.action_label
import elbeza.composeapp.generated.resources.dialog_alt_title
import elbeza.composeapp.generated.resources.dialog_title
import elbeza.composeapp.generated.resources.ic_history_swp
import elbeza.composeapp.generated.resources.ic_purse
import elbeza.composeapp.generated.resources.input_label

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas used by the hawala detail screen.
internal object `ComposableSingletons$HawalaDetailKt` {
    /**
     * The null contentDescription marks the icon as decorative, so any spoken label has to come
     * from the surrounding component.
     */
    val pdfIcon: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.PictureAsPdf,
            contentDescription = null
        )
    }
    /**
     * Resolves the action_label resource on every composition, so the text follows the current
     * locale.
     */
    val actionLabel: @Composable () -> Unit = {
        AppText(
            stringResource(Res.string.action_label)
        )
    }
    /**
     * Unlike pdfIcon, this icon carries its own "Add" description, so screen readers announce it
     * even when no text label is shown next to it.
     */
    val addIcon: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.Add,
            contentDescription = "Add"
        )
    }
    val placeholderContent: @Composable () -> Unit = {
        ContentPlaceholder()
    }
    /**
     * Needs a ScrollbarScope receiver, so it only fits a slot that provides that scope.
     * RoundedCornerShape(50) means 50 percent corners, which gives the thumb pill-shaped ends
     * across the full track width. HideWhileIdle gets the default fadeIn and fadeOut animations
     * and a 2-second Duration built with toDuration.
     */
    val scrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            Modifier.fillMaxWidth().background(
                Color.Gray,
                RoundedCornerShape(50)
            ),
            ThumbVisibility.HideWhileIdle(
                fadeIn(),
                fadeOut(),
                2.toDuration(DurationUnit.SECONDS)
            )
        )
    }
    /**
     * Fits a slot that passes a String and renders ErrorView with the input_label resource and a
     * plain Modifier.
     */
    val inputLabel: @Composable (String) -> Unit = {
        ErrorView(
            Res.string.input_label,
            modifier = Modifier
        )
    }
    /**
     * Fixed at 20.dp and typed with a RowScope receiver, so it can only go into row-content slots
     * such as button content.
     */
    private val personIcon: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Rounded.Person,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
    /**
     * Loads a drawable through painterResource at 24.dp, which is larger than the 20.dp icons
     * elsewhere in this object.
     */
    private val historyIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_history_swp),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
    /**
     * Requires a RowScope receiver and draws a painter-based drawable with "Close" as its content
     * description.
     */
    val closeIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(Res.drawable.ic_purse),
            contentDescription = "Close"
        )
    }
    /**
     * Typed for ColumnScope, so it fits column-content slots. Padding adds 10dp on each side and
     * 6dp above and below, and spacedBy(8.dp) puts 8dp between the icon and the text.
     */
    val cashHintRow: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                horizontal = 10.dp,
                vertical = 6.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint reads onSurface from the current colour scheme, so the icon follows light
            // or dark theming.
            Icon(
                Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            // fillMaxWidth inside the Row takes the width left after the icon, so long text wraps
            // within that space.
            AppText(
                "Hint: To Use Cash, Enter 'CASH'",
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start
            )
        }
    }
    /**
     * The colour is fixed to Color.Black rather than taken from the theme. Centring comes from the
     * copied titleMedium style and only shows because the text spans the full width.
     */
    val dialogTitle: @Composable () -> Unit = {
        AppText(
            stringResource(Res.string.dialog_title),
            Modifier.fillMaxWidth(),
            Color.Black,
            style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Center)
        )
    }
    /**
     * Has the same layout and style as dialogTitle but reads the dialog_alt_title resource.
     */
    val dialogAltTitle: @Composable () -> Unit = {
        AppText(
            stringResource(Res.string.dialog_alt_title),
            Modifier.fillMaxWidth(),
            Color.Black,
            style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Center)
        )
    }
    /**
     * Builds the same row as cashHintRow, held in its own field as a separate lambda instance.
     */
    val cashHintRowAlt: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                horizontal = 10.dp,
                vertical = 6.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            AppText(
                "Hint: To Use Cash, Enter 'CASH'",
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start
            )
        }
    }
    /**
     * Uses the same dialog_title resource and centred black style as dialogTitle, held in its own
     * field.
     */
    val sheetTitle: @Composable () -> Unit = {
        AppText(
            stringResource(Res.string.dialog_title),
            Modifier.fillMaxWidth(),
            Color.Black,
            style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Center)
        )
    }
    /**
     * Uses the same dialog_alt_title resource and style as dialogAltTitle.
     */
    val sheetAltTitle: @Composable () -> Unit = {
        AppText(
            stringResource(Res.string.dialog_alt_title),
            Modifier.fillMaxWidth(),
            Color.Black,
            style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Center)
        )
    }
    /**
     * The RowScope receiver lets it sit directly as button content. The text is a literal rather
     * than a resource lookup.
     */
    val deleteButtonText: @Composable RowScope.() -> Unit = {
        AppText(
            "Delete"
        )
    }
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        AppText(
            "Cancel"
        )
    }
    val deleteConfirmTitle: @Composable () -> Unit = {
        AppText(
            "Delete"
        )
    }
    /**
     * The message is passed to AppText as a literal, with no resource lookup.
     */
    val deleteConfirmText: @Composable () -> Unit = {
        AppText(
            "Are you sure you Want to Delete this hawala entire?"
        )
    }
}
