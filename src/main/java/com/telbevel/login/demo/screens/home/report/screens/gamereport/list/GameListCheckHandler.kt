/*
 * Turns a row's checkbox toggle into a call on the view model, passing the report's result row and
 * the new checked state to updateGameList.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.list

import com.telbevel.login.demo.data.game.ReportDataModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.list.viewmodel.GameViewModel

internal class GameListCheckHandler(
    private val viewModel: GameViewModel,
    private val report: ReportDataModel
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // A report with no result row sends a freshly constructed ResultTblModel, so
        // updateGameList never receives null.
        viewModel.updateGameList(report.resultTblModel ?: ResultTblModel(), isChecked)
    }
}
