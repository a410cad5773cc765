/*
 * Forwards the current party code to whichever callback onValueChange holds when this runs.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the current party code to the latest value-change callback.
 */
internal class HawalaDetailPartyCodeSectionClosure2x1(
    private val onValueChange: State<(String) -> Unit>,
    private val valueState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both values are read when this runs, not when the object is built.
        onValueChange.value(valueState.value)
    }
}
