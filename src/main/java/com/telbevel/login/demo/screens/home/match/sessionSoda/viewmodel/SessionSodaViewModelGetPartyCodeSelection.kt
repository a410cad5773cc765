package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

internal fun SessionSodaViewModel.applyPartyCodeSelection(select: Boolean) {
    // The flag is stored in the party code selection as given, overwriting any earlier value.
    mutablePartyCodeSelection.value = select
}
