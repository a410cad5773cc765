/*
 * Fetches the documents in a Firestore collection whose TransactionID is in one of the given ID
 * batches and whose IsCommission and IsTPCommission fields both equal 0. Each batch gets its own
 * query, run as an async job in the caller's scope, and the results are joined in batch order.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.CollectionReference
import dev.gitlive.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

internal class FireStoreManagerDeleteLedgerDataAllLedgerDocsClosure2x1(
    private val batches: List<List<String>>,
    private val reference: CollectionReference
) : suspend (CoroutineScope) -> List<DocumentSnapshot> {

    override suspend fun invoke(scope: CoroutineScope): List<DocumentSnapshot> {
        // At most five batch queries run at the same time
        val semaphore = Semaphore(5)

        val jobs = batches.map { chunk ->
            scope.async {
                semaphore.acquire()
                try {
                    reference.where { "IsCommission" equalTo 0 }
                        .where { "IsTPCommission" equalTo 0 }
                        .where { "TransactionID" inArray chunk }
                        .get()
                        .documents
                } finally {
                    // Releasing in finally frees the slot even when a query throws, so waiting
                    // batches still run.
                    semaphore.release()
                }
            }
        }

        // An empty batch list gives an empty result, and any failed query makes awaitAll throw.
        return jobs.awaitAll().flatten()
    }
}
