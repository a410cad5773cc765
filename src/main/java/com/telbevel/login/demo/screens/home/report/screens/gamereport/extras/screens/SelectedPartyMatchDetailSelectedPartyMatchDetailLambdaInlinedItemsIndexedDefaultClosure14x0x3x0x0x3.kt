/*
 * Renders one lazy-list row from the captured items. It reads the item at the given index and
 * substitutes default models when transaction or result data is missing. It then passes them to
 * SelectedPartyMatchItem with a full-width, padded, animated and non-focusable modifier.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel

class SelectedPartyMatchDetailSelectedPartyMatchDetailLambdaInlinedItemsIndexedDefaultClosure14x0x3x0x0x3(private val items: List<SelectedPartyModel>) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    val item = items[index]
    val transaction = item.transactionTblModel ?: TransactionTblModel()
    // The title stays null when resultTblModel is null; for teams A and B it is "A Vs B".
    val title = item.resultTblModel?.let { "${it.team1} Vs ${it.team2}" }
    val result = item.resultTblModel ?: ResultTblModel()
    SelectedPartyMatchItem(index = index, transaction = transaction, result = result, modifier
    = with(scope) { Modifier.fillMaxWidth().padding(horizontal = 12.dp).animateItem() }
        .focusProperties(remember {
          SelectedPartyMatchDetailSelectedPartyMatchDetailClosure2x1x4x1x1x2x1x1
        }), matchName = title)
  }
}
