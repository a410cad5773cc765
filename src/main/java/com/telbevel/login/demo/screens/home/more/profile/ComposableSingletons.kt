/*
 * Holds fixed composable lambdas for slots such as placeholders, icons, a scrollbar thumb and
 * button labels. Each property is one lambda instance stored in a singleton object, so callers
 * share it instead of building a new lambda each time. The receiver type of each lambda decides
 * which slot it can fill: RowScope for row content, ScrollbarScope for a scrollbar thumb, and none
 * for plain slots.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.rounded.Devices
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color

import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.AppText
import com.cricket.util.ContentPlaceholder

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object ComposableSingletons {
    val defaultComponentContent: @Composable () -> Unit = {
        ContentPlaceholder()
    }

    /**
     * The null content description marks the icon as decorative for accessibility, and canFocus =
     * false keeps it out of keyboard and D-pad focus order.
     */
    val scopeIconContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Rounded.Devices,
            null,
            Modifier.focusProperties { canFocus = false }
        )
    }

    /**
     * RoundedCornerShape(50) means 50 percent of the size, so the thumb has fully rounded ends at
     * any width.
     */
    val scrollbarThumbContent: @Composable ScrollbarScope.() -> Unit = {
        // Thumb fades in and out, hiding after two idle seconds
        Thumb(
            Modifier.fillMaxWidth()
                .background(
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
     * The label is a fixed English string rather than a resource, so changing the wording means
     * editing it here.
     */
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        AppText("Retry")
    }

    /**
     * The tint follows the theme's onSurface color, so the icon keeps its contrast when the color
     * scheme changes.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            "Close",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Uses Icon's default tint, unlike the close icon, which sets its own.
     */
    val copyIconContent: @Composable () -> Unit = {
        Icon(
            Icons.Default.ContentCopy,
            "Copy"
        )
    }

    val enterSecureCodeContent: @Composable () -> Unit = {
        AppText("Enter Secure Code")
    }

    /**
     * Uses the RowScope receiver like the other label lambdas, so it fits row content slots.
     */
    val clearAllContent: @Composable RowScope.() -> Unit = {
        AppText("Clear All")
    }

    val applyContent: @Composable RowScope.() -> Unit = {
        AppText("Apply")
    }
}
