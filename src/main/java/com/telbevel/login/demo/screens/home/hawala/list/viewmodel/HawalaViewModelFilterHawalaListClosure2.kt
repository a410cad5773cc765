/*
 * Filters hawala display items by a search text and returns the survivors newest first as a
 * persistent list. When the space-stripped, lowercased query is non-blank, each item's search text
 * is its device's normalized name followed by a normalized "from To to" description. Only items
 * whose search text contains the query are kept. Device names are memoized in
 * viewModel.partyNames. Each kept item is keyed by its timestamp in epoch millis for the
 * descending sort.
 */
package com.telbevel.login.demo.screens.home.hawala.list.viewmodel

import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay
import com.cricket.util.DateConverters
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel.PreparedHawala
import com.telbevel.login.demo.util.getDeviceNamesFromText

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

internal class HawalaViewModelFilterHawalaListClosure2(
    val list: List<HawalaModelToDisplay>,
    val searchText: String,
    val viewModel: HawalaViewModel
) : suspend (CoroutineScope) -> PersistentList<HawalaModelToDisplay> {

    override suspend fun invoke(scope: CoroutineScope): PersistentList<HawalaModelToDisplay> {
        // Empty input returns an empty list without touching the name cache.
        if (list.isEmpty()) return persistentListOf()
        // Target strings are also stripped of spaces, so a query like "ab c" still matches "abc";
        // a query of only spaces becomes empty and keeps every item.
        val query = searchText.replace(" ", "").lowercase()

        // Normalized device names per device id, backed by the view model's name cache
        val hasQuery = query.isNotBlank()
        // Built only when there is a query, with one entry per distinct deviceId; the shared
        // viewModel.partyNames is read first and any newly computed name is written back to it.
        val namesCache: HashMap<String, String>? = if (hasQuery) {
            val byDev = HashMap<String, String>(list.size)
            list.forEach { i ->
                val dev = i.deviceId
                if (!byDev.containsKey(dev)) {
                    val norm = viewModel.partyNames[dev]
                        ?: getDeviceNamesFromText(dev, viewModel.preferences).replace(" ", "")
                            .lowercase().also { viewModel.partyNames[dev] = it }
                    byDev[dev] = norm
                }
            }
            byDev
        } else null

        // Equal sort keys keep their input order, because the later sortByDescending is stable.
        val prepared = ArrayList<PreparedHawala>(list.size)
        for (i in list) {
            val dateStr = i.dateTimeStamp ?: ""
            // A missing or unparseable timestamp gets Long.MIN_VALUE, so that item sorts after
            // every dated one.
            val keyInstant = DateConverters.parseDateTime(dateStr)?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds() ?: Long.MIN_VALUE

            if (!hasQuery) {
                prepared.add(PreparedHawala(i, "", keyInstant))
            } else {
                val tpFrom = i.fromParty?.party?.isTP == 1
                val tpTo = i.toParty?.party?.isTP == 1
                val nameFrom = i.fromParty?.party?.partyName ?: ""
                val nameTo = i.toParty?.party?.partyName ?: ""
                // The TP tag goes after the from name when the from party is TP, otherwise after
                // the to name; if both are TP, only the from side is tagged.
                val combinedRaw = when {
                    tpFrom -> "$nameFrom (TP) To $nameTo"
                    tpTo -> "$nameFrom To $nameTo (TP)"
                    else -> "$nameFrom To $nameTo"
                }.replace(" ", "").lowercase()
                // The device name comes first, so a query can match across the join, spanning the
                // end of the name and the start of the party text.
                val searchCombined = (namesCache?.get(i.deviceId) ?: "") + combinedRaw
                if (searchCombined.contains(query)) {
                    prepared.add(PreparedHawala(i, searchCombined, keyInstant))
                }
            }
        }

        // Sort newest first
        prepared.sortByDescending { it.sortKey }
        val out = persistentListOf<HawalaModelToDisplay>().builder()
        for (r in prepared) out.add(r.item)
        return out.build()
    }
}
