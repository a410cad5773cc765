/*
 * Builds a Firestore query on one sub-collection under a fixed ElbeZa_DeviceList document,
 * optionally bounded by a date field. It passes the query's snapshot stream, together with flag,
 * scope and serializer, to SnapshotMappingFlow on Dispatchers.Default, and hands each emitted
 * value to onResult. Because collectLatest is used, a newer emission cancels an onResult call
 * still running for an older one.
 */
package com.telbevel.login.demo.screens.home

import dev.gitlive.firebase.firestore.Direction
import dev.gitlive.firebase.firestore.Filter
import dev.gitlive.firebase.firestore.FilterBuilder
import dev.gitlive.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.KSerializer
import java.util.concurrent.CancellationException

/**
 * Builds a Firestore query (with optional "date >= x" filter + descending order) and
 * streams the snapshots into the provided consumer.
 */
internal class DateFilteredQuery(
    private val date: String?,
    private val dateField: String?,
    private val firestore: FirebaseFirestore,
    private val documentId: String,
    private val subCollection: String,
    private val orderField: String,
    private val onError: (Exception) -> Unit,
    private val flag: Boolean,
    private val serializer: KSerializer<*>,
    private val onResult: suspend (Any?) -> Unit
) {
    /**
     * Collects the latest mapped snapshots; any failure other than cancellation goes to [onError].
     */
    suspend fun invokeInScope(
        scope: CoroutineScope,
    ) {
        try {
            // The range filter applies only when both date and dateField are non-null. If either
            // is null, the whole sub-collection is queried, still ordered by orderField
            // descending.
            val taskQuery = if (date != null && dateField != null) {
                firestore.collection("ElbeZa_DeviceList")
                    .document(documentId)
                    .collection(subCollection)
                    .where { dateFilter(dateField, date) }
                    .orderBy(orderField, Direction.DESCENDING)
            } else {
                firestore.collection("ElbeZa_DeviceList")
                    .document(documentId)
                    .collection(subCollection)
                    .orderBy(orderField, Direction.DESCENDING)
            }
            // The star-projected serializer is cast so SnapshotMappingFlow can accept it, and
            // nothing here checks that it fits this sub-collection's documents.
            @Suppress("UNCHECKED_CAST")
            return SnapshotMappingFlow(taskQuery.snapshots, flag, scope, serializer as KSerializer<Any>)
                .flowOn(Dispatchers.Default)
                .collectLatest {
                    onResult(it)
                }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the enclosing coroutine can stop normally instead of
            // reporting it as an error.
            throw e
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * The bound compares strings, so ordering is lexicographic: "10" sorts before "9". Stored
     * values need a fixed-width form for the bound to follow numeric or calendar order.
     */
    private fun FilterBuilder.dateFilter(
        editField: String,
        createDate: String
    ): Filter = editField greaterThanOrEqualTo createDate
}
