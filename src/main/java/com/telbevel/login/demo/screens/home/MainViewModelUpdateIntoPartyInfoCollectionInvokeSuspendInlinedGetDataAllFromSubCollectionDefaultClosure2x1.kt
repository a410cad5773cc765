package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.party.PartyModel
import dev.gitlive.firebase.firestore.Direction
import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.ServerTimestampBehavior
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

/**
 * Fetch one child sub-collection under `ElbeZa_DeviceList/{documentId}`, ordered by
 * [orderField] DESC, and decode each document into [PartyModel] using
 * [serializer]. Per-document decode failures are skipped. Returns an empty list on
 * Firestore errors or empty collections.
 */
internal class MainViewModelUpdateIntoPartyInfoCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1(
    private val firestore: FirebaseFirestore,
    private val documentId: String,
    private val subCollection: String,
    private val orderField: String,
    private val serializer: KSerializer<PartyModel>,
) : suspend (CoroutineScope) -> List<PartyModel> {
    override suspend fun invoke(scope: CoroutineScope): List<PartyModel> = try {
        firestore.collection("ElbeZa_DeviceList")
            .document(documentId)
            .collection(subCollection)
            .orderBy(orderField, Direction.DESCENDING)
            .get()
            .documents
            .mapNotNull { doc ->
                runCatching {
                    // A document that fails to decode becomes null and is dropped, so one bad
                    // document never empties the whole list.
                    doc.data(serializer, ServerTimestampBehavior.NONE)
                }.getOrNull()
            }
    } catch (e: CancellationException) {
        // Must precede the Exception catch: cancellation is a subtype and has to propagate, not be
        // logged and turned into an empty list.
        throw e
    } catch (e: Exception) {
        // Any other failure, such as a network error or a bad orderBy, is logged and reported as
        // no parties.
        FireStoreManager.logger.error(e, PartyFetchErrorMessage(subCollection, documentId))
        emptyList()
    }
}
