/*
 * Builds an adaptive list-detail screen for party reports. The view model's flows feed a list pane
 * and a detail pane inside a Material 3 ListDetailPaneScaffold, and the navigator's current
 * destination decides what the detail pane shows. Clicks, back presses and keyboard shortcuts
 * launch coroutines on one remembered scope against that navigator, while a shared isDetailOpen
 * flag drives the detail overlay. The hawala list is requested when the screen enters composition,
 * and on desktop focus moves to the scaffold so its Ctrl+T shortcuts receive key events.
 */
package com.telbevel.login.demo.screens.home.hawala

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import androidx.navigation.NavHostController

import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp
import com.telbevel.login.demo.screens.home.hawala.detail.HawalaDetail
import com.telbevel.login.demo.screens.home.hawala.detail.HawalaPartySelector
import com.telbevel.login.demo.screens.home.hawala.list.HawalaListScreen
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.compose.viewmodel.koinViewModel

/**
 * onBack is called only when the scaffold navigator has nothing left to pop, and viewModel
 * defaults to the Koin-provided instance.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun HawalaListDetail(
    navController: NavHostController,
    navController1: NavHostController,
    onBack: () -> Unit,
    viewModel: HawalaViewModel = koinViewModel()
) {
    // The navigator is typed on PartyReportModel, so a destination's contentKey is the selected
    // party report, or null when none is selected.
    val listDetailPaneScaffoldNavigator = rememberListDetailPaneScaffoldNavigator<PartyReportModel>()
    val coroutineScope = rememberCoroutineScope()
    val partyReports by viewModel.partyReports.collectAsStateWithLifecycle()
    // Plain remember, so the overlay flag resets on configuration change. Ctrl+T sets it true and
    // both HawalaDetail close callbacks set it false.
    val isDetailOpen = remember { mutableStateOf(false) }
    val deviceInfo = rememberDeviceInfoXState()
    val adaptiveInfo = currentWindowAdaptiveInfo()

    DisposableEffect(Unit) {
        // The Unit key makes this run once per entry into composition, not on each recomposition.
        viewModel.getHawalaList()
        // DisposableEffect's block must end with a dispose result; this call builds one from the
        // view model, so its work runs when the screen leaves composition.
        HawalaListDetailHawalaListDetailLambdaInlinedOnDisposeClosure4x0x1(viewModel)
    }

    val navigationEventState = rememberNavigationEventState(NavigationEventInfo.None)
    val listPaneFocusRequester = remember { FocusRequester() }
    val destinationPane = listDetailPaneScaffoldNavigator.currentDestination
    // Desktop always counts as wide; otherwise the window has to be large enough.
    val isListAndDetail = if (!deviceInfo.isDesktop) {
        // For example, a 700 x 400 dp window counts as list-and-detail, while a 600 dp wide window
        // does not. The flag is only used as a key for the focus effect below.
        adaptiveInfo.windowSizeClass.widthDp() >= 680.dp &&
                adaptiveInfo.windowSizeClass.heightDp() >= 200.dp
    } else {
        true
    }

    // Restarts whenever the destination or the layout flag changes. On desktop with a Detail
    // destination, it waits 180 ms and then focuses the scaffold so onKeyEvent receives keys.
    LaunchedEffect(destinationPane, isListAndDetail) {
        if (deviceInfo.isDesktop && listDetailPaneScaffoldNavigator.currentDestination?.pane == ListDetailPaneScaffoldRole.Detail) {
            delay(180)
            listPaneFocusRequester.requestFocus()
        }
    }

    // Enabled unconditionally, so every back event passes through here first.
    NavigationBackHandler(
        navigationEventState,
        true
    ) {
        // PopUntilScaffoldValueChange checks whether popping would change which panes are shown;
        // if not, back goes to the caller's onBack instead.
        if (listDetailPaneScaffoldNavigator.canNavigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)) {
            coroutineScope.launch(
                block = HawalaListDetailHawalaListDetailClosure3x1x1(listDetailPaneScaffoldNavigator)
            )
        } else {
            onBack()
        }
    }

    // Kept as a State object rather than a delegated value, so the item-click block receives the
    // State and reads its value when the block runs.
    val searchText = viewModel.searchText.collectAsStateWithLifecycle()
    val parties by viewModel.parties.collectAsStateWithLifecycle()
    val selectableParties by viewModel.selectableParties.collectAsStateWithLifecycle()
    val detailPartyReports by viewModel.partyReports.collectAsStateWithLifecycle()
    val scaffoldDirective = listDetailPaneScaffoldNavigator.scaffoldDirective
    val scaffoldValue = listDetailPaneScaffoldNavigator.scaffoldValue

    ListDetailPaneScaffold(
        directive = scaffoldDirective,
        value = scaffoldValue,
        listPane = {
            AnimatedPane {
                // onError launches its block only while a Detail or Extra destination is current;
                // on the plain list destination it does nothing.
                HawalaListScreen(
                    viewModel,
                    onError = {
                        if (listDetailPaneScaffoldNavigator.currentDestination?.pane == ListDetailPaneScaffoldRole.Detail
                            || listDetailPaneScaffoldNavigator.currentDestination?.pane == ListDetailPaneScaffoldRole.Extra
                        ) {
                            coroutineScope.launch(
                                block = HawalaListDetailHawalaListDetailClosure5x1x1x1x1(
                                    viewModel,
                                    listDetailPaneScaffoldNavigator
                                )
                            )
                        }
                    },
                    onItemClick = { party ->
                        coroutineScope.launch(
                            block = HawalaListDetailHawalaListDetailClosure5x1x2x1x1(
                                party,
                                viewModel,
                                listDetailPaneScaffoldNavigator,
                                searchText
                            )
                        )
                    }
                )
            }
        },
        detailPane = {
            AnimatedPane {
                // Show the detail pane content if selected item is available.
                listDetailPaneScaffoldNavigator.currentDestination?.contentKey?.let { party ->
                    HawalaDetail(
                        model = viewModel,
                        party = party,
                        showParty = true,
                        onBack = {
                            coroutineScope.launch(
                                block = HawalaListDetailHawalaListDetailClosure6x1x1x1x1x1(listDetailPaneScaffoldNavigator)
                            )
                        },
                        isOverlayVisible = isDetailOpen.value,
                        overlayOnly = false,
                        onRequestCloseOverlay = {
                            isDetailOpen.value = false
                        }
                    )
                }
                    ?: run {
                        // In list-detail layout, always show the party selector on the right.
                        // Detail is opened only as an overlay from that selector combo/button.

                        LaunchedEffect(Unit) {
                            // Runs each time this no-selection branch enters composition, because
                            // the effect leaves composition once a contentKey appears.
                            viewModel.setSearchText(null)
                        }
                        // This threshold is looser than the 680 dp one above. For example, a 600 x
                        // 300 dp window shows the selector here even though isListAndDetail is
                        // false, while narrower windows leave the empty detail pane blank.
                        if (deviceInfo.isDesktop || (adaptiveInfo.windowSizeClass.widthDp() >= 500.dp && adaptiveInfo.windowSizeClass.heightDp() >= 200.dp)) {
                            val deskTopFocusRequester = remember { FocusRequester() }
                            // SideEffect runs after every successful recomposition of this branch,
                            // so a new coroutine carrying the desktop focus requester is launched
                            // each time.
                            SideEffect {
                                coroutineScope.launch(
                                    block = HawalaListDetailHawalaListDetailClosure6x1x2x1x1x1(deskTopFocusRequester)
                                )
                            }
                            Column {
                                // The selector sits on top and receives the reports' success data,
                                // or an empty list when there is none, as an immutable list.
                                HawalaPartySelector(
                                    partyFocusRequester = deskTopFocusRequester,
                                    party = PartyReportModel(null),
                                    parties = parties,
                                    selectableParties = selectableParties,
                                    partyReports = detailPartyReports.getSuccessDataOrNull().orEmpty().toImmutableList(),
                                    model = viewModel
                                )

                                // weight(1f) gives this detail the Column's remaining height. With
                                // overlayOnly true and a PartyReportModel built with null, it
                                // serves as the overlay host that isDetailOpen toggles.
                                HawalaDetail(
                                    modifier = Modifier
                                        .weight(1f)
                                        .animateContentSize()
                                        .padding(bottom = 4.dp),
                                    model = viewModel,
                                    party = PartyReportModel(null),
                                    showParty = false,
                                    onBack = {
                                        coroutineScope.launch(
                                            block = HawalaListDetailHawalaListDetailClosure6x1x2x2x1x1x1(
                                                listDetailPaneScaffoldNavigator
                                            )
                                        )
                                    },
                                    isOverlayVisible = isDetailOpen.value,
                                    overlayOnly = true,
                                    onRequestCloseOverlay = {
                                        isDetailOpen.value = false
                                    }
                                )
                            }
                        }
                    }
            }
        },
        modifier = Modifier
            .focusRequester(listPaneFocusRequester)
            .onKeyEvent {
                // The first shortcut, Ctrl+Shift+T, fires only on KeyDown. Its result is not
                // returned, so the same event still falls through to the Ctrl+T check below.
                if (it.isCtrlPressed
                    && it.isShiftPressed
                    && it.key == Key.T
                    && it.type == KeyEventType.KeyDown
                ) {
                    // Uses the success data of the reports, with any other state counted as empty,
                    // so the block only launches when at least one report is loaded.
                    val hasData = partyReports.getSuccessDataOrNull().orEmpty().isNotEmpty()
                    if (hasData) {
                        coroutineScope.launch(
                            block = HawalaListDetailHawalaListDetailClosure4x1x1(listDetailPaneScaffoldNavigator)
                        )
                    }
                }

                // This check ignores Shift and the event type, so both key-down and key-up of
                // Ctrl+T or Ctrl+Shift+T reach it.
                if (it.isCtrlPressed && it.key == Key.T) {
                    val currentDetailParty = listDetailPaneScaffoldNavigator.currentDestination?.contentKey?.partyWithGame
                    if (
                        currentDetailParty != null
                    ) {
                        // The overlay opens only while the current destination's party has a
                        // non-null partyWithGame, and returning true consumes the event. In every
                        // other case false lets it propagate.
                        isDetailOpen.value = true
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
    )

}
