/*
 * Holds one immutable snapshot of a login or registration form: its text inputs, per-field error
 * flags, visibility toggles and loading or dialog status.
 */
package com.telbevel.login.demo.screens.login.viewmodel

import kotlin.jvm.JvmField

/**
 * Defaults describe an empty form, with every string empty and every flag false.
 */
data class LoginState(
    val userName: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val secureCode: String = "",
    val isLoading: Boolean = false,
    val userNameError: Boolean = false,
    val passwordError: Boolean = false,
    val confirmPasswordError: Boolean = false,
    val secureCodeError: Boolean = false,
    val isRegistering: Boolean = false,
    val passwordVisible: Boolean = false,
    val confirmPasswordVisible: Boolean = false,
    val showForgotPasswordDialog: Boolean = false,
    val configReady: Boolean = false,
)
{
    companion object {
        /**
         * Compiled as a mutable static field on LoginState, shared by every instance.
         */
        @JvmField
        var instanceCount: Int = 0
    }
}
