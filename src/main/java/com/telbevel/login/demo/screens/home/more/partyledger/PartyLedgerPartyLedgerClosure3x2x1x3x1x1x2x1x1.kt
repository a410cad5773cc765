/*
 * Singleton focus-properties block that sets canFocus to false on any element it is applied to.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.ui.focus.FocusProperties

internal object PartyLedgerPartyLedgerClosure3x2x1x3x1x1x2x1x1 : (FocusProperties) -> Unit {
    override fun invoke(p1: FocusProperties) {
        p1.canFocus = false
    }
}
