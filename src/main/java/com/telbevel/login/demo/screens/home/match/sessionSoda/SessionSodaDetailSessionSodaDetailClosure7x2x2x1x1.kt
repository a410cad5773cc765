/*
 * Runs as a coroutine body that checks the loaded check-number list. A non-empty list from a
 * successful result sets the flag to true. Any other outcome shows a snackbar with the localized
 * no-record message.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.there_is_no_session_list_record
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class SessionSodaDetailSessionSodaDetailClosure7x2x2x1x1(
    private val snackbarHostState: SnackbarHostState,
    private val checkNumberRequest: State<RequestState<List<CheckNumberModel>>>,
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null from getSuccessDataOrNull becomes an empty list, so it takes the snackbar branch
        // and the flag is not set.
        val sessions = checkNumberRequest.value.getSuccessDataOrNull() ?: emptyList()
        if (sessions.isNotEmpty()) {
            flag.value = true
        } else {
            // getString is a suspend call that loads the string resource, and the flag is left
            // unchanged on this path.
            snackbarHostState.showCustomSnackbar(getString(Res.string.there_is_no_session_list_record))
        }
    }
}
