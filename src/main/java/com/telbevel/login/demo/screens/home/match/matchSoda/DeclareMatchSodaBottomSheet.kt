/*
 * Shows a centered card for declaring a match soda result and prepares the state that the card
 * needs. The stored login response is loaded asynchronously, and it can trigger a backup/restore
 * dialog that blocks the screen. An effect turns the selected option index into an amount and a
 * session label. These saved state holders, the focus requesters and both view models are then
 * passed to DeclareMatchSodaCardContent.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material3.SheetState
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cricket.util.AppCard
import com.devx.kdeviceinfo.DeviceInfoXState
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.koinInject

// Bottom sheet used to declare the result of a match soda.
@Composable
fun DeclareMatchSodaBottomSheet(
    amountLeft: Double, amountRight: Double, amountCenter: Double,
    result: ResultTblModel,
    viewModel: MatchSodaViewModel = koinViewModel(),
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onMatchDeclared: () -> Unit,
    mainViewModel: MatchListViewModel,
    preferences: Preferences = koinInject(),
) {
    val coroutineScope = rememberCoroutineScope()
    // The value is null until getLoginResponse returns, so the dialog check below fails on the
    // first frames and can only pass once loading finishes.
    val loginResponse by produceState<UserInfo?>(initialValue = null) {
        value = preferences.getLoginResponse()
    }
    
    // Starts true and survives recreation; once dismissed it stays false. It is also passed into
    // the card content, which can read or reset it.
    val showBackupExpired = rememberSaveable { mutableStateOf(true) }
    if (showBackupExpired.value) {
        // Both flags must be true; a null response compares as not true, so no dialog is shown.
        if (loginResponse?.isCrud == true && loginResponse?.isBackupRestore == true) {
            // Back press and outside taps are disabled, so only BackupRestoreExpired's own
            // handling can trigger onDismissRequest.
            Dialog(
                onDismissRequest = { showBackupExpired.value = false },
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false
                )
            ) {
                BackupRestoreExpired()
            }
        }
    }
    // Option index: 0 is Team1, 1 is Team2, and 2 is Draw, but only when gameId is 2.
    val selectedSession = rememberSaveable { mutableStateOf(0) }
    val declaringValue = rememberSaveable { mutableStateOf(0.0) }
    val declaringSession = rememberSaveable { mutableStateOf("") }

    val focusRequesterAmountF = remember { FocusRequester() }
    val focusRequesterAmountS = remember { FocusRequester() }
    val focusRequesterAmountT = remember { FocusRequester() }

    val deviceX: DeviceInfoXState = rememberDeviceInfoXState()
    val adaptiveInfo: WindowAdaptiveInfo = currentWindowAdaptiveInfo()
    // Runs once when the sheet enters composition. On non-desktop devices, focus is skipped if the
    // window is narrower than 680dp or shorter than 200dp; a 400dp-wide phone gets no auto-focus.
    // The 150 ms delay gives the card content time to compose and attach the requester before
    // focus is requested.
    LaunchedEffect(Unit) {
        // Auto-focus the first amount field only on desktop or on large enough windows
        if (!deviceX.isDesktop) {
            if (adaptiveInfo.windowSizeClass.widthDp() < 680.dp) return@LaunchedEffect
            if (adaptiveInfo.windowSizeClass.heightDp() < 200.dp) return@LaunchedEffect
        }
        delay(150)
        focusRequesterAmountF.requestFocus()
    }
    // Re-runs on every selection change, so the amount and label always follow the index. Because
    // effects run after composition, the first frame still sees 0.0 and an empty label.
    LaunchedEffect(selectedSession.value) {
        // Only game 2 offers a draw as third option
        declaringValue.value = if (result.gameId == 2) {
            when (selectedSession.value) {
                0 -> amountLeft
                1 -> amountRight
                2 -> amountCenter
                else -> amountLeft
            }
        } else {
            when (selectedSession.value) {
                0 -> amountLeft
                1 -> amountRight
                else -> amountLeft
            }
        }
        // Labels mirror the amount mapping above; for example, gameId 3 with index 2 gives
        // "Team1".
        declaringSession.value = if (result.gameId == 2) {
            when (selectedSession.value) {
                0 -> "Team1"
                1 -> "Team2"
                2 -> "Draw"
                else -> "Team1"
            }
        } else {
            when (selectedSession.value) {
                0 -> "Team1"
                1 -> "Team2"
                else -> "Team1"
            }
        }
    }
    
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        AppCard(
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer
            ),
            shape = RoundedCornerShape(8.dp)
        ) {
            // Arguments are positional, so their order must match the parameter list. The
            // MutableState objects are passed themselves, so a selection written by the card
            // re-triggers the effect above.
            DeclareMatchSodaCardContent(
                result,
                focusRequesterAmountF,
                focusRequesterAmountS,
                selectedSession,
                coroutineScope,
                sheetState,
                onDismiss,
                preferences,
                viewModel,
                mainViewModel,
                showBackupExpired,
                declaringSession,
                declaringValue,
                onMatchDeclared,
                focusRequesterAmountT
            )
        }
    }
}
