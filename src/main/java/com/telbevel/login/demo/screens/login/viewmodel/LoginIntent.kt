/*
 * Closed set of user actions and screen events for the login screen; being sealed, a handler can
 * match every subclass exhaustively with when, and value-changing intents carry the new text.
 */
package com.telbevel.login.demo.screens.login.viewmodel

sealed class LoginIntent {
    data class OnUserNameChanged(val value: String) : LoginIntent()
    data class OnPasswordChanged(val value: String) : LoginIntent()
    data class OnConfirmPasswordChanged(val value: String) : LoginIntent()
    data class OnSecureCodeChanged(val value: String) : LoginIntent()
    data object TogglePasswordVisibility : LoginIntent()
    data object ToggleConfirmPasswordVisibility : LoginIntent()
    data object ToggleRegisteringMode : LoginIntent()
    data object OnLoginClicked : LoginIntent()
    data object OnForgotPasswordClicked : LoginIntent()
    data object DismissForgotPasswordDialog : LoginIntent()
    /**
     * Carries both the user name and new password in one event, unlike the change intents that
     * carry one value each.
     */
    data class OnResetPasswordConfirmed(val userName: String, val newPassword: String) : LoginIntent()
    data object OnRegisterClicked : LoginIntent()
    data object LoadInitialData : LoginIntent()
}
