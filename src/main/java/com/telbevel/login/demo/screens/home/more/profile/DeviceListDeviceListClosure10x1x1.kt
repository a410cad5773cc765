package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a suspending action on the given [sheetState]. It is started from a
 * coroutine scope, so callers should launch it from a coroutine context.
 */
internal class DeviceListDeviceListClosure10x1x1(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends in the caller's coroutine, so cancelling that coroutine also cancels this
        // call.
        sheetState.hide()
    }
}
