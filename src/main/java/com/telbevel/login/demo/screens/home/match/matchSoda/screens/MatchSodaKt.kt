/*
 * Builds one match entry's section of a lazy list as a sticky header, then a keyed row per
 * transaction, then a footer. The header and footer keys share one identity derived from the
 * entry, and each row's device title is loaded asynchronously for that row.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences

// Adds the party header, the transaction rows and the footer of a match entry to the list.
fun LazyListScope.matchSodaItem(
    model: MatchEntryListModel,
    preferences: Preferences,
    resultTblModel: ResultTblModel,
    onSodaSeletedClick: (TransactionTblModel) -> Unit,
    onHeaderClick: () -> Unit,
    onFooterClick: () -> Unit,
    onSodaMatchedClick: (TransactionTblModel) -> Unit,
    onSodaUnMatchClick: (TransactionTblModel) -> Unit,
    isButtonShow: Boolean = true,
    onExpandClick: (Boolean) -> Unit,
    expandedMap: Map<String, Boolean>
) {
    // Falls back to the model's hash code when the party or its ID is null. For example, partyID 7
    // yields "HeaderMatchSoda_7" and "FooterMatchSoda_7", which stay distinct by their prefixes.
    val stableKey = model.partyModel?.party?.partyID ?: model.hashCode()
    stickyHeader(key = "HeaderMatchSoda_$stableKey") {
        matchSodaLazyItem(
            expandedMap = expandedMap,
            model = model,
            isButtonShow = isButtonShow,
            onExpandClick = onExpandClick,
            onFooterClick = onFooterClick,
            onHeaderClick = onHeaderClick
        )
    }
    // A null transaction list is treated as empty, so only the header and footer are emitted.
    val list = model.arrRecordPerParty.orEmpty()

    items(
        count = list.size,
        key = { index -> transactionKey(index = index, tx = list[index]) },
        contentType = { null }
    ) { index ->
        val item = list[index]
        // The title starts as an empty string, and the producer restarts whenever this
        // transaction's device ID changes.
        val deviceName by produceState(
            initialValue = "",
            key1 = item.deviceId
        ) {
            DeviceNameProducer(tx = item, preferences = preferences)
        }
        // Binds the current transaction so the child row receives callbacks that take no
        // arguments.
        val selectModel: () -> Unit = { onSodaSeletedClick(item) }
        val matchedModel: () -> Unit = { onSodaMatchedClick(item) }
        val unmatchModel: () -> Unit = { onSodaUnMatchClick(item) }
        // Rows are not focusable
        val itemModifier = Modifier
            .padding(horizontal = 12.dp)
            .animateItem()
            .focusProperties { canFocus = false }
        // isButtonShow goes both to the header and to the rows as their enabled flag.
        matchSodaChildItem(
            index = index,
            item = item,
            enabled = isButtonShow,
            resultTblModel = resultTblModel,
            onSodaSeletedClick = selectModel,
            onSodaMatchedClick = matchedModel,
            onSodaUnMatchClick = unmatchModel,
            modifier = itemModifier,
            title = deviceName
        )
    }
    item(key = "FooterMatchSoda_$stableKey") {
        matchSodaFooter(model = model, resultTblModel = resultTblModel, scope = this)
    }
}
