/*
 * Disposal callback for a DisposableEffect: when the effect leaves composition or restarts, it
 * tells the view model to clear its bottom-sheet models.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.runtime.DisposableEffectResult
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel.GameReportViewModel

class GameReportDetailGameEyeReportLambdaInlinedOnDisposeClosure0x0x1(
    private val viewModel: GameReportViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.clearBottomSheetModels()
    }
}
