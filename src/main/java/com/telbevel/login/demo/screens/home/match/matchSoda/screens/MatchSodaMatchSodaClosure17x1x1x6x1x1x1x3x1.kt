/*
 * Builds a PDF for a single match entry by calling generatePdf with that entry as a one-item list,
 * an empty second list and the given result model.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.generatePdf
import kotlinx.coroutines.CoroutineScope

internal class MatchSodaMatchSodaClosure17x1x1x6x1x1x1x3x1(
    private val matchEntry: MatchEntryListModel,
    private val resultModel: ResultTblModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        generatePdf(
            listOf(matchEntry),
            emptyList(),
            resultModel
        )
    }
}
