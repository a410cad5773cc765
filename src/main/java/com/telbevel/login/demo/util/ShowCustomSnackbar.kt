package com.telbevel.login.demo.util

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals

/**
 * A snackbar's content with the kind of message it is ([isError], [isSuccess]) and how it is laid
 * out ([center], [actionOnNewLine]), for a host that styles them; the plain host shows the message
 * and, when [withDismissAction], a close button.
 */
data class CustomSnackbarVisuals(
    override val message: String,
    override val withDismissAction: Boolean,
    val isError: Boolean,
    val isSuccess: Boolean,
    val center: Boolean,
    val actionOnNewLine: Boolean
) : SnackbarVisuals {
    override val actionLabel: String? get() = null
    override val duration: SnackbarDuration get() = SnackbarDuration.Short
}

/**
 * Shows [message] in this host and suspends until it is gone. [withDismissAction], [withDismiss]
 * and [showClose] each add a close button.
 */
suspend fun SnackbarHostState.showCustomSnackbar(
    message: String,
    isError: Boolean = false,
    withDismissAction: Boolean = false,
    showClose: Boolean = false,
    center: Boolean = false,
    withDismiss: Boolean = false,
    actionOnNewLine: Boolean = false,
    isSuccess: Boolean = false
): SnackbarResult = showSnackbar(
    CustomSnackbarVisuals(
        message = message,
        withDismissAction = withDismissAction || withDismiss || showClose,
        isError = isError,
        isSuccess = isSuccess,
        center = center,
        actionOnNewLine = actionOnNewLine
    )
)
