/*
 * Runs as a suspend function object that generates a PDF from the given entries and result model.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.generatePdf
import kotlinx.coroutines.CoroutineScope

class MatchAllSodaMatchAllSodaClosure13x1x1x5x1x1(
    private val entries: List<MatchEntryListModel>,
    private val resultModel: ResultTblModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        generatePdf(
            playerList = entries,
            sessionSodaModel = emptyList(),
            resultTblModel = resultModel
        )
    }
}
