package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.match.ResultTblModel
import dev.gitlive.firebase.firestore.Direction
import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.ServerTimestampBehavior
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

/**
 * Fetch one child sub-collection under `ElbeZa_DeviceList/{documentId}`, ordered by
 * [orderField] DESC, and decode each document into [ResultTblModel] using
 * [serializer]. Per-document decode failures are skipped. Returns an empty list on
 * Firestore errors or empty collections.
 */
internal class MainViewModelUpdateIntoResultCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1(
    private val firestore: FirebaseFirestore,
    private val documentId: String,
    private val subCollection: String,
    private val orderField: String,
    private val serializer: KSerializer<ResultTblModel>,
) : suspend (CoroutineScope) -> List<ResultTblModel> {
    override suspend fun invoke(scope: CoroutineScope): List<ResultTblModel> = try {
        firestore.collection("ElbeZa_DeviceList")
            .document(documentId)
            .collection(subCollection)
            .orderBy(orderField, Direction.DESCENDING)
            .get()
            .documents
            .mapNotNull { doc ->
                runCatching {
                    // Decode failures are swallowed per document, so the result may hold fewer
                    // entries than the query returned.
                    doc.data(serializer, ServerTimestampBehavior.NONE)
                }.getOrNull()
            }
    } catch (e: CancellationException) {
        // Must precede the Exception catch: cancellation is an Exception subtype and has to
        // propagate to the caller.
        throw e
    } catch (e: Exception) {
        // Callers cannot tell a failed fetch from an empty sub-collection; both yield an empty
        // list.
        FireStoreManager.logger.error(e, ResultFetchErrorMessage(subCollection, documentId))
        emptyList()
    }
}
