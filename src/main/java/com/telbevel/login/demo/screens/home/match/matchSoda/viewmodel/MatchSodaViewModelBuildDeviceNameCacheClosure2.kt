/*
 * Builds a map from each device id in the given match entries to the text getDeviceNamesFromText
 * returns for it, running inside the scope it is invoked with.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceNamesFromText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class MatchSodaViewModelBuildDeviceNameCacheClosure2(private val models: List<MatchEntryListModel>, private val preferences: Preferences) : suspend (CoroutineScope) -> Map<String, String> {
    // Looks up the name of every distinct device id concurrently, then waits for all of them.
    override suspend fun invoke(scope: CoroutineScope): Map<String, String> {
        // Entries with a null arrRecordPerParty add no ids, and distinct means records sharing an
        // id trigger one lookup.
        val allName = models.flatMap { model -> (model.arrRecordPerParty ?: emptyList()).map { it.deviceId } }.distinct()

        // If any lookup throws, its await rethrows and no map is returned.
        return allName.associateWith { name ->
            scope.async {
                getDeviceNamesFromText(name, preferences)
            }
        }.mapValues { it.value.await() }
    }
}
