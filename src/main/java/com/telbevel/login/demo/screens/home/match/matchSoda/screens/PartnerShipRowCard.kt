/*
 * Renders one ThirdPartyRow as a horizontal card with a text label followed by three amount cells.
 * The label is the party name with a TP or P marker, and the cells are filled from the row's
 * amountFooter. Data flows one way, from the row into the UI, and the function keeps no state of
 * its own.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText
import com.telbevel.login.demo.data.thirdparty.ThirdPartyRow

// A single partnership row card: the party name with a TP or P marker, and three
// amount cells.
@Composable
internal fun partnerShipTestCard(
    row: ThirdPartyRow,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier) {
        // Four children carry weight 1f, so after the 6dp spacer and padding the label and each
        // amount cell get an equal quarter of the remaining width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = buildString {
                    // A null party yields an empty name rather than the text "null".
                    append(row.party.party?.partyName ?: "")

                    // Only an exact 1 marks TP, so a null party or any other value falls through
                    // to the partner check.
                    val isTP = row.party.party?.isTP == 1

                    // Example: isTP 1 gives "Name (TP) ", while isTP 0 with a tpID of "" gives
                    // just "Name" with no marker.
                    if (isTP) {
                        append(" (TP) ")
                    } else {
                        // A missing game model or tpID still counts as a partner.
                        if (row.party.partyGame?.tpID != "")
                            append(" (P) ")
                    }
                },
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 4.dp),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(modifier = Modifier.width(6.dp))

            // On screen, from left to right, the cells show bhagLeft, bhagRight and then
            // bhagCenter.
            amountCell(
                amount = row.amountFooter.bhagLeft,
                modifier = Modifier
                    .weight(1f),
                textAlign = TextAlign.Center,
            )
            amountCell(
                amount = row.amountFooter.bhagRight,
                modifier = Modifier
                    .weight(1f),
                textAlign = TextAlign.Center,
            )
            amountCell(
                amount = row.amountFooter.bhagCenter,
                modifier = Modifier
                    .weight(1f),
                textAlign = TextAlign.Center,
            )
        }
    }
}
