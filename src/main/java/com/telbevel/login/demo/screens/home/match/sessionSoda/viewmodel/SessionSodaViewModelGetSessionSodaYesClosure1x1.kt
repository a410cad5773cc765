/*
 * A suspending Boolean callback that writes each value it receives into the view model's
 * mutableSessionSodaYes holder.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

internal class SessionSodaViewModelGetSessionSodaYesClosure1x1(
    private val viewModel: SessionSodaViewModel
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        viewModel.mutableSessionSodaYes.value = value
    }
}
