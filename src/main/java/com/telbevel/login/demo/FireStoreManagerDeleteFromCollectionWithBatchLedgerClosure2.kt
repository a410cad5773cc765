/*
 * Finds the documents in one subcollection that match a list of transaction ids, then deletes
 * them. The ids are split into chunks, and each chunk goes to its own lookup block, which runs
 * under `async` and shares one five-permit semaphore. The results are flattened into one list and
 * passed to `FireStoreManager.deleteInChunks`. It returns Unit when nothing matches or anything
 * fails.
 */
package com.telbevel.login.demo

import com.telbevel.login.demo.data.match.TransactionTblModel
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.DocumentSnapshot
import dev.gitlive.firebase.firestore.firestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

class FireStoreManagerDeleteFromCollectionWithBatchLedgerClosure2(
    private val transactionIds: List<TransactionTblModel>,
    private val rootCollection: String,
    private val documentId: String,
    private val subcollection: String,
    private val label: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val firestore = Firebase.firestore
        try {
            val expandedIds = transactionIds.map { it.transactionId }

            // The ids are looked up in chunks of 30.
            val chunkedIds = expandedIds.chunked(30)

            // `coroutineScope` waits for every chunk lookup, and if any lookup fails it cancels
            // the rest and rethrows to the catch below.
            val foundDocs: List<DocumentSnapshot> = coroutineScope {
                val semaphore = Semaphore(5)
                chunkedIds.map { chunk ->
                    async(
                        block = FireStoreManagerDeleteFromCollectionWithBatchLedgerAllDocumentsClosure2x1x1x1(
                            semaphore, firestore, rootCollection, documentId, subcollection, label, chunk
                        )
                    )
                }.awaitAll().flatten()
            }

            // With no matches, nothing is deleted.
            if (foundDocs.isEmpty()) {
                FireStoreManager.logger.info { "No documents found for id: $documentId" }
                return Unit
            }

            return FireStoreManager.deleteInChunks(foundDocs, firestore)
        } catch (e: Exception) {
            // Failures from lookup or deletion are logged and not rethrown.
            FireStoreManager.logger.error(e) { "Error deleting documents" }
            return Unit
        }
    }
}
