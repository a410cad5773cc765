/*
 * Forwards a flag into the view model's loading state.
 */
package com.telbevel.login.demo.screens.home.hawala.list.viewmodel

internal class HawalaViewModelGetPartyCodeSelection1(private val viewModel: HawalaViewModel) {
    suspend fun invokeTyped(value: Boolean) {
        viewModel.loadingState.value = value
    }
}
