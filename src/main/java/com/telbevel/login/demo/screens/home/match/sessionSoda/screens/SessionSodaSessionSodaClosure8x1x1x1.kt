/*
 * Handles confirming a new session from the sheet. It checks connectivity and, when online, saves
 * the chosen pair of teams through the view model. In both outcomes it then clears the team
 * selections and closes the sheet.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import com.telbevel.login.demo.util.showCustomSnackbar
import com.telbevel.login.demo.isNetworkAvailable
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class SessionSodaSessionSodaClosure8x1x1x1(
    private val snackbarHost: SnackbarHostState,
    private val teamOne: MutableState<String?>,
    private val teamTwo: MutableState<String?>,
    private val sheetOpen: MutableState<Boolean>,
    private val viewModel: SessionSodaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val success = isNetworkAvailable()
        if (success) {
            val team1 = teamOne.value
            // A session is added only when both teams are picked. If either is null, nothing is
            // saved, but the reset below still runs.
            if (team1 != null) {
                val team2 = teamTwo.value
                if (team2 != null) {
                    viewModel.addSession(team1, team2)
                }
            }

            teamOne.value = null
            teamTwo.value = null
            sheetOpen.value = false
        } else {
            // When offline, the selections and sheet flag are reset before the network message is
            // requested.
            teamOne.value = null
            teamTwo.value = null
            sheetOpen.value = false
            // Not confirmed: tell the user with the resource message
            snackbarHost.showCustomSnackbar(getString(Res.string.internet_msg))
        }
    }
}
