/*
 * Looks up the first party whose trimmed code starts with query, ignoring case. It writes that
 * party's trimmed code and name into the two states.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Finds the first party whose code starts with [query] and publishes its code and name.
 */
internal class HawalaDetailPartyCodeSectionClosure1x1(
    private val query: String,
    private val parties: ImmutableList<PartyWithGame>?,
    private val codeState: MutableState<String>,
    private val nameState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty query clears both states. When query is non-empty and nothing matches, or
        // parties is null, the code becomes "" and the name becomes "No Party". For example, query
        // "ab" matches " ABC ", which gives code "ABC".
        codeState.value = (if (query.isEmpty()) "" else parties?.firstOrNull {
            it.party?.partyCode?.trim()?.startsWith(query, ignoreCase = true) == true
        }?.party?.partyCode?.trim() ?: "")
        // The list is scanned a second time with the same test, so the same party as above is
        // found.
        nameState.value = (if (query.isEmpty()) "" else parties?.firstOrNull {
            it.party?.partyCode?.trim()?.startsWith(query, ignoreCase = true) == true
        }?.party?.partyName?.trim() ?: "No Party")
    }
}
