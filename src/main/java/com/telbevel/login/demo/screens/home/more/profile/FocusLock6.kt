package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.ui.focus.FocusProperties

/**
 * Disables focus for the modifier it is applied to.
 */
internal object FocusLock6 : (FocusProperties) -> Unit {
    override fun invoke(it: FocusProperties) {
        // Setting canFocus to false keeps focus traversal from stopping on this element.
        it.canFocus = false
    }
}
