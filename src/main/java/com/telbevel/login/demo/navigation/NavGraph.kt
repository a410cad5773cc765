/*
 * Builds the app's Compose navigation host. It picks the first screen from the login flag, then
 * registers the login screen and a nested home graph under one controller. That controller is
 * created once and passed down, so the login screen's callback can move to the home graph and drop
 * login from the back stack. Forward moves slide content toward the start with a spring, and back
 * moves slide it toward the end.
 */
package com.telbevel.login.demo.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.HomeScreen
import com.telbevel.login.demo.screens.login.LoginScreen

@Composable
fun NavGraph(
    preferences: Preferences,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier
) {
    val navController = rememberNavController()
    // A logged-in user starts in the nested home graph, which opens Home. Everyone else starts on
    // the login screen.
    val startDestination = when {
        isLoggedIn -> HomeDestination
        else -> Login
    }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = { slideInFromStart(this) },
        exitTransition = { slideOutToStart(this) },
        popEnterTransition = { slideInFromEnd(this) },
        popExitTransition = { slideOutToEnd(this) }
    ) {
        // Registers the login destination, and that call also adds the home graph, so both exist
        // before any navigation happens.
        addLoginGraph(navController, this)
    }
}

private fun navigateToHome(navController: NavHostController) {
    // Targets the nested graph rather than Home directly, so the graph's own start destination
    // decides which screen opens.
    navController.navigate(HomeDestination) {
        configureLoginNavOptions(this)
    }
}

private fun configureLoginNavOptions(builder: NavOptionsBuilder) {
    // Pops the stack down to and including Login, so pressing Back from home does not return to
    // the login screen.
    builder.popUpTo(Login) {
        popUpToInclusive(this)
    }
    // Avoids stacking a second copy if home is already on top, and brings back any state saved for
    // it earlier.
    builder.launchSingleTop = true
    builder.restoreState = true
}

private fun popUpToInclusive(builder: PopUpToBuilder) {
    builder.inclusive = true
}

private fun slideInFromStart(
    transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition {
    return transitionScope.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = spring()
    )
}

private fun slideOutToStart(
    transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition {
    return transitionScope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = spring()
    )
}

private fun slideInFromEnd(
    transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition {
    return transitionScope.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = spring()
    )
}

private fun slideOutToEnd(
    transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition {
    return transitionScope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = spring()
    )
}

private fun addLoginGraph(
    navController: NavHostController,
    builder: NavGraphBuilder
) {
    builder.composable<Login> {
        LoginScreen(
            onNavigateToHome = {
                navigateToHome(navController)
            },
        )
    }
    addHomeGraph(builder, navController)
}

private fun addHomeGraph(
    builder: NavGraphBuilder,
    navController: NavHostController
) {
    // Navigating to HomeDestination opens Home, because Home is the start of this nested graph.
    builder.navigation<HomeDestination>(startDestination = Home) {
        addHomeDestination(navController, this)
    }
}

private fun addHomeDestination(
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.composable<Home> {
        // HomeScreen gets the controller itself so it can navigate further on its own.
        HomeScreen(navController)
    }
}
