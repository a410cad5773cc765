/*
 * Wraps snackbar display as a suspend function object over a CoroutineScope, holding the snackbar
 * host and request state until it is invoked.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

// Shows the error message of a failed request in the snackbar host.
 class ProfileScreenProfileScreenClosure8x1x2(private val  snackbarHostState : SnackbarHostState, private val requestState: RequestState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope){
        // Precondition: requestState must be RequestState.Error, or this cast throws
        // ClassCastException.
        snackbarHostState.showCustomSnackbar((requestState as RequestState.Error).message)
    }
}
