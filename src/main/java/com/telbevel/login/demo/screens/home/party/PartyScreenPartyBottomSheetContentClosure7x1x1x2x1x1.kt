/*
 * Suspend callback that scrolls the captured requester's content into view and then moves keyboard
 * focus to the captured focus requester.
 */
package com.telbevel.login.demo.screens.home.party

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class PartyScreenPartyBottomSheetContentClosure7x1x1x2x1x1(
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bringIntoViewRequester.bringIntoView()
        // Runs only after the suspending bringIntoView call returns, so focus follows the scroll.
        focusRequester.requestFocus()
    }
}
