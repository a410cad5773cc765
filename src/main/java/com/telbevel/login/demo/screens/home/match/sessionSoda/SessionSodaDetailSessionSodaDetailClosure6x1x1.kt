/*
 * Suspending callback that reads the latest request result. A non-empty success list turns the
 * visibility flag on; anything else shows a snackbar with the no-record message.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.util.showCustomSnackbar

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.there_is_no_match_list_record

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

internal class SessionSodaDetailSessionSodaDetailClosure6x1x1(
    private val snackbarState: SnackbarHostState,
    private val requestState: State<RequestState<List<CheckNumberModel>>>,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null from getSuccessDataOrNull becomes an empty list, so it takes the same snackbar
        // path as an empty success result.
        val result = requestState.value.getSuccessDataOrNull() ?: emptyList()
        if (result.isNotEmpty()) {
            // This callback only ever sets the flag to true and never resets it.
            visibleState.value = true
        } else {
            val message = getString(Res.string.there_is_no_match_list_record)
            snackbarState.showCustomSnackbar(message)
        }
    }
}
