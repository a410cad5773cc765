/*
 * Builds the body of a bottom sheet for one match result. It seeds editable team, game-id and
 * commission state from the result, starts loading that result's transactions, and moves focus to
 * the first team field. All state holders, focus requesters and the collected transaction flow
 * then go to the lowercase gameBottomSheetContent, which draws the fields inside an animated card.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.CardView
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

// Body of the game bottom sheet: sets up the team, flag, game id and commission states,
// loads the transactions, and lays out a card that hosts the sheet's inner content.
@ExperimentalMaterial3Api
@Composable
fun GameBottomSheetContent(
    result: ResultTblModel?,
    viewModel: MatchListViewModel = koinViewModel(),
    preferences: Preferences = koinInject(),
    sheetState: SheetState,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: () -> Unit,
    isSession: Boolean,
    mergeSessionInMatch: Boolean = true
) {
    // Team names fall back to an empty string when result is null; remember has no key, so these
    // hold their first values even if a different result is passed on recomposition.
    val team1 = remember { mutableStateOf(result?.team1 ?: "") }
    val isTeam1 = remember { mutableStateOf(false) }
    val team2 = remember { mutableStateOf(result?.team2 ?: "") }
    val isTeam2 = remember { mutableStateOf(false) }
    // With no result, gameId and isCommission both start at 1.
    val gameId = remember { mutableStateOf(result?.gameId ?: 1) }
    val isCommission = remember { mutableStateOf(result?.isCommission ?: 1) }
    // Keyed on Unit, this runs once per entry into composition; a null result still triggers a
    // load, using an empty id.
    LaunchedEffect(Unit) {
        viewModel.loadTransactionList(result?.resultId ?: "")
    }
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
    // this sheet.
    val transactions = viewModel.getTransactions().collectAsStateWithLifecycle()
    val focusRequesterTeam1 = remember { FocusRequester() }
    val focusRequesterTeam2 = remember { FocusRequester() }
    val focusCommission = remember { FocusRequester() }

    val commissionFocusRequester = remember { FocusRequester() }

    // Focus is requested 180 ms after first composition, so the inner content must already have
    // attached focusRequesterTeam1 to a field; requestFocus on an unattached requester throws.
    LaunchedEffect(Unit) {
        delay(180)
        focusRequesterTeam1.requestFocus()
    }

    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The no-bounce, medium-stiffness spring animates the card's size whenever the inner
        // content grows or shrinks.
        CardView(
            Modifier.animateContentSize(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMedium
                )
            ),
            RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            )
        ) {
            // Arguments are positional and must match the callee's order; state holders are passed
            // instead of values so the callee can write them, and this is the CardView content
            // scope.
            gameBottomSheetContent(
                mergeSessionInMatch,
                isSession,
                focusRequesterTeam1,
                focusRequesterTeam2,
                coroutineScope,
                sheetState,
                onDismiss,
                preferences,
                viewModel,
                result,
                focusCommission,
                commissionFocusRequester,
                team1,
                isTeam1,
                team2,
                isTeam2,
                transactions,
                gameId,
                isCommission,
                this
            )
        }
    }
}
