package com.telbevel.login.demo.screens.home.report.screens.gamereport.list

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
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
import com.cricket.util.CustomText
import com.cricket.util.ListPlaceholder

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.getReferralCode

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.jetbrains.compose.resources.stringResource

/**
 * Composable lambdas of the game list, created once and shared.
 */
internal object ComposableSingletonsGameList {
    // Header cell text of a game list row
    val headerCell: @Composable RowScope.() -> Unit = {
        CustomText(
            stringResource(Res.string.getReferralCode),
            SizeKt.a(Modifier, 40.dp),
            textAlign = TextAlign.Companion.c(),
            maxLines = 2,
            style = MaterialTheme.typography.n()
        )
    }

    /**
     * Shown in place of the list while it has no rows to draw.
     */
    val placeholder: @Composable () -> Unit = {
        ListPlaceholder()
    }

    // Rounded scrollbar thumb that fades out after two idle seconds
    val scrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
        Thumb(
            SizeKt.g(Modifier).background(Color.Companion.c(), RoundedCornerShape(50)),
            ThumbVisibility.HideWhileIdle(
                fadeIn(),
                fadeOut(),
                2.toDuration(DurationUnit.SECONDS)
            )
        )
    }
}
