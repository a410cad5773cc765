/*
 * Holds fixed composable lambdas for the game report detail screens: an icon or two, an
 * empty-state placeholder, a no-data error view, an auto-hiding scrollbar thumb and an "ok" text
 * label. Each lambda is a property of a singleton object, so it is created once and the same
 * instance can be passed into slots wherever it is needed.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.ContentPlaceholder
import com.cricket.util.AppText
import com.cricket.util.ErrorView
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.ic_eye
import elbeza.composeapp.generated.resources.no_data_found
import elbeza.composeapp.generated.resources.ok
import kotlin.time.Duration.Companion.seconds
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Kotlin initializes these properties once, on the object's first access, so every caller gets the
 * same lambda reference.
 */
object ComposableSingletons {

    /**
     * A null content description makes accessibility services treat the icon as decorative.
     */
    val pdfIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Rounded.PictureAsPdf, contentDescription = null)
    }

    val emptyComponentLambda: @Composable () -> Unit = {
        ContentPlaceholder()
    }

    // Scrollbar thumb that fades out after two seconds without scrolling
    val scrollbarThumbLambda: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            Modifier.fillMaxWidth()
                .background(
                    shape = RoundedCornerShape(50),
                    color = Color.Black
                ),
            ThumbVisibility.HideWhileIdle(
                fadeIn(),
                fadeOut(),
                2.seconds
            ),
        )
    }
    /**
     * The String argument is ignored. Every call shows the same no_data_found message, whatever
     * text is passed in.
     */
    val stringLabelLambda: @Composable (String) -> Unit = {
        ErrorView(Res.string.no_data_found)
    }
    /**
     * The eye drawable is loaded through the compose resources painter and has no content
     * description.
     */
    val imageIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_eye),
            contentDescription = null
        )
    }

    /**
     * The RowScope receiver lets this fill slots that lay content out in a Row. The "ok" string is
     * resolved from resources and styled with the theme's bodyLarge.
     */
    val rowTextLambda: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(Res.string.ok),
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
