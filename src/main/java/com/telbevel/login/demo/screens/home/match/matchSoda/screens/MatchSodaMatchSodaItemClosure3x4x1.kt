/*
 * A shared singleton focus-properties block that marks the element it is applied to as unable to
 * take focus.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.ui.focus.FocusProperties

internal object MatchSodaMatchSodaItemClosure3x4x1 : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.canFocus = false
    }
}
