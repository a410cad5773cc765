/*
 * When invoked, launches a coroutine on the given scope that reads the stored login response and
 * application model, then decides whether to open a sheet for one result. Opening writes the
 * result into resultState and sets showState to true. A null login response or application model
 * counts as inactive.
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
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

internal class HomeListHomeListClosure14x1x5x1x1x1x2x3x1(
    private val scope: CoroutineScope,
    private val preferences: Preferences,
    private val result: ResultTblModel,
    private val hostState: SnackbarHostState,
    private val resultState: MutableState<ResultTblModel?>,
    private val showState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        launchPaidCheck()
    }

    private fun launchPaidCheck() {
        scope.launch {
            val loginResponse = preferences.getLoginResponse()
            val applicationModel = preferences.getApplicationModel()

            // On a paid platform, an inactive user or app ends the coroutine silently. With both
            // active, the IsPaidVersion flag (default false) alone decides, and false also does
            // nothing.
            if (isPaidPlatform()) {
                val isUserActive = loginResponse?.isActive ?: false
                val isAppActive = applicationModel?.isActive == true
                if (!isUserActive || !isAppActive) {
                    return@launch
                }
                val isPaid = preferences.getBoolean("IsPaidVersion", false)
                if (isPaid) {
                    setPendingResult(resultState, result)
                    setSheetVisible(showState, true)
                }
            } else {
                // Otherwise the flag is checked first: true opens the sheet only when both are
                // active, and false shows the internet_msg snackbar whatever the activity.
                val isPaid = preferences.getBoolean("IsPaidVersion", false)
                if (isPaid) {
                    if (loginResponse?.isActive ?: false && applicationModel?.isActive ?: false) {
                        setPendingResult(resultState, result)
                        setSheetVisible(showState, true)
                    }
                } else {
                    hostState.showCustomSnackbar(getString(Res.string.internet_msg))
                }
            }
        }
    }

}
