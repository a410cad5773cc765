/*
 * Writes one chunk of documents as a single Firestore write batch while holding a semaphore
 * permit. Callers that share the semaphore thereby limit how many batches commit at once.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.CollectionReference
import dev.gitlive.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

suspend fun upsertInChunksBlock(
    semaphore: Semaphore,
    firestore: FirebaseFirestore,
    chunk: List<Map<String, Any?>>,
    keyFieldName: String,
    collection: CollectionReference
) {
    semaphore.withPermit {
        val batch = firestore.batch()

        // Rows without a key value are skipped
        for (data in chunk) {
            val docId = data[keyFieldName]?.toString() ?: continue
            val docRef = collection.document(docId)
            // With merge = true, fields missing from the map are kept on the existing document.
            batch.set(docRef, data, merge = true)
        }

        batch.commit()
    }
}
