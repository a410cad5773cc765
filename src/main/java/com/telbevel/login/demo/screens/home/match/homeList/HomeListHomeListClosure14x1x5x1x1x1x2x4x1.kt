/*
 * When invoked, passes the captured result to setSelectedResult for resultState, then calls
 * setConfirmVisible to set showState to true, so the result is in place before visibility changes.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.ResultTblModel

internal class HomeListHomeListClosure14x1x5x1x1x1x2x4x1(
    private val result: ResultTblModel,
    private val resultState: MutableState<ResultTblModel?>,
    private val showState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        applyAndHide()
    }

    private fun applyAndHide() {
        setSelectedResult(resultState, result)
        setConfirmVisible(showState, true)
    }
}
