/*
 * Holds composable lambdas that are created once, when this object is initialised, and handed out
 * through getter functions. Each call returns the same stored instance, so callers do not build a
 * new lambda on every recomposition. The lambdas draw empty-state content, PDF icons, a scrollbar
 * thumb and a no-data label.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.no_data_found
import kotlin.time.Duration.Companion.seconds

// Shared composable lambdas used by the match soda partnership screen.
internal object ComposableSingletons {

    private val emptyComponent: @Composable () -> Unit = {
        EmptyComponent()
    }

    /**
     * This is the only PDF icon tinted with the theme's primary colour; the other variants use
     * Icon's default tint. A null contentDescription marks each icon as decorative for
     * accessibility services.
     */
    private val pdfIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.PictureAsPdf,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    private val pdfIconAlt: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.PictureAsPdf,
            contentDescription = null,
        )
    }

    /**
     * HideWhileIdle fades the thumb in and out. The thumb is hidden once the scrollbar has been
     * idle for 2 seconds.
     */
    private val thumb: @Composable ScrollbarScope.() -> Unit = {
        val visibility = ThumbVisibility.HideWhileIdle(
            enter = fadeIn(),
            exit = fadeOut(),
            hideDelay = 2.seconds,
        )

        val thumbModifier = Modifier
            .fillMaxHeight()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(50))
        Thumb(
            thumbModifier,
            visibility,
        )
    }

    /**
     * The String argument is never read, so this label always shows the no_data_found resource.
     */
    private val stringLabel: @Composable (String) -> Unit = {
        StringResourceText(Res.string.no_data_found)
    }

    /**
     * This has the same content as pdfIconAlt but is a separate instance, returned by its own
     * getter.
     */
    private val pdfIconSecond: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.PictureAsPdf,
            contentDescription = null,
        )
    }

    private val pdfIconThird: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.PictureAsPdf,
            contentDescription = null,
        )
    }

    /**
     * Each getter returns the stored val rather than building a new lambda.
     */
    fun getEmptyComponentLambda(): @Composable () -> Unit = emptyComponent

    fun getPdfIconLambda(): @Composable () -> Unit = pdfIcon

    fun getPdfIconAltLambda(): @Composable () -> Unit = pdfIconAlt

    fun getThumbLambda(): @Composable ScrollbarScope.() -> Unit = thumb

    fun getStringLabelLambda(): @Composable (String) -> Unit = stringLabel

    fun getPdfIconSecondLambda(): @Composable () -> Unit = pdfIconSecond

    fun getPdfIconThirdLambda(): @Composable () -> Unit = pdfIconThird
}
