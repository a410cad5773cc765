/*
 * Suspend callback that reports, through a snackbar on the captured host state, that the app link
 * is unavailable; the scope parameter is unused.
 */
package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionNaming")
internal class MoreScreenMoreScreenClosure4x1x1x1x3(
    val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Requests the close control, without centering.
        snackbarHostState.showCustomSnackbar(message = "App Link is Unavailable", showClose = true, center = false)
    }

}
