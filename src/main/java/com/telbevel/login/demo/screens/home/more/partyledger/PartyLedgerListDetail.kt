/*
 * Builds an adaptive list-detail screen for party ledgers, with parties in a list pane and the
 * chosen party's ledger in a detail pane. A list-detail scaffold navigator holds the selected
 * PartyWithGame as its destination's content key. Clicking a party navigates to the detail pane
 * with that key, and the detail pane passes it to the view model. System back pops the navigator
 * until the shown content changes, and falls through to onBackClick only when nothing is left to
 * pop.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.screens.home.more.partyledger.viewmodel.PartyLedgerViewmodel
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun PartyLedgerListDetail(
    viewModel: PartyLedgerViewmodel = koinViewModel(),
    onBackClick: () -> Unit
) {
    val navigator = rememberListDetailPaneScaffoldNavigator<PartyWithGame>()
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the party list loads once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getPartyList()
    }

    val backHandlerStateTwoPane = rememberNavigationEventState(currentInfo = NavigationEventInfo.None)
    val listFocusRequester = remember { FocusRequester() }
    val deviceInfoState = rememberDeviceInfoXState()
    val windowSizeClass = currentWindowAdaptiveInfo()

    // Focus the list once it is the visible pane, or when the window is large enough to show it
    LaunchedEffect(navigator.currentDestination, deviceInfoState.isDesktop) {
        // Only the destination and isDesktop are effect keys, so a window resize alone does not
        // rerun this. For example, a 700 by 300 dp window requests focus whichever pane is
        // current, while a 600 dp wide desktop window does so only on the List pane.
        if ((deviceInfoState.isDesktop && navigator.currentDestination?.pane == ListDetailPaneScaffoldRole.List) ||
            (windowSizeClass.windowSizeClass.widthDp() >= 680.dp &&
                windowSizeClass.windowSizeClass.heightDp() >= 200.dp)
        ) {
            // Waits 180 ms before requesting focus on the list inside its AnimatedPane.
            delay(180)
            listFocusRequester.requestFocus()
        }
    }

    // Back is always enabled here, so every back event reaches this handler and is resolved either
    // inside the scaffold or by onBackClick.
    NavigationBackHandler(
        state = backHandlerStateTwoPane,
        isBackEnabled = true,
        onBackCompleted = {
            if (navigator.canNavigateBack(BackNavigationBehavior.PopUntilContentChange)) {
                // navigateBack suspends, so it runs in the composition's coroutine scope.
                scope.launch {
                    navigator.navigateBack(BackNavigationBehavior.PopUntilContentChange)
                }
            } else {
                onBackClick()
            }
        },
    )

    ListDetailPaneScaffold(
        directive = navigator.scaffoldDirective,
        value = navigator.scaffoldValue,
        listPane = {
            AnimatedPane {
                PartyLedger(
                    viewModel = viewModel,
                    onPartyClick = { game ->
                        scope.launch {
                            // The clicked party becomes the destination's content key, which the
                            // detail pane reads back.
                            navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, game)
                        }
                    },
                    onBackClick = onBackClick,
                    listFocusRequester = listFocusRequester,
                )
            }
        },
        detailPane = {
            AnimatedPane {
                val navigatedParty = navigator.currentDestination?.contentKey
                // With no selected party the selection is cleared and the detail pane shows
                // nothing.
                if (navigatedParty == null) {
                    viewModel.setSelectedParty(null)
                } else {
                    // Runs during composition, so the selection is set again on every
                    // recomposition of this pane.
                    viewModel.setSelectedParty(navigatedParty)
                    // Is false when there is no back history to pop, so the back button is hidden.
                    val canShowBackButton = navigator.canNavigateBack(BackNavigationBehavior.PopUntilContentChange)
                    PartyLedgerDetail(
                        viewmodel = viewModel,
                        party = navigatedParty,
                        isBackButtonVisible = canShowBackButton,
                        onBack = {
                            scope.launch {
                                // Uses the default back behavior, unlike the system handler, which
                                // uses PopUntilContentChange.
                                navigator.navigateBack()
                            }
                        },
                    )
                }
            }
        },
    )
}
