/*
 * Wraps a partnership entry, either a ThirdPartyRow or a MatchEntryListModel, in a full-width card
 * with 8dp rounded corners and the theme's surface colour, then hands it to a private overload of
 * the same format. Each public function passes the card content's receiver on as a ColumnScope
 * argument. The ODI variants also resolve win and loss colours from composition locals first and
 * pass them down as plain values.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cricket.util.card
import com.telbevel.login.demo.LocalLossColor
import com.telbevel.login.demo.LocalWinColor
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.thirdparty.ThirdPartyRow

@Composable
fun PartnerShipOdiCard(
    matchEntry: ThirdPartyRow,
    modifier: Modifier = Modifier,
) {
    // CompositionLocal values can only be read during composition, so they are resolved here from
    // the nearest provider above this card.
    val winColor = LocalWinColor.current
    val lossColor = LocalLossColor.current
    card(modifier.fillMaxWidth(), RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)) {
        // Kotlin picks the private overload here because of the two Color arguments and the
        // ColumnScope. The scope is passed explicitly because the private functions are not
        // ColumnScope extensions.
        PartnerShipOdiCard(matchEntry, winColor, lossColor, this)
    }
}

@Composable
fun PartnerShipTestCard(
    matchEntry: ThirdPartyRow,
    modifier: Modifier = Modifier,
) {
    // The test variant takes no colours, so it forwards only the row and the card's ColumnScope.
    card(modifier.fillMaxWidth(), RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)) {
        partnerShipTestCard(matchEntry, this)
    }
}

@Composable
fun PartnerShipOdiCard(
    matchEntry: MatchEntryListModel,
    modifier: Modifier = Modifier,
) {
    val winColor = LocalWinColor.current
    val lossColor = LocalLossColor.current
    card(modifier.fillMaxWidth(), RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)) {
        PartnerShipOdiCard(matchEntry, winColor, lossColor, this)
    }
}

@Composable
fun PartnerShipTestCard(
    matchEntry: MatchEntryListModel,
    modifier: Modifier = Modifier,
) {
    // The colours are read but not used by the test card.
    val winColor = LocalWinColor.current
    val lossColor = LocalLossColor.current
    card(modifier.fillMaxWidth(), RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)) {
        partnerShipTestCard(matchEntry, this)
    }
}

/**
 * These private overloads share names with the public ones, so only the parameter types decide
 * which one a call reaches.
 */
@Composable
private fun PartnerShipOdiCard(
    row: ThirdPartyRow,
    winColor: Color,
    lossColor: Color,
    scope: ColumnScope,
) {
}

@Composable
private fun partnerShipTestCard(
    row: ThirdPartyRow,
    scope: ColumnScope,
) {
}

@Composable
private fun PartnerShipOdiCard(
    model: MatchEntryListModel,
    winColor: Color,
    lossColor: Color,
    scope: ColumnScope,
) {
}

@Composable
private fun partnerShipTestCard(
    model: MatchEntryListModel,
    scope: ColumnScope,
) {
}
