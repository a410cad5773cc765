/*
 * Drives a three-pane report screen made of a game list, the report detail for a chosen game and a
 * party detail pane. One ListDetailPaneScaffold navigator holds a GameReportModel as each
 * destination's content key. The list pushes a Detail destination with only the game name, and the
 * detail pushes an Extra destination with the result ids and the party report. Back first pops the
 * navigator, and only when it cannot go back does it call onBack and reset the game list
 * selection. The party selected in GameReportViewModel follows the Extra destination on screen,
 * and on desktop or large enough windows focus moves to the current destination's pane.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.LocalLossColor
import com.telbevel.login.demo.LocalWinColor
import com.telbevel.login.demo.data.game.GameReportModel
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.GameReportDetail
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel.GameReportViewModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.SelectedPartyDetail
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty.TPSelectedPartyScreen
import com.telbevel.login.demo.screens.home.report.screens.gamereport.list.GameList
import com.telbevel.login.demo.screens.home.report.screens.gamereport.list.viewmodel.GameViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

// ── Main content ───────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun GameReport(
    gameViewmodel: GameViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // The destination's contentKey carries the GameReportModel, and both the detail and extra
    // panes read the current destination's key rather than keeping their own state.
    val navigator = rememberListDetailPaneScaffoldNavigator<GameReportModel>()
    val scope = rememberCoroutineScope()
    // There is one requester per pane, and each is handed down to its pane so the focus effect
    // below can target it.
    val listPaneFocusRequester = remember { FocusRequester() }
    val detailPaneFocusRequester = remember { FocusRequester() }
    val partiesPaneFocusRequester = remember { FocusRequester() }
    val deviceInfo = rememberDeviceInfoXState()
    val windowSizeClass = currentWindowAdaptiveInfo()
    LocalWinColor.current
    LocalLossColor.current

    // ── Focus management ────────────────────────────────────────────────
    //
    // Once the layout has settled, focus the pane of the current destination.
    // Skipped on non-desktop windows that are too narrow or too short.
    LaunchedEffect(navigator.currentDestination, deviceInfo.isDesktop) {
        // Only the destination and the desktop flag restart this effect, so a resize alone does
        // not refocus. For example, a non-desktop window 600dp wide returns here and focuses
        // nothing, while a desktop window of any size goes on.
        if (!deviceInfo.isDesktop
            && (windowSizeClass.windowSizeClass.widthDp() < 680.dp
                    || windowSizeClass.windowSizeClass.heightDp() < 200.dp)
        ) return@LaunchedEffect
        // This waits 120 ms so the newly shown pane can compose and attach its requester before
        // focus is asked for. If the destination changes during the wait, the effect is cancelled
        // and started again.
        delay(120)
        // A null destination or the List role falls through to the list requester.
        when (navigator.currentDestination?.pane) {
            ListDetailPaneScaffoldRole.Detail -> detailPaneFocusRequester.requestFocus()
            ListDetailPaneScaffoldRole.Extra  -> partiesPaneFocusRequester.requestFocus()
            else                              -> listPaneFocusRequester.requestFocus()
        }
    }

    // ── end: Focus management ───────────────────────────────────────────

    val navigationState = rememberNavigationEventState(
        currentInfo = NavigationEventInfo.None,
    )

    // The keys rebuild the lambda when onBack or a view model changes, so the back handler never
    // calls a stale callback.
    val onBackPressed: () -> Unit = remember(navigator, scope, onBack, gameViewmodel) {
        {
            // With PopUntilScaffoldValueChange, the navigator takes the back press only if popping
            // would change the shown panes; otherwise the screen is left.
            if (navigator.canNavigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)) {
                scope.launch {
                    // navigateBack suspends, so it runs in the composition's coroutine scope.
                    navigator.navigateBack()
                }
            } else {
                onBack()
                // The selection is reset only when leaving the screen, not when popping between
                // panes.
                gameViewmodel.resetSelection()
            }
        }
    }

    // Back is always enabled here, so every system back press goes through onBackPressed.
    NavigationBackHandler(
        state = navigationState,
        isBackEnabled = true,
        onBackCompleted = onBackPressed,
    )

    // A single instance is shared by the detail and extra panes, so a party chosen in the extra
    // pane shows up in the detail pane through selectedParty.
    val gameReportViewModel = koinViewModel<GameReportViewModel>()
    val selectedPartyId by gameReportViewModel.selectedParty.collectAsStateWithLifecycle()

    ListDetailPaneScaffold(
        directive = navigator.scaffoldDirective,
        value = navigator.scaffoldValue,
        listPane = {
            AnimatedPane {
                // The list's own back action leaves the screen at once, even when a detail pane is
                // on the back stack, unlike the system back above.
                val onBackClick: () -> Unit = remember(onBack, gameViewmodel) {
                    {
                        onBack()
                        gameViewmodel.resetSelection()
                    }
                }
                val onNavigateBack: () -> Unit = remember(navigator, scope) {
                    {
                        // This pops only from a Detail or Extra destination; on the list
                        // destination it does nothing.
                        if (navigator.currentDestination?.pane == ListDetailPaneScaffoldRole.Detail
                            || navigator.currentDestination?.pane == ListDetailPaneScaffoldRole.Extra) {
                            scope.launch {
                                navigator.navigateBack()
                            }
                        }
                    }
                }
                val onGameClick: (String) -> Unit = remember(scope, navigator) {
                    { gameName: String ->
                        scope.launch {
                            // The game name goes in the model's first field, which the detail pane
                            // reads as resultIds, and the party report stays null.
                            navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, GameReportModel(gameName, null))
                        }
                    }
                }
                GameList(
                    onBack = onBackClick,
                    viewModel = gameViewmodel,
                    onNavigateBack = onNavigateBack,
                    onGameClick = onGameClick,
                    focusRequester = listPaneFocusRequester
                )
            }
        },
        detailPane = {
            AnimatedPane {
                // When the Extra destination is current, this key is the Extra's model, whose
                // first field holds the result ids, so the detail pane keeps showing the same
                // results beside the party.
                navigator.currentDestination?.contentKey?.let { gameReport ->
                    GameReportDetail(
                        resultIds = gameReport.resultIds,
                        selectedId = selectedPartyId,
                        canGoBack = navigator.canNavigateBack(),
                        externalFocusRequester = detailPaneFocusRequester,
                        viewmodel = gameReportViewModel,
                        onBack = remember(scope, navigator) {
                            {
                                // The trailing Unit makes the lambda return Unit instead of the
                                // Job from launch, as the parameter type expects.
                                scope.launch {
                                    navigator.navigateBack()
                                }
                                Unit
                            }
                        },
                        goToExtraPanel = remember(scope, navigator) {
                            { resultIds: String, party: PartyReportModel ->
                                scope.launch {
                                    // Reuses GameReportModel with the result ids in the first
                                    // field and the party report attached.
                                    navigator.navigateTo(ListDetailPaneScaffoldRole.Extra, GameReportModel(resultIds, party))
                                }
                                Unit
                            }
                        }
                    )
                }
            }
        },
        extraPane = {
            AnimatedPane {
                // This runs on every recomposition, and selectParty is called straight from
                // composition. The inner let yields Unit once a party branch runs and null when
                // there is no party report or party, so the run block below fires both without a
                // content key and without a party.
                navigator.currentDestination?.contentKey?.let { gameReport ->
                    gameReport.partyReport?.partyWithGame?.party?.let { party ->
                        gameReportViewModel.selectParty(party.partyID)
                        // A null isTP counts as 0, giving the plain party detail, while 1 gives
                        // the TP screen. Any other value shows nothing, although the party has
                        // already been selected.
                        when (party.isTP ?: 0) {
                            1 ->
                                TPSelectedPartyScreen(
                                    gameReportModel = gameReport,
                                    canGoBack = navigator.canNavigateBack(),
                                    externalFocusRequester = partiesPaneFocusRequester,
                                    onBack = remember(scope, navigator) {
                                        {
                                            scope.launch {
                                                navigator.navigateBack()
                                            }
                                            Unit
                                        }
                                    },
                                    gameReportViewmodel = gameReportViewModel
                                )

                            0 ->
                                SelectedPartyDetail(
                                    gameReportModel = gameReport,
                                    canGoBack = navigator.canNavigateBack(),
                                    externalFocusRequester = partiesPaneFocusRequester,
                                    onBack = remember(scope, navigator) {
                                        {
                                            scope.launch {
                                                navigator.navigateBack()
                                            }
                                            Unit
                                        }
                                    },
                                    gameReportViewmodel = gameReportViewModel
                                )

                            else -> {}
                        }
                    }
                } ?: run {
                    // For example, a Detail destination's model has a null party report, so the
                    // selection is cleared whenever no party pane is shown.
                    gameReportViewModel.selectParty(null)
                }
            }
        }
    )
}
