/*
 * Keeps each composable UI fragment for the match soda screens in a private lambda field, and
 * exposes it through a public getter property that returns that stored field. Every read therefore
 * yields the same lambda instance, so callers passing these as slot content do not create a new
 * lambda on each recomposition. Text and drawables come from the generated Res resources, resolved
 * when the lambda is composed. No mutable state is shared, and the properties can be read in any
 * order.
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
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.Text
import com.cricket.util.TitleText
import com.cricket.util.VerticalSpacer
import com.cricket.util.createLabelForTable

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.change_amount
import elbeza.composeapp.generated.resources.commission
import elbeza.composeapp.generated.resources.delete
import elbeza.composeapp.generated.resources.ic_delete
import elbeza.composeapp.generated.resources.ic_edit
import elbeza.composeapp.generated.resources.match
import elbeza.composeapp.generated.resources.more
import elbeza.composeapp.generated.resources.no_data_found

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import kotlin.time.Duration.Companion.seconds

/**
 * Shared composable lambdas used by the match soda screens.
 */
object ComposableSingletons {
    /**
     * The RowScope receiver limits this to row content slots, such as a button's content, where it
     * shows the delete label.
     */
    private val rowTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.delete),
        )
    }

    /**
     * Unlike rowText, this sets an explicit colour (grey) instead of the Text default.
     */
    private val coloredRowTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.commission),
            color = Color.Gray,
        )
    }

    /**
     * Uses TitleText rather than Text, so the match heading gets the title styling.
     */
    private val textLambda: @Composable () -> Unit = {
        TitleText(stringResource(Res.string.match))
    }

    /**
     * Shows the more label with the default Text styling.
     */
    private val secondTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.more),
        )
    }

    /**
     * Shows the change_amount label with the default Text styling.
     */
    private val thirdTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.change_amount),
        )
    }

    /**
     * Draws the Material rounded Add vector, labelled Add for accessibility services.
     */
    private val addIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Rounded.Add, contentDescription = "Add")
    }

    /**
     * Wraps VerticalSpacer with its default arguments so it can be passed wherever a no-argument
     * composable slot is expected.
     */
    private val spacerLambda: @Composable () -> Unit = {
        VerticalSpacer()
    }

    // Thumb that fades out after two seconds without scrolling
    private val scrollbarThumbLambda: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            Modifier.fillMaxWidth().background(Color.LightGray, RoundedCornerShape(50)),
            ThumbVisibility.HideWhileIdle(
                fadeIn(),
                fadeOut(),
                2.seconds,
            ),
        )
    }

    /**
     * Renders the no_data_found table label through createLabelForTable.
     */
    private val stringLabelLambda: @Composable (String) -> Unit = {
        createLabelForTable(Res.string.no_data_found)
    }

    /**
     * Unlike addIcon, this icon is loaded from a drawable resource through painterResource.
     */
    private val editIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_edit),
            contentDescription = "Edit",
        )
    }

    /**
     * Loaded through painterResource like editIcon, labelled Delete for accessibility services.
     */
    private val deleteIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.ic_delete),
            contentDescription = "Delete",
        )
    }

    /**
     * Returns the stored instance, so repeated reads compare equal by reference.
     */
    val rowText: @Composable RowScope.() -> Unit
        get() = rowTextLambda

    val coloredRowText: @Composable RowScope.() -> Unit
        get() = coloredRowTextLambda

    val text: @Composable () -> Unit
        get() = textLambda

    val secondText: @Composable () -> Unit
        get() = secondTextLambda

    val thirdText: @Composable () -> Unit
        get() = thirdTextLambda

    val addIcon: @Composable () -> Unit
        get() = addIconLambda

    val spacer: @Composable () -> Unit
        get() = spacerLambda

    /**
     * Only usable inside a ScrollbarScope; RoundedCornerShape(50) means 50 percent corners, so the
     * light grey thumb has fully rounded ends.
     */
    val scrollbarThumb: @Composable ScrollbarScope.() -> Unit
        get() = scrollbarThumbLambda

    /**
     * Callers must supply a String when invoking this label lambda.
     */
    val stringLabel: @Composable (String) -> Unit
        get() = stringLabelLambda

    val editIcon: @Composable () -> Unit
        get() = editIconLambda

    val deleteIcon: @Composable () -> Unit
        get() = deleteIconLambda
}
