/*
 * Shows a report menu: a top bar with a share-style button, an optional message card as footer, a
 * snackbar host, and three entries that each push a report destination onto navController.
 * ReportMainScreen builds its shared state on every composition. That state is a focus requester
 * tied to the Scaffold, a coroutine scope for launched closures, device info, one snackbar host
 * state shared by the Scaffold and the top bar closures, and the application model collected from
 * Preferences. Device and window checks decide whether focus work is launched and which snackbar
 * closure the button starts. ReportItem gives each entry the same padding, shape and surface
 * colour.
 */
package com.telbevel.login.demo.screens.home.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState

import com.cricket.util.AppListItem
import com.cricket.util.AppTopBar
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.components.MessageCard
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.navigation.CommissionReport
import com.telbevel.login.demo.navigation.GameReport
import com.telbevel.login.demo.navigation.ProfitLossReport
import com.telbevel.login.demo.getPlatform
import com.telbevel.login.demo.showPlatformInfo
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.commission_report
import elbeza.composeapp.generated.resources.game_report
import elbeza.composeapp.generated.resources.profitLossReport
import elbeza.composeapp.generated.resources.pts

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

@Composable
fun ReportMainScreen(
    navController: NavHostController,
    navControllerMain: NavHostController,
    preferences: Preferences = koinInject(),
    onBackPress: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the Scaffold modifier and the
    // launched closure use the same instance.
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val deviceInfo = rememberDeviceInfoXState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The value starts as null until the flow emits, so the bottom bar draws nothing at first.
    // Collection pauses while the lifecycle is below STARTED.
    val applicationModelValue by preferences.applicationModelFlow.collectAsStateWithLifecycle(initialValue = null)
    // Example: a 700 by 300 dp window passes the size check below, while a 600 dp wide window on a
    // non-desktop device fails it and no focus coroutine is launched.
    val windowSizeClass = currentWindowAdaptiveInfo()

    // Request focus only on desktop or on large enough windows
    if (deviceInfo.isDesktop || (windowSizeClass.windowSizeClass.widthDp() >= 680.dp &&
            windowSizeClass.windowSizeClass.heightDp() >= 200.dp)
    ) {
        // SideEffect runs after every successful composition while the condition holds, so a new
        // coroutine is launched on each recomposition, not once.
        SideEffect {
            // The closure receives the same FocusRequester that is attached to the Scaffold
            // modifier.
            coroutineScope.launch(block = ReportMainScreenReportMainScreenClosure1x1x1(focusRequester))
        }
    }

    // Back handling is always enabled here, and a completed back gesture calls onBackPress rather
    // than popping navController itself.
    NavigationBackHandler(
        state = rememberNavigationEventState(NavigationEventInfo.None),
        isBackEnabled = true,
        onBackCompleted = onBackPress
    )

    Scaffold(
        modifier = Modifier.focusRequester(focusRequester),
        topBar = {
            AppTopBar(
                title = stringResource(Res.string.pts),
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (deviceInfo.isDesktop) {
                                // Branches are checked in order: a name containing "windows" wins,
                                // then "mac" or "darwin", and anything else falls to the last
                                // branch. Each branch launches a different closure with the shared
                                // snackbarHostState.
                                if (getPlatform().name.contains("windows")) {
                                    showPlatformInfo()
                                    coroutineScope.launch(
                                        block = ReportMainScreenReportMainScreenClosure2x1x1x1x1(snackbarHostState)
                                    )
                                } else if (getPlatform().name.contains("mac") || getPlatform().name.contains("darwin")) {
                                    showPlatformInfo()
                                    coroutineScope.launch(
                                        block = ReportMainScreenReportMainScreenClosure2x1x1x1x2(snackbarHostState)
                                    )
                                } else {
                                    // Other desktop platforms launch their snackbar coroutine
                                    // without calling showPlatformInfo first, unlike the
                                    // two branches above.
                                    coroutineScope.launch(
                                        block = ReportMainScreenReportMainScreenClosure2x1x1x1x3(snackbarHostState)
                                    )
                                }
                            } else {
                                // On non-desktop devices no coroutine is launched and
                                // snackbarHostState is not touched; only showPlatformInfo
                                // runs.
                                showPlatformInfo()
                            }
                        },
                        modifier = Modifier.focusProperties { canFocus = false },
                        content = ComposableSingletons.shareIconLambda
                    )
                }
            )
        },
        bottomBar = {
            applicationModelValue?.message?.takeIf { it.isNotEmpty() }?.let { message ->
                MessageCard(text = message, modifier = Modifier.padding(bottom = 10.dp))
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.focusProperties {
                    // The snackbar host, like the top bar button, is kept out of focus traversal,
                    // so keyboard focus is not pulled onto them.
                    canFocus =
                        false
                })
        }, content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            ) {
                // launchSingleTop stops repeated taps from stacking a second copy of the
                // destination when it is already on top of the back stack.
                ReportItem(
                    mainText = stringResource(Res.string.game_report),
                    onClick = {
                        navController.navigate(route = GameReport) {
                            launchSingleTop = true
                        }
                    },
                    leadingIcon = ComposableSingletons.firstImageIconLambda)
                // This entry uses the same single-top rule, so a second tap while the profit/loss
                // report is on top reuses it.
                ReportItem(
                    mainText = stringResource(Res.string.profitLossReport),
                    onClick = {
                        navController.navigate(
                            route = ProfitLossReport
                        ) {
                            launchSingleTop = true
                        }
                    },
                    leadingIcon = ComposableSingletons.secondImageIconLambda)
                // This is the last entry in the column. Its icon comes from the third shared
                // lambda, so the entries differ only in text, route and icon.
                ReportItem(
                    mainText = stringResource(Res.string.commission_report),
                    onClick = {
                        navController.navigate(route = CommissionReport) {
                            launchSingleTop = true
                        }
                    },
                    leadingIcon = ComposableSingletons.thirdImageIconLambda
                )
            }
        }
    )
}


/**
 * Wraps AppListItem with fixed styling. The caller's modifier is applied first, then full width
 * and 12 dp horizontal padding are added after it.
 */
@Composable
fun ReportItem(
    modifier: Modifier = Modifier, mainText: String, onClick: () -> Unit,
    leadingIcon: @Composable () -> Unit,
) {
    // Padding is vertical only, because the horizontal gap comes from the 12 dp modifier padding
    // applied outside the item.
    val contentPadding = PaddingValues(vertical = 8.dp)
    // The integer argument is a percentage of the shorter side. For example, a 56 dp tall item
    // gets corners of about 8.4 dp.
    val shape = RoundedCornerShape(15)

    // The card has no trailing content.
    AppListItem(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        onClick = onClick,
        title = mainText,
        leading = leadingIcon,
        contentPadding = contentPadding,
        shape = shape,
        backgroundColor = MaterialTheme.colorScheme.surface,
        trailingContent = null
    )
}
