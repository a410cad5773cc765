/*
 * Suspend callback that only asks the captured requester to scroll its content into view; the
 * given scope is unused.
 */
package com.telbevel.login.demo.screens.home.party

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

internal class PartyScreenPartyBottomSheetContentClosure8x1x1x5x1x1x6x1x1(
    private val bringIntoViewRequester: BringIntoViewRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bringIntoViewRequester.bringIntoView()
    }
}
