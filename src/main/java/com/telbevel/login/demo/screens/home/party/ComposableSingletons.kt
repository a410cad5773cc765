/*
 * Holds ready-made composable lambdas for labels, icons, a placeholder column and a scrollbar
 * thumb. Each is stored once as a property of a singleton object, so callers reuse the same
 * instance instead of building a new lambda. The receiver types (ColumnScope, RowScope,
 * ScrollbarScope, AnimatedVisibilityScope) limit which content slots each lambda fits.
 * centeredContent is private and reaches callers only through columnContent.
 */
package com.telbevel.login.demo.screens.home.party

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Person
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
import com.cricket.util.ColumnContainer
import com.cricket.util.ContentPlaceholder
import com.cricket.util.AppText

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.add_party
import elbeza.composeapp.generated.resources.ic_close2
import elbeza.composeapp.generated.resources.ic_edit
import elbeza.composeapp.generated.resources.save

import kotlin.time.Duration.Companion.seconds

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas used by the party screen.
object ComposableSingletons {
    val addPartyLabel: @Composable () -> Unit = {
        AppText(stringResource(Res.string.add_party))
    }

    /**
     * The "Add" content description is a literal string read by accessibility services rather than
     * a string resource.
     */
    val addIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.Add, "Add")
    }

    /**
     * The ColumnScope receiver lets this be passed as ColumnContainer content; wrapContentSize
     * keeps the box only as large as the placeholder plus 16 dp padding on each side.
     */
    private val centeredContent: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.wrapContentSize().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            ContentPlaceholder(modifier = Modifier)
        }
    }

    /**
     * Wraps the private centeredContent so callers get a plain lambda with no receiver.
     */
    val columnContent: @Composable () -> Unit = {
        ColumnContainer(Modifier.wrapContentSize(), content = centeredContent)
    }

    /**
     * Fills the track height, and RoundedCornerShape(percent = 50) rounds both ends into a pill;
     * the thumb fades in and out and hides while scrolling is idle, using a 2-second setting.
     */
    val scrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            modifier = Modifier.fillMaxHeight().background(
                color = Color.LightGray,
                shape = RoundedCornerShape(percent = 50)
            ),
            thumbVisibility = ThumbVisibility.HideWhileIdle(
                fadeIn(),
                fadeOut(),
                2.seconds
            )
        )
    }

    /**
     * The RowScope receiver restricts this icon to row-based slots.
     */
    val closeIcon: @Composable RowScope.() -> Unit = {
        Icon(painterResource(Res.drawable.ic_close2), "Close")
    }

    /**
     * Uses hard-coded text instead of a string resource; the receiver means it only runs inside an
     * animated-visibility block.
     */
    val limitAmountLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
        AppText(
            "Enter Limit Amount",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * White is set inside the copied bodyLarge style, so it replaces the theme's text color for
     * this label.
     */
    val saveLabel: @Composable () -> Unit = {
        AppText(
            stringResource(Res.string.save),
            style = MaterialTheme.typography.bodyLarge.copy(color = Color.White)
        )
    }

    /**
     * A null content description marks the icon as decorative for accessibility.
     */
    val personIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.Person, null)
    }

    /**
     * Loads the drawable on each composition and forces the icon to 28 dp; it is also decorative.
     */
    val editIcon: @Composable () -> Unit = {
        val painter = painterResource(Res.drawable.ic_edit)
        Icon(painter, null, Modifier.size(28.dp))
    }
}
