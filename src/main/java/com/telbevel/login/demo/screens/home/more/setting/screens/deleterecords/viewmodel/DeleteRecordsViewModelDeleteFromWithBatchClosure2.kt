/*
 * Suspend lambda that clears one subcollection. It builds the path
 * collectionName/documentId/subcollectionName, reads its documents once, and hands the snapshot to
 * FireStoreManager.deleteDocumentsInChunks together with the same Firestore instance.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords.viewmodel

import com.telbevel.login.demo.FireStoreManager
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlinx.coroutines.CoroutineScope

internal class DeleteRecordsViewModelDeleteFromWithBatchClosure2(
    private val collectionName: String,
    private val documentId: String,
    private val subcollectionName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val firestore = Firebase.firestore

            val collectionRef = firestore
                .collection(collectionName)
                .document(documentId)
                .collection(subcollectionName)

            // Get documents once (no listening needed)
            val snapshot = collectionRef.get()

            // If no documents exist, there is nothing to delete
            if (snapshot.documents.isEmpty()) {
                // An empty subcollection returns here without calling the chunked delete.
                return
            }

            // Delete all documents in chunks
            FireStoreManager.deleteDocumentsInChunks(
                snapshot,
                firestore
            )
        } catch (e: Exception) {
            // Any exception from the read or the delete is printed and swallowed, so the caller
            // sees normal completion either way.
            e.printStackTrace()
        }
    }
}
