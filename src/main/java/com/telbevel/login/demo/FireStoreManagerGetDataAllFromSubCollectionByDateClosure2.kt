/*
 * Reads every document in one sub-collection under a fixed device-list document, sorted descending
 * on the given field, and optionally keeps only those at or above a threshold. Each document is
 * decoded with the serializer. Any failure other than cancellation is logged and turns into an
 * empty list.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.Direction
import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.ServerTimestampBehavior
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

/**
 * Fetches a sub-collection ordered by a date field, with an optional
 * greater-than-or-equal filter applied when both filter field and value are given.
 */
class FireStoreManagerGetDataAllFromSubCollectionByDateClosure2(
    private val firestore: FirebaseFirestore,
    private val documentId: String,
    private val subCollection: String,
    private val orderByField: String,
    private val filterValue: String?,
    private val filterField: String?,
    private val serializer: KSerializer<Any>,
) : suspend (CoroutineScope) -> List<Any> {
    override suspend fun invoke(scope: CoroutineScope): List<Any> {
        return try {
            var query = firestore
                .collection("ElbeZa_DeviceList")
                .document(documentId)
                .collection(subCollection)
                .orderBy(orderByField, Direction.DESCENDING)

            // The filter applies only when both filter field and value are non-null; if either is
            // null, the whole sub-collection comes back unfiltered.
            if (filterValue != null && filterField != null) {
                query = query.where { filterField greaterThanOrEqualTo filterValue }
            }

            val snapshot = query.get()

            // A document the serializer cannot decode becomes null and is dropped, so the list can
            // be shorter than the snapshot.
            snapshot.documents.mapNotNull { doc ->
                runCatching { doc.data(serializer, ServerTimestampBehavior.NONE) }.getOrNull()
            }
        } catch (e: CancellationException) {
            // This catch must stay before the Exception catch, because CancellationException is an
            // Exception subclass and would otherwise end up as an empty list.
            throw e // Cooperative cancellation — must propagate
        } catch (e: Exception) {
            FireStoreManager.logger.error(e) { "Failed to fetch sub-collection: $subCollection for id=$documentId" }
            emptyList()
        }
    }
}
