package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that runs sheetState.hide(); it ignores the CoroutineScope it is given.
 */
internal class HomeListGameBottomSheetContentClosure3x1x1x7x1x1(
    val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
