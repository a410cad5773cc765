/*
 * Shows the recall message in a snackbar when this suspending block runs, reading the text from
 * the generated string resources instead of a literal.
 */
package com.telbevel.login.demo.screens.home.hawala.list

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.recall
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class HawalaListScreenHawalaListScreenOnPartyClickClosure7x1x1x1x1x1x1(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The suspending resource lookup finishes before the snackbar call; no isError or
        // withDismissAction is passed, so the helper's defaults apply.
        snackbarHostState.showCustomSnackbar(getString(Res.string.recall))
    }
}
