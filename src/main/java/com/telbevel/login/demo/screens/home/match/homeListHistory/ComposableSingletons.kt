/*
 * Holds ready-made composable lambdas as fields of one singleton object, so callers can pass the
 * same lambda instances into content slots such as row content, card content, a scrollbar thumb or
 * an icon. Each field only forwards to a private composable function that does the drawing. The
 * drawing is a text label, a title row with a trailing icon, an empty-state error view, or an
 * icon. All text and drawables come from the generated Res resources and are resolved during
 * composition through stringResource and painterResource. The only field that composes another one
 * is sizedContent's, which hands the private paddedBox lambda to AppCard as its content.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PictureAsPdf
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
import com.cricket.util.AppCard
import com.cricket.util.AppText
import com.cricket.util.ErrorView
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.cell_label
import elbeza.composeapp.generated.resources.highlight_label
import elbeza.composeapp.generated.resources.history_icon
import elbeza.composeapp.generated.resources.history_title
import elbeza.composeapp.generated.resources.pending_icon
import elbeza.composeapp.generated.resources.pending_title
import elbeza.composeapp.generated.resources.row_label
import elbeza.composeapp.generated.resources.row_title
import elbeza.composeapp.generated.resources.status_label
import kotlin.time.Duration.Companion.seconds
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import elbeza.composeapp.generated.resources.no_data_found

/** Shared composable lambdas used by the home list history screen. */
internal object ComposableSingletons {
    val `lambda$rowLabel$-59122728`: @Composable RowScope.() -> Unit = {
        rowLabel(this)
    }

    val `lambda$rowColoredLabel$-1029013226`: @Composable RowScope.() -> Unit = {
        rowColoredLabel(this)
    }

    val `lambda$historyRow$-2010021455`: @Composable () -> Unit = {
        historyRow()
    }

    val `lambda$statusLabel$1800000592`: @Composable () -> Unit = {
        statusLabel()
    }

    /**
     * This is private and is used only by sizedContent as AppCard's content, so AppCard's content
     * slot takes a ColumnScope receiver.
     */
    private val `lambda$paddedBox$-1302131177`: @Composable ColumnScope.() -> Unit = {
        paddedBox(this)
    }

    val `lambda$sizedContent$821932555`: @Composable () -> Unit = {
        sizedContent()
    }

    val `lambda$rowTitle$-785342512`: @Composable RowScope.() -> Unit = {
        rowTitle(this)
    }

    val `lambda$rowWarning$-842207858`: @Composable RowScope.() -> Unit = {
        rowWarning(this)
    }

    val `lambda$pendingRow$1301689193`: @Composable () -> Unit = {
        pendingRow()
    }

    val `lambda$emptyBlock$-787594969`: @Composable () -> Unit = {
        emptyBlock()
    }

    val `lambda$scrollbarThumb$-452688376`: @Composable ScrollbarScope.() -> Unit = {
        scrollbarThumb(this)
    }

    /**
     * This lambda passes its String argument on to stringLabel.
     */
    val `lambda$stringLabel$-1063207528`: @Composable (String) -> Unit = { it ->
        stringLabel(it)
    }

    val `lambda$pdfIcon$-1037193176`: @Composable () -> Unit = {
        pdfIcon()
    }

    val `lambda$drawableIcon$-1160852528`: @Composable () -> Unit = {
        drawableIcon()
    }

    val `lambda$sizedIcon$-1443365191`: @Composable () -> Unit = { sizedIcon() }

    @Composable
    private fun rowLabel(
        it: RowScope
    ) {
        // The label text is looked up at composition time, so it follows the current locale of the
        // resources.
        AppText(stringResource(Res.string.row_label))
    }

    @Composable
    private fun rowColoredLabel(
        it: RowScope
    ) {
        // The text colour is set to Color.Black, so it does not follow the theme. rowWarning draws
        // exactly the same text and colour.
        AppText(
            stringResource(Res.string.highlight_label),
            color = Color.Black
        )
    }

    @Composable
    private fun historyRow() {
        // The row fills the width, and the weighted text takes whatever space the unweighted icon
        // leaves. This keeps the icon pinned to the end even when the title is long.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                stringResource(Res.string.history_title),
                Modifier.weight(1.0f)
            )
            // A null content description marks the icon as decorative for accessibility services.
            // It is tinted with the theme's primary colour.
            Icon(
                painterResource(Res.drawable.history_icon),
                null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

    @Composable
    private fun statusLabel() {
        AppText(stringResource(Res.string.status_label))
    }

    @Composable
    private fun paddedBox(
        tableHeader: ColumnScope
    ) {
        Box(
            modifier = Modifier.wrapContentSize().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            ErrorView(Res.string.no_data_found, modifier = Modifier)
        }
    }

    @Composable
    private fun sizedContent() {
        // The card wraps its content size and draws the padded empty-state box through the shared
        // paddedBox lambda.
        AppCard(
            Modifier.wrapContentSize(),
            content = `lambda$paddedBox$-1302131177`
        )
    }

    @Composable
    private fun rowTitle(
        testsBox: RowScope
    ) {
        AppText(stringResource(Res.string.row_title))
    }

    @Composable
    private fun rowWarning(
        it: RowScope
    ) {
        AppText(
            stringResource(Res.string.highlight_label),
            color = Color.Black
        )
    }

    @Composable
    private fun pendingRow() {
        // This uses the same layout as historyRow: the pending title is weighted to take the
        // remaining width, and the pending icon sits at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                stringResource(Res.string.pending_title),
                Modifier.weight(1.0f)
            )
            Icon(
                painterResource(Res.drawable.pending_icon),
                null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

    @Composable
    private fun emptyBlock() {
        // This error view is shown without the card or padding that sizedContent adds.
        ErrorView(Res.string.no_data_found)
    }

    @Composable
    private fun scrollbarThumb(
        Thumb: ScrollbarScope
    ) {
        // The thumb fills the scrollbar's width. RoundedCornerShape(50) is a percentage, so its
        // ends are fully rounded. ThumbVisibility.HideWhileIdle is given fadeIn and fadeOut
        // transitions and a 2-second delay.
        Thumb.Thumb(
            Modifier.fillMaxWidth().background(Color.Gray, RoundedCornerShape(50)),
            ThumbVisibility.HideWhileIdle(
                fadeIn(),
                fadeOut(),
                2.seconds
            )
        )
    }

    @Composable
    private fun stringLabel(
        cell: String
    ) {
        // The error view shows the fixed cell_label resource.
        ErrorView(Res.string.cell_label)
    }

    @Composable
    private fun pdfIcon() {
        // This is a vector icon from the Material rounded set rather than a drawable resource, and
        // it is tinted with the theme's primary colour like the row icons.
        Icon(
            Icons.Rounded.PictureAsPdf,
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    @Composable
    private fun drawableIcon() {
        // No tint is passed, so Icon applies its default tint instead of the primary colour.
        Icon(
            painterResource(Res.drawable.pending_icon),
            null
        )
    }

    @Composable
    private fun sizedIcon() {
        // The icon is fixed at 26 dp square. Because no tint is passed, it takes Icon's default
        // tint.
        Icon(
            painterResource(Res.drawable.history_icon),
            null,
            Modifier.size(26.dp)
        )
    }
}
