/*
 * Composable content for an animated-visibility slot that draws a green circle icon inside a row,
 * 18 dp and vertically centred, with focus turned off through FocusLock6.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Circle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The RowScope from the enclosing row is kept because align is a RowScope member, and the
 * AnimatedVisibilityScope passed to invoke does not provide it.
 */
internal class DeviceListDeviceListClosure14x1x1x3x1x5x1x1x2x2x2x2(private val rowScope: RowScope) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * Renders a small green circle status indicator that cannot take focus.
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // A null contentDescription gives accessibility services nothing to announce for this
        // icon.
        Icon(
            imageVector = Icons.Rounded.Circle,
            contentDescription = null,
            modifier = with(rowScope) { Modifier.size(18.dp).align(Alignment.CenterVertically) }
                .focusProperties(FocusLock6),
            tint = Color(0xFF008000)
        )
    }
}
