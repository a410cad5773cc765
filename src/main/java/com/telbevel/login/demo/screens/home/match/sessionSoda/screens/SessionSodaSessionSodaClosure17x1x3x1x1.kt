/*
 * Either reopens the session sheet with cleared selections or shows the internet message,
 * depending on the platform and on stored login, application and paid-version values. On a
 * platform that isn't paid, a stored paid flag with both models active clears and shows, and a
 * missing flag shows the snackbar. On a paid platform, both models must be active and the flag
 * set, otherwise nothing happens.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.isPaidPlatform
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class SessionSodaSessionSodaClosure17x1x3x1x1(
    private val preferences: Preferences,
    private val snackbarHostState: SnackbarHostState,
    private val transactionTblModel: MutableState<TransactionTblModel?>,
    private val sessionSodaModel: MutableState<SessionSodaModel?>,
    private val showSheet: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Paid Version Check
        val loginResponse = preferences.getLoginResponse()
        val mApplicationModel = preferences.getApplicationModel()

        if (!isPaidPlatform()) {
            if (preferences.getBoolean("IsPaidVersion", false)) {
                // A null login or application model counts as inactive, since a null compared with
                // true is false.
                if (loginResponse?.isActive == true && mApplicationModel?.isActive == true) {
                    clearAndShow()
                }
            } else {
                snackbarHostState.showCustomSnackbar(
                    getString(Res.string.internet_msg)
                )
            }
        } else if (loginResponse?.isActive == true && mApplicationModel?.isActive == true) {
            if (preferences.getBoolean("IsPaidVersion", false)) {
                clearAndShow()
            }
        }
    }

    /**
     * Both models are reset before showSheet turns true, so the sheet opens without the previous
     * transaction or session selected.
     */
    private fun clearAndShow(){
        transactionTblModel.value = null
        sessionSodaModel.value =null
        showSheet.value = true
    }
}
