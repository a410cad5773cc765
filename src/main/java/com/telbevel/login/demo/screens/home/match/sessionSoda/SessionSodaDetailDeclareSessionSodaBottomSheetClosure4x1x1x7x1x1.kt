/*
 * Builds an updated result record from the current text and amount state and submits it to the
 * view model's declare call. Whether the view model reports validation or success, the same
 * teardown runs on the constructor-supplied scope: stop the match list refresh, clear the
 * visibility flag, then hide the sheet. When that coroutine completes, the matching callback fires
 * only if the sheet is no longer visible, so onFailure follows validation and onSuccess follows
 * success.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel

import kotlin.time.Clock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SessionSodaDetailDeclareSessionSodaBottomSheetClosure4x1x1x7x1x1(
    private val resultModel: ResultTblModel,
    private val preferences: Preferences,
    private val viewModel: SessionSodaViewModel,
    private val textState: MutableState<String>,
    private val amountState: MutableState<Double>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val matchListViewModel: MatchListViewModel,
    private val sheetState: androidx.compose.material3.SheetState,
    private val visibleState: MutableState<Boolean>,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Copies the existing model except for five fields: the fourth argument is set to 0, the
        // amount and text are read from the Compose state at invoke time, the device id is
        // extended, and the timestamp is set to now.
        val updatedModel = ResultTblModel(
            resultModel.resultId,
            resultModel.gameId,
            resultModel.isCommission,
            0,
            amountState.value,
            resultModel.isVisible,
            resultModel.team1,
            resultModel.team2,
            resultModel.team3,
            textState.value,
            resultModel.resultDate,
            // An existing device id gets this device's id appended
            if (resultModel.deviceId.isEmpty()) {
                getPlatformId(preferences)
            } else {
                "${resultModel.deviceId}, ${getPlatformId(preferences)}"
            },
            Clock.System.now()
        )

        // The view model decides which callback runs. Each one launches on the stored scope, not
        // the coroutineScope passed to invoke.
        viewModel.declareMatch(
            result = updatedModel,
            onValidation = {
                launchSheetFlowTwo(scope, matchListViewModel, sheetState, visibleState, onFailure)
            },
            onSuccess = {
                launchSheetFlowOne(scope, matchListViewModel, sheetState, visibleState, onSuccess)
            }
        )
    }

    private fun launchSheetFlowOne(
        scope: kotlinx.coroutines.CoroutineScope,
        model: MatchListViewModel,
        state: androidx.compose.material3.SheetState,
        visibleState: MutableState<Boolean>,
        onDone: () -> Unit
    ) {
        scope.launch {
            model.hideRefreshing()
            visibleState.value = false
            state.hide()
        }.invokeOnCompletion { dismissSheetIfOpen(state, onDone, it) }
    }

    private fun dismissSheetIfOpen(
        state: androidx.compose.material3.SheetState,
        function: () -> Unit,
        e: Throwable?
    ) {
        // Visibility is checked after completion, so the callback is skipped while the sheet is
        // still shown. The completion exception is not examined, so a cancelled hide that left the
        // sheet hidden still triggers the callback.
        if (state.isVisible.not()) function()
    }

    private fun launchSheetFlowTwo(
        scope: kotlinx.coroutines.CoroutineScope,
        model: MatchListViewModel,
        state: androidx.compose.material3.SheetState,
        visibleState: MutableState<Boolean>,
        onDone: () -> Unit
    ) {
        scope.launch {
            model.hideRefreshing()
            visibleState.value = false
            state.hide()
        }.invokeOnCompletion { dismissSheetIfOpenRetry(state, onDone, it) }
    }

    private fun dismissSheetIfOpenRetry(
        state: androidx.compose.material3.SheetState,
        function: () -> Unit,
        e: Throwable?
    ) {
        if (state.isVisible.not()) function()
    }
}
