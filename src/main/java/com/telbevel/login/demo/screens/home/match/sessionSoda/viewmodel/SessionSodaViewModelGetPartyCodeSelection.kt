package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

internal fun SessionSodaViewModel.applyPartyCodeSelection(select: Boolean) {
    // The flag is stored in classicUi as given, overwriting any earlier value.
    classicUi.value = select
}
