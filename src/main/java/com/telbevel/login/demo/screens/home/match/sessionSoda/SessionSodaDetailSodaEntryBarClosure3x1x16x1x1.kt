package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SessionSodaDetailSodaEntryBarClosure3x1x16x1x1(
    private val parties: ImmutableList<PartyWithGame>,
    private val codeText: MutableState<String>,
    private val errorText: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Checks the code only after a 100 ms pause, reading the value current at that time.
        delay(100)
        // Clear the stale error once the entered code matches a party.
        if (findPartyByCode(parties, codeText) != null && errorText.value == "Invalid Party Code") {
            errorText.value = null
        }
    }
}

// Party whose code matches the entered code, ignoring case and surrounding blanks.
internal fun findPartyByCode(parties: ImmutableList<PartyWithGame>, codeText: MutableState<String>): PartyWithGame? =
    parties.firstOrNull { it.party?.partyCode?.trim()?.equals(codeText.value.trim(), ignoreCase = true) == true }
