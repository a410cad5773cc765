/*
 * Filters a party list by a search key and a mode, then sorts it newest transaction first. The
 * class is itself a suspend function; invoke reads only constructor state and applies the text
 * match before the mode filter.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel

import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel
import kotlinx.coroutines.CoroutineScope

internal class SelectedPartyDetailViewModelFilterListMainClosure2(
    private val filterKey: String,
    private val selectedMode: Int,
    private val partyList: List<SelectedPartyModel>,
) : suspend (CoroutineScope) -> List<SelectedPartyModel> {

    override suspend fun invoke(scope: CoroutineScope): List<SelectedPartyModel> {
        val source = if (filterKey.isEmpty()) partyList else partyList.filter { matchesFilter(it, filterKey) }
        // Mode 1 keeps rows with isLagai 1 and mode 2 those with 0, so a row with no transaction
        // is dropped in both; any other mode keeps every row.
        val filtered = when (selectedMode) {
            1 -> source.filter { it.transactionTblModel?.isLagai == 1 }
            2 -> source.filter { it.transactionTblModel?.isLagai == 0 }
            else -> source
        }
        return filtered.sortedByDescending { it.transactionTblModel?.transactionTime }.toList()
    }
}

private fun matchesFilter(model: SelectedPartyModel, filterKey: String): Boolean {
    val resultTblModel = model.resultTblModel
    val transTbl = model.transactionTblModel
    // A missing result or gameId counts as game 1; in game 2 a winnerTeam other than Team1 or
    // Team2 is itself the team text.
    val team = when (resultTblModel?.gameId ?: 1) {
        1 -> {
            if (transTbl?.winnerTeam.contentEquals("Team1")) resultTblModel?.team1 ?: ""
            else resultTblModel?.team2 ?: ""
        }
        2 -> {
            if (transTbl?.winnerTeam.contentEquals("Team1")) resultTblModel?.team1 ?: ""
            else if (transTbl?.winnerTeam.contentEquals("Team2")) resultTblModel?.team2 ?: ""
            else transTbl?.winnerTeam ?: ""
        }
        else -> "Run${transTbl?.winnerTeam ?: ""}"
    }
    val teamName = team.replace(" ", "").trim().lowercase()
    val matchName = buildString {
        append(resultTblModel?.team1 ?: "")
        // Team1 "India A" and team2 "Pak" give "indiaavspak"; game 3 leaves out "Vs".
        if ((resultTblModel?.gameId ?: 0) != 3) append("Vs")
        append(resultTblModel?.team2 ?: "")
    }.replace(" ", "").lowercase()
    val searchKey = filterKey.trim().lowercase()
    return teamName.contains(searchKey) || matchName.contains(searchKey)
}
