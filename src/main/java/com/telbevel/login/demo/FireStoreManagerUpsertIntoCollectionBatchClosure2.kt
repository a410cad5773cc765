package com.telbevel.login.demo

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Upserts one document in a subcollection under a parent document, identified by the value of
 * field key equal to documentId, and migrates any other document carrying that value to the id
 * documentId.
 */
internal class FireStoreManagerUpsertIntoCollectionBatchClosure2(
    private val parentCollection: String,
    private val parentDocumentId: String,
    private val subCollection: String,
    private val key: String,
    private val documentId: String,
    private val data: Map<String, Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val firestore = Firebase.firestore
        val collectionRef = firestore
            .collection(parentCollection)
            .document(parentDocumentId)
            .collection(subCollection)

        // Upserts into the same collection and key are serialized through a shared mutex
        val queryKey = "${collectionRef.path}/$key"
        val mutex = FireStoreManager.getBatchMutexForKey(queryKey)

        // The lock only serializes callers in this process that share queryKey; other clients
        // writing the same collection are not excluded.
        mutex.withLock {
            try {
                val existingSnapshot = collectionRef
                    .where { key equalTo documentId }
                    .limit(1)
                    .get()

                val existingDoc = existingSnapshot.documents.firstOrNull()

                // Only the first match is inspected (limit 1), so a second duplicate with a
                // different id is left in place.
                if (existingDoc != null && existingDoc.id != documentId) {
                    val batch = firestore.batch()
                    // Schedule deletion of the stale duplicate old-doc within the batch
                    batch.delete(collectionRef.document(existingDoc.id))
                    // Schedule insertion of the new/updated document within the same batch
                    batch.set(collectionRef.document(documentId), data, merge = true)
                    // Commit both operations atomically
                    batch.commit()
                    FireStoreManager.logger.info { "Upsert successful (migrated ${existingDoc.id} -> $documentId)." }
                } else {
                    // Normal upsert (create or update) when no document has to be migrated
                    // Full update of the document, merging with existing data if it already exists
                    collectionRef.document(documentId).set(data, merge = true)
                    FireStoreManager.logger.info { "Upsert successful." }
                }
            } catch (e: Exception) {
                FireStoreManager.logger.error(e) { e.message }
                // Rethrown after logging so the caller sees the failure; nothing is retried here.
                throw e
            }
        }
    }
}
