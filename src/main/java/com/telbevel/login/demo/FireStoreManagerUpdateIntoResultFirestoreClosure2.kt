/*
 * Batch-upserts to Firestore the results that are new or changed relative to an earlier list,
 * matched by resultId. Invoking it converts each selected result with FireStoreManager.resultToMap
 * and hands the list to upsertBatchIntoCollection under the stored user, collection, document and
 * field names.
 */
package com.telbevel.login.demo

import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

internal class FireStoreManagerUpdateIntoResultFirestoreClosure2(
    private val newModels: List<ResultTblModel>,
    private val oldModels: List<ResultTblModel>?,
    private val userId: String,
    private val collectionName: String,
    private val documentId: String,
    private val fieldName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (newModels.isEmpty()) return

        val newMap = newModels.associateBy { it.resultId }
        val changedMaps = mutableListOf<Map<String, Any?>>()

        // A null or empty old list counts as no earlier data, so every new result is sent without
        // calling hasChanges.
        if (oldModels.isNullOrEmpty()) {
            // No previous data - include all
            newModels.forEach { changedMaps.add(FireStoreManager.resultToMap(it)) }
        } else {
            val oldMap = oldModels.associateBy { it.resultId }

            for ((id, newModel) in newMap) {
                val oldModel = oldMap[id]

                // Example: old ids [A, B] and new ids [A with changes, C] yield maps for A and C;
                // B is not sent.
                when {
                    oldModel == null -> {
                        // Add new
                        changedMaps.add(FireStoreManager.resultToMap(newModel))
                    }
                    newModel.hasChanges(oldModel) -> {
                        // Add only if changed
                        changedMaps.add(FireStoreManager.resultToMap(newModel))
                    }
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
