/*
 * Runs as a coroutine body that clears the entry bar's fields, restores the amount, calls the
 * reset callback, then focuses the input after a short wait.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SessionSodaDetailSodaEntryBarClosure3x1x1x1x1x1(
    private val initialAmount: String,
    private val onReset: () -> Unit,
    private val focusRequester: FocusRequester,
    private val codeText: MutableState<String>,
    private val nameText: MutableState<String>,
    private val rateText: MutableState<String>,
    private val methodText: MutableState<String>,
    private val amountText: MutableState<String>,
    private val errorText: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        codeText.value = ""
        nameText.value = ""
        rateText.value = ""
        methodText.value = ""
        // Amount is the only field not blanked; it goes back to initialAmount instead.
        amountText.value = initialAmount
        errorText.value = null
        // onReset runs after every field is set, so it sees the cleared values.
        onReset()
        // If the coroutine is cancelled during this delay, the focus request is skipped.
        delay(100)
        focusRequester.requestFocus()
    }
}
