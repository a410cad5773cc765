/*
 * Builds an updated ResultTblModel from the given model and hands it to viewModel.declareMatch.
 * The update keeps the model's own ids, teams, flags and date, adds the text and amount currently
 * held in the two MutableStates, extends the device id and stamps the current instant. It also
 * passes three callbacks: two launch a hide step on the outer scope with sheetState and
 * visibleState, and one only clears visibleState.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each instance captures one model, the form states and the sheet controls, so invoking it
 * declares exactly that model with whatever the inputs hold at that moment.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
internal class MatchSodaDetailDeclareMatchSodaBottomSheetClosure4x1x1x4x1x1(
    private val model: ResultTblModel,
    private val preferences: Preferences,
    private val viewModel: MatchSodaViewModel,
    private val textState: MutableState<String>,
    private val amountState: MutableState<Double>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>,
    private val onFirstHidden: () -> Unit,
    private val onSecondHidden: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val resultId = model.resultId
        val gameId = model.gameId
        val team1 = model.team1
        val team2 = model.team2
        val commission = model.isCommission
        val visible = model.isVisible
        // Text and amount are read when invoke runs, not when the instance is built, so edits made
        // after construction are still sent.
        val text = textState.value
        val amount = amountState.value
        val team3 = model.team3
        val resultDate = model.resultDate
        // An existing device id gets the current platform id appended
        val deviceId = if (model.deviceId.isEmpty()) {
            getPlatformId(preferences)
        } else {
            // For example, a stored deviceId "d1" becomes "d1, " followed by the platform id, so
            // each later declare from another device makes the list longer.
            model.deviceId + ", " + getPlatformId(preferences)
        }
        // The arguments are positional: the fourth is always 0, amount follows it, and the last is
        // Clock.System.now(), so the same model declared twice gets different timestamps.
        val updatedModel = ResultTblModel(
            resultId,
            gameId,
            commission,
            0,
            amount,
            visible,
            team1,
            team2,
            team3,
            text,
            resultDate,
            deviceId,
            Clock.System.now(),
        )
        // The callbacks are passed in a fixed order, so each one's position decides which outcome
        // it belongs to.
        viewModel.declareMatch(
            updatedModel,
            {
                // The first callback runs the hide step on the outer scope, and onFirstHidden
                // fires only once that job completes with isVisible false.
                scope.launch(block = MatchSodaDetailDeclareMatchSodaBottomSheetClosure4x1x1x4x1x1x1x1(sheetState, visibleState))
                    .invokeOnCompletion {
                        // invokeOnCompletion also runs when the job fails or is cancelled, so this
                        // check stops onFirstHidden from firing while the sheet is still showing.
                        if (!sheetState.isVisible) {
                            onFirstHidden()
                        }
                    }
            },
            { visibleState.value = false },
            {
                // This mirrors the first callback but launches the x3x1 hide step and ends with
                // onSecondHidden, under the same visibility check.
                scope.launch(block = MatchSodaDetailDeclareMatchSodaBottomSheetClosure4x1x1x4x1x1x3x1(sheetState, visibleState))
                    .invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onSecondHidden()
                        }
                    }
            },
        )
    }
}
