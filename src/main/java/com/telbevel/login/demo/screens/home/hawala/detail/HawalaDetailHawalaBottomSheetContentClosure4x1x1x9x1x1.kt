/*
 * Wraps a sheet hide in a suspend block that takes a CoroutineScope, so a caller can launch it to
 * close the bottom sheet.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs sheetState.hide() in a coroutine because SheetState calls are suspending.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class HawalaDetailHawalaBottomSheetContentClosure4x1x1x9x1x1(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide() suspends while the sheet animates closed, so this block finishes only after that
        // animation ends or is cancelled.
        sheetState.hide()
    }
}
