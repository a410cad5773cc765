/*
 * Coroutine effect body that hides the modal sheet held in sheetState; hide suspends until the
 * sheet is hidden, so any later steps run after that.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class GameReportDetailGameEyeReportClosure2x1x3x1x1(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.hide()
    }
}
