/*
 * Looks up the first document in the subcollection at collectionName/documentId/subCollectionName
 * whose filterField equals filterValue, and writes dataMap into that document. The query and the
 * update run one after the other inside a single try block, so an error from either is logged and
 * rethrown. No new document is created when nothing matches.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlinx.coroutines.CoroutineScope

internal class FireStoreManagerUpdateIntoCollectionBatchClosure2(
    private val collectionName: String,
    private val documentId: String,
    private val subCollectionName: String,
    private val dataMap: Map<String, Any?>,
    private val filterField: String,
    private val filterValue: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val firestore = Firebase.firestore
            val subCollectionRef = firestore
                .collection(collectionName)
                .document(documentId)
                .collection(subCollectionName)

            // With limit(1), only one match is fetched, so if several documents share filterValue,
            // only the first returned is ever updated.
            val existingSnapshot = subCollectionRef
                .where {
                    filterField equalTo filterValue
                }
                .limit(1)
                .get()

            val existingDocId = existingSnapshot
                .documents
                .firstOrNull()
                ?.id

            // Only an already matching document is updated
            if (existingDocId != null) {
                // update writes just the keys in dataMap and leaves the document's other fields
                // untouched.
                subCollectionRef
                    .document(existingDocId)
                    .update(dataMap)
            }

            // Reached after a successful query whether or not a matching document existed.
            FireStoreManager.logger.info { "Upsert successful." }
        } catch (e: Exception) {
            // Failures in the query or the update are logged and then passed on to the caller.
            FireStoreManager.logger.error(e) { e.message }
            throw e
        }
    }
}
