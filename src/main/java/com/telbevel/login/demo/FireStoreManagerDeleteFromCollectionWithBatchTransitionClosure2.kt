/*
 * Queries one document's subcollection for entries where both fieldA equals valueA and fieldB
 * equals valueB, then passes any matches with the Firestore instance to
 * FireStoreManager.updateInChunksTransactionDeleted. The class is a suspend function object that
 * takes a CoroutineScope, and failures are logged through FireStoreManager.logger rather than
 * thrown.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlinx.coroutines.CoroutineScope

internal class FireStoreManagerDeleteFromCollectionWithBatchTransitionClosure2(
    private val collectionName: String,
    private val documentId: String,
    private val subCollectionName: String,
    private val fieldA: String,
    private val valueA: String,
    private val fieldB: String,
    private val valueB: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val firestore = Firebase.firestore
            val subCollection = firestore.collection(collectionName)
                .document(documentId)
                .collection(subCollectionName)

            // Chained where clauses combine as AND, so a document must match both field conditions
            // to be returned.
            val query = subCollection
                .where { fieldA equalTo valueA }
                .where { fieldB equalTo valueB }

            val snapshot = query.get()

            // An empty result stops the call after an info log, so no write step runs.
            if (snapshot.documents.isEmpty()) {
                FireStoreManager.logger.info { "No document found with id: $documentId" }
                return
            }

            FireStoreManager.updateInChunksTransactionDeleted(snapshot, firestore)

            FireStoreManager.logger.info { "Batch upsert successful." }

        } catch (e: Exception) {
            // Any Exception from the query or the write step is logged here and not rethrown, so
            // the caller completes normally.
            FireStoreManager.logger.error(e) { e.message }
        }
    }
}
