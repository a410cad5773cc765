/*
 * Handles a failure in a document-snapshot flow by only printing its message, and gives the
 * received collector no value.
 */
package com.telbevel.login.demo.screens.home

import dev.gitlive.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector

internal class MainViewModelGetApplicationAdsDataClosure1x1 :
    suspend (FlowCollector<DocumentSnapshot>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DocumentSnapshot>, error: Throwable) {
        println("Error Document: ${error.message}")
    }
}
