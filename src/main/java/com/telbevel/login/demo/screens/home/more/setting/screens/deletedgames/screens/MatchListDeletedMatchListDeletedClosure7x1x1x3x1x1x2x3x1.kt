/*
 * Click action that stores the chosen deleted result in shared state and then sets the dialog flag
 * to true, so the dialog can read that result.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.ResultTblModel

internal class MatchListDeletedMatchListDeletedClosure7x1x1x3x1x1x2x3x1(
    private val model: ResultTblModel,
    private val selectedResult: MutableState<ResultTblModel?>,
    private val dialogShown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedResult.value = model
        dialogShown.value = true
    }
}
