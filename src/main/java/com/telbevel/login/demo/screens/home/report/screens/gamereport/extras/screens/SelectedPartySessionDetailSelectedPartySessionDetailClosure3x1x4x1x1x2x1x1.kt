/*
 * Singleton focus-properties callback that sets canFocus to false, so any element it is applied to
 * cannot take focus.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

import androidx.compose.ui.focus.FocusProperties

internal object SelectedPartySessionDetailSelectedPartySessionDetailClosure3x1x4x1x1x2x1x1 : Function1<FocusProperties, Unit> {
    override fun invoke(props: FocusProperties) { props.canFocus = false }
}
