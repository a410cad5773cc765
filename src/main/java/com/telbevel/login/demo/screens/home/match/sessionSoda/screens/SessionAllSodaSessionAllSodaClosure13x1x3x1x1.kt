/*
 * Suspend action that clears the selected transaction and session and sets dialogState, but only
 * when the stored user and application are both active and the stored IsPaidVersion flag is true.
 * Connectivity decides only the order of the checks. The one case that reports anything to the
 * user is offline with IsPaidVersion false, which shows a snackbar built from a string resource.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

class SessionAllSodaSessionAllSodaClosure13x1x3x1x1 (
    private val preferences: Preferences,
    private val snackbarHostState: SnackbarHostState,
    private val transactionState: MutableState<TransactionTblModel?>,
    private val sessionState: MutableState<SessionSodaModel?>,
    private val dialogState: MutableState<Boolean>)
    : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope) {
        // Either read may return null; the == true checks below treat null as inactive.
        val userInfo = preferences.getLoginResponse()
        val applicationModel = preferences.getApplicationModel()

        // Online, a failed active or paid check ends with no state change and no message.
        if (isNetworkAvailable()) {
            if (userInfo?.isActive == true && applicationModel?.isActive == true) {
                if (preferences.getBoolean("IsPaidVersion", false)) {
                    // Both selections are nulled before dialogState is set, so nothing from an
                    // earlier pick stays in them.
                    transactionState.value = null
                    sessionState.value = null
                    dialogState.value = true
                }
            }
        } else {
            // Without a connection only the paid version may go on
            if (preferences.getBoolean("IsPaidVersion", false)) {
                if (userInfo?.isActive == true && applicationModel?.isActive == true) {
                    transactionState.value = null
                    sessionState.value = null
                    dialogState.value = true
                }
            }else{
                // Reached only offline with IsPaidVersion false; an offline paid user who is
                // inactive gets no message at all.
                snackbarHostState.showCustomSnackbar(getString(Res.string.internet_msg))
            }
        }
    }
}
