/*
 * A suspend lambda that, each time it is invoked, passes stateLabel and false to
 * setPartyDialogOpen, with no branching or other state.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class DeletedRecordsListDeletedRecordsListClosure16x1x1(
    private val stateLabel: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        setPartyDialogOpen(stateLabel, false)
    }
}
