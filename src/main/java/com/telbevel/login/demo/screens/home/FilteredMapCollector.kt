/*
 * Turns each Firestore query snapshot into a list of decoded objects and emits it to the wrapped
 * collector. With shouldFilterOnChanges set, only added or modified document changes are decoded;
 * otherwise all documents in the snapshot are. Any document that fails to decode is dropped
 * instead of failing the flow.
 */
package com.telbevel.login.demo.screens.home

import dev.gitlive.firebase.firestore.ChangeType
import dev.gitlive.firebase.firestore.QuerySnapshot
import dev.gitlive.firebase.firestore.ServerTimestampBehavior

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer

class FilteredMapCollector<T : Any>(
    private val collector: FlowCollector<List<T>>,
    private val shouldFilterOnChanges: Boolean,
    private val scope: CoroutineScope,
    private val serializer: KSerializer<T>
) : FlowCollector<QuerySnapshot> {
    override suspend fun emit(value: QuerySnapshot) {
        collector.emit(
            if (shouldFilterOnChanges) {
                // Removals are skipped, so a snapshot holding only removals emits an empty list.
                value.documentChanges
                    .filter {
                        it.type == ChangeType.ADDED ||
                                it.type == ChangeType.MODIFIED
                    }
                    .mapNotNull {
                        scope.runCatching {
                            it.document.data(serializer, ServerTimestampBehavior.NONE)
                        }.getOrNull()
                    }
            } else {
                value.documents
                    .mapNotNull {
                        scope.runCatching {
                            it.data(serializer, ServerTimestampBehavior.NONE)
                        }.getOrNull()
                    }
            }
        )
    }
}
