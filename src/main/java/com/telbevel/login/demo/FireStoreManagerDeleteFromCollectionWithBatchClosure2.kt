/*
 * Queries the named subcollection under one document for entries whose field equals the given
 * value, and passes any matches to FireStoreManager.deleteInChunks, returning its result. When
 * nothing matches, it logs that and returns Unit. Errors are logged and then rethrown.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlinx.coroutines.CoroutineScope

internal class FireStoreManagerDeleteFromCollectionWithBatchClosure2(
    private val rootCollection: String,
    private val documentId: String,
    private val subcollection: String,
    private val fieldName: String,
    private val value: String,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val firestore = Firebase.firestore
        try {
            val query = firestore
                .collection(rootCollection)
                .document(documentId)
                .collection(subcollection)
                .where { fieldName equalTo value }
            val snapshot = query.get()
            // An empty match is not treated as an error, and deleteInChunks is never called with
            // an empty list; the log message names documentId, not the field or value.
            if (snapshot.documents.isEmpty()) {
                FireStoreManager.logger.info { noDocumentMessage(documentId) }
                return Unit
            }
            return FireStoreManager.deleteInChunks(
                snapshot.documents,
                firestore,
            )
        } catch (e: Exception) {
            // Rethrowing after logging keeps the failure visible to the caller.
            FireStoreManager.logger.error(e) { errorMessage(e) }
            throw e
        }
        return Unit
    }
}

private fun noDocumentMessage(id: String) = "No document found with id: $id"

private fun errorMessage(e: Exception) = "Error deleting document: " + e.message
