/*
 * Holds ready-made composable lambdas for the match soda screens: a scrollbar thumb, icons, dialog
 * titles and messages, and button labels. Each is a val on one object, so callers reuse the same
 * lambda instance instead of building a new one on each recomposition. None of them keeps state.
 * The stringResource, painterResource and MaterialTheme lookups run only when a lambda is invoked
 * inside composition, so the current locale and theme apply at that point. Several entries draw
 * identical content under different names, so editing one label or icon leaves its twin unchanged.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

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
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.StringResourceText as cricketEmptyView
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.EmptyComponent as cricketPaddedBox
import androidx.compose.material3.Text as cricketText
import androidx.compose.material3.Text as cricketTitleText

import elbeza.composeapp.generated.resources.delete_match_entry
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.addNew
import elbeza.composeapp.generated.resources.buttonLabel
import elbeza.composeapp.generated.resources.confirm
import elbeza.composeapp.generated.resources.dialogMessage
import elbeza.composeapp.generated.resources.dialog_title
import elbeza.composeapp.generated.resources.ic_add
import elbeza.composeapp.generated.resources.ic_close
import elbeza.composeapp.generated.resources.ic_delete
import elbeza.composeapp.generated.resources.ic_edit
import elbeza.composeapp.generated.resources.no_data_found
import elbeza.composeapp.generated.resources.primaryAction
import elbeza.composeapp.generated.resources.secondaryAction

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas used by the match soda screens.
internal object MatchSodaSingletons {
    /**
     * The ScrollbarScope receiver is what makes Thumb callable here. RoundedCornerShape(50) is a
     * percentage, so a thumb 8 units wide gets corners of radius 4, which gives fully rounded
     * ends. The thumb fades out after 2 seconds without scrolling and fades back in when scrolling
     * resumes.
     */
    val `lambda$-12410061`: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            Modifier.fillMaxWidth().background(Color.Cyan, RoundedCornerShape(50)),
            ThumbVisibility.HideWhileIdle(fadeIn(), fadeOut(), 2.toDuration(DurationUnit.SECONDS)),
        )
    }

    val `lambda$-123611631`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Add,
            contentDescription = "Add",
        )
    }

    /**
     * The String argument is never read, so every call shows the no_data_found resource through
     * cricketEmptyView, whatever text the caller passes.
     */
    val `lambda$-1047443623`: @Composable (String) -> Unit = {
        cricketEmptyView(Res.string.no_data_found)
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val `lambda$-1116773160`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_add),
            contentDescription = null,
        )
    }

    /**
     * Renders the same title as the entry typed the same way further down; the two must be kept in
     * step by hand.
     */
    val `lambda$-1344175210`: @Composable () -> Unit = {
        cricketTitleText(stringResource(Res.string.dialog_title))
    }

    /**
     * Tinted with the theme's primary colour. The other ic_delete entry below keeps the default
     * content colour.
     */
    val `lambda$-1846588857`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_delete),
            contentDescription = "Delete",
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    val `lambda$-210901982`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_edit),
            contentDescription = "Edit",
        )
    }

    val `lambda$-2062630439`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_delete),
            contentDescription = "Delete",
        )
    }

    /**
     * The RowScope receiver fits slots typed RowScope.() -> Unit, such as Material3 button
     * content. The entry with the same text and colour further down is a separate copy.
     */
    val `lambda$-2131284591`: @Composable RowScope.() -> Unit = {
        cricketText(
            text = stringResource(Res.string.confirm),
            color = Color.Blue,
        )
    }

    /**
     * Same text as a later RowScope entry; changing one does not change the other.
     */
    val `lambda$-942492017`: @Composable RowScope.() -> Unit = {
        cricketText(
            text = stringResource(Res.string.delete_match_entry),
        )
    }

    val `lambda$1752574210`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.PictureAsPdf,
            contentDescription = "Pdf",
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    val `lambda$1806465656`: @Composable RowScope.() -> Unit = {
        cricketText(
            text = stringResource(Res.string.delete_match_entry),
        )
    }

    val `lambda$1838102778`: @Composable RowScope.() -> Unit = {
        cricketText(
            text = stringResource(Res.string.confirm),
            color = Color.Blue,
        )
    }

    val `lambda$208912151`: @Composable () -> Unit = {
        cricketText(
            text = stringResource(Res.string.dialogMessage),
        )
    }

    /**
     * Centring has a visible effect only when the row gives the text more width than the label
     * needs.
     */
    val `lambda$205248316`: @Composable RowScope.() -> Unit = {
        cricketText(
            text = stringResource(Res.string.buttonLabel),
            textAlign = TextAlign.Center,
        )
    }

    val `lambda$-1951110670`: @Composable () -> Unit = {
        cricketText(
            text = stringResource(Res.string.addNew),
        )
    }

    val `lambda$-1958993473`: @Composable () -> Unit = {
        cricketTitleText(stringResource(Res.string.dialog_title))
    }

    /**
     * Calls cricketPaddedBox with no arguments, so whatever it draws depends on its own defaults.
     */
    val `lambda$778963562`: @Composable () -> Unit = {
        cricketPaddedBox()
    }

    /**
     * Takes a RowScope receiver, unlike the other icons, so it fits row-typed slots directly.
     */
    val `lambda$2015913519`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_close),
            contentDescription = "Close",
        )
    }

    /**
     * fillMaxWidth gives the text the full slot width, which lets the centre alignment take
     * effect. The same TextAlign.Center is passed both as a parameter and inside the style, and
     * both agree.
     */
    val `lambda$-961977095`: @Composable () -> Unit = {
        cricketText(
            text = stringResource(Res.string.primaryAction),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Blue,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
        )
    }

    /**
     * Mirrors the entry above but shows secondaryAction, so a layout change to one should usually
     * be copied to the other.
     */
    val `lambda$-591910685`: @Composable () -> Unit = {
        cricketText(
            text = stringResource(Res.string.secondaryAction),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Blue,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
        )
    }
}
