/*
 * Focus-properties block that stops the modified element from taking focus.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.ui.focus.FocusProperties

object MatchAllSodaMatchAllSodaClosure13x1x1x6x1x1x2x4x1 : (FocusProperties) -> Unit {
    override fun invoke(props: FocusProperties) {
        props.canFocus = false
    }
}
