/*
 * Focus-properties callback that makes the modified element unfocusable by setting canFocus to
 * false.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.ui.focus.FocusProperties

internal object MatchListDeletedMatchListDeletedClosure7x1x1x3x1x1x2x1x1 : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.canFocus = false
    }
}
