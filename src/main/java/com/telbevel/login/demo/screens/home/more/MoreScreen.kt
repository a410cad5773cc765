/*
 * Builds the "more" screen: a scaffold with a share button in the top bar, an optional message
 * card at the bottom, a snackbar host, and a column of list rows. The first row, the device id row
 * and the party ledger, settings and store rows always appear; a review row, a theme row and a
 * shortcut row appear only under platform, theme or window-size conditions. A preference flow,
 * collected in a LaunchedEffect into a saveable flag, decides the first row's title, icon and
 * target. produceState reads the device id once, by platform. Navigation is left to the callbacks
 * passed in. The screen itself only opens the store page, shares, toggles the theme sheet, and
 * launches snackbar closures on one coroutine scope that all receive the same snackbarHostState.
 */
package com.telbevel.login.demo.screens.home.more

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Badge
import androidx.compose.material.icons.rounded.Book
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.RateReview
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.SwitchAccessShortcut
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.cricket.util.AppBottomSheet
import com.cricket.util.AppIconButton
import com.cricket.util.AppTopBar
import com.cricket.util.AppListItem
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.LocalIsDark
import com.telbevel.login.demo.getPlatform
import com.telbevel.login.demo.getIosDeviceId
import com.telbevel.login.demo.openStorePage
import com.telbevel.login.demo.shareApp
import com.telbevel.login.demo.components.MessageCard
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp
import com.telbevel.login.demo.theme.ThemeBottomSheet
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.device_id
import elbeza.composeapp.generated.resources.login
import elbeza.composeapp.generated.resources.more
import elbeza.composeapp.generated.resources.party_ledger
import elbeza.composeapp.generated.resources.please_select_check_graph_tab
import elbeza.composeapp.generated.resources.pleaseSelectValidThirdParty
import elbeza.composeapp.generated.resources.recallSuccess
import elbeza.composeapp.generated.resources.recent
import elbeza.composeapp.generated.resources.shortcut
import elbeza.composeapp.generated.resources.theme

/**
 * Every navigation target is a caller-supplied callback invoked from a row's click. preferences
 * defaults to the instance Koin injects, so a caller can pass its own. When externalFocusRequester
 * is given it replaces the internally remembered requester, letting a parent move focus onto the
 * first row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreScreen(
    onLoginClick: () -> Unit,
    onProfileInfoClick: () -> Unit,
    onPartyClick: () -> Unit,
    onPartyLedgerClick: () -> Unit,
    onSettingClick: () -> Unit,
    onShortcutClick: () -> Unit,
    preferences: Preferences = koinInject(),
    externalFocusRequester: FocusRequester? = null
) {
    // rememberSaveable keeps the last flag across recreation, so the first row keeps its previous
    // form until the preference flow emits again.
    val isLoginState = rememberSaveable { mutableStateOf(false) }
    // The body reads the delegated value. The collector below gets isLoginState itself, because a
    // delegated val cannot be written through.
    val isLogin by isLoginState
    // Every snackbar closure below gets this one instance, so their messages queue on the single
    // SnackbarHost in the scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    // This uses plain remember rather than a saveable one, so after recreation the theme sheet
    // starts closed.
    var showThemeSheet by remember { mutableStateOf(false) }
    // Material3 rejects a Hidden initial value when skipHiddenState is true, so false is required
    // here. AppBottomSheet and ThemeBottomSheet share this same state.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        skipHiddenState = false
    )
    // The value is null until the flow first emits, and collection pauses while the lifecycle is
    // below started. Every reader below therefore goes through a safe call.
    val appModel by preferences.applicationModelFlow.collectAsStateWithLifecycle(null)
    // Read in the body so the shortcut row's size check recomposes when the window size class
    // changes.
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()

    // The sheet is in composition only while the flag is true. Both dismiss lambdas set it back to
    // false, which removes the sheet.
    if (showThemeSheet) {
        AppBottomSheet(
            Modifier,
            { showThemeSheet = false },
            sheetState
        ) {
            // The inner sheet receives the same sheetState and an equivalent dismiss lambda, so it
            // can close itself exactly as the outer one does.
            ThemeBottomSheet(
                onDismiss = { showThemeSheet = false },
                sheetState = sheetState
            )
        }
    }

    // Despite the name, this holds the whole color scheme, which is handed to AppTopBar.
    val primary = MaterialTheme.colorScheme
    // A caller's requester takes precedence; otherwise one is remembered across recompositions. It
    // is attached only to the first list row.
    val focusRequester = externalFocusRequester ?: remember { FocusRequester() }
    // Jobs launched on this scope are cancelled when the screen leaves composition, and any
    // pending snackbar goes with them.
    val coroutineScope = rememberCoroutineScope()

    val deviceInfo = rememberDeviceInfoXState()

    // The Unit key starts collection once per entry into composition. Collection stops when the
    // screen leaves.
    LaunchedEffect(Unit) {
        // The key "IsUserLogin" with default false must match the key that other code writes.
        // Otherwise the first row stays in its logged-out form.
        val isUserLogin = preferences.getBooleanFlow("IsUserLogin", false)
        // collectLatest cancels the closure's work for an older value as soon as a newer value
        // arrives.
        isUserLogin.collectLatest(MoreScreenMoreScreenClosure3x1x1(isLoginState))
    }

    // Fetch deviceId in a coroutine context
    val deviceIdState = produceState<String?>(null) {
        // The when takes the first true branch, so a platform flag checked earlier wins. Until
        // this assignment the state is null, and the device id subtitle shows an empty string.
        value = when {
            // On Android the id comes straight from the device info state.
            deviceInfo.isAndroid -> deviceInfo.androidInfo.androidId

            // iOS uses its own lookup instead of the preferences store.
            deviceInfo.isIos -> getIosDeviceId()

            // Desktop and any unrecognised platform both fall back to the id held in preferences.
            deviceInfo.isDesktop -> preferences.getDeviceId()

            else -> preferences.getDeviceId()
        }
    }


    Scaffold(
        topBar = {
            AppTopBar(
                stringResource(Res.string.more),
                MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                primary
            ) {
                // canFocus = false keeps this button out of keyboard focus traversal. It repeats
                // the platform branching of the store row further down but uses its own closure
                // objects, so both must be kept in step.
                IconButton(
                    onClick = {
                        if (deviceInfo.isDesktop) {
                            // contains is case-sensitive, so only a lowercase "windows" in the
                            // platform name selects this branch.
                            if (getPlatform().name.contains("windows")) {
                                openStorePage()
                                // The store page opens first, then the Windows-specific snackbar
                                // closure is launched.
                                coroutineScope.launch(block = MoreScreenMoreScreenClosure4x1x1x1x1(snackbarHostState))
                            } else if (getPlatform().name.contains("mac") || getPlatform().name
                                    .contains("darwin")
                            ) {
                                // Either "mac" or "darwin" selects this branch, which is checked
                                // only after the Windows test fails.
                                openStorePage()
                                coroutineScope.launch(block = MoreScreenMoreScreenClosure4x1x1x1x2(snackbarHostState))
                            } else {
                                // On any other desktop platform openStorePage is not called; only
                                // the snackbar closure runs.
                                coroutineScope.launch(block = MoreScreenMoreScreenClosure4x1x1x1x3(snackbarHostState))
                            }
                        } else {
                            // On non-desktop devices the store page opens and no snackbar is
                            // shown.
                            openStorePage()
                        }
                    },
                    modifier = Modifier.focusProperties { canFocus = false }
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Share,
                        contentDescription = null
                    )
                }
            }
        },

        bottomBar = {
            if (!appModel?.message.isNullOrEmpty()) {
                // The card appears only once the model has loaded with a non-empty message. The
                // elvis fallback just satisfies the non-null parameter type.
                MessageCard(
                    text = appModel?.message ?: "",
                    modifier = Modifier.padding(bottom = 10.dp)
                )
            }

        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.focusProperties { canFocus = false }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Reading isLogin here makes the title, icon and click target switch together when the
            // flag changes. This is the only row with the focus requester, so external focus
            // requests land on it.
            AppListItem(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .focusRequester(focusRequester),
                onClick = {
                    if (isLogin) {
                        onProfileInfoClick()

                    } else {
                        onLoginClick()
                    }
                },
                title = if (isLogin) {
                    stringResource(Res.string.please_select_check_graph_tab)
                } else {
                    stringResource(Res.string.login)
                },

                leading = {
                    if (isLogin) {
                        Icon(imageVector = Icons.Rounded.Badge, contentDescription = null)
                    } else {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Login,
                            contentDescription = null
                        )
                    }
                },
                contentPadding = PaddingValues(vertical = 8.dp),
                subtitle = null,
                trailingContent = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            )

            // This row has no onClick; copying happens only through the trailing button. The
            // subtitle falls back to an empty string while the id is still null.
            AppListItem(
                Modifier.padding(horizontal = 12.dp),
                title = stringResource(Res.string.device_id),
                leading = {
                    Icon(
                        imageVector = Icons.Rounded.Info,
                        contentDescription = null
                    )
                },
                subtitle = deviceIdState.value ?: "",
                trailingContent = {
                    AppIconButton({
                        // The closure receives the State object rather than a snapshot of the id
                        // taken at click time.
                        coroutineScope.launch(
                            block = MoreScreenMoreScreenClosure7x1x3x1x1x1(snackbarHostState, deviceIdState)
                        )
                    }) {
                        Icon(
                            imageVector = Icons.Rounded.ContentCopy,
                            contentDescription = null
                        )
                    }
                }
            )

            // The callback is passed through unchanged as the row's onClick.
            AppListItem(
                modifier = Modifier.padding(horizontal = 12.dp),
                onClick = onPartyLedgerClick,
                title = stringResource(Res.string.party_ledger),
                leading = {
                    Icon(
                        imageVector = Icons.Rounded.Book,
                        contentDescription = null
                    )
                },
                contentPadding = PaddingValues(vertical = 8.dp),
                badge = null,
                trailingContent = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            )
            // This row uses the Settings icon and forwards onSettingClick unchanged.
            AppListItem(
                modifier = Modifier.padding(horizontal = 12.dp),
                onClick = onSettingClick,
                title = stringResource(Res.string.recallSuccess),
                leading = {
                    Icon(
                        imageVector = Icons.Rounded.Settings,
                        contentDescription = null
                    )
                },
                contentPadding = PaddingValues(vertical = 8.dp),
                badge = null,
                trailingContent = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            )
            // This row uses the same platform branching as the top-bar share button, with its own
            // three closures. Unlike that button, this row can take focus.
            AppListItem(
                modifier = Modifier.padding(horizontal = 12.dp),
                onClick = {
                    if (deviceInfo.isDesktop) {
                        if (getPlatform().name.contains("windows")) {
                            openStorePage()
                            coroutineScope.launch(block = MoreScreenMoreScreenClosure7x1x4x1x1(snackbarHostState))
                        } else if (getPlatform().name.contains("mac") || getPlatform().name
                                .contains("darwin")
                        ) {
                            openStorePage()
                            coroutineScope.launch(block = MoreScreenMoreScreenClosure7x1x4x1x2(snackbarHostState))
                        } else {
                            // The review row below reuses this fallback closure when shareApp
                            // returns false.
                            coroutineScope.launch(block = MoreScreenMoreScreenClosure7x1x4x1x3(snackbarHostState))
                        }
                    } else {
                        // Non-desktop devices open the store page without a snackbar.
                        openStorePage()
                    }
                },
                title = stringResource(Res.string.recent),
                leading = {
                    Icon(
                        imageVector = Icons.Rounded.Share,
                        contentDescription = null
                    )
                },
                contentPadding = PaddingValues(vertical = 8.dp),
                badge = null
            )
            // The review row is left out on Android; on every other platform its click calls
            // shareApp.
            if (!deviceInfo.isAndroid) {
                AppListItem(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    onClick = {
                        // Without a store link it says so, as the row above does.
                        if (!shareApp()) coroutineScope.launch(block = MoreScreenMoreScreenClosure7x1x4x1x3(snackbarHostState))
                    },
                    title = stringResource(Res.string.pleaseSelectValidThirdParty),
                    leading = {
                        Icon(
                            imageVector = Icons.Rounded.RateReview,
                            contentDescription = null
                        )
                    },
                    contentPadding = PaddingValues(vertical = 8.dp),
                    badge = null,
                    trailingContent = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                )
            }

            // The theme row exists only while LocalIsDark is true. Once the sheet is open, it
            // stays composed above the scaffold even if that value later changes.
            if (LocalIsDark.current) {
                AppListItem(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    onClick = {
                        showThemeSheet = true
                    },
                    title = stringResource(Res.string.theme),
                    leading = {
                        Icon(
                            imageVector = Icons.Rounded.DarkMode,
                            contentDescription = null
                        )
                    },
                    contentPadding = PaddingValues(vertical = 8.dp),
                    badge = null,
                    trailingContent = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                )
            }
            // Desktop always shows the shortcut row. Elsewhere the window must be at least 680 dp
            // wide and 200 dp high as reported by widthDp and heightDp. For example, 700 by 180
            // hides the row and 700 by 400 shows it.
            if (deviceInfo.isDesktop || (windowAdaptiveInfo.windowSizeClass.widthDp() >= 680.dp && windowAdaptiveInfo.windowSizeClass.heightDp() >= 200.dp)) {

                AppListItem(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    onClick = onShortcutClick,
                    title = stringResource(Res.string.shortcut),
                    leading = {
                        Icon(
                            imageVector = Icons.Rounded.SwitchAccessShortcut,
                            contentDescription = null
                        )
                    },
                    contentPadding = PaddingValues(vertical = 8.dp),
                    badge = null,
                    trailingContent = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                )
            }

        }
    }

}

/** The logged-in flag that the login row reads. */
internal fun MutableState<Boolean>.setLoggedIn(value: Boolean) {
    // The write goes through the MutableState, so any composable reading this state recomposes.
    this.value = value
}

/** The device id as far as it has been read. */
internal fun getDeviceId(state: State<String?>): String? = state.value
