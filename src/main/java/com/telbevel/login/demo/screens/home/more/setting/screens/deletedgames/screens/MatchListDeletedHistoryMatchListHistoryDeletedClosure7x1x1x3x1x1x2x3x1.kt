/*
 * Writes one record into a selection state and sets a boolean state, both owned by the caller, so
 * composables reading either state recompose.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.ResultTblModel

// Remembers the chosen record and raises the flag for it.
internal class MatchListDeletedHistoryMatchListHistoryDeletedClosure7x1x1x3x1x1x2x3x1(
    internal val model: ResultTblModel,
    internal val selectedState: MutableState<ResultTblModel?>,
    internal val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The selection is written before the flag, so code reacting to the flag already sees this
        // record.
        selectedState.value = model
        visibleState.value = true
    }
}
