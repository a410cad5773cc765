package com.telbevel.login.demo.screens.home

import dev.gitlive.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer

/**
 * Transforms a [QuerySnapshot] flow into a flow of decoded lists.
 */
internal class SnapshotMappingFlow(
    private val flow: Flow<QuerySnapshot>,
    private val useChanges: Boolean,
    private val scope: CoroutineScope,
    private val serializer: KSerializer<Any>,
) : Flow<Any> {
    /**
     * The upstream snapshot flow is collected once per collect call, so each collector starts its
     * own listener.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(SnapshotMappingCollector(collector, useChanges, scope, serializer))
    }
}
