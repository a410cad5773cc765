/*
 * Draws one report row inside a lazy list. It reads the item at the given index and shows its
 * result row in a GameListItemSection with rounded corners and item animation. The row's checkbox
 * is wired to a GameListCheckHandler.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telbevel.login.demo.data.game.ReportDataModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.list.viewmodel.GameViewModel

class GameListItemRow(
    private val items: List<Any>,
    private val viewModel: GameViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item in the list must be a ReportDataModel, or this cast throws.
        val report = items[index] as ReportDataModel
        val resultTblModel = report.resultTblModel ?: ResultTblModel()

        // animateItem is only reachable through the LazyItemScope receiver, which is why the
        // modifier is built inside with(scope).
        GameListItemSection(
            resultTblModel = resultTblModel,
            modifier = with(scope) { Modifier.fillMaxWidth().animateItem() },
            shape = RoundedCornerShape(12.dp),
            isCheck = report.isCheck,
            onCheck = remember(viewModel, report) {
                // Remembered per viewModel and report, so recompositions reuse one handler and
                // only a change to either builds a new one.
                GameListCheckHandler(
                    viewModel = viewModel,
                    report = report
                )
            }
        )
    }
}
