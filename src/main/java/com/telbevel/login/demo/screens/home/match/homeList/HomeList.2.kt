/*
 * A composable unwraps loaded match results, then hands them with the query, preferences and a
 * remembered cache to filterAndSortResults inside a produced state. Callers get an empty list
 * until the first pass finishes.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Filters and sorts the results for the search query and preferences off the main thread,
// recomputing whenever the list, the query or the preferences change.
@Composable
fun rememberFilteredResultList(
    searchQuery: String,
    resultList: RequestState<List<ResultTblModel>>,
    preferences: Preferences
): ImmutableList<ResultTblModel> {

    // A missing payload becomes an empty list, and list equality is by content, so a fresh copy
    // each recomposition does not restart the producer.
    val immuteableResultList = (resultList.getDataOrNull() ?: emptyList()).toImmutableList()

    // Remembered, so it survives recompositions and is reused by every filtering pass. Writes to
    // it never trigger recomposition.
    val filteredTeamCache  = remember { mutableMapOf<String, String>() }
    // A change to any key cancels the running pass and starts a new one.
    val filteredResults by produceState<ImmutableList<ResultTblModel>>(
        initialValue = persistentListOf(),
        immuteableResultList,
        searchQuery,
        preferences
    ) {
        // The assignment to value runs back in the producer's coroutine after the background work
        // returns.
        value = withContext(Dispatchers.Default) {
            filterAndSortResults(
                immuteableResultList,
                searchQuery,
                filteredTeamCache,
                preferences
            )
        }
    }
    return filteredResults
}
