/*
 * Suspend callback that writes each Boolean it receives into the view model's sessionSodaYes
 * value, replacing the previous value.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel

internal class SelectedPartyDetailViewModelGetSessionSodaYesClosure1x1(
    private val viewModel: SelectedPartyDetailViewModel
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(newValue: Boolean) {
        viewModel.sessionSodaYes.value = newValue
    }
}
