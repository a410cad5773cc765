/*
 * Builds the body of the bottom sheet that declares a session. It owns the run text, the amount,
 * the hidden flag and three focus requesters, and passes each value with its setter down to
 * SessionSodaDetailContent. Whenever runText changes, an effect looks the run up in
 * checkNumberList and writes the matching or boundary amount back into amount, which then flows
 * into the content. A separate dialog layer depends on the login response read from Preferences,
 * so it can appear only after that read completes, while visibleFlag is true and both isCrud and
 * isBackupRestore are true.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cricket.util.AppCard
import com.telbevel.login.demo.LocalLossColor
import com.telbevel.login.demo.LocalWinColor
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * checkNumberList must hold at least one entry, because the run lookup calls first() and last(),
 * which throw NoSuchElementException on an empty list. Every parameter except checkNumberList is
 * forwarded to SessionSodaDetailContent, and preferences is also read here. viewModel and
 * preferences default to Koin-injected instances.
 */
@Composable
fun DeclareSessionSodaBottomSheet(
    checkNumberList: List<CheckNumberModel>,
    result: ResultTblModel,
    viewModel: SessionSodaViewModel = koinViewModel(),
    sheetState: SheetState,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: () -> Unit,
    onMatchDeclared: () -> Unit,
    mainViewModel: MatchListViewModel,
    preferences: Preferences = koinInject(),
) {

    // rememberSaveable keeps runText and visibleFlag across configuration changes. runText is also
    // the key of the amount lookup effect below, so each edit re-runs that effect.
    var runText by rememberSaveable { mutableStateOf("") }
    var visibleFlag by rememberSaveable { mutableStateOf(false) }
    // userModel stays null until getLoginResponse returns inside the produceState coroutine, so
    // the null-safe == true checks keep the dialog hidden during that first read.
    val userModel by produceState<UserInfo?>(initialValue = null) {
        value = preferences.getLoginResponse()
    }
    val winColor = LocalWinColor.current
    val lossColor = LocalLossColor.current

    if (visibleFlag && userModel?.isCrud == true) {
        if (userModel?.isBackupRestore == true) {
            // Back press and outside taps are disabled, so the dialog does not close through those
            // gestures. onDismissRequest only resets visibleFlag.
            Dialog(
                onDismissRequest = { visibleFlag = false },
                properties = DialogProperties(
                    dismissOnClickOutside = false,
                    dismissOnBackPress = false
                )
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, shape = RoundedCornerShape(16.dp))
                        .border(1.dp, Color.White, shape = RoundedCornerShape(16.dp))
                ) {
                    // Header
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                gradient01,
                                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                            )
                            .border(
                                1.dp, Color.White,
                                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                            )
                            .padding(all = 8.dp)
                    ) {
                        Text(
                            textAlign = TextAlign.Center,
                            text = "Message Alert!", style = TextStyle(
                                color = Color.White, fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        )
                    }

                    // Message
                    Text(
                        text = "Dear user, your admin has stopped you from betting kindly connect with him.",
                        modifier = Modifier.padding(8.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Medium,
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    )

                    // Footer Button
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                    ) {
                        Button(
                            onClick = {},
                            modifier = Modifier.align(Alignment.Center)
                        ) {
                            Text(
                                fontSize = 12.sp,
                                color = Color.White,
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Medium,
                                modifier = Modifier.padding(4.dp),
                                text = "CLOSE"
                            )
                        }
                    }
                }
            }
        }
    }

    // isHidden and amount are hoisted here and changed through the setters passed to the content.
    // The runText effect also overwrites amount, so an amount typed by the user is replaced on the
    // next run edit.
    var isHidden by rememberSaveable { mutableStateOf(false) }
    var amount by rememberSaveable { mutableStateOf(0.0) }
    val focusRequester = remember { FocusRequester() }
    val runFocusRequester = remember { FocusRequester() }
    val amountFocusRequester = remember { FocusRequester() }

    // Ensure focus is requested when the sheet launches
    LaunchedEffect(Unit) {
        // This effect runs once, when the composable enters composition. The 180 ms wait gives the
        // content time to attach focusRequester to a node, which requestFocus needs.
        delay(180)
        focusRequester.requestFocus()
    }

    LaunchedEffect(runText) {
        // A blank or non-numeric runText parses to run 0 and goes through the same lookup.
        val run = runText.toIntOrNull() ?: 0
        val firstCheckNumber = checkNumberList.first()
        val lastCheckNumber = checkNumberList.last()
        // lastDiff minus firstDiff equals the last run minus the first run, so the branch below
        // depends on list order, not on the typed run. Example with runs 10 then 20: run 15 gives
        // firstDiff -5 and lastDiff 5, which picks the last amount. Run 5 gives firstDiff 5, which
        // picks the first amount. Run 25 gives -15 and -5, which picks the last amount.
        val firstDiff = firstCheckNumber.run - run
        val lastDiff = lastCheckNumber.run - run
        // An exact run match wins over the boundary rule. When runs are duplicated, the earliest
        // matching entry supplies the amount.
        val matchingNumber = checkNumberList.firstOrNull { it.run == run }

        // Exact run match first, else the amount of the first or last entry
        amount = matchingNumber?.amount
            ?: if (firstDiff < lastDiff) {
                if (firstDiff > 0) firstCheckNumber.amount else lastCheckNumber.amount
            } else {
                // This branch is reached when the runs are descending, or when the first and last
                // runs are equal. Example with runs 20 then 10: run 25 gives firstDiff -5, so the
                // first amount is used. Run 5 gives firstDiff 15, so the last amount is used.
                if (firstDiff > 0) lastCheckNumber.amount else firstCheckNumber.amount
            }
    }

    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        AppCard(
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            )
        ) {
            // Values flow down, and the Change lambdas write the hoisted vars above, which
            // triggers recomposition. onDismiss and onMatchDeclared are wrapped so that the
            // content calls the parent's callbacks.
            SessionSodaDetailContent(
                focusRequester = focusRequester,
                focusRequester2 = runFocusRequester,
                focusRequester3 = amountFocusRequester,
                amount = amount,
                amountValueChange = { value -> amount = value },
                runText = runText,
                runTextChange = { value -> runText = value },
                isHidden = isHidden,
                isHiddenChange = { value -> isHidden = value },
                mainViewModel = mainViewModel,
                coroutineScope = coroutineScope,
                sheetState = sheetState,
                result = result,
                viewModel = viewModel,
                preferences = preferences,
                onDismiss = { onDismiss() },
                onMatchDeclared = { onMatchDeclared() },
            )
        }
    }

}
