/*
 * Suspending block that empties the four digit fields, sets the party code to the given value,
 * clears any error, calls selectParty, and focuses the first input after 120 ms.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MatchSodaDetailMatchSodaEntryBarClosure3x1x1x1x1x1(
    private val value: String,
    private val selectParty: () -> Unit,
    private val requestFirstFocus: FocusRequester,
    private val digit1: MutableState<String>,
    private val digit2: MutableState<String>,
    private val digit3: MutableState<String>,
    private val digit4: MutableState<String>,
    private val partyCode: MutableState<String>,
    private val partyError: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        digit1.value = ""
        digit2.value = ""
        digit3.value = ""
        digit4.value = ""
        // The code comes from value, not from the digits, which were just emptied.
        partyCode.value = value
        partyError.value = null
        // Runs after the state writes, so any state it reads already holds the new code.
        selectParty()
        delay(120)
        // Skipped if the coroutine is cancelled during the 120 ms pause.
        requestFirstFocus.requestFocus()
    }
}
