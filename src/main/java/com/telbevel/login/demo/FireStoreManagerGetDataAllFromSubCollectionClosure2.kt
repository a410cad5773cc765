/*
 * Reads every document of one subcollection and decodes each with the given serializer, returning
 * the list from a suspend function of a CoroutineScope.
 */
package com.telbevel.login.demo

import dev.gitlive.firebase.firestore.Direction
import dev.gitlive.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

class FireStoreManagerGetDataAllFromSubCollectionClosure2<T : Any>(
    private val firestore: FirebaseFirestore,
    private val documentId: String,
    private val subCollection: String,
    private val orderByField: String,
    private val serializer: KSerializer<T>
) : suspend (CoroutineScope) -> List<T> {
    /**
     * Results are newest first by orderByField, read under ElbeZa_DeviceList/documentId.
     */
    override suspend fun invoke(scope: CoroutineScope): List<T> {
        return try {
            val snapshot = firestore
                .collection("ElbeZa_DeviceList")
                .document(documentId)
                .collection(subCollection)
                .orderBy(orderByField, Direction.DESCENDING)
                .get()
            snapshot.documents.mapNotNull { doc ->
                runCatching {
                    // A document that fails to decode is skipped instead of failing the whole
                    // read, so the list can be shorter than the snapshot.
                    doc.data(serializer)
                }.getOrNull()
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, so the coroutine still stops
            // instead of getting an empty list.
            throw e
        } catch (e: Exception) {
            FireStoreManager.logger.error(e) { "Failed to fetch sub-collection: $subCollection for id=$documentId" }
            // Any other failure gives the same empty list as an empty subcollection.
            emptyList()
        }
    }
}
