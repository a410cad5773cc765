package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that runs a suspending operation on the sheet state.
 */
internal class SessionAllSodaSessionAllSodaClosure9x3x1x1x1(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        hideSheet()
    }

    suspend fun hideSheet() {
        // The scope argument is ignored; the call suspends in whichever coroutine runs this block.
        sheetState.hide()
    }
}
