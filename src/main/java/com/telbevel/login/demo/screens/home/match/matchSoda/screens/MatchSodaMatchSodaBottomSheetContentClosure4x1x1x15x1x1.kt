/*
 * Suspending callback that hides the captured bottom sheet when run; the coroutine scope it
 * receives goes unused.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

internal class MatchSodaMatchSodaBottomSheetContentClosure4x1x1x15x1x1(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
