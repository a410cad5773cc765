package com.telbevel.login.demo.screens.home

import dev.gitlive.firebase.firestore.Direction
import dev.gitlive.firebase.firestore.FirebaseFirestore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.KSerializer

/**
 * Real-time fetch of a subcollection of a device document, ordered
 * descending by [orderByField]. Delivers the latest decoded list to
 * [onResult]; any non-cancellation exception is passed to [onError],
 * while a CancellationException is re-thrown so coroutine cancellation
 * is respected.
 */
@Suppress("LongParameterList")
internal class SubCollectionFetcher(
    private val firestore: dev.gitlive.firebase.firestore.FirebaseFirestore,
    private val collection: String,
    private val subCollection: String,
    private val orderByField: String,
    private val onError: (Exception) -> Unit,
    private val useChanges: Boolean,
    private val serializer: KSerializer<Any>,
    private val onResult: suspend (List<Any>) -> Unit,
) {
    /**
     * The scope only serves as the receiver for runCatching during decoding; collection runs in
     * the caller's coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Mapping runs on Dispatchers.Default via flowOn, while onResult runs in the caller's
            // context.
            SnapshotMappingFlow(
                firestore.collection("ElbeZa_DeviceList")
                    .document(collection).collection(subCollection)
                    .orderBy(orderByField, Direction.DESCENDING)
                    .snapshots,
                useChanges, scope, serializer,
            )
                .flowOn(Dispatchers.Default)
                .collectLatest(CollectLatestLambda(onResult)::invoke)
        } catch (e: Exception) {
            // Rethrowing keeps cancellation propagating; otherwise a cancelled collector would be
            // reported to onError as a failure.
            if (e is CancellationException) {
                throw e
            }
            onError(e)
        }
    }
}
