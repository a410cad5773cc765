/*
 * Marks each transaction document in a query snapshot that is not yet deleted as deleted. It
 * splits the documents into chunks, builds one Firestore write batch per chunk and commits the
 * batches in parallel coroutines. A shared semaphore caps concurrent commits, and the call returns
 * once all of them finish.
 */
package com.telbevel.login.demo

import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.TransactionTblModel
import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class FireStoreManagerUpdateInChunksTrasactionAllDeletedClosure2(
    internal val querySnapshot: QuerySnapshot,
    internal val chunkSize: Int,
    internal val concurrency: Int,
    internal val firestore: FirebaseFirestore,
) : suspend (CoroutineScope) -> List<Unit> {

    override suspend fun invoke(scope: CoroutineScope): List<Unit> {

        // chunked requires a positive chunkSize; for example, 1,200 documents with chunkSize 500
        // give chunks of 500, 500 and 200, and an empty snapshot gives an empty list.
        val chunks = querySnapshot.documents.chunked(chunkSize)
        // Limits how many chunk batches are committed at the same time
        val semaphore = Semaphore(concurrency)

        // coroutineScope ties the tasks to this call, so a failed commit cancels the others and is
        // rethrown here; the scope argument goes unused.
        return coroutineScope {
            val tasks = chunks.map { chunk ->
                async {
                    semaphore.withPermit {
                        val batch = firestore.batch()
                        chunk.forEach { doc ->

                            val tm = doc.data<TransactionTblModel>()

                            // Only documents not yet marked as deleted get the delete flag and time
                            if (tm.isDelete == 0) {
                                // The time is read for each document, so delete times within one
                                // batch may differ.
                                val now = DateConverters.now()
                                val date = DateConverters.formatDateTime(now)

                                batch.update(
                                    doc.reference,
                                    mapOf(
                                        "IsDelete" to 1,
                                        "DeleteTime" to date,
                                    )
                                )
                            }
                        }
                        batch.commit()
                    }
                }
            }
            tasks.awaitAll()
        }
    }
}
