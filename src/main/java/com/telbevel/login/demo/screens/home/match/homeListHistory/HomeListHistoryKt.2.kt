/*
 * Renders the history tab of the match list: a filter search bar, a notice when the typed query
 * matches nothing, and the results once the request resolves. The query text, expansion flags and
 * time-period selection live in MutableState objects owned by the caller, and this composable only
 * reads and writes them. The filtered list is built from the current query, the request state and
 * preferences. It is handed to the result list together with the raw loaded list.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.cricket.util.FilterSearchBar
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.homeList.rememberFilteredResultList
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

/**
 * Every flag is hoisted to the caller, so recomposition here is driven only by reads of the .value
 * fields inside this body.
 */
@Composable
private fun HomeListHistoryContent(
    preferences: Preferences,
    queryState: MutableState<String>,
    resultsListPagingItemsState: State<RequestState<List<ResultTblModel>>>,
    filterTableFlag: MutableState<Boolean>,
    filterListItems: PersistentList<ResultTblModel>,
    filterChipLabel: String,
    openTimePeriodLabel: MutableState<TimePeriod>,
    timePeriodLabel: Map<String, TimePeriod>,
    filterSubTableFlag: MutableState<Boolean>,
    resultListTable: ResultTblModel,
    viewModal: MatchListViewModel,
    scope: CoroutineScope,
    selectedMatch: (ResultTblModel) -> Unit,
    showBottomSheet: MutableState<Boolean>,
    isDownloadApkBottomSheet: MutableState<Boolean>,
    mSnackbarHostState: SnackbarHostState,
    isImageSave: MutableState<Boolean>,
    isSavedImage: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    // Reads queryState.value and resultsListPagingItemsState.value, so a change to either one
    // recomposes this function and rebuilds the filtered list.
    val filteredList = rememberFilteredResultList(
        queryState.value,
        resultsListPagingItemsState.value,
        preferences
    )
    // animateContentSize smooths height changes when the notice or the expanded filter appears or
    // disappears.
    Column(
        modifier = Modifier.animateContentSize()
    ) {
        // Each callback is wrapped in remember keyed on its state holders, so the same lambda
        // instance survives recompositions. The lambdas read and write .value only when invoked,
        // so they never act on a stale query.
        FilterSearchBar(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp)
                .animateContentSize(),
            expanded = filterTableFlag.value,
            onExpandedChange = remember(filterTableFlag) { { expanded: Boolean ->
                filterTableFlag.value = expanded
            } },
            items = filterListItems,
            currentItem = filterChipLabel,
            onItemSelected = remember(openTimePeriodLabel, timePeriodLabel, filterSubTableFlag) {
                { label: String ->
                    selectTimePeriod(timePeriodLabel, openTimePeriodLabel, filterSubTableFlag, label)
                }
            },
            query = queryState.value,
            onQueryChange = remember(queryState) { { newQuery: String ->
                queryState.value = newQuery
            } },
            onClearQuery = remember(queryState) { { queryState.value = "" } },
        )
        // Shown when the current query matches none of the filtered results
        val noItemFound = remember(filteredList, queryState.value) {
            // The keyed remember rebuilds this derived state whenever the list or the query
            // changes. For the query "ab" and an empty list it yields true. An empty query with an
            // empty list yields false, so no notice appears before the user types.
            derivedStateOf {
                filteredList.isEmpty() && queryState.value.isNotEmpty()
            }
        }

        if (noItemFound.value) {
            // The query is captured once, so the message shows the same value that made
            // noItemFound true in this composition.
            val extractedValue = queryState.value
            AppText(
                text = "There is no item found that start with \"$extractedValue\"",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
        // A fixed gap separating the search area and the optional notice from the results.
        Spacer(modifier = Modifier.height(12.dp))
        // DisplayResult receives one lambda per request outcome. On error it shows EmptyScreen
        // with the error value, and while loading it shows EmptyBlock. On success, ResultsList
        // receives both filteredList and the unfiltered result, so it gets the narrowed list and
        // the full loaded list together.
        resultsListPagingItemsState.value.DisplayResult(
            error = { it ->
                EmptyScreen(it)
            },
            loading = { EmptyBlock() },
            success = { result: List<ResultTblModel> ->
                ResultsList(
                    preferences,
                    filteredList,
                    resultListTable,
                    viewModal,
                    scope,
                    selectedMatch,
                    showBottomSheet,
                    isDownloadApkBottomSheet,
                    mSnackbarHostState,
                    isImageSave,
                    isSavedImage,
                    result
                )
            }
        )

    }

}

// Focus properties block that makes the node unfocusable
private fun disableFocus(properties: FocusProperties) {
    properties.canFocus = false
}
