package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.ui.focus.FocusProperties

/**
 * Disables focus for the modifier it is applied to.
 */
internal object DeviceListDeviceListClosure14x1x1x3x1x5x1x1x2x2x5x2x1 : (FocusProperties) -> Unit {
    override fun invoke(it: FocusProperties) {
        // Setting canFocus to false stops keyboard and directional focus from landing on this
        // element.
        it.canFocus = false
    }
}
