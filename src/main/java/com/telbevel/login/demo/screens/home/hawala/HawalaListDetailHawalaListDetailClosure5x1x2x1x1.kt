/*
 * Suspend block that puts the report's party ID into the view model's search text and then opens
 * the Detail role with that same report. The pause between the two steps is 120 ms when the search
 * text is non-null and differs from the party ID, 200 ms when the report has no partyWithGame, and
 * none otherwise. A missing party ID is passed as "".
 */
package com.telbevel.login.demo.screens.home.hawala

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.State
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * searchText is read through State at invoke time, so each run sees the current search text, not
 * its value at construction.
 */
internal class HawalaListDetailHawalaListDetailClosure5x1x2x1x1(
    private val partyReport: PartyReportModel,
    private val viewModel: HawalaViewModel,
    private val navigator: ThreePaneScaffoldNavigator<PartyReportModel>,
    private val searchText: State<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A different party than the current selection: select it, wait briefly, then open its details
        if (searchText.value != null && searchText.value != partyReport.partyWithGame?.party?.partyID) {
            viewModel.setSearchText(partyReport.partyWithGame?.party?.partyID ?: "")
            delay(120.milliseconds)
            navigator.navigateTo(
                ListDetailPaneScaffoldRole.Detail,
                partyReport
            )
        } else {
            // Reached when the search text is null or already equals the party ID. For example,
            // search "P1" with a report for party "P1" lands here and navigates at once, unless
            // partyWithGame is null.
            viewModel.setSearchText(partyReport.partyWithGame?.party?.partyID ?: "")
            if(partyReport.partyWithGame == null) {
                delay(200.milliseconds)
            }
            navigator.navigateTo(
                ListDetailPaneScaffoldRole.Detail,
                partyReport
            )
        }
    }
}
