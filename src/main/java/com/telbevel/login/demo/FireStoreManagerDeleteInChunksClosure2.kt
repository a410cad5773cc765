/*
 * Deletes every document in a query snapshot by splitting the documents into lists of chunkSize
 * and building one write batch of deletes per list. The batches are committed concurrently, with
 * at most maxParallel commits in flight. coroutineScope waits for all async jobs and returns one
 * Unit per chunk, and if one commit fails the scope cancels the rest and rethrows.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

internal class FireStoreManagerDeleteInChunksClosure2(
    private val snapshot: QuerySnapshot,
    private val chunkSize: Int,
    private val maxParallel: Int,
    private val firestore: FirebaseFirestore,
) : suspend (CoroutineScope) -> List<Unit> {

    override suspend fun invoke(scope: CoroutineScope): List<Unit> {
        val docs = snapshot.documents
        // chunkSize must be above zero. For example, 1050 docs with chunkSize 500 give chunks of
        // 500, 500 and 50, so there are three batches.
        val chunks = docs.chunked(chunkSize)
        // Limits how many batches are committed at the same time
        val semaphore = Semaphore(maxParallel)

        return coroutineScope {
            chunks.map { chunk ->
                async {
                    semaphore.acquire()
                    try {
                        val batch = firestore.batch()
                        chunk.forEach { doc ->
                            batch.delete(doc.reference)
                        }
                        batch.commit()
                    } finally {
                        // Release happens in finally, so a failed commit still frees its permit
                        // for the waiting chunks.
                        semaphore.release()
                    }
                }
            }.awaitAll()
        }
    }
}
