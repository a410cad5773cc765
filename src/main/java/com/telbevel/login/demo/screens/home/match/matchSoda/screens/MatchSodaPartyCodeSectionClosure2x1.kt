/*
 * Suspending block, scope unused, that finds the first party whose trimmed code starts with the
 * query, ignoring case, and sends its trimmed code and name to setPartyCode and setPartyName; an
 * empty query sends empty strings.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

internal class MatchSodaPartyCodeSectionClosure2x1(
    private val query: String,
    private val parties: ImmutableList<PartyWithGame>?,
    private val codeState: MutableState<String>,
    private val nameState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setPartyCode(
            codeState,
            if (query.isNotEmpty()) {
                // A null list, no match or a null code gives an empty code.
                parties?.firstOrNull { it matchesQuery query }?.party?.partyCode?.trim().orEmpty()
            } else {
                ""
            },
        )

        setPartyName(
            nameState,
            if (query.isNotEmpty()) {
                // No match, or a match without a name, gives "No Party" instead.
                parties?.firstOrNull { it matchesQuery query }?.party?.partyName?.trim() ?: "No Party"
            } else {
                ""
            },
        )
    }

    private infix fun PartyWithGame.matchesQuery(query: String): Boolean =
        party?.partyCode?.trim()?.startsWith(query, ignoreCase = true) == true
}
