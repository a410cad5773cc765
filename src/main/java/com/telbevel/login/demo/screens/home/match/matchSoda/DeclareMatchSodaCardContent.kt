/*
 * Renders the body of a bottom sheet where a match result is picked and declared. The caller owns
 * every state holder (selected index, declaring flag, amount text and value) and every focus
 * requester; this composable only reads and writes them. A choice flows through SegmentedToggle
 * into selected, and the amount cell shows amountValue. One button hides the sheet and then calls
 * onDismissAndNav. The other shows progress, sets isDeclaring and launches submitMatchSoda on the
 * sheet's coroutine scope with those holders.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.DialogButtons
import com.cricket.util.AppText
import com.cricket.util.SegmentedToggle
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.amountCell
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.AU
import elbeza.composeapp.generated.resources.declare
import elbeza.composeapp.generated.resources.draw
import elbeza.composeapp.generated.resources.final_amount
import elbeza.composeapp.generated.resources.rateGreater
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

// Content of the declare bottom sheet: result selection, final amount and the
// hide / declare action buttons.
@Composable
internal fun ColumnScope.DeclareMatchSodaCardContent(
    resultItem: ResultTblModel,
    requester: FocusRequester,
    requesterAU: FocusRequester,
    selected: MutableState<Int>,
    sheetScope: CoroutineScope,
    sheetState: SheetState,
    onDismissAndNav: () -> Unit,
    prefs: Preferences,
    matchSodaModel: MatchSodaViewModel,
    matchModel: MatchListViewModel,
    isDeclaring: MutableState<Boolean>,
    amountText: MutableState<String>,
    amountValue: MutableState<Double>,
    onDeclared: () -> Unit,
    requesterDeclare: FocusRequester
) {
    // The scroll state is remembered, so the position survives recomposition, and the whole column
    // scrolls when the sheet is shorter than its children.
    val scroll = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scroll)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        AppText(
            text = "🏆" + " " + stringResource(Res.string.rateGreater) + " " + "🏆",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .padding(top = 4.dp),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurface
        )

        // Options
        val options = if (resultItem.gameId == 2)
            // When gameId is 2, a third option with the draw label is appended, so selected ranges
            // over 0..2; otherwise it ranges over 0..1. A null team name becomes an empty entry
            // instead of being dropped, so index 0 always means team1 and index 1 always means
            // team2.
            persistentListOf(resultItem.team1 ?: "", resultItem.team2 ?: "", stringResource(
                Res.string.draw))
        else
            persistentListOf(resultItem.team1 ?: "", resultItem.team2 ?: "")

        // The onSelect lambda is remembered with the selected holder as its key, so the selector
        // gets the same instance on every recomposition. requester targets the selector through
        // its modifier and is also passed as the selector's own focusRequester, while requesterAU
        // is left to the AU button below.
        SegmentedToggle(
            items = options,
            selectedIndex = selected.value,
            onItemSelected = remember(selected) { { index: Int -> selected.value = index } },
            focusRequester = requester,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .focusRequester(requester)
        )

        AppText(
            text = stringResource(Res.string.final_amount),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
        )

        // The cell reads amountValue.value, so it recomposes whenever that state changes;
        // amountText is never displayed here.
        amountCell(
            amount = amountValue.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Center,
            bold = true,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
            height = 20.dp
        )


        Spacer(modifier = Modifier.height(6.dp))
        // Actions
        val hideAction: () -> Unit = remember(sheetState, sheetScope, onDismissAndNav) { {
            // invokeOnCompletion runs whether hide() finished or was cancelled, so the isVisible
            // check calls onDismissAndNav only once the sheet has really closed.
            sheetScope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) { onDismissAndNav() } } }
        }
        // Every captured holder and callback is a key, so the lambda is rebuilt when any of them
        // changes and never calls a stale reference.
        val declareAction: () -> Unit = remember(
            matchModel,
            isDeclaring,
            sheetScope,
            resultItem,
            amountText,
            amountValue,
            prefs,
            matchSodaModel,
            sheetState,
            onDismissAndNav,
            onDeclared
        ) { {
            // Progress and isDeclaring are set synchronously before the coroutine starts, so the
            // pending state shows at once. Nothing in this lambda clears them.
            matchModel.showProgress()
            isDeclaring.value = true
            sheetScope.launch {
                // It receives the sheet scope, sheet state, isDeclaring and both callbacks, so it
                // can close the sheet and finish the flow itself.
                submitMatchSoda(
                    resultItem = resultItem,
                    prefs = prefs,
                    matchSodaModel = matchSodaModel,
                    amountText = amountText,
                    amountValue = amountValue,
                    sheetScope = sheetScope,
                    sheetState = sheetState,
                    isDeclaring = isDeclaring,
                    onDismissAndNav = onDismissAndNav,
                    onDeclared = onDeclared
                )
            }
        } }

        // The AU label is wired to hideAction and the declare label to declareAction. Each button
        // gets its own focus requester so focus can be moved to it.
        DialogButtons(
            onCancel = hideAction,
            onConfirm = declareAction,
            cancelText = stringResource(Res.string.AU),
            confirmText = stringResource(Res.string.declare),
            cancelFocus = requesterAU,
            confirmFocus = requesterDeclare,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
        )

        // The trailing gap keeps the buttons off the sheet's bottom edge.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
