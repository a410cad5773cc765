/*
 * Hides the given bottom sheet from a coroutine; the scope passed to invoke is not used.
 */
package com.telbevel.login.demo.screens.home.more.setting

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class SettingsScreenSettingsScreenClosure7x4x1x1x5x1x1(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
