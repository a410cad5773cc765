/*
 * Compares incoming hawala records with a prior list by hawalaId and passes only the new or
 * changed ones to FireStoreManager.upsertBatchIntoCollection, converted through hawalaToMap.
 * Records found only in the prior list are ignored, so nothing is removed here.
 */
package com.telbevel.login.demo

import com.telbevel.login.demo.data.hawala.HawalaModel
import kotlinx.coroutines.CoroutineScope

internal class FireStoreManagerUpdateIntoHawalaFirestoreClosure2(
    private val incoming: List<HawalaModel>,
    private val existing: List<HawalaModel>?,
    private val collectionName: String,
    private val documentId: String,
    private val subCollectionName: String,
    private val uniqueKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // associateBy keeps the last record per hawalaId, so duplicate ids in incoming produce a
        // single upload.
        val incomingMap = incoming.associateBy { it.hawalaId }
        // A null prior list counts as empty, making every incoming record new.
        val existingMap = existing?.associateBy { it.hawalaId } ?: emptyMap()

        val changedHawalas = incomingMap.mapNotNull { (id, model) ->
            val old = existingMap[id]

            when {
                old == null -> model
                model.hasChanges(old) -> model
                else -> null
            }
        }

        // Skips the Firestore call entirely when no record differs.
        if (changedHawalas.isEmpty()) return

        FireStoreManager.upsertBatchIntoCollection(
            userId = collectionName,
            columnName = documentId,
            documentName = subCollectionName,
            dataName = uniqueKey,
            data = changedHawalas.map { FireStoreManager.hawalaToMap(it) }
        )
    }
}
