/*
 * Loads the match list from the view model and sets visibleState to true when it has any entries.
 * When the list is empty, it shows a snackbar with the no-record message instead.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.there_is_no_match_list_record
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class MatchSodaDetailMatchSodaDetailClosure6x1x1(
    private val viewModel: MatchSodaViewModel,
    private val snackbarHost: SnackbarHostState,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val items = viewModel.getMatchList()
        // Because of the early return, the snackbar and the visible flag never happen together,
        // and an empty list leaves visibleState as it was.
        if (items.isNotEmpty()) {
            visibleState.value = true
            return
        }
        snackbarHost.showCustomSnackbar(getString(Res.string.there_is_no_match_list_record))
    }
}
