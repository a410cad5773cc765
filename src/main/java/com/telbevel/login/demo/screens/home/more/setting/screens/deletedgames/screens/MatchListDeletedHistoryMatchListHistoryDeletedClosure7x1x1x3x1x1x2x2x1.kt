/*
 * Acts as a no-argument callback that hands one record to the view model along with a success and
 * a failure callback. Each of those callbacks does its work in a coroutine launched on the
 * caller-supplied scope, so that work is cancelled along with that scope.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.generatePdf
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel.DeletedRecordViewmodel
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.pdf_matchList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

// Loads the record's data and builds the PDF from it, or shows a snackbar when loading fails.
internal class MatchListDeletedHistoryMatchListHistoryDeletedClosure7x1x1x3x1x1x2x2x1(
    internal val viewmodel: DeletedRecordViewmodel,
    internal val model: ResultTblModel,
    internal val scope: CoroutineScope,
    internal val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        viewmodel.getResultByResultId(
            model,
            { matchEntries, sessionSodas ->
                scope.launch {
                    // The record is passed along with the two results the view model returned to
                    // the success callback.
                    generatePdf(matchEntries, sessionSodas, model)
                }
            },
            {
                scope.launch {
                    // getString is a suspending call, which is why the message is shown from
                    // inside launch rather than directly in the callback.
                    snackbarHostState.showCustomSnackbar(getString(Res.string.pdf_matchList))
                }
            },
        )
    }
}
