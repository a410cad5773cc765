/*
 * Toggles one result's selection inside a GameViewModel when invoked as a suspend lambda. The
 * result id is first added to or removed from the view model's selected-id collection. The game
 * list is then rebuilt so that the matching row's check flag follows the new state.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.list.viewmodel

import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

internal class GameViewModelUpdateGameListClosure(
    private val selected: Boolean,
    private val gameViewModel: GameViewModel,
    private val result: ResultTblModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

                if (selected) {
                    gameViewModel._selectedIds.add(result.resultId)
                } else {
                    gameViewModel._selectedIds.remove(result.resultId)
                }

                // Update UI instantly
                gameViewModel._gameList.value =
                    gameViewModel._gameList.value.map {
                        // Rows with no model or with another id pass through unchanged, and only
                        // the match is copied with the new flag.
                        if (it.resultTblModel?.resultId == result.resultId) {
                            it.copy(isCheck = selected)
                        } else it
                    }


    }

}
