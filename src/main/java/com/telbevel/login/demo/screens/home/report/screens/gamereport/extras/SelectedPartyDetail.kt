/*
 * Shows one party's entry report from a game report as a screen with two pager tabs: a match list
 * and a session list for that party. The screen passes the result ids and party report to the
 * detail view model, which loads both lists. It also watches the game report view model's party
 * list and leaves on its own if the opened party is gone. One saved dismissed flag is set on every
 * way out; it stops a second onBack call and decides whether the view model's loading states are
 * reset on disposal. The share button sends the collected match and session data.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.rounded.Checklist
import androidx.compose.material.icons.rounded.PlaylistAddCheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import com.cricket.util.AppTopBar
import com.cricket.util.PagerTabRow
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.game.GameReportModel
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel.GameReportViewModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens.SelectedPartyMatchDetail
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens.SelectedPartySessionDetail
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel.SelectedPartyDetailViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * The focus requester is attached to the tab row, so a caller that passes its own requester can
 * move focus to the tabs; viewModel is resolved through Koin unless given.
 */
@Composable
fun SelectedPartyDetail(
    gameReportModel: GameReportModel,
    canGoBack: Boolean,
    externalFocusRequester: FocusRequester = remember {
        FocusRequester()
    },
    onBack: () -> Unit,
    viewModel: SelectedPartyDetailViewModel = koinViewModel<SelectedPartyDetailViewModel>(),
    gameReportViewmodel: GameReportViewModel
) {

    // Saved across recreation so a screen that has already left does not leave again or skip the
    // reset.
    var dismissed by rememberSaveable { mutableStateOf(false) }

    val partyReports by gameReportViewmodel.partyReportState.collectAsStateWithLifecycle()

    // Leave the detail once the opened party is no longer part of the loaded reports.
    LaunchedEffect(partyReports, gameReportModel.partyReport) {
        // After an exit, later list emissions must not call onBack a second time.
        if (dismissed) return@LaunchedEffect
        // Skipping loading emissions means the check runs only on settled results.
        if (partyReports.isLoading()) return@LaunchedEffect
        // An empty opened partyID matches every non-null id, so the screen leaves only
        // when the loaded list is empty; a null list counts as empty and also leaves.
        val openedId = gameReportModel.partyReport?.partyWithGame?.party?.partyID ?: ""
        val staleOrMissing = (partyReports.getSuccessDataOrNull() ?: emptyList()).none {
            val id = it.partyWithGame?.party?.partyID
            id != null && (openedId.isEmpty() || id == openedId)
        }
        if (staleOrMissing) {
            // Set before onBack so the onDispose below sees true and resets the loading states.
            dismissed = true
            onBack()
        }
    }

    // System back gestures take the same two steps as the top bar back button, so every exit marks
    // the screen dismissed.
    NavigationBackHandler(
        state = rememberNavigationEventState(NavigationEventInfo.None),
        isBackEnabled = true,
        onBackCompleted = {
            dismissed = true
            onBack()
        }
    )

    // Open party/selected data only while this route is composed.
    DisposableEffect(gameReportModel.resultIds, gameReportModel.partyReport) {
        // Both fetches run again whenever resultIds or partyReport changes; a null party report is
        // replaced by a default PartyReportModel.
        viewModel.fetchMatchListSelectedParty(
            gameReportModel.resultIds,
            gameReportModel.partyReport ?: PartyReportModel()
        )
        viewModel.fetchSessionListSelectedParty(
            gameReportModel.resultIds,
            gameReportModel.partyReport ?: PartyReportModel()
        )
        // A dispose caused by a key change or by leaving composition without dismissal keeps the
        // loaded states; only a real exit clears them.
        onDispose { if (dismissed) viewModel.resetLoadingStates() }
    }

    // The list length sets the page count, and each icon's name serves as its page's key.
    val items = persistentListOf(
        Icons.Rounded.Checklist,
        Icons.Rounded.PlaylistAddCheckCircle
    )

    // Page 0 is the match tab; the count lambda yields 2.
    val pagerState = rememberPagerState(initialPage = 0) { items.size }

    val coroutineScope = rememberCoroutineScope()

    val deviceInfo = rememberDeviceInfoXState()
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()
    // True on desktop, or when the window is at least 680dp wide and 200dp tall; for example, a
    // 700 by 400 window requests focus but a 600dp wide one does not.
    val requestInitialFocus = deviceInfo.isDesktop ||
        (windowAdaptiveInfo.windowSizeClass.widthDp() >= 680.dp &&
            windowAdaptiveInfo.windowSizeClass.heightDp() >= 200.dp)

    if (requestInitialFocus) {
        // Focus is requested once when the condition starts to hold, not on every recomposition.
        LaunchedEffect(Unit) {
            // Focus lands on the tab row, because that is where this requester is attached.
            externalFocusRequester.requestFocus()
        }
    }

    // Both flows are collected here so the share action gets the values current at the moment of
    // the click.
    val selectedParties by viewModel.selectedPartyStateFlow.collectAsStateWithLifecycle()
    val party by viewModel.sessionStateFlow.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            val titleDescribes = buildString {
                // With party name "A", the title reads "A's Entry" on one line and the loss type
                // on the next.
                append(gameReportModel.partyReport?.partyWithGame?.party?.partyName.orEmpty())
                append("'s")
                append(" Entry")
                append("\n")
                // Only the value 0 gives Total Loss; any other value, including a null partyGame,
                // gives Entry Vise Loss.
                if (gameReportModel.partyReport?.partyWithGame?.partyGame?.isEntryViseLoss == 0) {
                    append("( Total Loss )")
                } else {
                    append("( Entry Vise Loss )")
                }
            }

            AppTopBar(
                title = titleDescribes,
                style = MaterialTheme.typography.titleMedium.copy(
                    textAlign = TextAlign.Center
                ),
                onBack = {
                    dismissed = true
                    onBack()
                },
                canGoBack = canGoBack
            ) {
                // The button cannot take focus, so keyboard and D-pad focus stay on the tabs.
                IconButton(
                    onClick = {
                        coroutineScope.launch {
                            // The share runs in the composition's scope and is cancelled if the
                            // screen leaves composition.
                            shareSelectedPartyReport(gameReportModel, selectedParties, party)
                        }
                    },
                    modifier = Modifier
                        .focusProperties { canFocus = false }
                ) {
                    Icon(
                        Icons.Default.Share,
                        null
                    )
                }
            }
        }
    ) { contentPadding ->
        val layoutDirection = LocalLayoutDirection.current
        // The column takes the top, end and bottom insets from the Scaffold, plus 10dp more at the
        // bottom.
        Column(
            modifier = Modifier
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    end = contentPadding.calculateEndPadding(layoutDirection),
                    bottom = contentPadding.calculateBottomPadding()
                )
                .padding(bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The click callback is remembered with its scope and pager state as keys, so the tab
            // row gets the same lambda across recompositions.
            PagerTabRow(
                pagerState = pagerState,
                items = items,
                onItemClick = remember(coroutineScope, pagerState) {
                    { page ->
                        coroutineScope.launch {
                            // Clicking a tab animates the pager to it instead of jumping.
                            pagerState.animateScrollToPage(page)
                        }
                    }
                },
                modifier = Modifier
                    .focusRequester(externalFocusRequester)
                    .padding(horizontal = 12.dp)
                    .clip(
                        RoundedCornerShape(
                            15
                        )
                    )
            )

            Spacer(
                modifier = Modifier.size(10.dp)
            )

            // The weight lets the pager fill the height left after the tab row and spacer.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterHorizontally),
                key = { items[it].name }
            ) { index ->
                when (index) {
                    // Both pages share one view model, so the data fetched above feeds both tabs
                    // and the share action.
                    0 -> SelectedPartyMatchDetail(
                        viewModel
                    )

                    1 -> SelectedPartySessionDetail(
                        viewModel
                    )
                }
            }
        }
    }
}
