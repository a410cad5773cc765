/*
 * A single stateless focus-properties block that marks the element it is applied to as not
 * focusable.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

import androidx.compose.ui.focus.FocusProperties

internal object SelectedPartyMatchDetailSelectedPartyMatchDetailClosure2x1x4x1x1x2x1x1 : (FocusProperties) -> Unit {
  override operator fun invoke(it: FocusProperties) {
    it.canFocus = false
  }
}
