/*
 * Adapts a MutableState<Boolean> into a suspend callback that forwards each received Boolean to
 * setLoggedIn.
 */
package com.telbevel.login.demo.screens.home.more

import androidx.compose.runtime.MutableState

@Suppress("FunctionNaming")
internal class MoreScreenMoreScreenClosure3x1x1(
    val state: MutableState<Boolean>,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        state.setLoggedIn(value)
    }

}
