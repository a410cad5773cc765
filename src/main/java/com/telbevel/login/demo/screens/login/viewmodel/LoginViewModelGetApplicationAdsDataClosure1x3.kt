/*
 * Handles a Throwable raised while reading document snapshots by marking the login UI state's
 * configReady flag true and printing the error message, without emitting anything to the
 * collector.
 */
package com.telbevel.login.demo.screens.login.viewmodel

import dev.gitlive.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoginViewModelGetApplicationAdsDataClosure1x3(
    private val viewModel: LoginViewModel
) : suspend (FlowCollector<DocumentSnapshot>, Throwable) -> Unit {
    override suspend fun invoke(flow: FlowCollector<DocumentSnapshot>, error: Throwable) {
        // configReady becomes true on failure too.
        viewModel.uiState.update {
            it.copy(
                configReady = true
            )
        }
        println("Error Document: ${error.message}")
    }
}
