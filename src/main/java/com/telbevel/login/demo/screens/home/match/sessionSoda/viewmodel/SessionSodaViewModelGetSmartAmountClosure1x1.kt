/*
 * A suspending Boolean callback that writes each value it receives into the view model's
 * mutableSmartAmount holder.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

internal class SessionSodaViewModelGetSmartAmountClosure1x1(
    private val viewModel: SessionSodaViewModel
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        viewModel.mutableSmartAmount.value = value
    }
}
