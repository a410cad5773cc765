/*
 * Holds reusable composable lambdas for one screen: a vertical spacer, a header row with a title
 * and a tinted icon, two row-scoped text labels, a scrollbar thumb and an error view for a no-data
 * state. Each lambda is a val in a Kotlin object, so it is built once and the same instance is
 * passed wherever a slot needs it. No lambda reads or writes shared state.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import com.cricket.util.AppText
import com.cricket.util.ErrorView
import com.cricket.util.VerticalSpacer

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.action_label
import elbeza.composeapp.generated.resources.deletedGamesTitle
import elbeza.composeapp.generated.resources.ic_recall
import elbeza.composeapp.generated.resources.no_data_found
import elbeza.composeapp.generated.resources.previous

import kotlin.time.Duration.Companion.seconds

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletons {

    /**
     * Kotlin initializes this nested object on first access, so all six lambdas are created
     * together at that point.
     */
    object MatchListDeletedHistoryLambdas {

        val paddingLambda: @Composable () -> Unit = {
            VerticalSpacer()
        }

        val rowContentLambda: @Composable () -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A weight of 1 gives the title all the width the icon leaves, which keeps the
                // icon at the right edge even when the title is long.
                AppText(stringResource(Res.string.deletedGamesTitle), Modifier.weight(1.0f))

                // The null content description means accessibility services do not describe the
                // icon.
                Icon(painterResource(Res.drawable.ic_recall), null, tint = MaterialTheme.colorScheme.primary)
            }
        }

        /**
         * The RowScope receiver lets these labels be passed as row content; this one forces black
         * text, while the next one keeps AppText's default color.
         */
        val rowLabelColoredLambda: @Composable RowScope.() -> Unit = {
            AppText(stringResource(Res.string.action_label), color = Color.Black)
        }

        val rowLabelDefaultLambda: @Composable RowScope.() -> Unit = {
            AppText(stringResource(Res.string.previous))
        }

        /**
         * RoundedCornerShape(50) is a percentage, so both ends of the thumb are semicircles.
         */
        val scrollbarLambda: @Composable ScrollbarScope.() -> Unit = {
            // Rounded thumb that fades out after two seconds without scrolling.
            Thumb(
                Modifier.fillMaxWidth().background(Color.Gray, RoundedCornerShape(50)),
                ThumbVisibility.HideWhileIdle(fadeIn(), fadeOut(), 2.seconds)
            )
        }

        /**
         * Shows the shared error view with the no-data message.
         */
        val stringLambda: @Composable (String) -> Unit = { s: String ->
            ErrorView(Res.string.no_data_found)
        }
    }
}
