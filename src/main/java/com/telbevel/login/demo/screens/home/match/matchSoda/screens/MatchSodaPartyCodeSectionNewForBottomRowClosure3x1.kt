/*
 * A suspend function of a CoroutineScope that, when run, passes the value of textState.text() to
 * onSubmit.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class MatchSodaPartyCodeSectionNewForBottomRowClosure3x1(
    private val onSubmit: (String) -> Unit,
    private val textState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    suspend fun runSuspend(scope: CoroutineScope) {
        // The state is read at run time rather than at construction, so the latest value is
        // submitted.
        onSubmit(textState.text())
    }

    override suspend fun invoke(scope: CoroutineScope) = runSuspend(scope)
}
