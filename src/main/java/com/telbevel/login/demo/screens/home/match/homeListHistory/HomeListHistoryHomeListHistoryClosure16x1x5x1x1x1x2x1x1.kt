/*
 * Zero-argument action that asks the view model to load details for one result row. It then either
 * generates a PDF from what was loaded or shows a snackbar message, both inside the given
 * coroutine scope.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.generatePdf
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.pdf_matchList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

class HomeListHistoryHomeListHistoryClosure16x1x5x1x1x1x2x1x1(
    private val viewModel: MatchListViewModel,
    private val resultModel: ResultTblModel,
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState
) : () -> Unit {

    private fun submitAndNotify() {
        // Both callbacks are handed to the view model, which decides which one runs and when; this
        // method only wires them up.
        viewModel.loadResultDetails(
            resultModel,
            onLoaded = { result, sessionList ->
                scope.launch { generatePdf(result, sessionList, resultModel) }
            },
            onEmpty = {
                scope.launch {
                    // getString is a suspend call for the string resource, so it has to run inside
                    // the launched coroutine.
                    snackbarState.showCustomSnackbar(message = getString(Res.string.pdf_matchList)
                    )
                }
            }
        )
    }

    override fun invoke() {
        submitAndNotify()
    }
}
