package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.data.ApplicationModel
import dev.gitlive.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps [flow] and forwards its non-null mapped [ApplicationModel] items
 * to the downstream collector.
 */
internal class ApplicationAdsFlow(private val flow: Flow<DocumentSnapshot>) : Flow<ApplicationModel> {
    /**
     * Each collect call builds a fresh ApplicationAdsSnapshotCollector around the downstream
     * collector, so collections do not share state.
     */
    override suspend fun collect(collector: FlowCollector<ApplicationModel>) {
        flow.collect(ApplicationAdsSnapshotCollector<ApplicationModel>(collector))
    }
}
