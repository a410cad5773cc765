/*
 * Sets canFocus to false on the given FocusProperties, so the element using this block cannot take
 * focus.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.ui.focus.FocusProperties

internal object DeviceListDeviceListClosure14x1x1x3x1x5x1x1x2x2x7x1 : (FocusProperties) -> Unit {
        override fun invoke(properties: FocusProperties) {
            properties.canFocus = false
        }
    }
