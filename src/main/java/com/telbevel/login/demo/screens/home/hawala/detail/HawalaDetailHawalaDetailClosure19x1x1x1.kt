/*
 * Recomputes the filtered hawala rows. It reads the loaded rows, asks the view model to filter
 * them by the current search text, and stores the result in two states, one typed as ImmutableList
 * and one as plain List. Each run replaces both states, so they always reflect the latest search
 * text and data.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

internal class HawalaDetailHawalaDetailClosure19x1x1x1(
    private val viewModel: HawalaViewModel,
    private val dataRequestState: State<RequestState<List<HawalaModelToDisplay>>>,
    private val searchTextState: MutableState<String>,
    private val filteredDataState: MutableState<ImmutableList<HawalaModelToDisplay>>,
    private val filteredDataToList: MutableState<List<HawalaModelToDisplay>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A request that is not in the success state gives an empty list, so the filter then runs
        // over no rows instead of failing.
        val data = dataRequestState.value.getSuccessDataOrNull().orEmpty()
        val result = viewModel.filterHawalaList(
            searchTextState.value,
            data
        )
        filteredDataState.value = result
        // This reads back the value just assigned, so both states end up holding the same list
        // instance.
        filteredDataToList.value = filteredDataState.value
    }
}
