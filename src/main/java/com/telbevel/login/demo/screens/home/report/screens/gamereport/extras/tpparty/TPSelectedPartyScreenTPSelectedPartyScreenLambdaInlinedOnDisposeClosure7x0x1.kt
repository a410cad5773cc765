/*
 * Cleanup run when a DisposableEffect leaves composition: it sets the shared Boolean state to
 * false, then tells the view model to show loading.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty.viewmodel.TpDetailViewModel

class TPSelectedPartyScreenTPSelectedPartyScreenLambdaInlinedOnDisposeClosure7x0x1(
    private val viewModel: TpDetailViewModel,
    private val state: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        state.value = false
        viewModel.showLoading()
    }
}
