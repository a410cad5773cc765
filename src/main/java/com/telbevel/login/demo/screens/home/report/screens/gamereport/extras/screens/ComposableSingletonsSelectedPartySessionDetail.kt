/*
 * Keeps a loading view, a scrollbar thumb and a no-data message as single lambda instances on one
 * object, so every caller that uses a property receives that same instance rather than a new
 * lambda.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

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
import com.cricket.util.LoadingView
import com.cricket.util.ErrorView
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.no_data_found
import kotlin.time.Duration.Companion.seconds

object ComposableSingletonsSelectedPartySessionDetailKt {

  val loadingContent: @Composable () -> Unit = {
    LoadingView()
  }

  /**
   * The thumb fills the track width with a gray, fully rounded shape and fades away after two
   * seconds without scrolling.
   */
  val thumbContent: @Composable ScrollbarScope.() -> Unit = {
    Thumb(
        Modifier.fillMaxWidth().background(color = Color.Gray, shape = RoundedCornerShape(percent = 50)),
        ThumbVisibility.HideWhileIdle(fadeIn(), fadeOut(), 2.seconds),
    )
  }

  /**
   * Whatever String is passed, the same no_data_found message is shown.
   */
  val noDataContent: @Composable (String) -> Unit = {
    ErrorView(Res.string.no_data_found)
  }

}
