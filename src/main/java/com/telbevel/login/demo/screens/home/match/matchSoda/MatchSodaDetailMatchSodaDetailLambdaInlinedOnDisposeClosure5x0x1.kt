/*
 * Disposal handler for a disposable effect that resets the match view model's state when the
 * effect is disposed.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.runtime.DisposableEffectResult

import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel

class MatchSodaDetailMatchSodaDetailLambdaInlinedOnDisposeClosure5x0x1(
    private val viewModel: MatchSodaViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.resetState()
    }
}
