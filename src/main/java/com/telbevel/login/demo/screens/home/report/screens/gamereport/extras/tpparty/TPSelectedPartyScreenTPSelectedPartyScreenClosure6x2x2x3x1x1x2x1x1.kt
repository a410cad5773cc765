/*
 * Marks a node unfocusable through its focus properties; the list rows in this package apply it.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty

import androidx.compose.ui.focus.FocusProperties

internal object TPSelectedPartyScreenTPSelectedPartyScreenClosure6x2x2x3x1x1x2x1x1 : (FocusProperties) -> Unit {
    override fun invoke(scope: FocusProperties) {
        scope.canFocus = false
    }
}
