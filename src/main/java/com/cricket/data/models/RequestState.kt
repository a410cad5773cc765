package com.cricket.data.models

import androidx.compose.runtime.Composable

/** The state of a request: not started, running, delivered or failed with a message. */
sealed class RequestState<out T> {
    data object Idle : RequestState<Nothing>()
    data object Loading : RequestState<Nothing>()
    data class Success<out T>(val data: T) : RequestState<T>()
    data class Error(val message: String) : RequestState<Nothing>()

    fun isIdle(): Boolean = this is Idle
    fun isLoading(): Boolean = this is Loading
    fun isSuccess(): Boolean = this is Success
    fun isError(): Boolean = this is Error

    /** The delivered data; only for a state known to be [Success]. */
    fun getSuccessData(): T = (this as Success).data

    fun getSuccessDataOrNull(): T? = (this as? Success)?.data

    /** Shows one of the lambdas for the current state; an idle state shows nothing. */
    @Composable
    fun DisplayResult(
        onLoading: @Composable () -> Unit,
        onSuccess: @Composable (T) -> Unit,
        onError: @Composable (String) -> Unit,
    ) {
        when (this) {
            is Idle -> Unit
            is Loading -> onLoading()
            is Success -> onSuccess(data)
            is Error -> onError(message)
        }
    }
}
