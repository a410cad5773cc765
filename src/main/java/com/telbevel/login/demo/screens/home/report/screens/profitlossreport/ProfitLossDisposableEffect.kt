/*
 * Resets the view model to loading when its DisposableEffect leaves composition or restarts on a
 * key change.
 */
package com.telbevel.login.demo.screens.home.report.screens.profitlossreport

import androidx.compose.runtime.DisposableEffectResult
import com.telbevel.login.demo.screens.home.report.screens.profitlossreport.viewmodel.ProfitLossViewModel

private class ProfitLossDisposableEffect(private val viewModel: ProfitLossViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.resetToLoading()
    }
}
