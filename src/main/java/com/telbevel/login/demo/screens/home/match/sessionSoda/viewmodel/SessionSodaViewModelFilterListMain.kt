/*
 * Filters sessions by a search query and then by a lagai mode. When there is a query, a session is
 * kept whole if its party name or code contains it. Otherwise the session is cut down to the
 * transactions whose device name contains the query. Mode 1 then keeps lagai 1 transactions and
 * mode 2 keeps lagai 0, and any session left with no transactions is dropped.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.telbevel.login.demo.data.session.SessionSodaModel

internal suspend fun SessionSodaViewModel.filterListMainBody(
    query: String,
    filterMode: Int,
    matches: List<SessionSodaModel>,
): List<SessionSodaModel> {
    // With an empty query and mode 0 or an unknown mode, the input comes back as a new list with
    // its sessions unchanged.
    if (query.isEmpty()) {
        return when (filterMode) {
            1 -> matches.filterByLagai(1)
            2 -> matches.filterByLagai(0)
            else -> matches.toList()
        }
    }

    // Device id -> display name, searched when neither party name nor code matches
    val deviceNameById = buildDeviceNameCache(matches, preferences)
    // Both sides are lowercased, so the match ignores case: the query "AB" matches the party name
    // "xaby".
    val lowerQuery = query.lowercase()
    val filtered = matches.mapNotNull { match ->
        val party = match.partyModel?.party
        when {
            party != null &&
                (
                    party.partyName?.lowercase()?.contains(lowerQuery) == true ||
                        party.partyCode?.lowercase()?.contains(lowerQuery) == true
                    )
            -> match.copy(transactionTblModelArrayList = match.transactionTblModelArrayList)

            else -> {
                // A transaction whose device id is not in the cache fails this check and is
                // dropped.
                val filteredTransactions = match.transactionTblModelArrayList.filter { transaction ->
                    deviceNameById[transaction.deviceId]?.lowercase()?.contains(lowerQuery) == true
                }
                if (filteredTransactions.isNotEmpty()) {
                    match.copy(transactionTblModelArrayList = filteredTransactions)
                } else {
                    null
                }
            }
        }
    }.toMutableList()
    // With a query, mode 0 and unknown modes both return the search result without lagai
    // filtering.
    return when (filterMode) {
        0 -> filtered.toList()
        1 -> filtered.filterByLagai(1)
        2 -> filtered.filterByLagai(0)
        else -> filtered
    }
}

// Keeps only the transactions with the given lagai flag and drops sessions left without any
private fun List<SessionSodaModel>.filterByLagai(lagai: Int): List<SessionSodaModel> = mapNotNull { match ->
    val filteredTransactions = ArrayList(match.transactionTblModelArrayList.filter { it.isLagai == lagai })
    if (filteredTransactions.isNotEmpty()) {
        match.copy(transactionTblModelArrayList = filteredTransactions)
    } else {
        null
    }
}.toList()
