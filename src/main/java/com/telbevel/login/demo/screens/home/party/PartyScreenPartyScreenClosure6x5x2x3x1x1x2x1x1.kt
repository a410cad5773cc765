/*
 * Focus setter that makes any node it is applied to unfocusable. The party cards use it.
 */
package com.telbevel.login.demo.screens.home.party

import androidx.compose.ui.focus.FocusProperties

internal object PartyScreenPartyScreenClosure6x5x2x3x1x1x2x1x1 : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.canFocus = false
    }
}
