/*
 * Filters match entries by a case-insensitive text query and a lagai type, as a suspend function
 * object that MatchSodaViewModel can run in a coroutine scope. The query pass runs first, then
 * filterByLagai trims each surviving entry's records by type.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.telbevel.login.demo.data.match.MatchEntryListModel
import kotlinx.coroutines.CoroutineScope

internal class MatchSodaViewModelFilterListMainClosure2(
    private val filterValue: String,
    private val filterType: Int,
    private val sourceList: List<MatchEntryListModel>,
    private val model: MatchSodaViewModel
) : suspend (CoroutineScope) -> List<MatchEntryListModel> {

    override suspend fun invoke(scope: CoroutineScope): List<MatchEntryListModel> {
        // filterType 1 keeps transactions with isLagai == 1, 2 keeps those with isLagai == 0
        if (filterValue.isEmpty()) {
            // With no query only the type filter applies, and any other type returns an unchanged
            // copy of the list.
            return when (filterType) {
                1 -> filterByLagai(sourceList, 1)
                2 -> filterByLagai(sourceList, 0)
                else -> sourceList.toList()
            }
        }
        val devices = model.buildDeviceNameCache(sourceList, model.preferences)
        val query = filterValue.lowercase()
        // An entry whose party matches keeps all its records; otherwise it keeps only the records
        // whose device name contains the query, and with none the entry is dropped.
        val filtered = sourceList.mapNotNull { entry ->
            val matchingTransactions = entry.arrRecordPerParty.orEmpty().filter {
                // A record whose deviceId has no cached name never matches.
                devices[it.deviceId]?.lowercase()?.contains(query) == true
            }
            when {
                partyMatches(entry, query) -> entry.copy(arrRecordPerParty = entry.arrRecordPerParty)
                matchingTransactions.isNotEmpty() -> entry.copy(arrRecordPerParty = matchingTransactions)
                else -> null
            }
        }
        return when (filterType) {
            1 -> filterByLagai(filtered, 1)
            2 -> filterByLagai(filtered, 0)
            else -> filtered
        }
    }
}

/**
 * Keeps the records whose isLagai equals value and drops entries left with none, so records 1, 0,
 * 1 with value 1 leave two.
 */
private fun filterByLagai(list: List<MatchEntryListModel>, value: Int) =
    list.mapNotNull { entry ->
        val filtered = entry.arrRecordPerParty.orEmpty().filter { it.isLagai == value }
        if (filtered.isNotEmpty()) entry.copy(arrRecordPerParty = filtered) else null
    }

private fun partyMatches(entry: MatchEntryListModel, query: String): Boolean {
    val party = entry.partyModel?.party ?: return false
    return party.partyName?.lowercase()?.contains(query) == true ||
            party.partyCode?.lowercase()?.contains(query) == true
}
