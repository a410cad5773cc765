/*
 * Deletes the ledger entries tied to one result under parentCollection/parentId. It reads the
 * TransactionTBL documents whose ResultID equals resultId and keeps their TransactionID values. It
 * passes those IDs, in groups, with LedgerTBL to a helper. Whatever documents the helper returns
 * go to FireStoreManager.deleteInChunks.
 */
package com.telbevel.login.demo

import com.telbevel.login.demo.util.getString
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class FireStoreManagerDeleteLedgerDataClosure2(
    private val parentCollection: String,
    private val parentId: String,
    private val resultId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        val firestore = Firebase.firestore
        try {
            val resultDocument   = firestore.collection(parentCollection).document(parentId)
            val ledgerCollection = resultDocument.collection("LedgerTBL")
            val transactionCollection = resultDocument.collection("TransactionTBL")

            // --- Collect Transaction IDs ---
            val transactionSnapshot = transactionCollection
                .where { "ResultID" equalTo resultId }
                .get()

            val transactionIds = transactionSnapshot.documents.mapNotNull { doc ->
                val id = doc.getString("TransactionID")
                // Empty IDs become null and mapNotNull drops them, so they never reach the ledger
                // lookup.
                if (id.isNotEmpty()) id else null
            }
            // --- Bail out early if no transactions found ---
            if (transactionIds.isEmpty()) {
                FireStoreManager.logger.info { "No transactions found for resultID: $resultId" }
                return
            }
            // --- Look up ledger entries for each chunk of 30 transaction IDs ---
            val chunks = transactionIds.chunked(30)
            val allMatchingDocs = coroutineScope(
                FireStoreManagerDeleteLedgerDataAllLedgerDocsClosure2x1(chunks, ledgerCollection)
            )

            if (allMatchingDocs.isEmpty()) {
                FireStoreManager.logger.info { "No matching ledger entries found for chunk of size ${chunks.size}" }
            } else {
                FireStoreManager.deleteInChunks(allMatchingDocs, firestore)
            }
            // This is logged after either branch, so it also appears when nothing was deleted.
            FireStoreManager.logger.info { "Ledger documents deleted successfully for resultID: $resultId" }
        }catch (e: Exception) {
            // Any exception from the reads or deletes is logged and not rethrown, so the caller
            // cannot tell a failed run from a finished one.
            FireStoreManager.logger.error(e) { "Error deleting ledger documents: ${e.message}" }
        }
    }
}
