/*
 * Renders one match-entry row: a party label built from the model's party data, then three
 * equal-width amount cells fed from the model's footer, each falling back to 0.0 when the footer
 * or its value is null.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText
import com.telbevel.login.demo.data.match.MatchEntryListModel

@Composable
fun PartnerShipTestCard(model: MatchEntryListModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The !! calls make partyModel a precondition, since a null partyModel throws here; a null
        // party name leaves only the suffix.
        val partyName = buildString {
            append(model.partyModel!!.party?.partyName ?: "")
            // isTP equal to 1 is checked first, so a row never gets both suffixes; " (P) " is
            // added whenever tpID is not exactly the empty string, which includes a null partyGame
            // or a null tpID.
            if(model.partyModel!!.party?.isTP == 1) {
                append(" (TP) ")
            } else if(model.partyModel!!.partyGame?.tpID != "") {
                append(" (P) ")
            }
        }
        // The label and each of the three cells have weight 1, so the label gets a quarter of the
        // width left after the 6dp spacer.
        AppText(text = partyName, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, overflow = TextOverflow.Ellipsis, maxLines = 2)
        Spacer(Modifier.width(6.dp))
        // The cells are laid out as amountLeft, amountRight, then amountCenter.
        amountCell(
            amount = model.amountFooter?.amountLeft ?: 0.0,
            modifier = Modifier.weight(1f)
        )
        amountCell(
            amount = model.amountFooter?.amountRight ?: 0.0,
            modifier = Modifier.weight(1f)
        )
        amountCell(
            amount = model.amountFooter?.amountCenter ?: 0.0,
            modifier = Modifier.weight(1f)
        )
    }
}
