package com.telbevel.login.demo.screens.home

import dev.gitlive.firebase.firestore.ChangeType
import dev.gitlive.firebase.firestore.DocumentSnapshot
import dev.gitlive.firebase.firestore.QuerySnapshot
import dev.gitlive.firebase.firestore.ServerTimestampBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer

/**
 * Collector that decodes each incoming [QuerySnapshot] into a list and
 * forwards it to [collector].
 *
 * When [useChanges] is `true`, only ADDED and MODIFIED entries of
 * [QuerySnapshot.documentChanges] are decoded; otherwise all
 * [QuerySnapshot.documents] are. Documents that fail to decode are skipped.
 */
internal class SnapshotMappingCollector(
    private val collector: FlowCollector<Any>,
    private val useChanges: Boolean,
    private val scope: CoroutineScope,
    private val serializer: KSerializer<Any>,
) : FlowCollector<QuerySnapshot> {
    override suspend fun emit(value: QuerySnapshot) {
        // Each document is decoded on its own; a decode failure yields
        // null, so one bad document never drops the whole snapshot.
        fun decodeOrNull(doc: DocumentSnapshot): Any? {
            return scope.runCatching {
                doc.data(serializer, ServerTimestampBehavior.NONE)
            }.getOrNull()
        }

        // With useChanges, REMOVED entries are dropped, so the emitted list holds only new or
        // changed documents, not the full result set.
        val list = if (useChanges) {
            value.documentChanges
                .filter { it.type == ChangeType.ADDED || it.type == ChangeType.MODIFIED }
                .mapNotNull { decodeOrNull(it.document) }
        } else {
            // Empty snapshots still emit an empty list, so downstream sees the clearing of a
            // query.
            value.documents.mapNotNull { decodeOrNull(it) }
        }
        // Exactly one list is emitted per snapshot, even when every document failed to decode.
        collector.emit(list)
    }
}
