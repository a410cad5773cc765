/*
 * Builds the body of the session soda detail screen from a list of parties, a result and shared
 * state holders. A row holds an optional check graph side panel next to tabs and a pager with one
 * page per party. Below the row, an entry bar appears under the same condition as the side panel.
 * The tabs and the pager share one pager state. The entry bar's submit callbacks go through helper
 * functions that receive transactionModelState, the same holder whose value the bar and each page
 * are given, so the screen reads and writes one shared transaction value.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.ComponentsCricketTab
import com.cricket.util.ComponentsText
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.screens.home.isCompactWindow
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionSodaCheckGraph
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList

/**
 * Content of the session soda detail screen: the check graph panel, the party pager and the
 * soda entry bar, laid out inside the given padding.
 */
@Composable
private fun SessionSodaDetailContent(
    matchKey: String,
    parties: PersistentList<PartyModel>,
    result: ResultTblModel,
    deviceInfo: DeviceInfoXState,
    focusRequester: FocusRequester,
    viewModel: SessionSodaViewModel,
    transactionModelState: MutableState<TransactionTblModel?>,
    showPanelsState: State<Boolean>,
    onDismiss: () -> Unit,
    flagState: MutableState<Boolean>,
    partyRequestState: State<BaseState<List<PartyModel>>>,
    flagFState: State<Boolean>,
    flagGState: State<Boolean>,
    paddingValues: PaddingValues,
) {
    // Read outside key so calculateEndPadding resolves end against the current layout direction
    // (right in LTR, left in RTL); only top, bottom and end padding from paddingValues are
    // applied, and the side panel adds its own start padding.
    val layoutDirection = LocalLayoutDirection.current
    // Everything remembered inside this block, including the pager state and coroutine scope, is
    // dropped and recreated when matchKey changes, so opening another match starts again at page
    // 0.
    key(matchKey) {
        val windowInfo = currentWindowAdaptiveInfo()
        // The page count lambda reads parties.size, so the pager has exactly one page per party
        // and zero pages when the list is empty.
        val pagerState = rememberPagerState(initialPage = 0) { parties.size }
        val scope = rememberCoroutineScope()


        // The only key is parties.size, so this effect's coroutine is cancelled and relaunched
        // when the number of parties changes, but not when the entries change and the count stays
        // the same.
        LaunchedEffect(parties.size, SessionSodaDetailSessionSodaDetailClosure9x1x1(parties, pagerState))
        Column(
            modifier = Modifier
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding(),
                    end = paddingValues.calculateEndPadding(layoutDirection),
                ),
        ) {
            // weight(1f) gives this row whatever height the entry bar below leaves over, so the
            // bar keeps its measured height and the row shrinks instead.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                // The panel needs all three conditions: isActive equal to 1, panels switched on,
                // and a non-compact window. For example, with isActive 0 or a compact phone
                // window, the pager takes the full row width. This check must match the one
                // guarding the entry bar below.
                if (result.isActive == 1 && showPanelsState.value && !isCompactWindow(windowInfo)) {
                    // The panel width is kept between 220 and 360 dp, so the pager gets the
                    // remaining space however wide the window is.
                    Box(
                        modifier = Modifier
                            .widthIn(min = 220.dp, max = 360.dp)
                            .fillMaxHeight()
                            .padding(start = 12.dp, end = 8.dp),
                    ) {
                        Column {
                            Spacer(modifier = Modifier.height(8.dp))
                            ComponentsText(
                                text = "Check Graph",
                                modifier = Modifier.padding(horizontal = 12.dp),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(25.dp))
                            // Gets the same focusRequester as the pages and the entry bar, so all
                            // three refer to one focus target.
                            SessionSodaCheckGraph(
                                result = result,
                                viewModel = viewModel,
                                modifier = Modifier.fillMaxSize(),
                                focusRequester = focusRequester,
                            )
                        }
                    }
                    // Kept inside the condition so the divider appears and disappears together
                    // with the panel.
                    VerticalDivider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                    )
                }
                Column {
                    // Tab titles come from the same parties list that sets the page count, so tab
                    // index N always matches page N. A click passes that index to scrollToPage on
                    // the remembered scope.
                    ComponentsCricketTab(
                        pagerState = pagerState,
                        pageTitles = parties,
                        onTabClick = { index -> scope.scrollToPage(pagerState, index) },
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .clip(RoundedCornerShape(15)),
                    )

                    Spacer(modifier = Modifier.height(10.dp))
                    // weight(1f) fills the column height left under the tabs and the 10 dp spacer.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        userScrollEnabled = true,
                        pageContent = { pageIndex ->
                            SessionSodaPage(
                                result,
                                viewModel,
                                onDismiss,
                                transactionModelState,
                                focusRequester,
                                flagState,
                                this,
                                pageIndex,
                            )
                        },
                    )
                }
            }

            when {
                // This single-branch when works like an if, and its condition repeats the side
                // panel check, so on compact windows or inactive results no entry bar is drawn.
                result.isActive == 1 && showPanelsState.value && !isCompactWindow(windowInfo) -> {
                    Spacer(modifier = Modifier.height(4.dp))
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp),
                    )
                    // Each visibility change reports the visible flag to requestFocusOnDesktop
                    // with the device info and scope. match is null until the party request holds
                    // data. onFirstSubmit calls cancelTransaction, onSecondSubmit calls
                    // confirmTransaction and onSubmitSodaBet calls clearTransaction, all with the
                    // same transactionModelState whose value is passed in as transactionModel.
                    sodaEntryBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onVisibilityChanged { visible ->
                                requestFocusOnDesktop(deviceInfo, scope, focusRequester, visible)
                            },
                        focusRequester = focusRequester,
                        result = result,
                        match = partyRequestState.value.data?.toImmutableList(),
                        flagF = flagFState.value,
                        flagG = flagGState.value,
                        transactionModel = transactionModelState.value,
                        onFirstSubmit = {
                            cancelTransaction(
                                viewModel = viewModel,
                                result = result,
                                transactionModelState = transactionModelState,
                                transaction = it,
                            )
                        },
                        onSecondSubmit = {
                            confirmTransaction(
                                viewModel = viewModel,
                                result = result,
                                transactionModelState = transactionModelState,
                                transaction = it,
                            )
                        },
                        onSubmitSodaBet = {
                            clearTransaction(
                                transactionModelState,
                            )
                        },
                        viewModel = viewModel,
                    )
                    // Adds a 4 dp gap under the entry bar, matching the 4 dp spacer above its
                    // divider.
                    Spacer(
                        modifier = Modifier.height(4.dp),
                    )
                }
            }
        }
    }
}
