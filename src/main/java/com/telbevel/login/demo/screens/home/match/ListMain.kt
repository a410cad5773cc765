/*
 * Shows a screen of match results split across a two-page horizontal pager, one page for HomeList
 * and one for HomeListHistoryRecomposable, under a top bar with an info button. The isSession flag
 * picks which view-model flows supply both the shown result and the result list. The list is
 * sorted once per new state, and a Shift+S / Shift+W preview key handler walks that sorted list,
 * reporting each pick through onItemClick. A nonzero targetPageIndex scrolls the pager, after
 * which targetPageShown is called. A message from preferences, when present, appears as a card
 * below the pager.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.PlaylistAddCheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.core.layout.WindowWidthSizeClass
import com.cricket.util.AppTopBar
import com.cricket.util.PagerTabRow
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.screens.home.LocalTyping
import com.telbevel.login.demo.components.MessageCard
import com.telbevel.login.demo.getPlatform
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.homeList.HomeList
import com.telbevel.login.demo.screens.home.match.homeListHistory.HomeListHistoryRecomposable
import com.telbevel.login.demo.showPlatformInfo
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.match_list_title
import elbeza.composeapp.generated.resources.session_list_title
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * A targetPageIndex of 0 means no page request. When listFocusRequester is null, a locally
 * remembered FocusRequester is used instead, and it is attached to the tab row.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun ListMain(
    navigator: ThreePaneScaffoldNavigator<ResultTblModel>,
    targetPageIndex: Int,
    isSession: Boolean,
    targetPageShown: () -> Unit,
    viewModel: MatchListViewModel,
    login: () -> Unit,
    listFocusRequester: FocusRequester? = null, // Parent can pass their FocusRequester
    preferences: Preferences = koinInject(),
    onItemClick: (ResultTblModel) -> Unit
) {

    // isSession is read on each recomposition, so flipping it switches collection to the other
    // flow. The value is the result currently shown, or null, and the key handler uses it as its
    // starting point.
    val resultTblModel by if (isSession) viewModel.pendingResultTblModel
        .collectAsStateWithLifecycle() else viewModel.selectedResultTbl
        .collectAsStateWithLifecycle()

    val items =
        persistentListOf(
            Icons.Rounded.Home,
            Icons.Rounded.PlaylistAddCheckCircle,
        )
    // The page count follows items, so with two icons there are exactly two pages, 0 and 1,
    // matching the when branches in the pager.
    val pagerState = rememberPagerState { items.size }

    // Until preferences emit, the value is null, so no message card is drawn on the first frames.
    val autoReaderOrder by preferences.applicationModelFlow
        .collectAsStateWithLifecycle(initialValue = null)

    // Handle external navigation requests
    LaunchedEffect(targetPageIndex) {
        // The effect restarts only when targetPageIndex changes. Passing the same nonzero index
        // twice in a row does not scroll again, and a request for page 0 is never acted on.
        if (targetPageIndex == 0) return@LaunchedEffect
        pagerState.animateScrollToPage(targetPageIndex)
        delay(200) // wait for animation to finish
        // This runs only after the scroll call returns and the extra 200 ms pass, so the caller is
        // told after the page has been reached.
        targetPageShown()
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val scheme = MaterialTheme.colorScheme

    // Create FocusRequester for the list
    val effectiveFocusRequester = listFocusRequester ?: remember { FocusRequester() }

    // Get device and window info
    val deviceInfo = rememberDeviceInfoXState()
    // Both this window info and deviceInfo are handed to the first-render focus block below,
    // together with the focus requester.
    val adaptiveInfo = currentWindowAdaptiveInfo()

    // Give the list initial focus on first render
    LaunchedEffect(Unit) {
        // The block is started in the remembered composition scope rather than the effect's own
        // scope.
        coroutineScope.launch(block = ListMainListMainClosure2x1x1(deviceInfo, adaptiveInfo, effectiveFocusRequester))
    }

    // This is the same isSession choice as for the shown result, so the list and the highlighted
    // item come from the same mode.
    val resultsState by (if (isSession) viewModel.matchListByQueryRequestStateAll else viewModel.matchListByQueryRequestState)
        .collectAsStateWithLifecycle()

    // Optimized sorting: Only sorts when the source list changes; newest result date first, the
    // order the list shows
    val results by remember(resultsState) {
        // A non-success state yields an empty list, which makes the Shift keys fall through
        // unconsumed. All indices used by the key handler refer to this sorted order, not to the
        // source order.
        derivedStateOf {
            (resultsState.getSuccessDataOrNull() ?: emptyList()).sortedWith(ListMainListMainLambdaInlinedSortedByDescendingClosure8x0x1())
        }
    }

    // -1 means nothing has been picked by key yet, and the Shift+W case treats it like index 0.
    var selectedIndex by remember { mutableIntStateOf(-1) }
    val typing = LocalTyping.current

    // Handles only key-down events with Shift held (Shift+S / Shift+W); every other event returns
    // false so it keeps propagating. Runs as a preview handler on the Scaffold, so it sees the keys
    // before focused children do; while a search field has the focus the keys are left to it.
    val keyEventHandler: (KeyEvent) -> Boolean = keyEventHandler@{ event ->
        if (event.type == KeyEventType.KeyDown) {
            when {
                // LocalTyping is true while a text field is typing, and in that case the event
                // goes to the else branch and is not consumed.
                event.isShiftPressed && !typing.value -> {
                    if (results.isNotEmpty()) {
                        val lastSecondDestinationContent =
                            navigator.currentDestination?.pane
                        // While the detail pane is the current destination, the key is left
                        // unconsumed so the list does not change selection.
                        if (lastSecondDestinationContent == ListDetailPaneScaffoldRole.Detail) {

                            return@keyEventHandler false
                        }
                        // Start from the currently shown result, else from the last selection
                        val foundIndex = results.indexOfFirst { it.resultId == resultTblModel?.resultId }
                        // Example with 5 results, no shown item and selectedIndex -1: currentIndex
                        // is -1, Shift+S gives 0 and Shift+W gives lastIndex 4. If the shown item
                        // is at index 4, Shift+S wraps to 0.
                        val currentIndex = if (foundIndex >= 0) foundIndex else selectedIndex

                        // Shift with any other key returns false here, so only S and W are ever
                        // consumed.
                        val targetIndex = when (event.key) {
                            Key.S -> {
                                // Move DOWN, wrapping to the first item after the last one
                                if (currentIndex == results.lastIndex) 0
                                else (currentIndex + 1).coerceAtMost(
                                    results.lastIndex
                                )
                            }

                            Key.W -> {
                                // Move UP, wrapping to the last item from the first one
                                when (currentIndex) {
                                    -1, 0 -> results.lastIndex
                                    else -> (currentIndex - 1).coerceAtLeast(0)
                                }
                            }

                            else -> return@keyEventHandler false // Does not consume event
                        }

                        // Update UI and Detail Pane
                        if (targetIndex != selectedIndex || targetIndex != currentIndex) {
                            // The branch is skipped only when the target equals both the last pick
                            // and the current index. Otherwise the pick is stored and passed to
                            // onItemClick, which the caller uses to show the detail.
                            selectedIndex = targetIndex
                            val selectedResult = results[targetIndex]
                            onItemClick(selectedResult)
                        } else if (selectedIndex == 0) {
                            // This is reached, for example, with a single result: current 0,
                            // target 0 and selectedIndex 0. The same item is then reported again.
                            if ((navigator.currentDestination
                                    ?.pane) != ListDetailPaneScaffoldRole.Detail
                            ) {
                                onItemClick(results[targetIndex])
                            }
                        }

                        // The event is consumed even when the selection did not move, so focused
                        // children never receive Shift+S or Shift+W while results exist.
                        true // Event consumed
                    } else {
                        false
                    }
                }

                else -> false
            }
        } else {
            // Key-up and other non-down events always pass through.
            false
        }

    }

    // The insets are zeroed and only the top padding is applied to the content, so no bottom inset
    // padding is added.
    Scaffold(
        modifier = Modifier
            .onPreviewKeyEvent(keyEventHandler),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        topBar = {
            AppTopBar(
                if (!isSession) stringResource(Res.string.match_list_title)
                else stringResource(Res.string.session_list_title),
                colors = scheme,
                action = {
                    IconButton(
                        onClick = {
                            if (deviceInfo.isDesktop) {
                                // The platform is matched by a case-sensitive substring of
                                // getPlatform().name. The Windows and mac/darwin branches call
                                // showPlatformInfo and then launch a block with the snackbar host
                                // state. Any other desktop launches its block without calling
                                // showPlatformInfo, and non-desktop devices only call
                                // showPlatformInfo.
                                if (getPlatform().name.contains("windows")) {
                                    showPlatformInfo()
                                    coroutineScope.launch(block = ListMainListMainClosure4x1x1x1x1(snackbarHostState))
                                } else if (getPlatform().name
                                        .contains("mac") || getPlatform().name.contains("darwin")
                                ) {
                                    showPlatformInfo()
                                    coroutineScope.launch(block = ListMainListMainClosure4x1x1x1x2(snackbarHostState))
                                } else {
                                    coroutineScope.launch(block = ListMainListMainClosure4x1x1x1x3(snackbarHostState))
                                }

                            } else {
                                showPlatformInfo()
                            }
                        },
                        modifier = Modifier.focusProperties { canFocus = false }
                    ) {
                        // The icon has an empty content description.
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = "",
                        )
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.focusProperties { canFocus = false }
            )
        },
        content = { paddingValue ->
            Column(
                modifier = Modifier
                    .padding(
                        top = paddingValue.calculateTopPadding(),
                    )
                    .fillMaxSize(),
            ) {
                // The tab row is the focus target, and the info button, snackbar host and pager
                // all set canFocus false, so keyboard focus stays on the tabs. A tab click
                // launches a block with the pager state and the tapped index.
                PagerTabRow(
                    pagerState = pagerState,
                    items = items,
                    onItemClick = {
                        coroutineScope.launch(block = ListMainListMainClosure6x1x1x1x1(pagerState, it))
                    },
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .clip(RoundedCornerShape(15))
                        .focusRequester(effectiveFocusRequester)
                        .focusable()
                )

                Spacer(Modifier.height(10.dp))

                // Pages are keyed by icon name, so each page keeps its identity by icon rather
                // than by position.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterHorizontally)
                        .focusProperties { canFocus = false },
                    key = { items[it].name }
                ) {
                    when (it) {
                        // Page 0 receives the caller's login callback. Both pages get the same
                        // shown result as selectedItem, so the highlight follows key navigation.
                        0 -> HomeList(
                            onItemClick = onItemClick,
                            viewModel = viewModel,
                            login = login,
                            selectedItem = resultTblModel,
                            isSession = isSession,
                        )

                        // Recall launches a block given the navigator and the pager state, in the
                        // same remembered scope as the other UI actions.
                        1 -> HomeListHistoryRecomposable(
                            onItemClick = onItemClick,
                            selectedItem = resultTblModel,
                            viewModel = viewModel,
                            onRecallClick = {
                                coroutineScope.launch(block = ListMainListMainClosure6x1x4x1x1x1(navigator, pagerState))
                            },
                            isSession = isSession
                        )
                    }
                }

                val messageText = autoReaderOrder?.message
                // A null or empty message hides both the card and its spacer.
                if (!messageText.isNullOrEmpty()) {
                    Spacer(Modifier.height(10.dp))
                    MessageCard(
                        text = messageText,
                    )
                }
            }
        }
    )
}
