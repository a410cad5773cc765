/*
 * Saves the bottom sheet's form as a ResultTblModel and then closes the sheet. Trimmed team names,
 * status and points are read from the MutableState fields. An existing model keeps its result id
 * and date, while a null model gets a random Uuid and the current date. The record goes to
 * updateMatch when a model exists, or to addMatch otherwise. sheetState.hide() runs only after
 * that view model call returns, and the given CoroutineScope is not used.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

internal class HomeListGameBottomSheetContentClosure3x1x1x8x1x1(
    val isFinal: Boolean,
    val isHalf: Boolean,
    val model: ResultTblModel?,
    val preferences: Preferences,
    val viewModel: MatchListViewModel,
    val sheetState: SheetState,
    val homeName: MutableState<String>,
    val awayName: MutableState<String>,
    val status: MutableState<Int>,
    val points: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val homeText = homeName.value.trim()
        val awayText = awayName.value.trim()
        // When isFinal is true and isHalf is false, status is fixed at 3 whatever the user picked;
        // with isFinal true and isHalf true, status.value is used.
        val selectedStatusValue = if (isFinal && !isHalf) 3 else status.value
        val selectedPointsValue = points.value
        // Reusing the id when editing makes updateMatch target the same record instead of creating
        // a second one.
        val resultId = model?.resultId ?: Uuid.random().toString()
        val resultDate = model?.resultDate ?: DateConverters.currentDate()

        // An existing result keeps its device id and gets this device's id appended
        val deviceInfo = if (model != null) {
            model.deviceId + ", ${getPlatformId(preferences)}"
        } else {
            getPlatformId(preferences)
        }

        // Edits are stamped with the current time, while new records get epoch millisecond 0.
        val lastModified = if (model != null) {
            Clock.System.now()
        } else {
            Instant.fromEpochMilliseconds(0L)
        }

        val updatedModel = ResultTblModel(
            resultId = resultId,
            gameId = selectedStatusValue,
            isCommission = selectedPointsValue,
            isActive = 1,
            team1 = homeText,
            team2 = awayText,
            resultDate = resultDate,
            deviceId = deviceInfo,
            updateTime = lastModified,
        )

        if (model != null) {
            viewModel.updateMatch(updatedModel)
        } else {
            viewModel.addMatch(updatedModel)
        }

        sheetState.hide()
    }
}
