/*
 * Shows ResultTblModel items in an adaptive list-detail layout and closes the detail when its item
 * goes away. The scaffold navigator holds the chosen item as the destination's contentKey. The
 * detail pane reads that key, copies it into the view model as the pending or the selected result,
 * and picks a detail view by gameId. Clicks and back events start coroutine blocks in one
 * remembered scope, and two delayed effects move keyboard focus on large enough windows.
 * HandleListEffect watches a list request and calls its callback when the chosen item is missing
 * from a successful load or the load fails.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState

import com.cricket.data.models.RequestState
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.screens.home.match.matchSoda.MatchSodaDetail
import com.telbevel.login.demo.screens.home.match.sessionSoda.SessionSodaDetail

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ─── main ─────────────────────────────────────────────────────────────────────

@Composable
@OptIn(
    ExperimentalMaterial3AdaptiveApi::class,
    ExperimentalComposeUiApi::class,
)
/**
 * mergeSessionIntoMatch defaults to true, so callers that don't pass false send session items
 * through the selected-result flow, the same as match items.
 */
fun MatchListDetail(
    controller: NavHostController,
    navController1: NavHostController,
    viewModel: MatchListViewModel,
    isSession: Boolean,
    mergeSessionIntoMatch: Boolean = true,
    login: () -> Unit,
) {

    // Keying the navigator by ResultTblModel makes the navigated item itself the contentKey that
    // the detail pane reads back.
    val navigator = rememberListDetailPaneScaffoldNavigator<ResultTblModel>()
    // Saved across recreation. targetPageShown resets it to 0, and the onBack blocks receive it.
    val selectIndex        = rememberSaveable { mutableIntStateOf(0) }
    val scope              = rememberCoroutineScope()
    val backProgress       = rememberNavigationEventState(NavigationEventInfo.None)

    val deviceInfo = rememberDeviceInfoXState()
    // requesterExpand goes to the list as listFocusRequester. requesterCompress sits on the whole
    // scaffold through its modifier.
    val requesterExpand    = remember { FocusRequester() }
    val requesterCompress  = remember { FocusRequester() }
    // ── back handling ──────────────────────────────────────────────────────
    val canNavigateBack = navigator.canNavigateBack(
        backNavigationBehavior = BackNavigationBehavior.PopUntilScaffoldValueChange
    )
    // Back is enabled only while the navigator can pop to a different scaffold value. When it
    // can't, this handler doesn't act on back. On completion, a block gets the navigator,
    // deviceInfo and requesterExpand.
    NavigationBackHandler(
        state     = backProgress,
        isBackEnabled = canNavigateBack,
        onBackCompleted = {
            scope.launch(block = MatchMatchListDetailClosure1x1x1(navigator, deviceInfo, requesterExpand))
        },
    )

    // These State holders are handed unread to the click blocks, so each block can read the
    // current value when it runs.
    val pendingResult = viewModel.pendingResultTblModel.collectAsStateWithLifecycle()
    val selectedResult = viewModel.selectedResultTbl.collectAsStateWithLifecycle()


    // for detail screen focus
    val adaptiveInfo: WindowAdaptiveInfo = currentWindowAdaptiveInfo()

    // Keyed on Unit, so it runs once when the screen enters composition. Off desktop it stops if
    // the window is under 500 dp wide or 200 dp tall. For example, a 411 dp wide phone returns at
    // once, while an 840 by 600 dp window waits 170 ms and then focuses the scaffold.
    LaunchedEffect(Unit) {
        if (!deviceInfo.isDesktop && (adaptiveInfo.windowSizeClass.minWidthDp.dp<500.dp || adaptiveInfo.windowSizeClass.minHeightDp.dp<200.dp)) {
            return@LaunchedEffect
        }

       // delay 170
        delay(170)
        requesterCompress.requestFocus()
    }

    //for first list screen focus
    val destination = navigator.currentDestination
    val isDesktop = deviceInfo.isDesktop
    // Restarts each time the destination or the desktop flag changes, and any earlier run that is
    // still waiting is cancelled. On desktop, with the List pane current, it focuses the list even
    // in a small window. Its 180 ms wait ends after the 170 ms wait above, so on first entry the
    // list's focus request comes last.
    LaunchedEffect(destination, isDesktop) {
        val isDesktopCurrent = deviceInfo.isDesktop
        // on desktop with this pane current, the size check is skipped
        val skipSizeCheck = isDesktopCurrent &&
            navigator.currentDestination?.pane == ListDetailPaneScaffoldRole.List

        if (!skipSizeCheck && (adaptiveInfo.windowSizeClass.minWidthDp.dp < 500.dp || adaptiveInfo.windowSizeClass.minHeightDp.dp < 200.dp)) {
            return@LaunchedEffect
        }
        delay(180)
        requesterExpand.requestFocus()
    }

    // Both are read fresh on each recomposition, so the scaffold's layout follows the navigator's
    // state.
    val initialRole      = navigator.scaffoldDirective
    val initialContent   = navigator.scaffoldValue


    ListDetailPaneScaffold(
        directive = initialRole,
        value     = initialContent,
        listPane = {
            AnimatedPane {
                ListMain(
                    navigator           = navigator,
                    targetPageIndex     = selectIndex.intValue,
                    isSession           = isSession,
                    targetPageShown     = { selectIndex.intValue = 0; viewModel.hideProgress() },
                    viewModel           = viewModel,
                    login               = login,
                    listFocusRequester  = requesterExpand,
                    onItemClick         = { result ->
                        scope.launch(
                            block = MatchMatchListDetailClosure4x1x2x1x1(
                                mergeSessionIntoMatch,
                                result,
                                navigator,
                                isSession,
                                selectedResult,
                                pendingResult
                            )
                        )
                    },
                )
            }
        },
        detailPane = {
            AnimatedPane {
                // contentKey is null when no destination has been navigated to, or the current one
                // carries no item. The view-model slot is then cleared and the pane draws nothing.
                val selected = navigator.currentDestination?.contentKey
                // set selected data in view model
                if (selected == null) {
                    // Only a session screen with merging turned off uses the pending slot. For
                    // example, isSession = true with mergeSessionIntoMatch = false calls
                    // setPendingResult, and every other combination calls setSelectedResult.
                    if (isSession && !mergeSessionIntoMatch) {
                        viewModel.setPendingResult(null)
                    } else {
                        viewModel.setSelectedResult(null)
                    }
                    return@AnimatedPane
                } else {
                    if (isSession && !mergeSessionIntoMatch) {
                        viewModel.setPendingResult(selected)
                    } else {
                        viewModel.setSelectedResult(selected)
                    }
                }

                // show soda/ fancy detail
                if (selected.gameId != 3) {
                    // Any gameId other than 3 opens MatchSodaDetail. canGoBack uses the
                    // navigator's default back behavior, not the one used for the back handler.
                    MatchSodaDetail(
                        result        = selected,
                        canGoBack     = navigator.canNavigateBack(),
                        login         = login,
                        onBack        = {
                            scope.launch(block = MatchMatchListDetailClosure5x1x1x1x1x1(navigator, selectIndex))
                        },
                        onDeclare    = {
                            scope.launch(block = MatchMatchListDetailClosure5x1x1x2x1x1(navigator))
                        },
                        onResultItemClick = {
                            scope.launch(
                                block = MatchMatchListDetailClosure5x1x1x3x1x1(
                                    mergeSessionIntoMatch,
                                    it,
                                    navigator,
                                    isSession,
                                    selectedResult,
                                    pendingResult
                                )
                            )
                        },
                        mainViewModel = viewModel
                    )
                } else if (selected.gameId == 3) {
                    // gameId 3 opens SessionSodaDetail, with the same callbacks built from the
                    // session-specific blocks.
                    SessionSodaDetail(
                        result        = selected,
                        canGoBack     = navigator.canNavigateBack(),
                        login         = login,
                        onBack        = {
                            scope.launch(block = MatchMatchListDetailClosure5x1x1x4x1x1(navigator, selectIndex))
                        },
                        onDeclare     = {
                            scope.launch(block = MatchMatchListDetailClosure5x1x1x5x1x1(navigator))
                        },
                        onResultItemClick = {
                            scope.launch(
                                block = MatchMatchListDetailClosure5x1x1x6x1x1(
                                    mergeSessionIntoMatch,
                                    it,
                                    navigator,
                                    isSession,
                                    selectedResult,
                                    pendingResult
                                )
                            )
                        },
                        mainViewModel = viewModel,
                    )
                }
            }
        },
        modifier = Modifier.focusRequester(requesterCompress),
    )
}

// ─── LaunchedEffect to navigate back on list re-fetch ────────────────────────


@Composable
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
fun HandleListEffect(
    list            : RequestState<List<ResultTblModel>>,
    selectedMatch   : ResultTblModel?,
    isDeclare       : Boolean,
    navigator       : ()-> Unit
) {
    // Restarts whenever list or selectedMatch changes, and a run still inside its 200 ms wait is
    // cancelled. So only a state that lasts 200 ms can close the detail. isDeclare is not a key,
    // so a change to it alone does not restart this effect.
    LaunchedEffect(list, selectedMatch) {

        if (isDeclare) return@LaunchedEffect

        delay(200)

        // With no selected match, or no resultId, there is nothing to close.
        val id = selectedMatch?.resultId ?: return@LaunchedEffect
        val isSuccess = list.isSuccess()
        val isIdle = list.isIdle()

        // Compares IDs by content, not by reference, so an equal ID held in a different object
        // still counts as present.
        val isExistingMatch = isSuccess && list.getSuccessData()
            .any { it.resultId.contentEquals(id) }

        // Any error state closes the detail, whatever the selected item is.
        val isNeedToCloseDetailScreen = list.isError()

        // this prevent back on loading state on fetch market
        if (((isSuccess && !isExistingMatch) || isNeedToCloseDetailScreen) && !isIdle) {
            // Examples: Success without the selected ID calls the callback. Error calls it too.
            // Success that contains the ID does not, and neither does the idle state. The callback
            // decides what closing means.
            navigator()
        }
    }
}
