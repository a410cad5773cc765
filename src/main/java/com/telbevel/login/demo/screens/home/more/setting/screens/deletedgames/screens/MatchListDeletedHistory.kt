/*
 * Shows the deleted match results from DeletedRecordViewmodel as a searchable, scrollable list and
 * lets the user recall one through a confirmation dialog. MatchListHistoryDeleted collects the
 * view model's request state and effects, and holds the search text, dialog flag and selected
 * result. It passes these down through ScreenContent to ResultListContent, which filters the list
 * and hands each row to buildResultList. The dialog reads the same selected-result state that the
 * row content receives. Its confirm button sends that result to the view model, then closes the
 * dialog and clears the selection. Results of view model actions come back as effects and are
 * shown in the snackbar.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.data.models.RequestState
import com.cricket.util.AppText
import com.cricket.util.SearchTextField
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel.DeletedRecordViewmodel
import com.telbevel.login.demo.util.CollectEffect
import com.telbevel.login.demo.util.showCustomSnackbar

import elbeza.composeapp.generated.resources.AP
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.cancel
import elbeza.composeapp.generated.resources.point_table
import elbeza.composeapp.generated.resources.privacy_policy
import elbeza.composeapp.generated.resources.profile
import elbeza.composeapp.generated.resources.profitLossReport
import elbeza.composeapp.generated.resources.prty
import elbeza.composeapp.generated.resources.recall

import kotlinx.coroutines.CoroutineScope

import org.koin.compose.koinInject

/**
 * Read a string state value.
 */
internal fun readSearchQuery(state: State<String>): String = state.value

/**
 * Read result list.
 */
private fun readResultList(state: State<List<ResultTblModel>>): List<ResultTblModel> = state.value

/**
 * Read screen request state.
 */
private fun readRequestState(state: State<RequestState<List<ResultTblModel>>>): RequestState<List<ResultTblModel>> = state.value

/**
 * Read local search input.
 */
private fun readSearchText(state: MutableState<String>): String = state.value

/**
 * Write local search input.
 */
private fun setSearchText(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Read recall dialog visibility.
 */
private fun isDialogShown(state: MutableState<Boolean>): Boolean = state.value

/**
 * Update recall dialog visibility.
 */
internal fun setDialogShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Read currently selected deleted result.
 */
private fun readSelectedResult(state: MutableState<ResultTblModel?>): ResultTblModel? = state.value

/**
 * Update selected deleted result state.
 */
internal fun setSelectedResult(state: MutableState<ResultTblModel?>, value: ResultTblModel?) {
    state.value = value
}

/**
 * Create search text state holder.
 */
private fun createSearchTextState(): MutableState<String> = mutableStateOf("")

/**
 * Handle recall dialog dismissal.
 */
private fun dismissDialog(state: MutableState<Boolean>) {
    // Only hides the dialog and leaves the selected result as it is, unlike cancelRecall, which
    // also clears it.
    setDialogShown(state, false)
}

/**
 * Recall selected deleted result through view model.
 */
private fun recallSelectedResult(
    selectedResult: MutableState<ResultTblModel?>,
    viewmodel: DeletedRecordViewmodel,
    dialogState: MutableState<Boolean>,
) {
    // If nothing is selected, no recall is sent, but the dialog is still closed. The selection is
    // cleared last, so the view model gets the result before the state is reset.
    readSelectedResult(selectedResult)?.let { viewmodel.recallIntoResult(it) }
    setDialogShown(dialogState, false)
    setSelectedResult(selectedResult, null)
}

/**
 * Build recall confirm button.
 */
@Composable
private fun RecallConfirmButton(
    viewmodel: DeletedRecordViewmodel,
    selectedResult: MutableState<ResultTblModel?>,
    dialogState: MutableState<Boolean>,
) {
    Button(onClick = { recallSelectedResult(selectedResult, viewmodel, dialogState) }) {
        AppText(text = org.jetbrains.compose.resources.stringResource(Res.string.recall))
    }
}

/**
 * Reset recall selection and close the dialog.
 */
private fun cancelRecall(selectedResult: MutableState<ResultTblModel?>, dialogState: MutableState<Boolean>) {
    // Clears the selection before hiding the dialog, so the next time the dialog opens it starts
    // with no leftover result.
    setSelectedResult(selectedResult, null)
    setDialogShown(dialogState, false)
}

/**
 * Build recall cancel button.
 */
@Composable
private fun RecallCancelButton(selectedResult: MutableState<ResultTblModel?>, dialogState: MutableState<Boolean>) {
    Button(onClick = { cancelRecall(selectedResult, dialogState) }) {
        AppText(text = org.jetbrains.compose.resources.stringResource(Res.string.cancel))
    }
}

/**
 * Resolve confirmation message for the selected deleted result.
 */
@Composable
private fun RecallMessageText(selectedResult: MutableState<ResultTblModel?>) {
    // The message is chosen by game type: gameId 3 uses the profitLossReport string and every
    // other id uses profile. With no selection the text is empty.
    val selected = readSelectedResult(selectedResult)
    AppText(
        text = selected?.let {
            if (it.gameId != 3) {
                org.jetbrains.compose.resources.stringResource(Res.string.profile)
            } else {
                org.jetbrains.compose.resources.stringResource(Res.string.profitLossReport)
            }
        } ?: "",
    )
}

/**
 * Disable focus for the snackbar host.
 */
private fun disableFocus(focusProperties: FocusProperties) {
    // Stops the snackbar host from taking focus, so showing a snackbar does not move focus away
    // from the search field or the list.
    focusProperties.canFocus = false
}

/**
 * Render snackbar host.
 */
@Composable
private fun MatchListSnackbarHost(snackbarState: SnackbarHostState) {
    SnackbarHost(
        hostState = snackbarState,
        modifier = Modifier.focusProperties(::disableFocus),
    )
}

/**
 * Matches the query against each row's team names with all spaces removed on both sides. For
 * example, the query "ind vs pak" becomes "indvspak". A row with gameId 1 and teams "India"/"Pak"
 * gives "IndiaVsPak" and matches, ignoring case. A gameId 3 row gives "IndiaPak" and does not
 * match.
 */
private fun filterResultsBySearch(
    results: List<ResultTblModel>,
    searchText: MutableState<String>,
): List<ResultTblModel> {
    // Removing every space first means a query of only spaces becomes empty. In that case the list
    // comes back unfiltered, as the same list instance.
    val query = readSearchText(searchText).replace(" ", "").trim()
    if (query.isEmpty()) return results

    return results.filter { data ->
        val isReferee = data.gameId == 3
        // A null team name counts as empty text, so rows missing a team can still match on the
        // other team.
        val team1 = (data.team1?.trim().orEmpty())
        val team2 = (data.team2?.trim().orEmpty())

        // Only non-3 game ids have "Vs" between the names, so typing "vs" can match those rows but
        // never gameId 3 rows.
        val text = if (isReferee) {
            "$team1 $team2"
        } else {
            "$team1 Vs $team2"
        }
            .replace(" ", "")
            .trim()

        text.contains(query, ignoreCase = true)
    }
}

/**
 * Stores the new text as typed. Spaces are kept here and only dropped when filtering.
 */
private fun onSearchChanged(searchText: MutableState<String>, newText: String) {
    setSearchText(searchText, newText)
}

private fun clearSearchText(searchText: MutableState<String>) {
    setSearchText(searchText, "")
}

/**
 * Rows are keyed by resultId. LazyColumn requires keys to be unique within the list, so two rows
 * with the same resultId would fail when the list is built.
 */
private fun resultKey(item: ResultTblModel): Any = item.resultId

private fun buildResultList(
    results: State<List<ResultTblModel>>,
    preferences: Preferences,
    viewmodel: DeletedRecordViewmodel,
    scope: CoroutineScope,
    snackbarState: SnackbarHostState,
    selectedResult: MutableState<ResultTblModel?>,
    showDialog: MutableState<Boolean>,
    scrollState: LazyListScope,
) {
    // Reads the filtered list once and adds one lazy item per entry. Keys come from resultKey, and
    // every item has a null content type. Each item's content gets the row list and index, along
    // with the preferences, view model, scope, snackbar, selection and dialog state.
    readResultList(results).let { resultList ->
        scrollState.items(
            count = resultList.size,
            key = MatchListDeletedHistoryMatchListHistoryDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x2(
                { item: ResultTblModel -> resultKey(item) },
                resultList,
            ),
            contentType = MatchListDeletedHistoryMatchListHistoryDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x3(
                { _: ResultTblModel -> null },
                resultList,
            ),
        ) { index ->
            MatchListDeletedHistoryMatchListHistoryDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x4(
                resultList,
                preferences,
                viewmodel,
                scope,
                snackbarState,
                selectedResult,
                showDialog,
            ).invoke(this, index)
        }
    }
}

@Composable
private fun ResultListContent(
    searchText: MutableState<String>,
    preferences: Preferences,
    viewmodel: DeletedRecordViewmodel,
    scope: CoroutineScope,
    snackbarState: SnackbarHostState,
    selectedResult: MutableState<ResultTblModel?>,
    showDialog: MutableState<Boolean>,
    result: List<ResultTblModel>,
) {
    val searchTextValue = readSearchText(searchText)
    // The derived state is rebuilt whenever the typed text or the incoming list changes. Filtering
    // therefore runs again only on those changes, not on every recomposition.
    val filteredResults = remember(searchTextValue, result) {
        derivedStateOf { filterResultsBySearch(result, searchText) }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // The field shows an error state when the filter leaves no rows. This includes a search
        // run on an empty result list.
        SearchTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            value = searchTextValue,
            onValueChange = { onSearchChanged(searchText, it) },
            onClear = { clearSearchText(searchText) },
            isError = readResultList(filteredResults).isEmpty(),
        )
        Spacer(modifier = Modifier.height(10.dp))

        val scrollState = rememberLazyListState()
        // The scrollbar is built from the same LazyListState as the list, so the thumb follows the
        // list's scroll position.
        val scrollbarState = rememberScrollbarState(scrollState)
        // The 5dp end padding and the TopEnd alignment place the 6dp scrollbar over the right edge
        // of the list instead of beside it.
        Box(modifier = Modifier.padding(end = 5.dp), contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                state = scrollState,
                contentPadding = PaddingValues(bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uses the filtered state, not the raw result, so the rows always match what the
                // search field reports.
                buildResultList(filteredResults, preferences, viewmodel, scope, snackbarState, selectedResult, showDialog, this)
            }
            UnstyledVerticalScrollbar(
                scrollbarState = scrollbarState,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .width(6.dp)
            ) {
                // The thumb has no hover or drag state of its own here: it is drawn idle.
                val isHovered = false
                val isDragged = false
                val color = when {
                    isDragged -> MaterialTheme.colorScheme.onSurface
                    isHovered -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.primary
                }
                // Corners of 3dp on a 6dp wide thumb make both ends fully rounded.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(color, shape = RoundedCornerShape(3.dp))
                )
            }
        }
    }
}

@Composable
private fun ScreenContent(
    screenState: State<RequestState<List<ResultTblModel>>>,
    searchText: MutableState<String>,
    preferences: Preferences,
    viewmodel: DeletedRecordViewmodel,
    scope: CoroutineScope,
    snackbarState: SnackbarHostState,
    selectedResult: MutableState<ResultTblModel?>,
    showDialog: MutableState<Boolean>,
    padding: PaddingValues,
) {
    // Picks the content by request state: a loading text while loading, the searchable list with
    // the loaded results on success, and the error message on failure.
    readRequestState(screenState).DisplayResult(
        onLoading = {
            AppText(text = "Loading../")
        },
        onSuccess = { result ->
            ResultListContent(
                searchText = searchText,
                preferences = preferences,
                viewmodel = viewmodel,
                scope = scope,
                snackbarState = snackbarState,
                selectedResult = selectedResult,
                showDialog = showDialog,
                result = result,
            )
        },
        onError = { message ->
            AppText(text = message)
        },
    )
}
/**
 * Entry composable for the deleted-history list. Preferences come from Koin injection unless a
 * caller passes them in.
 */
@Composable
fun MatchListHistoryDeleted(
    viewmodel: DeletedRecordViewmodel,
    preferences: Preferences = koinInject()

) {
    val snackbarState = remember { SnackbarHostState() }
    // Collects the view model's results only while the lifecycle is at least STARTED, and
    // recomposes the screen when a new request state arrives.
    val screenState = viewmodel.historyResults.collectAsStateWithLifecycle()
    // The search text is kept with rememberSaveable, so it survives configuration changes. The
    // dialog flag and selection below use plain remember and reset.
    val searchText = rememberSaveable { createSearchTextState() }
    // These two strings are resolved during composition so the effect handler can use them
    // directly. The other effect branches look their strings up with getString instead.
    val prtyText = org.jetbrains.compose.resources.stringResource(Res.string.prty)
    val noRecallText = org.jetbrains.compose.resources.stringResource(Res.string.privacy_policy)
    val showDialog = remember { mutableStateOf(false) }
    val selectedResult = remember { mutableStateOf<ResultTblModel?>(null) }
    val scope = rememberCoroutineScope()
    // The dialog is only in the composition while the flag is true. Dismissing it by tapping
    // outside goes through dismissDialog and keeps the selection.
    if (isDialogShown(showDialog)) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { dismissDialog(showDialog) },
            confirmButton = { RecallConfirmButton(viewmodel, selectedResult, showDialog) },
            dismissButton = { RecallCancelButton(selectedResult, showDialog) },
            title = { AppText(text = org.jetbrains.compose.resources.stringResource(Res.string.recall)) },
            text = { RecallMessageText(selectedResult) },
        )
    }

    // Each effect from the view model is turned into one snackbar message.
    CollectEffect(viewmodel.effects) { effect ->
        when (effect) {
            is DeletedRecordViewmodel.Effect.ReadOnly -> {
                // A ReadOnly effect always shows the point_table string.
                snackbarState.showCustomSnackbar(
                    org.jetbrains.compose.resources.getString(Res.string.point_table)
                )
            }
            is DeletedRecordViewmodel.Effect.RecallResultTbl -> {
                // A null result shows nothing. A positive value shows the prty text, and zero or a
                // negative value shows the privacy_policy text.
                if (effect.result != null) {
                    snackbarState.showCustomSnackbar(
                        if (effect.result > 0) prtyText else noRecallText,
                    )
                }
            }
            is DeletedRecordViewmodel.Effect.EditDeletedByMasterOnly -> {
                // An EditDeletedByMasterOnly effect shows the AP string.
                snackbarState.showCustomSnackbar(
                    org.jetbrains.compose.resources.getString(Res.string.AP)
                )
            }
        }
    }

    // The Scaffold's content padding is passed into ScreenContent together with all the shared
    // state.
    Scaffold(
        snackbarHost = {
                MatchListSnackbarHost(snackbarState)

        }
    ) { padding ->
        ScreenContent(
            screenState = screenState,
            searchText = searchText,
            preferences = preferences,
            viewmodel = viewmodel,
            scope = scope,
            snackbarState = snackbarState,
            selectedResult = selectedResult,
            showDialog = showDialog,
            padding = padding,
        )
    }
}
