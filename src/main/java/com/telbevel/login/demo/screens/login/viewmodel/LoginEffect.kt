/*
 * Closed set of login outcomes: show a snackbar message, or navigate home.
 */
package com.telbevel.login.demo.screens.login.viewmodel

sealed class LoginEffect {

    data class ShowSnackbar(val message: String) : LoginEffect()

    data object NavigateToHome : LoginEffect()
}
