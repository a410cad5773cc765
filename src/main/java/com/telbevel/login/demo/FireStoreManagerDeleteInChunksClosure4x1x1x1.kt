/*
 * Deletes one chunk of document snapshots in a single write batch. It holds a permit from the
 * shared semaphore across building and committing that batch, which caps how many concurrent
 * callers can commit at once.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.DocumentSnapshot
import dev.gitlive.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore

internal class FireStoreManagerDeleteInChunksClosure4x1x1x1(
    private val semaphore: Semaphore,
    private val firestore: FirebaseFirestore,
    private val chunk: List<DocumentSnapshot>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        semaphore.acquire()
        try {
            val batch = firestore.batch()
            chunk.forEach { doc ->
                batch.delete(doc.reference)
            }
            batch.commit()
        } finally {
            // Release happens in finally, so a failed commit still returns its permit to the
            // semaphore.
            semaphore.release()
        }
    }
}
