/*
 * Holds a SnackbarHostState and, when invoked, displays "App Link Copied" there; the passed
 * CoroutineScope is not read.
 */
package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionNaming")
internal class MoreScreenMoreScreenClosure7x1x4x1x2(
    val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Requests the close control and leaves centering off.
        snackbarHostState.showCustomSnackbar(message = "App Link Copied", showClose = true, center = false)
    }

}
