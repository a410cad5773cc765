/*
 * Runs as a suspend block that receives a CoroutineScope. It reloads device detail through the
 * view model. When the edited text equals the shared text, it flips the stored isCrud flag of the
 * saved login response, saves it back, and clears the text. It then shows a snackbar whether or
 * not that branch ran.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class DeviceListDeviceListClosure4x1x3(
    private val model: DeviceDetailViewModel,
    private val preferences: Preferences,
    private val snackbarHostState: SnackbarHostState,
    private val text: MutableState<String>,
    private val sharedText: State<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.loadDeviceDetail()

        // The toggle and clear run only on an exact, case-sensitive match; otherwise only the
        // snackbar follows.
        if (text.value == sharedText.value) {
            // Toggle the stored crud flag of the logged-in user
            val updatedResponse = preferences.getLoginResponse()?.run {
                // A null isCrud counts as false, so null or false becomes true and true becomes
                // false, while copy keeps every other field.
                copy(isCrud = !(isCrud ?: false))
            }
            // With no saved login response nothing is written, but the text is still cleared.
            if (updatedResponse != null) {
                preferences.login(updatedResponse)
            }
            text.value = ""
        }
        // Show success snackbar
        snackbarHostState.showCustomSnackbar(
            message = "modify Changed successfully"
        )
    }
}
