package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel.SelectedPartyDetailViewModel

// Clears the screen flag and resets the view model when the effect leaves the composition.
class SelectedPartyDetailSelectedPartyDetailLambdaInlinedOnDisposeClosure7x0x1(
    private val viewModel: SelectedPartyDetailViewModel,
    private val flag: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        // The flag is cleared before the reset, so anything watching it sees the screen as gone
        // before the view model is emptied.
        flag.value = false
        viewModel.resetLoadingStates()
    }
}
