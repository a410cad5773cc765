/*
 * Treated as a suspend function of a CoroutineScope, it fans the chunk list out into jobs launched
 * in that scope, all sharing one semaphore, Firestore instance and collection reference.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.CollectionReference
import dev.gitlive.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

// Upserts every chunk in its own async job and waits for all of them.
internal class FireStoreManagerUpsertInChunksClosure2x1(
    private val chunks: List<List<Map<String, Any>>>,
    private val semaphore: Semaphore,
    private val firestore: FirebaseFirestore,
    private val collectionName: String,
    private val collectionRef: CollectionReference
) : suspend (CoroutineScope) -> List<Unit> {
    /**
     * All jobs start before awaitAll, which throws the first failure; results keep chunk order,
     * and no chunks give an empty list.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Unit> = chunks.map { chunk ->
        scope.async {
            // Every job gets the same semaphore object.
            upsertInChunksBlock(
                semaphore,
                firestore,
                chunk,
                collectionName,
                collectionRef
            )
        }
    }.awaitAll()
}
