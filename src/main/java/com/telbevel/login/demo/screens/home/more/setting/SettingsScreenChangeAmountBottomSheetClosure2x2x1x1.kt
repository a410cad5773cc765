/*
 * Hides the given bottom sheet when it is launched as a coroutine block; the scope passed in is
 * not used.
 */
package com.telbevel.login.demo.screens.home.more.setting

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class SettingsScreenChangeAmountBottomSheetClosure2x2x1x1(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
