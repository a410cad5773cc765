/*
 * Builds the filtered, newest-first result list for a search query. Results without a date are
 * dropped, and the rest are sorted by ResultDateComparator. Each result gets a search key made of
 * its device name and team names, with spaces removed and lowercased. The query is normalized the
 * same way and matched as a substring of that key.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceNamesFromText

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

internal class HomeListRememberFilteredResultListFilteredResultsClosure2x1x1(
    private val sourceList: ImmutableList<ResultTblModel>,
    private val query: String,
    private val nameMap: MutableMap<String, String>,
    private val preferences: Preferences
) : suspend (CoroutineScope) -> ImmutableList<ResultTblModel> {
    override suspend fun invoke(scope: CoroutineScope): ImmutableList<ResultTblModel> {
        val sortedList = sourceList.filter { !it.resultDate.isNullOrBlank() }.sortedWith(ResultDateComparator())

        val preparedList = sortedList.map { item ->
            val deviceName = nameMap.getOrPut(item.deviceId) {
                getDeviceNamesFromText(item.deviceId, preferences).replace(" ", "").lowercase()
            }
            val searchableText = buildString {
                append(item.team1 ?: "")
                // Example: team1 "Red Lions", team2 "Blue Fox", gameId 1 gives
                // "redlionsvsbluefox"; with gameId 3 the "Vs" is left out.
                if (item.gameId != 3) {
                    append("Vs")
                }
                append(item.team2 ?: "")
            }.replace(" ", "").lowercase()

            PreparedResult(item, deviceName + searchableText)
        }

        val normalizedQuery = query.replace(" ", "").lowercase()
        // A blank query keeps every dated item in sorted order.
        val filteredList = if (normalizedQuery.isBlank()) {
            preparedList.map { it.item }
        } else {
            preparedList
                .filter { prepared -> prepared.searchableText.contains(normalizedQuery) }
                .map { it.item }
        }

        return filteredList.toImmutableList()
    }
}
