/*
 * Builds the result-history part of a match screen in Compose: a scrollable list of ResultTblModel
 * rows, a title, action buttons and a snackbar host. All screen state comes in as shared
 * MutableState holders for the selected and pending result, period, date texts, flags and search
 * query. The small helpers here only read or write those holders, so every composable holding the
 * same holder recomposes when one changes. ResultsList passes each holder unchanged to every
 * ResultItemContent row, so a row and these buttons act on the same state.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import com.composeunstyled.UnstyledThumb
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.AppText
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.getProfile
import elbeza.composeapp.generated.resources.getProfitLossReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource

@Composable
private fun ShowMatchesButton(
    viewModel: MatchListViewModel,
    pendingState: MutableState<ResultTblModel?>,
    selectedState: MutableState<ResultTblModel?>,
    flagState: MutableState<Boolean>
) {
    // The click hands the selected, pending and flag holders plus the view model to
    // deleteSelectedModel, so any change it makes shows up in every composable reading those
    // holders.
    Button(
        onClick = {
            deleteSelectedModel(selectedState, viewModel, flagState, pendingState)
        },
        content = {
            AppText("Show Matches")
        }
    )
}
/**
 * Clears the selection first and then the dialog flag. After this, ResultTitleText reads a null
 * selection and falls back to an empty title.
 */
private fun clearSelectedResult(selectedState: MutableState<ResultTblModel?>, flagState: MutableState<Boolean>) {
    setSelectedModel(selectedState, null)
    setSelectionDialogVisible(flagState, false)
}

@Composable
private fun ClearSelectionButton(
    selectedState: MutableState<ResultTblModel?>,
    flagState: MutableState<Boolean>
) {
    // Only the selection and its flag are touched here; the pending holder and the view model are
    // left as they are.
    Button(
        onClick = {
            clearSelectedResult(selectedState, flagState)
        },
        content = {
            AppText("✕ Clear Selection")
        }
    )
}

@Composable
private fun ResultTitleText(selectedState: MutableState<ResultTblModel?>) {
    // Reading through the holder inside a composable means the title recomposes whenever the
    // selection changes.
    val selected = readSelectedModel(selectedState)
    val title = selected?.let {
        // A gameId of 3 picks the profit/loss report string; any other id, including other unknown
        // values, picks the profile string.
        if (it.gameId != 3) {
            stringResource(Res.string.getProfile)
        } else {
            stringResource(Res.string.getProfitLossReport)
        }
    }
    // With no selection the let block is skipped, the title is null, and an empty text is drawn so
    // the layout slot stays in place.
    AppText(title ?: "")
}

private fun applyCustomDateRange(
    fromText: MutableState<String>,
    toText: MutableState<String>,
    periodState: MutableState<TimePeriod>,
    customFlag: MutableState<Boolean>,
    from: LocalDate,
    to: LocalDate,
) {
    // LocalDate.toString gives the ISO yyyy-MM-dd form, so both date texts share one fixed format
    // whatever the input.
    setFromDate(fromText, from.toString())
    setToDate(toText, to.toString())
    // The period becomes CUSTOM only after both date texts are written, and the range picker flag
    // is then turned off.
    setPeriod(periodState, TimePeriod.CUSTOM)
    setCustomRangeVisible(customFlag, false)
}

private fun selectCustomPeriod(
    periodState: MutableState<TimePeriod>,
    customFlag: MutableState<Boolean>,
) {
    // Marks the period as CUSTOM but leaves the date texts as they were and turns the range flag
    // off, unlike selectTimePeriod, which turns the flag on for CUSTOM.
    setPeriod(periodState, TimePeriod.CUSTOM)
    setCustomRangeVisible(customFlag, false)
}

private fun disableFocus(properties: FocusProperties) {
    // With canFocus false, the snackbar host is skipped in focus traversal.
    properties.canFocus = false
}

@Composable
private fun ResultsSnackbarHost(hostState: SnackbarHostState) {
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier.focusProperties { disableFocus(this) },
    )
}

private fun setFlagState(flagState: MutableState<Boolean>, flag: Boolean) {
    setExpanded(flagState, flag)
}

// Picks the period for the given label; the custom range flag is raised only for CUSTOM.
private fun selectTimePeriod(
    periods: Map<String, TimePeriod>,
    periodState: MutableState<TimePeriod>,
    flagState: MutableState<Boolean>,
    key: String,
) {
    // The label must be a key of periods. A missing key gives null, and the !! operator then
    // throws a NullPointerException.
    setPeriod(periodState, periods[key]!!)
    // Reads the value just written back from the holder, so the flag always matches the stored
    // period.
    setCustomRangeVisible(flagState, readPeriod(periodState) == TimePeriod.CUSTOM)
}

private fun setQueryText(queryState: MutableState<String>, text: String) {
    setSearchQuery(queryState, text)
}

private fun clearQueryText(queryState: MutableState<String>) {
    // Setting the query to an empty string also makes isEmptyWithQuery return false even when the
    // list is empty.
    setSearchQuery(queryState, "")
}

// True when a non-empty search query leaves no results.
private fun isEmptyWithQuery(
    list: kotlinx.collections.immutable.ImmutableList<ResultTblModel>,
    queryState: MutableState<String>,
): Boolean {
    return list.isEmpty() && readSearchQuery(queryState).isNotEmpty()
}

private fun resultKey(model: ResultTblModel) = model.resultId

private fun LazyListScope.buildResultItems(
    list: kotlinx.collections.immutable.ImmutableList<ResultTblModel>,
    preferences: Preferences,
    selectedModel: ResultTblModel,
    viewModel: MatchListViewModel,
    coroutineScope: CoroutineScope,
    onSelect: (ResultTblModel) -> Unit,
    pendingState: MutableState<ResultTblModel?>,
    selectedState: MutableState<ResultTblModel?>,
    snackbarHostState: SnackbarHostState,
    flagState: MutableState<Boolean>,
    queryState: MutableState<String>,
) {
    // Each row is keyed by resultId, so resultIds must be unique across the list; LazyColumn
    // rejects duplicate keys. Stable keys keep a row's remembered state attached to the same
    // result when the list is reordered or filtered.
    items(
        count = list.size,
        key = { index -> resultKey(list[index]) },
    ) { index ->
        val item = list[index]
        ResultItemContent(
            item = item,
            preferences = preferences,
            selectedModel = selectedModel,
            viewModel = viewModel,
            scope = coroutineScope,
            onSelect = onSelect,
            pendingState = pendingState,
            selectedState = selectedState,
            snackbarHostState = snackbarHostState,
            flagState = flagState,
            queryState = queryState,
        )
    }
}

@Composable
private fun ResultsList(
    preferences: Preferences,
    list: kotlinx.collections.immutable.ImmutableList<ResultTblModel>,
    selectedModel: ResultTblModel,
    viewModel: MatchListViewModel,
    coroutineScope: CoroutineScope,
    onSelect: (ResultTblModel) -> Unit,
    pendingState: MutableState<ResultTblModel?>,
    selectedState: MutableState<ResultTblModel?>,
    snackbarHostState: SnackbarHostState,
    flagState: MutableState<Boolean>,
    queryState: MutableState<String>,
) {
    // The list state is remembered across recompositions, so the scroll position survives list
    // updates. The scrollbar state is built from it, so the thumb tracks the same scroll offset.
    val lazyListState = rememberLazyListState()
    val scrollbarState = rememberScrollbarState(lazyListState)
    Box(
        modifier = Modifier.padding(end = 5.dp),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            state = lazyListState,
            contentPadding = PaddingValues(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            buildResultItems(
                list = list,
                preferences = preferences,
                selectedModel = selectedModel,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                onSelect = onSelect,
                pendingState = pendingState,
                selectedState = selectedState,
                snackbarHostState = snackbarHostState,
                flagState = flagState,
                queryState = queryState,
            )
        }
        // The 6dp scrollbar is aligned to the box's top end and drawn over the list's 12dp right
        // padding, so it does not cover row content.
        UnstyledVerticalScrollbar(scrollbarState, thumb = { UnstyledThumb() }, modifier = Modifier.align(Alignment.TopEnd).width(6.dp))
    }
}
