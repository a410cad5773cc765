package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.DocumentSnapshot
import dev.gitlive.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

/**
 * Splits [chunks] into lists of [chunkSize] documents and runs one async delete per list,
 * all sharing one semaphore.
 * @param chunks the documents to split and delete.
 * @param chunkSize Number of documents in each list.
 * @param permits Number of semaphore permits.
 * @param firestore the project's Firebase Firestore
 */
internal class FireStoreManagerDeleteInChunksClosure4(
    private val chunks: List<DocumentSnapshot>,
    private val chunkSize: Int,
    private val permits: Int,
    private val firestore: FirebaseFirestore
) : suspend (CoroutineScope) -> List<Unit> {
    override suspend fun invoke(scope: CoroutineScope): List<Unit> {
        // chunked throws if chunkSize is not positive; 10 documents with chunkSize 4 give lists of
        // 4, 4 and 2, and an empty list gives no lists at all.
        val chunkedDocuments = chunks.chunked(chunkSize)
        // Semaphore throws unless permits is positive; the same one is handed to every list's
        // delete.
        val mutex = Semaphore(permits)
        // The passed scope is not used; this child scope waits for every async delete and cancels
        // the rest if one fails.
        return coroutineScope {
            runSuspend(
                firestore = firestore,
                scope = this,
                chunks = chunkedDocuments,
                mutex = mutex
            )
        }
    }
}

private suspend fun runSuspend(
    scope: CoroutineScope,
    chunks: List<List<DocumentSnapshot>>,
    mutex: Semaphore,
    firestore: FirebaseFirestore
): List<Unit> {
    // Every list gets its own async at once, so any limit on how many run together comes from the
    // shared semaphore.
    val deferred = chunks.map { subList ->
        scope.async(block = FireStoreManagerDeleteInChunksClosure4x1x1x1(mutex, firestore, subList))
    }
    // Results come back in list order, and the first failure is rethrown here.
    return deferred.awaitAll()
}
