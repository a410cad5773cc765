/*
 * Reads the documents in one sub-collection under a fixed device-list document whose field equals
 * the given value, sorted descending on that same field. Each document is decoded with the
 * serializer. Any failure other than cancellation is logged and becomes an empty list, so callers
 * cannot tell an error from an empty result.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.Direction
import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.ServerTimestampBehavior
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

/**
 * Fetches a sub-collection filtered by a field value.
 * Ordered by the filter field descending.
 */
internal class FireStoreManagerGetDataAllFromSubCollectionClosure4(
    private val firestore: FirebaseFirestore,
    private val documentId: String,
    private val subCollection: String,
    private val fieldName: String,
    private val fieldValue: String,
    private val serializer: KSerializer<Any>,
) : suspend (CoroutineScope) -> List<Any> {
    override suspend fun invoke(scope: CoroutineScope): List<Any> {
        return try {
            // Because the equality filter and the sort use the same field, every match holds the
            // same value for it, so the descending sort leaves their order to Firestore.
            val snapshot = firestore
                .collection("ElbeZa_DeviceList")
                .document(documentId)
                .collection(subCollection)
                .where { fieldName equalTo fieldValue }
                .orderBy(fieldName, Direction.DESCENDING)
                .get()

            // Undecodable documents are skipped; for example, five matches with one malformed
            // document give four items.
            snapshot.documents.mapNotNull { doc ->
                runCatching {
                    doc.data(serializer, ServerTimestampBehavior.NONE)
                }.getOrNull()
            }
        } catch (e: CancellationException) {
            throw e // Cooperative cancellation — must propagate
        } catch (e: Exception) {
            FireStoreManager.logger.error(e) {
                "Failed to fetch $subCollection where $fieldName=$fieldValue for document=$documentId"
            }
            emptyList()
        }
    }
}
