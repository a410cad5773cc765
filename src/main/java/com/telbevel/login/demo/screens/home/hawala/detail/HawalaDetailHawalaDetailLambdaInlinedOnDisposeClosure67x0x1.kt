package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel

/**
 * Dispose handler that sets the refresh flag and resets the hawala list in the ViewModel.
 */
class HawalaDetailHawalaDetailLambdaInlinedOnDisposeClosure67x0x1(
    private val viewModel: HawalaViewModel,
    private val refreshRequested: MutableState<Boolean>,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition, so the flag is set before the list is cleared and
     * the caller can reload.
     */
    override fun dispose() {
        refreshRequested.value = true
        viewModel.resetHawalaList()
    }
}
