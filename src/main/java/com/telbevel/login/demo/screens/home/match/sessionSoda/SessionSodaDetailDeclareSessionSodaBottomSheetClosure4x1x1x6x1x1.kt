/*
 * Suspending callback that hides the given bottom sheet when invoked; it ignores the scope passed
 * in, so the hide runs in the calling coroutine.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class SessionSodaDetailDeclareSessionSodaBottomSheetClosure4x1x1x6x1x1(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
