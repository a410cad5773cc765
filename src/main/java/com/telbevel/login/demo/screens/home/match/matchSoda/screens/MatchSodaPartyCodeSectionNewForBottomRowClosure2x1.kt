/*
 * Suspending block, scope unused, whose result goes to setBottomRowCode and setBottomRowName: the
 * first party whose trimmed code begins with the query, case ignored, supplies its trimmed code
 * and name, and an empty query sends empty strings.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

internal class MatchSodaPartyCodeSectionNewForBottomRowClosure2x1(
    private val query: String,
    private val parties: ImmutableList<PartyWithGame>?,
    private val codeState: MutableState<String>,
    private val nameState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setBottomRowCode(
            codeState,
            if (query.isNotEmpty()) {
                // With query "ab" and codes " ABC1 " then "ab2", the first trims to "ABC1",
                // matches, and "ABC1" is sent.
                parties?.firstOrNull { it matchesQuery query }?.party?.partyCode?.trim().orEmpty()
            } else {
                ""
            }
        )
        setBottomRowName(
            nameState,
            if (query.isNotEmpty()) {
                // No match, or a null name, sends "No Party".
                parties?.firstOrNull { it matchesQuery query }?.party?.partyName?.trim() ?: "No Party"
            } else {
                ""
            }
        )
    }

    private infix fun PartyWithGame.matchesQuery(query: String): Boolean =
        party?.partyCode?.trim()?.startsWith(query, ignoreCase = true) == true
}
