package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.NetworkStatus
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.isNetworkAvailable

internal class MainViewModelObserveNetworkSyncClosure1x1(
    private val viewModel: MainViewModel,
    private val userInfo: UserInfo,
    private val uid: String,
) : suspend (NetworkStatus) -> Unit {

    override suspend fun invoke(status: NetworkStatus) {
        if (status == NetworkStatus.Available) {
            // The Available status is checked again with isNetworkAvailable before syncing, so no sync runs
            // on a status event alone.
            if (isNetworkAvailable()) {
                viewModel.safeParallelUpdate(
                    userInfo,
                    uid
                )
                // Sent after safeParallelUpdate returns; if it throws, no message is sent.
                viewModel.uiEventChannel.send(MainViewModel.UiEvent.SyncMsg("Data Synced Successfully"))

            }
        }
    }
}
