package com.telbevel.login.demo.screens.home.party

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class PartyScreenPartyBottomSheetContentClosure8x1x1x6x1x1(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hides the sheet through the state captured when the sheet was built, not a later one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
