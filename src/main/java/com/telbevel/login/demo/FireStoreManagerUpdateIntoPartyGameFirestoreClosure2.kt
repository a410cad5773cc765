/*
 * Upserts to Firestore, in one batch, only the party games that are new or changed compared with
 * an earlier list. When invoked, each selected model goes through FireStoreManager.partyGameToMap,
 * and the resulting list is passed to upsertBatchIntoCollection with the stored user, collection,
 * document and field names.
 */
package com.telbevel.login.demo

import com.telbevel.login.demo.data.party.PartyGameModel
import kotlinx.coroutines.CoroutineScope

internal class FireStoreManagerUpdateIntoPartyGameFirestoreClosure2(
    private val newModels: List<PartyGameModel>,
    private val oldModels: List<PartyGameModel>?,
    private val userId: String,
    private val collectionName: String,
    private val documentId: String,
    private val fieldName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (newModels.isEmpty()) return

        // associateBy keeps only the last model for a repeated partyGameID, whereas the
        // include-all branch below maps every entry, duplicates included.
        val newMap = newModels.associateBy { it.partyGameID }
        val changedMaps = mutableListOf<Map<String, Any?>>()

        if (oldModels.isNullOrEmpty()) {
            // No previous data, include all
            newModels.forEach { changedMaps.add(FireStoreManager.partyGameToMap(it)) }
        } else {
            val oldMap = oldModels.associateBy { it.partyGameID }

            // Example: old [A, B] and new [A with a change, C] send A and C; B is skipped.
            for ((id, newModel) in newMap) {
                val old = oldMap[id]

                if (old == null) {
                    changedMaps.add(FireStoreManager.partyGameToMap(newModel))
                } else if (newModel.hasChanges(old)) {
                    changedMaps.add(FireStoreManager.partyGameToMap(newModel))
                }
            }
        }

        if (changedMaps.isEmpty()) return

        FireStoreManager.upsertBatchIntoCollection(
            userId = userId,
            columnName = collectionName,
            documentName = documentId,
            dataName = fieldName,
            data = changedMaps
        )
    }
}
