/*
 * Suspending block, scope unused, that passes the value getPartyCode reads from textState to
 * onValueChange.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class MatchSodaPartyCodeSectionClosure3x1(
    private val onValueChange: (String) -> Unit,
    private val textState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onValueChange(getPartyCode(textState))
    }
}
