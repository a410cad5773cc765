/*
 * Wraps a flow of query snapshots as a flow of decoded lists; each collect call collects the
 * source through a new FilteredMapCollector, so nothing runs until collected.
 */
package com.telbevel.login.demo.screens.home

import dev.gitlive.firebase.firestore.QuerySnapshot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer

class FilteredMapFlow<T : Any>(
    private val flow: Flow<QuerySnapshot>,
    private val shouldFilterOnChanges: Boolean,
    private val scope: CoroutineScope,
    private val serializer: KSerializer<T>
) : Flow<List<T>> {
    override suspend fun collect(collector: FlowCollector<List<T>>) {
        flow.collect(FilteredMapCollector(collector, shouldFilterOnChanges, scope, serializer))
    }
}
