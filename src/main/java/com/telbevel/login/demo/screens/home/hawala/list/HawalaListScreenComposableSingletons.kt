/*
 * Holds the composable lambdas that the hawala list screen reuses: icons, the all-hawala label,
 * the empty-content placeholder, the passbook header row and the scrollbar thumb. Each one is a
 * property of a singleton, so it is created once and the same instance is passed on every
 * recomposition.
 */
package com.telbevel.login.demo.screens.home.hawala.list

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material.icons.rounded.Share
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
import com.cricket.util.AppText
import com.cricket.util.ContentPlaceholder
import elbeza.composeapp.generated.resources.hawala_All
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.ic_add
import elbeza.composeapp.generated.resources.ic_eye
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import kotlin.time.Duration.Companion.seconds

object HawalaListScreenComposableSingletons {

    /**
     * Every icon here has a null content description, which marks it as decorative, so any spoken
     * label must come from the enclosing control.
     */
    val shareIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Rounded.Share, contentDescription = null)
    }

    /**
     * The label is read from string resources each time the lambda composes, so it follows the
     * current locale.
     */
    val hawalaAllText: @Composable () -> Unit = {
        AppText(stringResource(Res.string.hawala_All))
    }

    /**
     * Unlike the share and PDF icons, which use built-in Material vectors, this icon and the add
     * icon load drawables from the generated app resources.
     */
    val eyeIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(Res.drawable.ic_eye), contentDescription = null)
    }

    val addIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(Res.drawable.ic_add), contentDescription = null)
    }

    val emptyComponent: @Composable () -> Unit = {
        ContentPlaceholder()
    }

    /**
     * Unlike the other icons, this one is tinted with the theme's onPrimary color instead of the
     * surrounding content color.
     */
    val pdfIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.PictureAsPdf,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    // Header row of the passbook list with debit and credit columns
    val passbookHeader: @Composable LazyItemScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.animateItem()
        ) {
            // Both cells get weight 1f, so the width left after the 8dp spacer is split evenly
            // between the debit and credit columns.
            PassbookHeaderCell("Debit", Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            PassbookHeaderCell("Credit", Modifier.weight(1f))
        }
        Spacer(Modifier.height(8.dp))
    }

    // Scrollbar thumb that fades out after two seconds of inactivity
    val scrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            Modifier.fillMaxWidth().background(Color.LightGray, RoundedCornerShape(percent = 50)),
            ThumbVisibility.HideWhileIdle(fadeIn(), fadeOut(), 2.seconds)
        )
    }

}
