/*
 * Runs as a no-argument callback that asks the match-list view model to load details for one
 * stored result. It passes the view model a callback built from the scope and result for the
 * loaded case, and a snackbar fallback for the empty case.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.pdf_matchList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

internal class HomeListHomeListClosure14x1x5x1x1x1x2x1x1(
    private val model: MatchListViewModel,
    private val result: ResultTblModel,
    private val scope: CoroutineScope,
    private val hostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }

    private fun onConfirm() {
        model.loadResultDetails(
            resultTbl = result,
            onLoaded = HomeListHomeListClosure14x1x5x1x1x1x2x1x1x1(scope, result),
            onEmpty = {
                scope.launch {
                    // Compose resources' getString is a suspend function, so the message is
                    // resolved and shown inside a coroutine launched on the given scope.
                    hostState.showCustomSnackbar(getString(Res.string.pdf_matchList))
                }
            }
        )
    }

}
