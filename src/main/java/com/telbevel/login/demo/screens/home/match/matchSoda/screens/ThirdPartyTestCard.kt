/*
 * Renders one third-party entry as a card with three parts: a header row with a party label and a
 * PDF button, one nested card for each entry in arrThirdPartyRow, and a footer row of three
 * amounts. The composable extends LazyItemScope so the nested cards can use animateItem, so it
 * must be called from inside a lazy list item. PDF clicks go out through onPdfClick, and the card
 * keeps no state of its own.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.Icon
import com.cricket.util.AppIconButton
import com.cricket.util.AppText
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo

@Composable
fun LazyItemScope.ThirdPartyTestCard(
    matchEntry: ThirdPartyInfo,
    modifier: Modifier = Modifier,
    onPdfClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val partyName =
                buildString {
                    // A missing party or partyName falls back to an empty string, so the label can
                    // be empty.
                    append("${matchEntry.party.party?.partyName ?: ""}")
                    // A null party counts as 0, so only an explicit isTP of 1 adds " (TP) ". This
                    // check also wins over the tpID check below.
                    if ((matchEntry.party.party?.isTP ?: 0) == 1) {
                        append(" (TP) ")
                    } else if ((matchEntry.party.partyGame?.tpID ?: "") != "") {
                        append(" (P) ")
                    }
                }
            AppText(
                text = partyName,
                modifier = Modifier.weight(1f),
            )

            AppIconButton(
                onClick = onPdfClick,
                icon = { Icon(Icons.Rounded.PictureAsPdf, contentDescription = null) },
            )
        }
        matchEntry.arrThirdPartyRow.forEach { row ->
            partnerShipTestCard(row, Modifier.animateItem())
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This blank text takes one weighted share of the width, leaving the three amount
            // cells the remaining shares to the right.
            AppText(
                text = "",
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.size(6.dp))
            // All four children weigh 1f, so after the 6.dp spacer the row splits into equal
            // quarters, filled in the order left, right, center.
            amountCell(matchEntry.amountFooter.bhagLeft, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
            amountCell(matchEntry.amountFooter.bhagRight, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
            amountCell(matchEntry.amountFooter.bhagCenter, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
        }
    }
}
