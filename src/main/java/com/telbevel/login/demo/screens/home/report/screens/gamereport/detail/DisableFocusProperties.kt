/*
 * Focus-properties block that sets canFocus to false, so the modified element never takes focus.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.ui.focus.FocusProperties

object GameReportDetailGameReportDetailClosure8x1x1x3x1x1x2x1x1 : (FocusProperties) -> Unit {
    override fun invoke(p1: FocusProperties) {
        p1.canFocus = false
    }
}
