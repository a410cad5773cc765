/*
 * Holds three Compose lambdas as fields of a singleton object, so each is built once and the same
 * instance is passed wherever the game list needs a header cell, a placeholder or a scrollbar
 * thumb. The header lambda runs in RowScope and the thumb lambda in ScrollbarScope. The header
 * text comes from generated string resources, so it follows the current locale. The thumb's
 * integer corner size of 50 is a percentage, which gives it fully rounded ends.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.list

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.AppText
import com.cricket.util.ContentPlaceholder

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.referral_code

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.jetbrains.compose.resources.stringResource

/**
 * Composable lambdas of the game list, created once and shared.
 */
internal object ComposableSingletonsGameList {
    // Header cell text of a game list row
    val headerCell: @Composable RowScope.() -> Unit = {
        AppText(
            stringResource(Res.string.referral_code),
            Modifier.width(40.dp),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.labelMedium
        )
    }

    /**
     * Needs no receiver scope, so it fits any slot typed as a plain composable. It shows
     * ContentPlaceholder with its default arguments.
     */
    val placeholder: @Composable () -> Unit = {
        ContentPlaceholder()
    }

    // Rounded scrollbar thumb that fades out after two idle seconds
    val scrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            Modifier.fillMaxWidth().background(Color.Gray, RoundedCornerShape(50)),
            ThumbVisibility.HideWhileIdle(
                fadeIn(),
                fadeOut(),
                2.toDuration(DurationUnit.SECONDS)
            )
        )
    }
}
