/*
 * Lays out the body of the match soda screen: a filter row on top, a scrollable transaction list
 * with its own scrollbar, and a footer with totals. All state is passed in by the caller, and the
 * filter row's callbacks write straight into those MutableState holders or hand off to
 * applyResultSelection and launchTransactionUpdate. The list rows are built by
 * buildTransactionItems inside the LazyColumn scope. Which footer appears depends on
 * selectedResultModel.isActive: a value of 1 shows per-team totals and rates and records their
 * measured size in sizeFooterBox, and any other value shows one total picked by the winner team.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.composeunstyled.Thumb
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.extensions.pxToDp
import com.cricket.util.extensions.toRupeeFormat
import com.cricket.util.extensions.toString
import com.telbevel.login.demo.components.footerLayout
import com.telbevel.login.demo.components.genericFilterRowAll
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

/**
 * Reads sizeOfBoxContentMain to pad the list, and writes sizeFooterBox only in the isActive == 1
 * branch.
 */
@Composable
private fun MatchAllSodaContent(
    selectedResultModel: ResultTblModel,
    searchText: MutableState<String>,
    radioListData: MutableState<Int>,
    gamesName: PersistentList<*>,
    isRadioSelected: MutableState<Boolean>,
    viewModel: MatchSodaViewModel,
    scope: CoroutineScope,
    focusRequester: FocusRequester,
    lazyListState: LazyListState,
    isFromSame: State<Boolean>,
    transactionList: State<List<Any?>>,
    preferences: Preferences,
    isInitialData: State<Boolean>,
    dataState: State<Any?>,
    onTransactionClick: (Any?) -> Unit,
    selectedTransaction: MutableState<Any?>,
    transactionDialogState: MutableState<Any?>,
    transactionEditState: MutableState<Any?>,
    sizeOfBoxContentMain: MutableState<Size>,
    snackbarHostState: SnackbarHostState,
    deleteDialogState: MutableState<Any?>,
    dataCountFlow: MutableState<Any?>,
    team1Total: State<Double>,
    team2Total: State<Double>,
    drawTotal: State<Double>,
    firstRate: State<Double>,
    secondRate: State<Double>,
    sizeFooterBox: MutableState<Size>,
    list: List<Any?>,
) {
    Column(Modifier.fillMaxWidth().animateContentSize()) {
        // dayFilterActive is true only when isActive is exactly 1. Clearing the search sets the
        // text to an empty string. The click handler passes the plain list parameter, not
        // transactionList.
        genericFilterRowAll(modifier = Modifier.animateContentSize().fillMaxWidth().padding(horizontal = 12.dp),
            searchText = searchText.value, visibility = isFromSame.value,
            onValueChange = { searchText.value = it }, onClear = { searchText.value = "" },
            isAppear = radioListData.value, onAppear = { radioListData.value = it },
            items = gamesName, checked = isRadioSelected.value,
            onCheckedChange = { applyResultSelection(viewModel, selectedResultModel, isRadioSelected, it) },
            onClick = { launchTransactionUpdate(scope, list, selectedResultModel) },
            dayFilterActive = selectedResultModel.isActive == 1,
            requester = focusRequester)

        Spacer(modifier = Modifier.height(6.dp))

        // The count is read from transactionList.value, so any change to the list size recomposes
        // this block and hands the new count to the item builder.
        val count = transactionList.value.size
        // Built from the same lazyListState the LazyColumn uses, so the thumb follows the list's
        // scroll position.
        val scrollBarState = rememberScrollbarState(lazyListState)

        // weight(1f) gives this box whatever height the filter row and footer leave, so the footer
        // stays pinned below the list rather than scrolling with it.
        Box(Modifier.padding(end = 5.dp).weight(1f)) {
            // The bottom padding is the measured height converted with pxToDp plus 20 dp, so the
            // last row can scroll clear of that area.
            LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                state = lazyListState,
                // Leave room below the last item for the measured box height
                contentPadding = PaddingValues(bottom = sizeOfBoxContentMain.value.height.pxToDp() + 20.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Passing this, the LazyListScope, lets the helper add the item entries directly
                // into this LazyColumn.
                buildTransactionItems(transactionList, count, preferences, selectedResultModel,
                    scope, dataState, onTransactionClick, selectedTransaction, transactionDialogState,
                    list, transactionEditState, viewModel, isInitialData, snackbarHostState,
                    deleteDialogState, dataCountFlow, this)
            }

            // Aligned to the top end of the weighted box, so the 6 dp bar sits in the 5 dp end
            // padding beside the list.
            UnstyledVerticalScrollbar(scrollBarState, Modifier.align(Alignment.TopEnd).width(6.dp)) {
                Thumb(Modifier.background(MaterialTheme.colorScheme.onSurface))
            }
        }

        // Any isActive other than 1, not just 0, takes this single-total footer.
        if (selectedResultModel.isActive != 1) {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                HorizontalDivider(Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(2.dp))

                val winnerTeam = selectedResultModel.winnerTeam
                // For example, "Team2" selects team2Total. Any other value, such as a draw or an
                // unrecognised string, falls through to drawTotal.
                val total = when (winnerTeam) {
                    "Team1" -> team1Total.value
                    "Team2" -> team2Total.value
                    else -> drawTotal.value
                }

                footerAmount(total, Modifier.padding(start = 4.dp),
                    textStyle = MaterialTheme.typography.headlineSmall.copy(
                    fontWeight = FontWeight.Bold))
            }
        } else {
            // These are exact 0.0 comparisons. The footer is skipped only when all five values are
            // zero, and its stored size is reset so no stale height remains.
            if (team1Total.value == 0.0 && team2Total.value == 0.0 && drawTotal.value == 0.0
                && firstRate.value == 0.0 && secondRate.value == 0.0) {
                sizeFooterBox.value = Size.Zero
            } else {
                // Both rates are formatted by toString(2, 2), and the last positional flag is true
                // only for gameId 2. onGloballyPositioned updates sizeFooterBox after each layout
                // pass with the footer's pixel size.
                footerLayout(
                    team1Total.value.toRupeeFormat(),
                    firstRate.value.toString(2, 2),
                    drawTotal.value.toRupeeFormat(),
                    team2Total.value.toRupeeFormat(),
                    secondRate.value.toString(2, 2),
                    selectedResultModel.gameId == 2,
                    modifier = Modifier.onGloballyPositioned { sizeFooterBox.value = it.size.toSize() }
                        .fillMaxWidth().wrapContentHeight()
                )
            }
        }
    }
}
