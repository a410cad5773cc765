/*
 * Builds the nested collection path collectionName/tblName/documentId and upserts the given
 * documents into it in chunks, keyed by keyFieldName. Errors are logged, not rethrown.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore

suspend fun upsertBatchIntoCollectionBlock(
    documents: List<Map<String, Any?>>,
    collectionName: String,
    tblName: String,
    documentId: String,
    keyFieldName: String
) {
    val firestore = Firebase.firestore
    try {
        // An empty list returns before any collection is resolved.
        if (documents.isEmpty()) {
            FireStoreManager.logger.info { "No data to upload for $documentId" }
            return
        }

        val collection = firestore.collection(collectionName)
            .document(tblName)
            .collection(documentId)

        FireStoreManager.upsertInChunks(documents, collection, firestore, keyFieldName)

        FireStoreManager.logger.info { "Batch upsert successful." }
    } catch (e: Exception) {
        FireStoreManager.logger.error(e) { e.message }
    }
}
