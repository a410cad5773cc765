/*
 * Holds a composable scrollbar thumb lambda in an object, so every use shares one instance instead
 * of building a new lambda on each composition.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.composeunstyled.ScrollbarScope
import com.composeunstyled.Thumb
import com.composeunstyled.ThumbVisibility
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object ComposableSingletonsTPSelectedPartyScreen {
  /**
   * Draws a gray, fully rounded thumb (50 percent corners) across the track width that fades in
   * when shown and fades out after two seconds idle.
   */
  val scrollbarThumb: @Composable ScrollbarScope.() -> Unit = {
    val shape: Shape = RoundedCornerShape(50)
    Thumb(
        Modifier.fillMaxWidth().background(Color.Gray, shape),
        ThumbVisibility.HideWhileIdle(fadeIn(), fadeOut(), 2.toDuration(DurationUnit.SECONDS)),
    )
  }
}
