/*
 * Models the outcome of a password change as Success, carrying a default message, or Error,
 * carrying a caller-supplied message.
 */
package com.telbevel.login.demo.screens.home.more.profile

sealed class ChangePasswordResult {
    data class Success(val message: String = "Password changed successfully") : ChangePasswordResult()
    data class Error(val message: String) : ChangePasswordResult()
}
