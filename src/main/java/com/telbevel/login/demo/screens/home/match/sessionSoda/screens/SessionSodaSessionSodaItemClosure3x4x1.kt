/*
 * As a single stateless object, one instance is shared by every use, and each call only sets
 * canFocus to false.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.ui.focus.FocusProperties

/**
 * Makes the target not focusable.
 */
internal object SessionSodaSessionSodaItemClosure3x4x1 : (FocusProperties) -> Unit {

    override fun invoke(props: FocusProperties) {
        props.canFocus = false
    }
}
