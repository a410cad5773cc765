/*
 * A suspend action builds a PDF for one session and its result, passing an empty list as
 * generatePdf's first argument.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.generatePdf

import kotlinx.coroutines.CoroutineScope

internal class SessionSodaSessionSodaClosure18x1x1x5x1x1x1x3x1(
    private val sessionModel: SessionSodaModel,
    private val resultModel: ResultTblModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        generatePdf(emptyList(), listOf(sessionModel), resultModel)
    }

}
