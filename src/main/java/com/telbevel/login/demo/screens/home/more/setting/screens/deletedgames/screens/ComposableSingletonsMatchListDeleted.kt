/*
 * Holds fixed composable lambdas as properties of one object, so each lambda is created once and
 * the same instance is reused wherever a screen passes it as slot content. The lambdas take no
 * outside state; the content of each depends only on string and drawable resources and the current
 * theme.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PictureAsPdf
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
import elbeza.composeapp.generated.resources.headerLabel
import elbeza.composeapp.generated.resources.ic_recall
import elbeza.composeapp.generated.resources.no_data_found
import elbeza.composeapp.generated.resources.previous
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object ComposableSingletonsMatchListDeleted {
  /**
   * The RowScope receiver lets this lambda fill a slot whose content is laid out in a row. The
   * text keeps the default color of AppText.
   */
  val rowTextLambda: @Composable RowScope.() -> Unit = {
    AppText(
      stringResource(Res.string.previous),
      )
  }

  val rowTintedLambda: @Composable RowScope.() -> Unit = {
    AppText(
      stringResource(Res.string.action_label),
      color = Color.White,
      )
  }

  /**
   * SpaceBetween with a weighted text means the header text takes all leftover width and the icon
   * sits at the far end.
   */
  val rowWithIconLambda: @Composable () -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Companion.CenterVertically,
      ) {
      AppText(
        stringResource(Res.string.headerLabel),
        Modifier.weight(1f),
        )
      Icon(
        painter = painterResource(resource = Res.drawable.ic_recall),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface,
        )
    }
  }

  val emptyPaddingLambda: @Composable () -> Unit = {
    VerticalSpacer()
  }

  /**
   * RoundedCornerShape(50) uses 50 percent corners, so the thumb is pill shaped. HideWhileIdle
   * fades the thumb out once scrolling has stopped for 2 seconds and fades it back in when
   * scrolling resumes.
   */
  val scrollbarThumbLambda: @Composable ScrollbarScope.() -> Unit = {
    Thumb(
      Modifier.fillMaxWidth().background(
        color = Color.Black,
        shape = RoundedCornerShape(50),
        ),
      ThumbVisibility.HideWhileIdle(
        fadeIn(),
        fadeOut(),
        2.toDuration(DurationUnit.SECONDS),
        ),
      )
  }

  /**
   * The String argument is ignored, so the same no_data_found message shows whatever text the
   * caller passes.
   */
  val stringLabelLambda: @Composable (String) -> Unit = {
    ErrorView(Res.string.no_data_found)
  }

  val pdfIconLambda: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Rounded.PictureAsPdf,
      contentDescription = null,
      )
  }

  val imageIconLambda: @Composable () -> Unit = {
    Icon(painter = painterResource(resource = Res.drawable.ic_recall), contentDescription
        = null)
  }
}
