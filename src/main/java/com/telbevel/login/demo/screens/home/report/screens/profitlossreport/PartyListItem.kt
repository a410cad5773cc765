/*
 * Renders one party row of a lazy list as a full-width ProfitLossItem, animated by animateItem
 * when it appears, disappears or moves.
 */
package com.telbevel.login.demo.screens.home.report.screens.profitlossreport

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telbevel.login.demo.data.game.PartyReportModel

@Composable
private fun LazyItemScope.PartyListItem(list: List<PartyReportModel>, index: Int) {
    // Throws if index lies outside list.
    val model = list[index]
    ProfitLossItem(
        modifier = Modifier
            .fillMaxWidth()
            .animateItem(),
        partyReportModel = model
    )
}
