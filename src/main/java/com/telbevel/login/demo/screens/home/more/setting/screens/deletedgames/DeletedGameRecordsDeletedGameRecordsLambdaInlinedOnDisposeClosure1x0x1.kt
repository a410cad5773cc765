/*
 * Cleanup object returned from a disposable effect: when the effect leaves composition or
 * restarts, dispose resets the view model's loading state.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames

import androidx.compose.runtime.DisposableEffectResult

import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel.DeletedRecordViewmodel

class DeletedGameRecordsDeletedGameRecordsLambdaInlinedOnDisposeClosure1x0x1(
    private val viewmodel: DeletedRecordViewmodel
) : DisposableEffectResult {
    override fun dispose() {
        viewmodel.resetLoadingState()
    }
}
