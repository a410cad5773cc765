/*
 * Draws the home match list: a searchable team dropdown above a result list, with a notice when
 * the search matches nothing. HomeListContent derives one filtered query from the search text and
 * the database request state, then gives it to both the no-result check and ResultListContent.
 * Typing and filter picks are written back through the MutableState parameters, so each edit
 * recomposes the screen and recomputes the query. The private helpers capitalize words, pick the
 * game sheet's action label and advance a page counter.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.cricket.util.SearchableDropdown
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.add_label
import elbeza.composeapp.generated.resources.processing_label
import elbeza.composeapp.generated.resources.update_label
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource

/**
 * Holds no state of its own. Every value it changes belongs to the caller through the MutableState
 * parameters, so the caller must keep those states alive across recompositions.
 */
@Composable
fun HomeListContent(
    preferences: Preferences,
    searchText: MutableState<String>,
    dbSelect: State<RequestState<List<ResultTblModel>>>,
    isClickableItem: MutableState<Boolean>,
    teamItems: PersistentList<ResultTblModel>,
    teamFilter: String,
    heading: MutableState<String>,
    locationList: Map<String, String>,
    deletePerson: MutableState<Boolean>,
    listState: LazyListState,
    selectedResult: ResultTblModel,
    viewModel: MatchListViewModel,
    scope: CoroutineScope,
    onSelectResult: (ResultTblModel) -> Unit,
    bottomGameSheetState: MutableState<Boolean>,
    isShowingDatePickerDialog: MutableState<Boolean>,
    isInHome: MutableState<String>,
    homeTeamFilter: MutableState<String>,
    topAppBarContentColor: MutableState<String>,
    snackbarHostState: SnackbarHostState,
    padding: PaddingValues
) {
    // Recomputed on every recomposition from the current text, request state and preferences. The
    // same value feeds both the no-result check and the list, so the two never disagree.
    val searchQuery = filteredResultList(searchText.value, dbSelect.value, preferences)
    Column(
        modifier = Modifier.animateContentSize()
    ) {
        // Arguments are positional: the clickable flag and its setter, the team items and active
        // filter, and a selection handler routed to selectFilter with the location map, heading
        // and deletePerson. Then come the search text, its setter and a clear action.
        SearchableDropdown(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .animateContentSize(),
            isClickableItem.value,
            { isClickableItem.value = it },
            teamItems,
            teamFilter,
            { selectFilter(locationList, heading, deletePerson, it) },
            searchText.value,
            { searchText.value = it },
            { clearSearchText(searchText) }
        )

        // Keyed on both the query and the text, so a fresh derived state is built whenever either
        // changes instead of reading stale captured values.
        val showNoResult by remember(searchQuery, searchText.value) {
            derivedStateOf { hasNoMatchingItem(searchQuery, searchText) }
        }

        // Show empty state if no items found
        if (showNoResult) {
            AppText(
                text = "There is no item found that start with \"${searchText.value}\"",
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                color = MaterialTheme.colorScheme.w(),
                textAlign = TextAlign.c(),
                overflow = TextOverflow.b(),
                maxLines = 3,
                style = MaterialTheme.typography.k().copy(
                    color = MaterialTheme.colorScheme.w(),
                    fontSize = 13.sp,
                    textAlign = TextAlign.c()
                )
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The three lambdas are a spinner, the list built from the delivered results, and an empty
        // block. In that last case only the dropdown and spacer remain on screen.
        dbSelect.value.DisplayResult(
            { CircularProgressIndicator() },
            { results ->
                ResultListContent(
                    listState,
                    preferences,
                    searchQuery,
                    selectedResult,
                    viewModel,
                    scope,
                    onSelectResult,
                    bottomGameSheetState,
                    isShowingDatePickerDialog,
                    isInHome,
                    homeTeamFilter,
                    topAppBarContentColor,
                    snackbarHostState,
                    results
                )
            },
            {}
        )
    }
}

private fun linkFocusRequester(requester: FocusRequester, properties: FocusProperties) {
    properties.a(requester)
    properties.b(requester)
}

// Capitalizes the first letter of every space-separated word.
private fun setCapitalizedText(state: MutableState<String>, text: String) {
    // Splits on single spaces only, so a double space yields an empty word that is kept and the
    // spacing survives. For example, "mumbai  indians" becomes "Mumbai  Indians", and characters
    // that are not lower case pass through unchanged.
    state.value = text.split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }
}

// Capitalizes the first letter of every space-separated word.
private fun setCapitalizedWords(state: MutableState<String>, text: String) {
    // Produces the same output as setCapitalizedText for the same input; for example, "rohit
    // sharma" becomes "Rohit Sharma".
    state.value = text.split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }
}

@Composable
private fun GameSheetActionLabel(isProcessing: Boolean, isEditMode: Boolean) {
    // Processing takes priority over the edit flag, so isProcessing true shows the processing text
    // even in edit mode. Otherwise isEditMode false gives add and true gives update.
    val label = when {
        isProcessing -> stringResource(Res.string.processing_label)
        !isEditMode -> stringResource(Res.string.add_label)
        else -> stringResource(Res.string.update_label)
    }
    AppText(
        text = label,
        color = Color.b(),
        style = MaterialTheme.typography.n()
    )
}

/**
 * Advances from the given current value, not from page.value. With current 3 and an empty list,
 * page becomes 4, while a non-empty list leaves page untouched.
 */
private fun loadNextPageIfEmpty(transactions: State<List<*>>, page: MutableState<Int>, current: Int) {
    if (transactions.value.isEmpty()) {
        page.value = current + 1
    }
}
