/*
 * Compares a new list of parties with an earlier one by partyID and upserts only the new or
 * changed ones in a single batch. Each selected model becomes a map through
 * FireStoreManager.partyToMap, and the list goes to upsertBatchIntoCollection under the stored
 * user, collection, document and field names; when nothing qualifies, no call is made.
 */
package com.telbevel.login.demo

import com.telbevel.login.demo.data.party.PartyModel
import kotlinx.coroutines.CoroutineScope

internal class FireStoreManagerUpdateIntoPartyInfoFirestoreClosure2(
    private val newModels: List<PartyModel>,
    private val oldModels: List<PartyModel>?,
    private val userId: String,
    private val collectionName: String,
    private val documentId: String,
    private val fieldName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty new list ends the call early, even when oldModels still holds entries.
        if (newModels.isEmpty()) return

        val newMap = newModels.associateBy { it.partyID }
        val changedMaps = mutableListOf<Map<String, Any?>>()

        if (oldModels.isNullOrEmpty()) {
            // No previous data, include everything
            newModels.forEach { changedMaps.add(FireStoreManager.partyToMap(it)) }
        } else {
            val oldMap = oldModels.associateBy { it.partyID }

            // Parties present only in oldModels are never visited, so this call removes nothing
            // remotely.
            for ((id, newModel) in newMap) {
                val oldModel = oldMap[id]

                if (oldModel == null) {
                    changedMaps.add(FireStoreManager.partyToMap(newModel))
                } else if (newModel.hasChanges(oldModel)) {
                    changedMaps.add(FireStoreManager.partyToMap(newModel))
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
