package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.g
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
import com.cricket.util.emptyMessage
import com.cricket.util.heading
import com.cricket.util.paddedBox
import com.cricket.util.text
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.actionLabel
import elbeza.composeapp.generated.resources.bodyText
import elbeza.composeapp.generated.resources.bodyTextTwo
import elbeza.composeapp.generated.resources.delete
import elbeza.composeapp.generated.resources.dialogMessage
import elbeza.composeapp.generated.resources.dialogTitle
import elbeza.composeapp.generated.resources.fabLabel
import elbeza.composeapp.generated.resources.ic_close2
import elbeza.composeapp.generated.resources.ic_delete
import elbeza.composeapp.generated.resources.ic_edit
import elbeza.composeapp.generated.resources.noDataFound
import elbeza.composeapp.generated.resources.titleText
import kotlin.time.Duration.Companion.seconds
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/** Shared composable lambdas of the session soda screen. */
object SessionSodaSingletons {

    /**
     * This RowScope lambda can only be passed to slots that run inside a Row; rowSubtitleLambda
     * has the same body.
     */
    val rowTitleLambda: @Composable RowScope.() -> Unit = {
        text(stringResource(Res.string.delete))
    }

    val rowTitleColorLambda: @Composable RowScope.() -> Unit = {
        text(text = stringResource(Res.string.actionLabel), color = Color.b())
    }

    /**
     * Same body as textLambda; the two are separate instances, so either can change without
     * touching the other.
     */
    val captionLambda: @Composable () -> Unit = {
        heading(stringResource(Res.string.dialogTitle))
    }

    val subtitleLambda: @Composable () -> Unit = {
        text(stringResource(Res.string.dialogMessage))
    }

    val rowSubtitleLambda: @Composable RowScope.() -> Unit = {
        text(stringResource(Res.string.delete))
    }

    val rowColoredLambda: @Composable RowScope.() -> Unit = {
        text(text = stringResource(Res.string.actionLabel), color = Color.b())
    }

    val textLambda: @Composable () -> Unit = {
        heading(stringResource(Res.string.dialogTitle))
    }

    val labelLambda: @Composable () -> Unit = {
        text(stringResource(Res.string.fabLabel))
    }

    val addIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Add,
            contentDescription = "Add"
        )
    }

    val emptyBoxLambda: @Composable () -> Unit = {
        paddedBox()
    }

    /**
     * RoundedCornerShape(50) takes a percentage, so every corner radius is half the thumb's
     * shorter side and its ends are fully rounded.
     */
    val scrollbarThumbLambda: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            Modifier.g()
                .background(color = Color.c(), shape = RoundedCornerShape(50)),
            ThumbVisibility.HideWhileIdle(
                fadeIn(),
                fadeOut(),
                2.seconds
            )
        )
    }

    val stringLambda: @Composable (String) -> Unit = {
        emptyMessage(Res.string.noDataFound)
    }

    val pdfIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.PictureAsPdf,
            contentDescription = "Pdf",
            tint = MaterialTheme.colorScheme.a()
        )
    }

    /**
     * Tinted with the theme colour, unlike deleteIconLambda, which draws the same drawable with
     * Icon's default tint (LocalContentColor).
     */
    val imageDeleteLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_delete),
            contentDescription = "Delete",
            tint = MaterialTheme.colorScheme.a()
        )
    }

    /**
     * No tint argument, so the icon takes LocalContentColor from the surrounding content.
     */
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

    val closeIconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_close2),
            contentDescription = "Close"
        )
    }

    /**
     * titleTextLambda, bodyTextLambda and bodyTextTwoLambda differ only in their string resource,
     * and alignment is given both through textAlignment and through the style copy.
     */
    val titleTextLambda: @Composable () -> Unit = {
        text(
            text = stringResource(Res.string.titleText),
            modifier = Modifier.g(),
            color = Color.b(),
            textAlignment = TextAlign.c(),
            style = MaterialTheme.typography.k().copy(textAlign = TextAlign.c())
        )
    }

    val bodyTextLambda: @Composable () -> Unit = {
        text(
            text = stringResource(Res.string.bodyText),
            modifier = Modifier.g(),
            color = Color.b(),
            textAlignment = TextAlign.c(),
            style = MaterialTheme.typography.k().copy(textAlign = TextAlign.c())
        )
    }

    val bodyTextTwoLambda: @Composable () -> Unit = {
        text(
            text = stringResource(Res.string.bodyTextTwo),
            modifier = Modifier.g(),
            color = Color.b(),
            textAlignment = TextAlign.c(),
            style = MaterialTheme.typography.k().copy(textAlign = TextAlign.c())
        )
    }
}
