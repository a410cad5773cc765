/*
 * Stores each received Boolean in the view model's smartAmount state, replacing the previous
 * value.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

internal class MatchSodaViewModelGetSmartAmountClosure1x1(
    private val viewModel: MatchSodaViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel.smartAmount.value = value
    }
}
