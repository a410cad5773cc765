/*
 * Reports that the app link is unavailable through a dismissible snackbar with its action kept on
 * the message line, using the host state given at construction.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.SnackbarHostState

import com.telbevel.login.demo.util.showCustomSnackbar

import kotlinx.coroutines.CoroutineScope

internal class ListMainListMainClosure4x1x1x1x3(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The call runs in the invoking coroutine, so that coroutine resumes only once
        // showCustomSnackbar returns.
        snackbarHostState.showCustomSnackbar(
            message = "App Link is Unavailable",
            withDismiss = true,
            actionOnNewLine = false
        );
    }
}
