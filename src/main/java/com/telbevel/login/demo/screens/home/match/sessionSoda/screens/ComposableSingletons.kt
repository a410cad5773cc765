/*
 * Holds three shared composable lambdas: a loading placeholder, a scrollbar thumb and a no-data
 * error view. Kotlin builds each one once, when the object is first used, so every caller gets the
 * same instance.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.ContentPlaceholder
import com.cricket.util.ErrorView

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.no_data_found

import kotlin.time.Duration.Companion.seconds

object ComposableSingletons {
    /**
     * Takes no parameters and shows ContentPlaceholder with its default arguments.
     */
    val indicatorLambda: @Composable () -> Unit = {
        ContentPlaceholder()
    }

    /**
     * Runs inside a ScrollbarScope. It draws a full-width black thumb; RoundedCornerShape(50)
     * rounds its ends into a pill. HideWhileIdle fades the thumb fully in from alpha 0 and back
     * out to 0, with two seconds as its timing argument.
     */
    val thumbLambda: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            Modifier
                .fillMaxWidth()
                .background(
                    color = Color.Black,
                    shape = RoundedCornerShape(50)
                ),
            ThumbVisibility.HideWhileIdle(
                fadeIn(initialAlpha = 0f),
                fadeOut(targetAlpha = 0f),
                2.seconds
            )
        )
    }

    // The passed text is ignored; a fixed resource label is shown instead.
    val textLambda: @Composable (String) -> Unit = {
        ErrorView(Res.string.no_data_found)
    }
}
