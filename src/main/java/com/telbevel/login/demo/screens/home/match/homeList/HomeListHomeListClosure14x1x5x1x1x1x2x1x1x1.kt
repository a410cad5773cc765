/*
 * Callback that takes the entry list and open session list and generates a PDF for the captured
 * ResultTblModel in a coroutine launched on the captured scope, so invoke returns before
 * generation finishes.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.generatePdf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeListHomeListClosure14x1x5x1x1x1x2x1x1x1(
    private val scope: CoroutineScope,
    private val model: ResultTblModel,
) : (List<MatchEntryListModel>, List<SessionSodaModel>) -> Unit {

    override fun invoke(
        gbPlayerList: List<MatchEntryListModel>,
        openSessionSoda: List<SessionSodaModel>,
    ) {
        // A failure in generatePdf surfaces in the launched coroutine, not to the caller of
        // invoke.
        scope.launch {
            generatePdf(
                playerList = gbPlayerList,
                sessionSodaModel = openSessionSoda,
                resultTblModel = model
            )
        }
    }
}
