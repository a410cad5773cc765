/*
 * Reads every document of one subcollection under a device's entry in ElbeZa_DeviceList and
 * decodes each into a TransactionTblModel. The class is itself a suspend function, so callers
 * invoke it directly. Any failure except cancellation yields an empty list.
 */
package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.match.TransactionTblModel
import dev.gitlive.firebase.firestore.Direction
import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.ServerTimestampBehavior
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

class MainViewModelUpdateIntoTransactionCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1(
    private val firestore: FirebaseFirestore,
    private val deviceId: String,
    private val subCollectionName: String,
    private val orderByField: String,
    private val serializer: KSerializer<TransactionTblModel>
) : suspend (CoroutineScope) -> List<TransactionTblModel> {

    override suspend fun invoke(scope: CoroutineScope): List<TransactionTblModel> {
        return try {
            // Sorting is descending, so the document with the largest orderByField value comes
            // first; one get() fetches the whole result.
            firestore.collection("ElbeZa_DeviceList")
                .document(deviceId)
                .collection(subCollectionName)
                .orderBy(orderByField, Direction.DESCENDING)
                .get()
                .documents.mapNotNull { doc ->
                    // Documents that cannot be decoded are skipped
                    runCatching {
                        // With ServerTimestampBehavior.NONE, unresolved server timestamps read as
                        // null; if the serializer rejects that, the document is dropped.
                        doc.data(serializer, ServerTimestampBehavior.NONE)
                    }.getOrNull()
                }
        } catch (e: CancellationException) {
            // This catch sits before the general one so coroutine cancellation keeps propagating.
            throw e
        } catch (e: Exception) {
            FireStoreManager.logger.error(
                e,
                MainViewModelUpdateIntoTransactionCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1x1(
                    subCollectionName,
                    deviceId
                )
            )
            // An empty list here cannot be told apart from an empty subcollection.
            emptyList()
        }
    }
}
