/*
 * Clears the hawala sheet without saving: it lowers the sheet, dialog, loading and visible flags,
 * empties every entry field and both party selections, and restores the code and name prompts.
 * Then, after a 180 ms pause, it asks requester for focus. Because it is a suspend function taking
 * a CoroutineScope, it runs inside a coroutine, and the pause suspends rather than blocks.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Resets the sheet's fields, then gives focus back to [requester] after a short delay.
 */
internal class HawalaDetailHawalaSheetContentClosure4x5x1x1(
    private val requester: FocusRequester,
    private val sheetOpenState: MutableState<Boolean>,
    private val dialogOpenState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val partyCodeState: MutableState<String>,
    private val codeHintState: MutableState<String>,
    private val nameHintState: MutableState<String>,
    private val amountState: MutableState<String>,
    private val remarksState: MutableState<String>,
    private val dateState: MutableState<String>,
    private val typeState: MutableState<String>,
    private val selectedPartyState: MutableState<PartyWithGame?>,
    private val selectedCounterpartyState: MutableState<PartyWithGame?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        sheetOpenState.value = false
        dialogOpenState.value = false
        loadingState.value = false
        visibleState.value = false

        partyCodeState.value = ""
        // Both hints get the same prompt text, so the code and name fields read alike after a
        // reset.
        codeHintState.value = "Enter Party Code"
        nameHintState.value = "Enter Party Code"
        amountState.value = ""
        remarksState.value = ""
        dateState.value = ""
        typeState.value = ""
        selectedPartyState.value = null
        selectedCounterpartyState.value = null


        // The focus request waits until after all state writes. Because delay is cancellable,
        // cancelling the coroutine during these 180 ms skips the focus request entirely.
        delay(180.milliseconds)
        requester.requestFocus()
    }
}
