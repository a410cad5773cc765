package com.telbevel.login.demo.screens.home.party

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class PartyScreenPartyBottomSheetContentClosure8x1x1x7x1x2(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Does the same as the other sheet closure, calling hide on the captured sheet state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
