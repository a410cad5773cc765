/*
 * Renders one match's sodas as a tab row over a horizontal pager, with an optional entry bar
 * underneath. The tab row and the pager share one pager state, so a tab tap only scrolls the pager
 * and the tabs follow the current page. The transaction MutableState is shared: the entry bar
 * reads it as the current selection, and its select, reject and clear handlers pass it to helpers,
 * the first two together with the view model.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.cricket.util.PagerTabRow
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.data.match.PartyWithGame
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.screens.home.isCompactWindow
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.utils.RequestState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList

// Body of the soda detail screen: the soda tabs, the pager of soda pages and,
// when the soda is active and the window is not compact, the transaction entry bar.
@Composable
private fun MatchSodaDetailBody(
    matchId: String,
    sodaList: PersistentList<ResultTblModel>,
    model: ResultTblModel,
    deviceInfo: DeviceInfoXState,
    entryFocusRequester: FocusRequester,
    viewModel: MatchSodaViewModel,
    transaction: MutableState<TransactionTblModel>,
    setSelectedSodaId: () -> Unit,
    pageFlag: MutableState<Boolean>,
    currentIndex: State<Boolean>,
    listState: State<RequestState<List<PartyWithGame>>>,
    modelState: State<Boolean>,
    paddingValues: PaddingValues,
) {
    // Keying on matchId discards the remembered pager state and coroutine scope when another match
    // is shown, so the new match starts fresh instead of keeping the previous match's page
    // position.
    key(matchId) {
        val layoutDirection = LocalLayoutDirection.current
        val adaptiveInfo = currentWindowAdaptiveInfo()
        // The page count is given as a lambda, so the pager asks countItems for it when needed
        // instead of fixing the count when the state is first remembered.
        val pagerState = rememberPagerState(pageCount = { countItems(sodaList) })
        val coroutineScope = rememberCoroutineScope()

        // Runs again only when the list size changes and jumps to the last soda; for example,
        // growing from 3 to 4 sodas scrolls to page 3. The empty check matters because lastIndex
        // of an empty list is -1.
        LaunchedEffect(sodaList.size) {
            if (sodaList.isNotEmpty()) {
                pagerState.scrollToPage(sodaList.lastIndex)
            }
        }

        // Start padding is set to zero while top, end and bottom follow the given insets, so the
        // content sits against the leading edge.
        Column(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(layoutDirection),
                    bottom = paddingValues.calculateBottomPadding(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tab taps go through scrollPagerTo with the scope remembered inside this key block,
            // so the scroll is tied to this composition rather than to the click callback.
            PagerTabRow(
                selectedIndex = pagerState,
                sodaList = sodaList,
                onIndexSelected = { scrollPagerTo(coroutineScope, pagerState, it) },
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clip(RoundedCornerShape(15)),
            )

            Spacer(Modifier.height(10.dp))

            // weight(1f) gives the pager all the height left after the tabs and the bottom panel,
            // so the panel is not pushed off screen. Every page receives the same model; only the
            // page index differs.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterHorizontally),
            ) { page ->
                SodaPageContent(
                    model,
                    viewModel,
                    setSelectedSodaId,
                    transaction,
                    entryFocusRequester,
                    pageFlag,
                    this,
                    page,
                )
            }

            // All three must hold: the soda is active (isActive equals 1), the currentIndex flag
            // is set, and the window is not compact. On a compact window this panel is never
            // shown.
            val showBottomPanel = model.isActive == 1 &&
                    readFlag(currentIndex) &&
                    !isCompactWindow(adaptiveInfo)

            if (showBottomPanel) {
                Spacer(Modifier.height(4.dp))
                HorizontalDivider(Modifier.fillMaxWidth().height(1.dp))

                // The list is null whenever dataOrNull yields nothing, so the entry bar must
                // accept a missing list.
                val transactionList = partyRequestState(listState).getSuccessDataOrNull()
                    ?.toImmutableList()
                val modelEntryEnabled = readActiveFlag(modelState)
                val selectedTransaction = readTransaction(transaction)

                // The visibility callback is remembered per deviceInfo and scope, so the modifier
                // keeps the same lambda across recompositions, and every visibility change goes to
                // requestFocusOnDesktop with the shared focus requester. Select and reject pass
                // the chosen item and the shared transaction state to view model helpers, while
                // clear only touches the transaction state.
                MatchSodaEntryBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onVisibilityChanged(
                            callback = remember(deviceInfo, coroutineScope) {
                                { visible: Boolean ->
                                    requestFocusOnDesktop(deviceInfo, coroutineScope, entryFocusRequester, visible)
                                }
                            }
                        ),
                    entryFocusRequester = entryFocusRequester,
                    selectedSoda = model,
                    transactionList = transactionList,
                    modelEntryEnabled = modelEntryEnabled,
                    selectedTransaction = selectedTransaction,
                    onSelect = {
                        confirmTransaction(viewModel, transaction, it)
                    },
                    onReject = {
                        rejectTransaction(viewModel, transaction, it)
                    },
                    onClear = {
                        clearSelection(transaction)
                    },
                    viewModel = viewModel
                )
                // This spacer mirrors the one above the divider, so the bar has the same gap above
                // and below.
                Spacer(Modifier.height(4.dp))
            }
        }
    }
}
