/*
 * Suspend action that passes an empty list and the given sessions to generatePdf. When
 * resultTblModel is null, it skips the call and produces no PDF.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.generatePdf
import kotlinx.coroutines.CoroutineScope

class SessionAllSodaSessionAllSodaClosure14x1x1x5x1x1(
    private val sessionSodaModels: List<SessionSodaModel>,
    private val resultTblModel: ResultTblModel?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resultTblModel?.let { generatePdf(emptyList(), sessionSodaModels, it) }
    }
}
