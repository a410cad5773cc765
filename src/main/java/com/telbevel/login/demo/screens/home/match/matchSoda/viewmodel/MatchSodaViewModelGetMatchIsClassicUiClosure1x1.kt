/*
 * Writes the received isClassicUi flag into the view model's savingState, replacing its previous
 * value.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

internal class MatchSodaViewModelGetMatchIsClassicUiClosure1x1(
    private val model: MatchSodaViewModel
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isClassicUi: Boolean) {
        model.savingState.value = isClassicUi
    }
}
