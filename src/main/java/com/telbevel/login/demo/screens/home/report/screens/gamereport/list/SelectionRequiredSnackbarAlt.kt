/*
 * Shows a snackbar saying that no game report is selected. show suspends, so it must be called
 * from a coroutine.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.list

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar

internal class SelectionRequiredSnackbarAlt(
    private val snackbarHostState: SnackbarHostState
) {
    suspend fun show() {
        snackbarHostState.showCustomSnackbar("Select at least one game report")
    }
}
