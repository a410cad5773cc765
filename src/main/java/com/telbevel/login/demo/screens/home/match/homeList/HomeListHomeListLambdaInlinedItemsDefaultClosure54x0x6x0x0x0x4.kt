/*
 * Renders one row of a lazy list of results. The object is the row's content lambda, so the list
 * calls invoke with the row scope and index, and renderItem looks up the result, loads its device
 * name and passes everything to ResultItemSection. Row actions go through four remembered closures
 * that capture the view model, scope, snackbar and the caller's MutableState holders, so
 * paid-check and edit-dialog state live outside the row.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel

import kotlinx.coroutines.CoroutineScope

class HomeListHomeListLambdaInlinedItemsDefaultClosure54x0x6x0x0x0x4(
    private val items: List<ResultTblModel>,
    private val preferences: Preferences,
    private val selectedResult: ResultTblModel?,
    private val viewModel: MatchListViewModel,
    private val scope: CoroutineScope,
    private val onSelect: (ResultTblModel) -> Unit,
    private val paidCheckRunning: MutableState<ResultTblModel?>,
    private val paidCheckResult: MutableState<Boolean>,
    private val editDialogOpen: MutableState<ResultTblModel?>,
    private val editValueState: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope, index: Int) {
        renderItem(itemScope, index)
    }

    @Composable
    fun renderItem(itemScope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the list's item count must match items.size.
        val item = items[index]
        // The device name is resolved asynchronously and shown once available
        val deviceNameProducer = remember(item, preferences) { HomeListHomeListDeviceNameClosure14x1x5x1x1x1x2x2x1(item, preferences) }
        // Starts as an empty string and restarts whenever resultId or deviceId changes, with the
        // remembered producer filling in the name.
        val deviceName = produceState(initialValue = "", item.resultId, item.deviceId, deviceNameProducer)
        ResultItemSection(
            result = item,
            deviceName = deviceName.value,
            with(itemScope) { Modifier.animateItem() }.fillMaxWidth(),
            RoundedCornerShape(18),
            MaterialTheme.colorScheme.surface,
            remember(viewModel, item, scope) { HomeListHomeListClosure14x1x5x1x1x1x2x1x1(viewModel, item, scope, snackbarHostState) },
            remember(onSelect, item) { HomeListHomeListClosure14x1x5x1x1x1x2x2x1(onSelect, item) },
            remember(scope, preferences, item, paidCheckRunning, paidCheckResult) { HomeListHomeListClosure14x1x5x1x1x1x2x3x1(scope, preferences, item, snackbarHostState, paidCheckRunning, paidCheckResult) },
            remember(editDialogOpen, item, editValueState) { HomeListHomeListClosure14x1x5x1x1x1x2x4x1(item, editDialogOpen, editValueState) },
            selectedResult?.resultId == item.resultId
        )
    }
}
