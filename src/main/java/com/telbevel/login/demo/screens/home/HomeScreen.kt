package com.telbevel.login.demo.screens.home

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.components.AppScaffold
import com.telbevel.login.demo.components.NavItemData
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.navigation.BottomScreens
import com.telbevel.login.demo.openUrl
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/** True while a text field in a tab has the focus, so that the tabs' own shortcut keys are left to it. */
val LocalTyping = staticCompositionLocalOf<State<Boolean>> { mutableStateOf(false) }

/**
 * The home shell: the bottom bar over the tab graphs of [HomeScreenNavHost]. [navController] is the
 * app's controller, handed to the tabs so that they can leave home (log-out goes back to Login).
 * Shift+G/P/R/T/M switch tabs, as the shortcut list says, but not while a text field has the focus.
 */
@Composable
fun HomeScreen(navController: NavHostController) {
    val homeController = rememberNavController()
    val viewModel = koinViewModel<MainViewModel>()
    val preferences = koinInject<Preferences>()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val requester = remember { FocusRequester() }
    val deviceInfo = rememberDeviceInfoXState()
    val adaptiveInfo = currentWindowAdaptiveInfo()
    var expiryAlert by remember { mutableStateOf<MainViewModel.UiEvent.ShowExpiryAlert?>(null) }
    val typing = remember { mutableStateOf(false) }

    val screens = remember {
        persistentListOf(
            BottomScreens.Hawala, BottomScreens.Match, BottomScreens.Report, BottomScreens.Party, BottomScreens.More
        )
    }
    val entry by homeController.currentBackStackEntryAsState()
    val selectedIndex = screens.indexOfFirst { screen ->
        entry?.destination?.hierarchy?.any { it.hasRoute(screen.route!!::class) } == true
    }
    fun openTab(screen: BottomScreens<*>) {
        homeController.navigate(screen.route!!) {
            popUpTo(homeController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }

    LaunchedEffect(Unit) { HomeScreenHomeScreenClosure13x1x1(scope, deviceInfo, adaptiveInfo, requester).invoke(this) }
    LaunchedEffect(Unit) {
        // B6: pushes local rows to Firestore whenever the network comes back.
        val userInfo = preferences.getLoginResponse()
        if (userInfo != null) viewModel.observeNetworkSync(userInfo, preferences.getString("UserID", ""))
    }
    LaunchedEffect(Unit) {
        viewModel.uiEventFlow.collect { event ->
            when (event) {
                is MainViewModel.UiEvent.SyncMsg -> snackbarHostState.showSnackbar(event.message)
                is MainViewModel.UiEvent.ShowExpiryAlert -> expiryAlert = event
                MainViewModel.UiEvent.NavigateToWhatsApp ->
                    openUrl("https://wa.me/" + preferences.getApplicationModel()?.mobileNumber.orEmpty())
            }
        }
    }

    Box(
        Modifier.fillMaxSize().focusRequester(requester).focusable().onKeyEvent { event ->
            if (typing.value || event.type != KeyEventType.KeyDown || !event.isShiftPressed) return@onKeyEvent false
            val screen = when (event.key) {
                Key.G -> BottomScreens.Match
                Key.P -> BottomScreens.Party
                Key.R -> BottomScreens.Report
                Key.T -> BottomScreens.Hawala
                Key.M -> BottomScreens.More
                else -> return@onKeyEvent false
            }
            openTab(screen)
            true
        }
    ) {
        AppScaffold(
            navItems = screens.mapIndexed { index, screen ->
                NavItemData(stringResource(screen.name), if (index == selectedIndex) screen.selectedIcon else screen.unselectedIcon)
            }.toImmutableList(),
            selectedIndex = selectedIndex,
            onItemSelected = { openTab(screens[it]) }
        ) { padding ->
            Box(Modifier.padding(padding)) {
                // A focused text field holds its input session for as long as it has the focus.
                InterceptPlatformTextInput({ request, session ->
                    typing.value = true
                    try { session.startInputMethod(request) } finally { typing.value = false }
                }) { CompositionLocalProvider(LocalTyping provides typing) { HomeScreenNavHost(homeController, navController) } }
                SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
            }
        }
    }

    expiryAlert?.let { alert ->
        AlertDialog(
            onDismissRequest = { expiryAlert = null },
            title = { Text(alert.title) },
            text = { Text(alert.message) },
            confirmButton = {
                TextButton(onClick = {
                    expiryAlert = null
                    viewModel.navigateToWhatsApp()
                }) { Text(alert.positiveText) }
            },
            dismissButton = { TextButton(onClick = { expiryAlert = null }) { Text(alert.negativeText) } }
        )
    }
}
