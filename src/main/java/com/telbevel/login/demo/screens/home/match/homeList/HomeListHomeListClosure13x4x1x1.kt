/*
 * Handles a request to open the match dialog for a new entry. When allowed, it clears
 * selectedModel and sets showDialog to true; otherwise it may show the internet_msg snackbar. On a
 * paid platform it needs active login and application records plus the stored IsPaidVersion flag,
 * and it never shows the snackbar. On other platforms, if IsPaidVersion is set, the dialog opens
 * only for active records; if it is unset, the snackbar is shown.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.isPaidPlatform
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class HomeListHomeListClosure13x4x1x1(
    val preferences: Preferences,
    val snackbarHost: SnackbarHostState,
    val selectedModel: MutableState<ResultTblModel?>,
    val showDialog: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userInfo = preferences.getLoginResponse()
        val applicationModel = preferences.getApplicationModel()

        if (isPaidPlatform()) {
            // A null login response or application model counts as inactive, since only true
            // passes.
            if (userInfo?.isActive != true || applicationModel?.isActive != true) return
            if (preferences.getBoolean("IsPaidVersion", false)) {
                // Setting selectedModel to null makes the dialog treat this as a new entry.
                selectedModel.value = null
                showDialog.value = true
            }
            return
        }

        if (preferences.getBoolean("IsPaidVersion", false)) {
            if (userInfo?.isActive == true && applicationModel?.isActive == true) {
                selectedModel.value = null
                showDialog.value = true
            }
            return
        }

        val message = getString(Res.string.internet_msg)
        snackbarHost.showCustomSnackbar(message)
    }
}
