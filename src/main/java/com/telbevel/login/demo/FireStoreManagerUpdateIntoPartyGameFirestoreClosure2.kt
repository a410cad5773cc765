package com.telbevel.login.demo

import com.telbevel.login.demo.data.party.PartyGameModel
import kotlinx.coroutines.CoroutineScope

/**
 * Diffs a new list of party games against the previous one and upserts only new or changed entries
 * in one batch call.
 */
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

        // associateBy keeps the last model for a duplicate partyGameID, so earlier duplicates are
        // never written.
        val newMap = newModels.associateBy { it.partyGameID }
        val changedMaps = mutableListOf<Any>()

        // A null or empty old list makes every new model count as changed.
        if (oldModels.isNullOrEmpty()) {
            // No previous data, include all
            newModels.forEach { changedMaps.add(FireStoreManager.toMap(it)) }
        } else {
            val oldMap = oldModels.associateBy { it.partyGameID }

            for ((id, newModel) in newMap) {
                val old = oldMap[id]

                if (old == null) {
                    changedMaps.add(FireStoreManager.toMap(newModel))
                } else if (newModel.hasChanges(old)) {
                    changedMaps.add(FireStoreManager.toMap(newModel))
                }
            }
        }

        // Skips the write entirely when nothing differs from the old list.
        if (changedMaps.isEmpty()) return

        FireStoreManager.upsertBatchIntoCollection(
            userId = userId,
            collectionName = collectionName,
            documentPath = documentId,
            fieldName = fieldName,
            items = changedMaps
        )
    }
}
