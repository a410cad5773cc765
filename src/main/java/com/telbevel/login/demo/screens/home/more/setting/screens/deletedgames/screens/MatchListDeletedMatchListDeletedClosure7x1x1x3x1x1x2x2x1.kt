/*
 * Click action for a deleted match row that asks the view model to look up the data behind this
 * result. It supplies two callbacks: one builds a PDF from the returned entries and sessions, the
 * other shows a snackbar message. Both launch their work in the scope they are given.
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

internal class MatchListDeletedMatchListDeletedClosure7x1x1x3x1x1x2x2x1(
    private val viewmodel: DeletedRecordViewmodel,
    private val model: ResultTblModel,
    private val scope: CoroutineScope,
    private val state: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // The second callback takes no arguments and only shows the pdf_matchList string as a
        // snackbar. The view model decides which of the two callbacks runs.
        viewmodel.getResultByResultId(
            model,
            { entries, sessions ->
                scope.launch { generatePdf(entries, sessions, model) }
            },
            { scope.launch { state.showCustomSnackbar(getString(Res.string.pdf_matchList)) } }
        )
    }
}
