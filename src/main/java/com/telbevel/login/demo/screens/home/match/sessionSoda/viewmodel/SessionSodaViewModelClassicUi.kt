/*
 * Writes the given flag into the view model's mutable classic-UI state.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

private    suspend fun SessionSodaViewModel.invoke(value: Boolean) {
    mutableIsClassicUi.value = value
}
