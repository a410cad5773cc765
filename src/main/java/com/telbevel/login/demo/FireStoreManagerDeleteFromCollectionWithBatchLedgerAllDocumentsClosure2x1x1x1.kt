/*
 * Fetches the snapshots of the documents in a subcollection whose field matches any entry of
 * values, while holding one permit of a semaphore that the caller supplies. Instances that share
 * the same semaphore limit how many of these queries can run at once.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.DocumentSnapshot
import dev.gitlive.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class FireStoreManagerDeleteFromCollectionWithBatchLedgerAllDocumentsClosure2x1x1x1(
    private val semaphore: Semaphore,
    private val firestore: FirebaseFirestore,
    private val rootCollection: String,
    private val documentId: String,
    private val subcollection: String,
    private val fieldName: String,
    private val values: List<String>,
) : suspend (CoroutineScope) -> List<DocumentSnapshot> {

    override suspend fun invoke(scope: CoroutineScope): List<DocumentSnapshot> {
        // Returning from inside withPermit ends invoke only after the query finishes, and the
        // permit is released whether it returns or throws.
        semaphore.withPermit {
            return firestore
                .collection(rootCollection)
                .document(documentId)
                .collection(subcollection)
                .where { fieldName inArray values }
                .get()
                .documents
        }
    }
}
