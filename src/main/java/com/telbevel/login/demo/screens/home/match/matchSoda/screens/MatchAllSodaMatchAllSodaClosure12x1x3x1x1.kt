/*
 * Runs as a suspend function object that reads the stored login and application models and the
 * "IsPaidVersion" flag, then either resets the screen state or shows an internet message. The
 * caller owns the three MutableState objects, so writing to them here changes the caller's state.
 * A successful pass always sets the transaction and entry to null and sets the flag state to true.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

class MatchAllSodaMatchAllSodaClosure12x1x3x1x1(
    private val preferences: Preferences,
    private val snackbarHostState: SnackbarHostState,
    private val transactionState: MutableState<TransactionTblModel?>,
    private val entryState: MutableState<MatchEntryListModel?>,
    private val flagState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val userInfo = preferences.getLoginResponse()
        val applicationModel = preferences.getApplicationModel()

        // Online, the code needs both models active and the paid flag true; if any of these checks
        // fails, nothing changes and no message is shown.
        if (isNetworkAvailable()) {
            // The "== true" comparison counts a null model, or a null isActive, as inactive.
            if (userInfo?.isActive == true && applicationModel?.isActive == true) {
                if (preferences.getBoolean("IsPaidVersion", false)) {
                    transactionState.value = null
                    entryState.value = null
                    flagState.value = true
                }
            }
        } else {
            // Offline, a paid user with both models active still gets the reset, while an unpaid
            // user only sees the message.
            if (preferences.getBoolean("IsPaidVersion", false)) {
                if (userInfo?.isActive == true && applicationModel?.isActive == true) {
                    transactionState.value = null
                    entryState.value = null
                    flagState.value = true
                }
            } else {
                // getString is a suspend call that resolves the localized text before the snackbar
                // is shown.
                val msg = getString(Res.string.internet_msg)
                snackbarHostState.showCustomSnackbar(msg)
            }
        }
    }
}
