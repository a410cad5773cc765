/*
 * Zero-argument action that stores one result row in the given state holder and then sets the
 * visibility flag to true, both through helper setters and with no checks beforehand.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.ResultTblModel

class HomeListHistoryHomeListHistoryClosure16x1x5x1x1x1x2x4x1(
    private val model: ResultTblModel,
    private val resultState: MutableState<ResultTblModel?>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {

    private fun applyResult() {
        setModel(resultState, model)
        setShowDeleteConfirmation(visibleState, true)
    }

    override fun invoke() {
        applyResult()
    }
}
