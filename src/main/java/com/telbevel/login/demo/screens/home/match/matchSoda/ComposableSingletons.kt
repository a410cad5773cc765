/*
 * Holds reusable composable content blocks as fixed lambda values, created once with the object
 * and handed to any screen slot that expects content. One is row content with a centered label
 * that cannot take focus; the others supply a clear icon, a fixed white label, a full-width white
 * prompt, a padded placeholder box and a scrollbar thumb. None of them keeps state, and each reads
 * theme typography or colors when it composes.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.ColumnContainer
import com.cricket.util.ContentPlaceholder
import com.cricket.util.AppText
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.declare_game
import elbeza.composeapp.generated.resources.please_select_to_party
import org.jetbrains.compose.resources.stringResource
import kotlin.time.Duration.Companion.seconds

// Shared composable content blocks used by the match soda detail screen.
internal object `ComposableSingletons$MatchSodaDetailKt` {
    /**
     * The RowScope receiver means this block can only be passed to a row-scoped slot. Setting
     * canFocus to false keeps the text out of focus traversal, and maxLines 2 caps how tall a long
     * localized string can grow.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        AppText(text = stringResource(Res.string.declare_game),
            modifier = Modifier.focusProperties { canFocus = false },
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.bodyLarge)
    }

    /**
     * A null content description gives the icon no accessibility label. The onSurface tint follows
     * the theme, so it switches with the light or dark scheme.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Icon(Icons.Rounded.Clear, null, tint = MaterialTheme.colorScheme.onSurface)
    }

    /**
     * The text is a literal rather than a string resource, so it is not localized, and its white
     * color stays the same under every theme.
     */
    val `lambda-3`: @Composable () -> Unit = {
        AppText(text = "L / K",
            modifier = Modifier,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium)
    }

    /**
     * fillMaxWidth makes the center alignment work across the whole available width instead of
     * only the text's own width.
     */
    val `lambda-4`: @Composable () -> Unit = {
        AppText(text = stringResource(Res.string.please_select_to_party),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge)
    }

    val `lambda-5`: @Composable () -> Unit = {
        ColumnContainer(modifier = Modifier.wrapContentSize()) {
            // wrapContentSize at both levels sizes the block to the placeholder plus 16 dp of
            // padding on each side. A placeholder 100 dp wide therefore yields a block 132 dp
            // wide.
            Box(modifier = Modifier.wrapContentSize().padding(16.dp),
                contentAlignment = Alignment.Center) {
                ContentPlaceholder(modifier = Modifier)
            }
        }
    }

    // Scrollbar thumb that fades out after two seconds without scrolling.
    val `lambda-6`: @Composable ScrollbarScope.() -> Unit = {
        Thumb(Modifier.fillMaxWidth().background(Color.Black, RoundedCornerShape(50)),
            ThumbVisibility.HideWhileIdle(fadeIn(), fadeOut(), 2.seconds))
    }
}
