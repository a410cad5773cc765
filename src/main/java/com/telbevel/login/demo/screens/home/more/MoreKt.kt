/*
 * Shows the More section as an adaptive list, detail and extra layout. The menu sits in the list
 * pane, and the detail and extra panes pick their screen from the MoreScreenNav key the scaffold
 * navigator currently holds. Menu callbacks either launch a coroutine that hands the navigator to
 * a closure object, or leave for other routes on one of the two NavHostControllers. Each pane has
 * its own focus requester, and a keyed effect moves focus to the matching pane after every
 * destination change. A back handler defers to the navigator while it can still go back and only
 * calls onBack when it cannot.
 */
package com.telbevel.login.demo.screens.home.more

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.focusable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState

import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.navigation.Login
import com.telbevel.login.demo.navigation.MoreScreenNav
import com.telbevel.login.demo.navigation.PartyLedger
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp
import com.telbevel.login.demo.screens.home.more.profile.DeviceList
import com.telbevel.login.demo.screens.home.more.profile.ProfileScreen
import com.telbevel.login.demo.screens.home.more.setting.SettingsScreen
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.DeletedGameRecords
import com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords.DeletedRecordsList
import com.telbevel.login.demo.screens.home.more.shortcut.ShortCutScreen
import com.telbevel.login.demo.screens.home.party.PartyScreen

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * controller is used only for the PartyLedger route, and navController1 for Login and the profile
 * detail closures. onBack is called only when the scaffold navigator has nothing left to go back
 * to.
 */
@Composable
fun More(
    controller: NavHostController,
    navController1: NavHostController,
    onBack: () -> Unit,
) {

    // The navigator is remembered across recompositions. Its currentDestination contentKey drives
    // the focus effect and the contents of both the detail pane and the extra pane.
    val navigator = rememberListDetailPaneScaffoldNavigator<MoreScreenNav>()
    // This scope is tied to the composition, so any navigation coroutine still running is
    // cancelled when More leaves composition.
    val scope = rememberCoroutineScope()

    // The three requesters match the three panes. The extra requester is shared by four screens,
    // but the extra pane's when renders only one of them at a time, so it is never attached twice.
    val listRequester = remember { FocusRequester() }
    val detailRequester = remember { FocusRequester() }
    val extraRequester = remember { FocusRequester() }
    val deviceInfo = rememberDeviceInfoXState()
    // The window info is not a key of the focus effect, so resizing the window alone does not
    // re-run the focus logic.
    val adaptiveInfo = currentWindowAdaptiveInfo()


    // Moves focus to the pane showing the current destination; small non-desktop windows are skipped
    LaunchedEffect(
        navigator.currentDestination,
        deviceInfo.isDesktop
    ) {

        // Only non-desktop devices are checked by size. A 600dp-wide window returns early, and so
        // does a 900dp by 150dp window, because its height is under 200dp. A desktop never returns
        // early, whatever its window size.
        if (!deviceInfo.isDesktop) {
            if (adaptiveInfo.windowSizeClass.widthDp() < 680.dp) return@LaunchedEffect
            if (adaptiveInfo.windowSizeClass.heightDp() < 200.dp) return@LaunchedEffect
        }

        // The wait gives AnimatedPane time to compose the new pane, so the requester is attached
        // before requestFocus runs. If the destination changes again during this delay, the effect
        // restarts and this run is cancelled.
        delay(120)

        // A null destination, such as before anything is chosen, falls through to the else branch
        // and focuses the list.
        when (navigator.currentDestination?.contentKey) {

            // These four keys render in the detail pane, so focus goes to the detail requester.
            MoreScreenNav.Party,
            MoreScreenNav.Shortcuts,
            MoreScreenNav.Profile,
            MoreScreenNav.Settings -> detailRequester.requestFocus()

            // These keys render in the extra pane. DeviceList also keeps ProfileScreen in the
            // detail pane, but focus goes to the extra pane.
            MoreScreenNav.DeviceList,
            MoreScreenNav.DeleteRecords,
            MoreScreenNav.DeletedGameRecords,
            MoreScreenNav.Help -> extraRequester.requestFocus()

            else -> listRequester.requestFocus()
        }
    }

    // Back handling is always enabled, so every back event is caught here while More is composed.
    NavigationBackHandler(
        state = rememberNavigationEventState(NavigationEventInfo.None),
        isBackEnabled = true
    ) {

        // This uses the same back behavior as the Settings canBack check. When it reports false,
        // the event goes to the caller through onBack.
        if (navigator.canNavigateBack(
                BackNavigationBehavior.PopUntilScaffoldValueChange
            )
        ) {
            // The navigator work runs in a launched coroutine because scaffold navigation calls
            // are suspending, as the navigateTo call for Help shows.
            scope.launch(block = MoreMoreClosure2x1x1(navigator))
        } else {
            onBack()
        }
    }

    // The directive and value from the navigator decide which panes are visible. A narrow window
    // can show a single pane at a time.
    ListDetailPaneScaffold(
        directive = navigator.scaffoldDirective,
        value = navigator.scaffoldValue,

        // LIST
        listPane = {
            AnimatedPane {
                // The menu receives listRequester, so the focus effect's else branch lands here.
                MoreScreen(
                    onLoginClick = {
                        navController1.navigate(Login) {
                            // Navigating to Login pops the back stack up to and including any
                            // existing Login entry, so a second Login entry is not stacked.
                            popUpTo(Login) {
                                inclusive = true
                                // The state of the popped entries is saved so it can be restored
                                // later.
                                saveState = true
                            }
                        }
                    },

                    onProfileInfoClick = {
                        scope.launch(block = MoreMoreClosure3x1x2x1x1(navigator))
                    },

                    onPartyClick = {
                        scope.launch(block = MoreMoreClosure3x1x3x1x1(navigator))
                    },

                    onPartyLedgerClick = {
                        controller.navigate(PartyLedger) {
                            // launchSingleTop stops a second PartyLedger entry from being pushed
                            // when one is already on top.
                            launchSingleTop = true
                            // restoreState brings back any state saved earlier for this route.
                            restoreState = true
                        }
                    },

                    onSettingClick = {
                        scope.launch(block = MoreMoreClosure3x1x5x1x1(navigator))
                    },

                    onShortcutClick = {
                        scope.launch(block = MoreMoreClosure3x1x6x1x1(navigator))
                    },

                    externalFocusRequester = listRequester
                )
            }
        },

        // DETAIL
        detailPane = {
            AnimatedPane {
                // With no destination, the detail pane renders nothing.
                navigator.currentDestination?.contentKey?.let { destination ->

                    when (destination) {

                        // Party, Shortcuts, Profile and DeviceList check canBack with the
                        // navigator's default back behavior, not the one used by Settings.
                        MoreScreenNav.Party -> {
                            PartyScreen(
                                canBack = navigator.canNavigateBack(),
                                onBackClick = {
                                    scope.launch(block = MoreMoreClosure4x1x1x1x1x1(navigator))
                                },
                                first = detailRequester
                            )
                        }

                        MoreScreenNav.Shortcuts -> {
                            ShortCutScreen(
                                canGoBack = navigator.canNavigateBack(),
                                onBack = {
                                    scope.launch(block = MoreMoreClosure4x1x1x2x1x1(navigator))
                                },
                                externalFocusRequester = detailRequester,
                            )
                        }

                        // openProfileDetail hands navController1 to its closure, while every other
                        // callback here hands over the navigator.
                        MoreScreenNav.Profile -> {
                            ProfileScreen(
                                canBack = navigator.canNavigateBack(),
                                onBackClick = {
                                    scope.launch(block = MoreMoreClosure4x1x1x4x1x1(navigator))
                                },
                                openProfileDetail = {
                                    scope.launch(block = MoreMoreClosure4x1x1x3x1x1(navController1))
                                },
                                openDevices = {
                                    scope.launch(block = MoreMoreClosure4x1x1x5x1x1(navigator))
                                },
                                first = detailRequester
                            )
                        }

                        // DeviceList keeps ProfileScreen in the detail pane, so on a wide window
                        // the profile stays beside the device list in the extra pane. No
                        // openDevices argument is passed here, so that parameter falls back to its
                        // default.
                        MoreScreenNav.DeviceList -> {

                            ProfileScreen(
                                canBack = navigator.canNavigateBack(),
                                onBackClick = {
                                    scope.launch(block = MoreMoreClosure4x1x1x7x1x1(navigator))
                                },
                                openProfileDetail = {
                                    scope.launch(block = MoreMoreClosure4x1x1x6x1x1(navController1))
                                },
                                first = detailRequester
                            )


                        }

                        else -> {
                            // Every other key ends up here, including Settings and the three
                            // settings sub-screens. This keeps Settings in the detail pane while
                            // those sub-screens show in the extra pane.
                            SettingsScreen(
                                canBack = navigator.canNavigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange),
                                onBackClick = {
                                    scope.launch(block = MoreMoreClosure4x1x1x8x1x1(navigator))
                                },
                                onHelpSupport = {
                                    scope.launch { navigator.navigateTo(ListDetailPaneScaffoldRole.Extra, MoreScreenNav.Help) }
                                },
                                onDeleteRecords = {
                                    scope.launch(block = MoreMoreClosure4x1x1x9x1x1(navigator))
                                },
                                onDeletedGames = {
                                    scope.launch(block = MoreMoreClosure4x1x1x10x1x1(navigator))
                                },
                                first = detailRequester
                            )
                        }
                    }
                }
            }
        },

        extraPane = {
            AnimatedPane {
                // The extra pane reads the same contentKey as the detail pane, so one key decides
                // the content of both panes.
                navigator.currentDestination?.contentKey?.let { destination ->
                    when (destination) {
                        MoreScreenNav.DeviceList -> {
                            DeviceList(
                                canGoBack = navigator.canNavigateBack(),
                                onBack = { scope.launch(block = MoreMoreClosure5x1x1x1x1x1(navigator)) },
                                externalFocusRequester = extraRequester
                            )
                        }

                        MoreScreenNav.DeleteRecords -> {
                            DeletedRecordsList(
                                canGoBack = navigator.canNavigateBack(),
                                onBack = { scope.launch(block = MoreMoreClosure5x1x1x2x1x1(navigator)) },
                                externalFocusRequester = extraRequester
                            )
                        }

                        MoreScreenNav.DeletedGameRecords -> {
                            DeletedGameRecords(
                                canGoBack = navigator.canNavigateBack(),
                                onBack = { scope.launch(block = MoreMoreClosure5x1x1x3x1x1(navigator)) },
                                externalFocusRequester = extraRequester
                            )
                        }

                        // Help screen
                        MoreScreenNav.Help -> {
                            // The box is made focusable so that extraRequester has a target when
                            // Help is the destination.
                            Box(
                                modifier = Modifier.fillMaxSize().focusRequester(extraRequester).focusable(),
                                contentAlignment = androidx.compose.ui.Alignment.Center
                            ) {
                                Text("Help Content")
                            }
                        }

                        // others handled in DETAIL pane
                        else -> Unit
                    }
                }
            }
        },
    )
}
