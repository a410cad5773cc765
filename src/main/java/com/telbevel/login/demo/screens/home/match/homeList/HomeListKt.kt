/*
 * Helpers and small composables for the match home list that read and write MutableState holders
 * passed in by the caller, so whichever screen creates those holders owns all the state. Period,
 * date range and search choices go through setter helpers into those holders, while the floating
 * button, snackbar host and filter sheet wrap Material3 components. Rows are added to a lazy list
 * by addMatchItems, keyed by result id, and each row's callbacks either open the filter sheet or
 * start a date update. Refresh work runs in a coroutine launched on the caller's scope, not inside
 * the click handler itself.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.toSize
import com.cricket.util.EmptyViewItem
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.util.isScrollingUp
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.fab_label
import elbeza.composeapp.generated.resources.fab_label_filtered
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource

private const val EMPTY_VALUE = ""

@Composable
private fun RangeResetButton(
    selectedRange: MutableState<TimePeriod>,
    confirmRangeVisible: MutableState<Boolean>
) {
    // A click hands both holders to clearSelectionAndClose, so the range choice and the confirm
    // flag are reset together.
    Button(
        onClick = { clearSelectionAndClose(selectedRange, confirmRangeVisible) }
    ) {
        TeamRowTextColored()
    }
}

private fun onDateRangeSelected(
    teamFilter: MutableState<String>,
    nameFilter: MutableState<String>,
    selectedRange: MutableState<TimePeriod>,
    confirmRangeVisible: MutableState<Boolean>,
    startDate: LocalDate,
    endDate: LocalDate
) {
    // LocalDate.toString gives ISO-8601 text (year-month-day), so the start date's text goes into
    // teamFilter and the end date's text goes into nameFilter. The period is then pinned to CUSTOM
    // and the confirm step is hidden.
    val startDateStr = startDate.toString()
    val endDateStr = endDate.toString()
    setTeamFilter(teamFilter, startDateStr)
    setNameFilter(nameFilter, endDateStr)
    setTimePeriod(selectedRange, TimePeriod.CUSTOM)
    setConfirmVisible(confirmRangeVisible, false)
}

private fun selectCustomPeriod(
    selectedRange: MutableState<TimePeriod>,
    confirmRangeVisible: MutableState<Boolean>
) {
    // Unlike selectTimePeriod, which shows the confirm step for CUSTOM, this path sets CUSTOM and
    // hides the confirm step at once.
    setTimePeriod(selectedRange, TimePeriod.CUSTOM)
    setConfirmVisible(confirmRangeVisible, false)
}

private fun dismissDatePicker(showDatePicker: MutableState<Boolean>) {
    setExpanded(showDatePicker, false)
}

private fun dismissFilterSheet(showFilterSheet: MutableState<Boolean>) {
    setExpanded(showFilterSheet, false)
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun MatchFilterSheet(
    viewModel: MatchListViewModel,
    sheetState: SheetState,
    showFilterSheet: MutableState<Boolean>,
    isEdit: Boolean,
    selectedResult: MutableState<ResultTblModel>
) {
    // The sheet is built from the current value of selectedResult, and the sheet's filter click
    // only closes it by clearing showFilterSheet.
    GameBottomSheetContent(
        game = getSelectedResult(selectedResult),
        viewModel = viewModel,
        sheetState = sheetState,
        onFilterClick = {
            dismissFilterSheet(showFilterSheet)
        },
        isEdit = isEdit
    )
}

@Composable
private fun MatchSnackbarHost(
    snackbarHostState: SnackbarHostState
) {
    // canFocus = false keeps the snackbar host out of keyboard and D-pad focus traversal.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.focusProperties { canFocus = false }
    )
}

private fun updateSizeFromLayout(
    fabSize: MutableState<Size>,
    coordinates: LayoutCoordinates
) {
    // coordinates.size is an integer pixel size, and toSize turns it into a float Size: a 180 by
    // 56 pixel button is stored as Size(180f, 56f). This runs after every layout pass that places
    // the button.
    setFabSize(fabSize, coordinates.size.toSize())
}

@Composable
private fun EmptyStateText(isFilterApplied: Boolean) {
    // The label changes with the filter flag: fab_label when no filter is applied,
    // fab_label_filtered when one is.
    val emptyMessage = if (!isFilterApplied) {
        stringResource(Res.string.fab_label)
    } else {
        stringResource(Res.string.fab_label_filtered)
    }
    EmptyViewItem(
        label = emptyMessage
    )
}

private fun launchRefresh(
    coroutineScope: CoroutineScope,
    appPreferences: Preferences,
    snackbarHostState: SnackbarHostState,
    isRefreshing: MutableState<Boolean>,
    showCleaner: MutableState<Boolean>
) {
    // launch returns at once, so the click handler does not block, and the refresh is cancelled
    // together with coroutineScope.
    coroutineScope.launch {
        refreshCoroutine(appPreferences, snackbarHostState, isRefreshing, showCleaner)
    }
}

@Composable
private fun HomeListFloatingButton(
    listState: LazyListState,
    appPreferences: Preferences,
    coroutineScope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    showCleaner: MutableState<Boolean>,
    fabSize: MutableState<Size>,
    isFilterApplied: Boolean,
    snackbarHostState: SnackbarHostState
) {
    // The button shows its text only while isScrollingUp reports upward scrolling on listState,
    // and collapses to the icon otherwise.
    val showFabText = isScrollingUp(listState)
    ExtendedFloatingActionButton(
        modifier = Modifier
            .focusProperties { canFocus = false }
            .onGloballyPositioned { coordinates ->
                updateSizeFromLayout(fabSize, coordinates)
            },
        expanded = showFabText,
        onClick = {
            launchRefresh(coroutineScope, appPreferences, snackbarHostState, isRefreshing, showCleaner)
        },
        icon = {
            MyFloatingIcon()
        },
        text = {
            EmptyStateText(isFilterApplied)
        }
    )
}

private fun selectTimePeriod(
    periodMap: Map<String, TimePeriod>,
    selectedRange: MutableState<TimePeriod>,
    confirmRangeVisible: MutableState<Boolean>,
    selected: String
) {
    // selected must be a key of periodMap, because !! throws a NullPointerException for a missing
    // key before any state is changed.
    val period = periodMap[selected]!!
    setTimePeriod(selectedRange, period)
    // The confirm step appears only when the period just stored reads back as CUSTOM, and any
    // other period hides it.
    setConfirmVisible(confirmRangeVisible, getTimePeriod(selectedRange) == TimePeriod.CUSTOM)
}

private fun setDatePickerVisible(
    showDatePicker: MutableState<Boolean>,
    show: Boolean
) {
    setEditMode(showDatePicker, show)
}

private fun updateSearchText(
    searchText: MutableState<String>,
    newText: String
) {
    setSearchText(searchText, newText)
}

private fun clearSearchText(
    searchText: MutableState<String>
) {
    setSearchText(searchText, EMPTY_VALUE)
}

// True when a search query is entered but no match is left
private fun hasEmptyResultsWithQuery(
    matchList: ImmutableList<ResultTblModel>,
    searchText: MutableState<String>
): Boolean {
    return matchList.isEmpty() && (getSearchText(searchText)).isNotEmpty()
}

private fun resultKey(result: ResultTblModel): Any {
    // This id is the lazy list key, and Compose requires keys to be unique within one list, so two
    // results with the same resultId would make the list fail.
    return result.resultId
}

private fun LazyListScope.addMatchItems(
    matchList: ImmutableList<ResultTblModel>,
    appPreferences: Preferences,
    selectedResult: ResultTblModel,
    viewModel: MatchListViewModel,
    coroutineScope: CoroutineScope,
    onClick: (ResultTblModel) -> Unit,
    showFilterSheet: MutableState<Boolean>,
    teamFilter: MutableState<String>,
    selectedRange: MutableState<TimePeriod>,
    confirmRangeVisible: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState
) {
    // Stable keys let animateItem animate rows that move, appear or disappear. Removing a card
    // opens the filter sheet, and changing its date calls updateResultDate for that card's own
    // game.
    items(
        items = matchList,
        key = { item ->
            resultKey(item)
        }
    ) { game ->
        MatchCard(
            modifier = Modifier.animateItem(),
            game = game,
            selectedResult = selectedResult,
            viewModel = viewModel,
            coroutineScope = coroutineScope,
            onRemove = {
                setFilterSheetVisible(showFilterSheet, true)
            },
            onUpdateDate = {
                updateResultDate(viewModel, coroutineScope, game, appPreferences, snackbarHostState)
            },
            onClick = onClick
        )
    }
}
