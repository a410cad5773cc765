/*
 * Loads every HawalaModel stored under one document of the ElbeZa_DeviceList collection as a
 * callable suspend function object, newest-first by the orderBy field. The constructor holds the
 * query inputs, and invoke builds the query, awaits one read, then decodes each document
 * separately. If the read fails, the error is logged and an empty list is returned.
 */
package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.hawala.HawalaModel
import dev.gitlive.firebase.firestore.Direction
import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.ServerTimestampBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

/**
 * Fetch all items from a sub-collection of a parent document.
 * Each item is decoded individually — corrupted items are skipped.
 */
class MainViewModelUpdateIntoHawalaCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1(
    internal val firestore: FirebaseFirestore,
    internal val documentId: String,
    internal val subCollection: String,
    internal val orderBy: String,
    internal val decodingStrategy: KSerializer<HawalaModel>
) : suspend (CoroutineScope) -> List<HawalaModel> {

    override suspend fun invoke(scope: CoroutineScope): List<HawalaModel> {
        return try {
            val snapshot = firestore
                .collection("ElbeZa_DeviceList")
                .document(documentId)
                .collection(subCollection)
                .orderBy(orderBy, Direction.DESCENDING)
                .get()

            // If three documents come back and the second throws while decoding, the result holds
            // two items, still in descending order.
            snapshot.documents.mapNotNull { document ->
                runCatching {
                    document.data(decodingStrategy, ServerTimestampBehavior.NONE)
                }.getOrNull()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled caller stops, instead of being logged and
            // swallowed as a fetch failure.
            if (e is kotlinx.coroutines.CancellationException) throw e
            FireStoreManager.logger
                .error(
                    e,
                    ResultFetchErrorMessage(
                        subCollection,
                        documentId
                    )
                )
            emptyList()
        }
    }
}
