/*
 * Resets the view model's state when the disposable effect leaves composition or restarts because
 * its keys changed.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.runtime.DisposableEffectResult
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel

class SessionSodaDetailSessionSodaDetailLambdaInlinedOnDisposeClosure4x0x1(
    private val model: SessionSodaViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        model.resetState()
    }
}
