/*
 * Builds the navigation for the home area. A NavHost on the inner controller holds nested graphs
 * for Match, Report, Hawala and More, plus a standalone Party screen, and uses horizontal spring
 * slide transitions. Most builders receive two controllers: the inner one moves between home
 * screens and handles back, while the parent one goes to screens that must leave the home area,
 * such as the login redirect. Each graph builder wraps a route-adding helper, so a graph's start
 * destination is set in one place.
 */
package com.telbevel.login.demo.screens.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.telbevel.login.demo.navigation.CommissionReport
import com.telbevel.login.demo.navigation.GameReport as GameReportRoute
import com.telbevel.login.demo.navigation.Hawala
import com.telbevel.login.demo.navigation.HawalaGraph
import com.telbevel.login.demo.navigation.HomeDestination
import com.telbevel.login.demo.navigation.Login
import com.telbevel.login.demo.navigation.Match
import com.telbevel.login.demo.navigation.MatchGraph
import com.telbevel.login.demo.navigation.More
import com.telbevel.login.demo.navigation.MoreGraph
import com.telbevel.login.demo.navigation.Party
import com.telbevel.login.demo.navigation.PartyLedger
import com.telbevel.login.demo.navigation.ProfitLossReport as ProfitLossReportRoute
import com.telbevel.login.demo.navigation.Report
import com.telbevel.login.demo.navigation.ReportGraph
import com.telbevel.login.demo.screens.home.hawala.HawalaListDetail
import com.telbevel.login.demo.screens.home.match.MatchListDetail
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.more.More
import com.telbevel.login.demo.screens.home.more.partyledger.PartyLedgerListDetail
import com.telbevel.login.demo.screens.home.party.PartyScreenContent
import com.telbevel.login.demo.screens.home.report.ReportMainScreen
import com.telbevel.login.demo.screens.home.report.screens.gamereport.GameReport
import com.telbevel.login.demo.screens.home.report.screens.profitlossreport.ProfitLossReport
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.named

/**
 * Nested navigation graph for the Home screen.
 *
 * Screens:
 * - Match (default)
 * - Report
 * - Hawala
 * - Party
 * - More
 */
@Composable
fun HomeScreenNavHost(
    navController: NavHostController,
    navController1: NavHostController,
) {
    // Forward navigation slides content to the left, and popping slides it to the right, all using
    // a default spring. Starting at MatchGraph means the host first shows Match, the start
    // destination of that nested graph.
    NavHost(
        navController = navController,
        startDestination = MatchGraph,
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = spring()) },
        exitTransition  = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = spring()) },
        popEnterTransition  = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = spring()) },
        popExitTransition   = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = spring()) }
    ) {
        // All destinations are registered here. Navigating to a route that was never added would
        // fail at runtime.
        buildNavGraph(navController, navController1)
    }
}

/** Match graph, the home start destination (starts at Match). */
private fun NavGraphBuilder.matchNavGraph(
    navController: NavHostController,
    parentController: NavHostController
) {
    // Navigating to MatchGraph resolves to Match. A destination reached by the graph route is
    // placed inside this nested graph on the back stack.
    navigation<MatchGraph>(startDestination = Match) {
        addMatchRoute(navController, parentController)
    }
}

private fun NavGraphBuilder.reportNavGraph(
    navController: NavHostController,
    parentController: NavHostController
) {
    // Opening ReportGraph lands on Report. GameReport, ProfitLossReport and CommissionReport are
    // reachable only by navigating from inside this graph's routes.
    navigation<ReportGraph>(startDestination = Report) {
        addReportRoutes(navController, parentController)
    }
}

private fun NavGraphBuilder.hawalaNavGraph(
    navController: NavHostController,
    parentController: NavHostController
) {
    // Hawala is the only destination in this graph, so the graph route and Hawala open the same
    // screen.
    navigation<HawalaGraph>(startDestination = Hawala) {
        addHawalaRoute(navController, parentController)
    }
}

private fun NavGraphBuilder.moreNavGraph(
    navController: NavHostController,
    parentController: NavHostController
) {
    // Opening MoreGraph lands on More. PartyLedger sits beside it in the same graph.
    navigation<MoreGraph>(startDestination = More) {
        addMoreRoutes(navController, parentController)
    }
}

private fun NavGraphBuilder.addPartyScreen(
    navController: NavHostController,
) {
    // Back pops only the inner home back stack. Once that stack is at its start destination,
    // navigateUp returns false and nothing changes here.
    fun onBack() { navController.navigateUp() }

    // Party is added directly to the root graph rather than wrapped in its own nested graph. It
    // gets no parent controller, so it cannot leave the home area itself.
    composable<Party> {
        PartyScreenContent(
            isManageVisible = false,
            onBack = ::onBack
        )
    }
}

private fun NavGraphBuilder.addMatchRoute(
    navController: NavHostController,
    parentController: NavHostController
) {
    composable<Match> {
        // Passing the back stack entry as the owner ties the ViewModel to this Match entry, so it
        // is cleared when that entry is popped. The "match" qualifier selects the Koin definition
        // registered under that name.
        val matchListViewModel = koinViewModel<MatchListViewModel>(
            qualifier = named("match"),
            viewModelStoreOwner = it
        )

        MatchListDetail(
            controller = navController,
            navController1 = parentController,
            viewModel = matchListViewModel,
            isSession = false,
            login = {
                parentController.navigate(Login) {
                    // Removing HomeDestination, inclusive, from the parent stack means Back on
                    // Login cannot return to the home screens.
                    popUpTo(HomeDestination) { inclusive = true }
                }
            }
        )
    }
}

// ------------------------- REPORT ROUTES -----------------------------
private fun NavGraphBuilder.addReportRoutes(
    navController: NavHostController,
    parentController: NavHostController
) {
    composable<Report> {
        // Each destination declares its own onBack and passes a function reference. All of them
        // call navigateUp on the inner controller.
        fun onBack() { navController.navigateUp() }
        ReportMainScreen(
            navController = navController,
            navControllerMain = parentController,
            onBackPress = ::onBack
        )
    }

    composable<GameReportRoute> {
        fun onBack() { navController.navigateUp() }
        GameReport(
            onBack = ::onBack
        )
    }

    // ProfitLossReport serves two routes. When isProfitLoss is true, it is shown as the profit and
    // loss report.
    composable<ProfitLossReportRoute> {
        fun onBack() { navController.navigateUp() }
        ProfitLossReport(
            isProfitLoss = true,
            onBack = ::onBack
        )
    }

    // The same screen with isProfitLoss set to false backs the CommissionReport route.
    composable<CommissionReport> {
        fun onBack() { navController.navigateUp() }
        ProfitLossReport(
            isProfitLoss = false,
            onBack = ::onBack
        )
    }
}

// ------------------------- HAWALA ROUTE -----------------------------
private fun NavGraphBuilder.addHawalaRoute(
    navController: NavHostController,
    parentController: NavHostController
) {
    composable<Hawala> {
        fun onBack() { navController.navigateUp() }
        HawalaListDetail(
            navController = navController,
            navController1 = parentController,
            onBack = ::onBack
        )
    }
}

// ------------------------- MORE ROUTES -----------------------------
private fun NavGraphBuilder.addMoreRoutes(
    navController: NavHostController,
    parentController: NavHostController
) {
    composable<More> {
        fun onBack() { navController.navigateUp() }
        More(
            controller = navController,
            navController1 = parentController,
            onBack = ::onBack
        )
    }

    // PartyLedger receives only a back callback, so its only navigation is popping the inner
    // stack.
    composable<PartyLedger> {
        fun onBack() { navController.navigateUp() }
        PartyLedgerListDetail(
            onBackClick = ::onBack
        )
    }
}

// ------------------------- MAIN GRAPH -----------------------------
private fun NavGraphBuilder.buildNavGraph(
    navController: NavHostController,
    parentController: NavHostController
) {
    // Registration order does not pick the first screen; startDestination in the NavHost does.
    matchNavGraph(navController, parentController)        // Match
    reportNavGraph(navController, parentController)       // Report + sub-routes
    hawalaNavGraph(navController, parentController)       // Hawala
    addPartyScreen(navController)                         // Party
    moreNavGraph(navController, parentController)         // More + PartyLedger
}
