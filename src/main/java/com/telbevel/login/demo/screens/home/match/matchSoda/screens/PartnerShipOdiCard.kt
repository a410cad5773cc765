/*
 * Renders one match entry as a single card row of three equal columns: a rupee-prefixed left
 * amount, the party name, and a rupee-prefixed right amount. Amounts come from the model's amount
 * footer and go through formatAmount. The name column is built from the party model. Colors come
 * from composition locals, so the surrounding provider decides what win and loss look like.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CurrencyRupee
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText
import com.cricket.util.extensions.formatAmount
import com.telbevel.login.demo.LocalLossColor
import com.telbevel.login.demo.LocalWinColor
import com.telbevel.login.demo.data.match.MatchEntryListModel

// Partnership card for ODI matches: left amount, party name with its TP or P tag, right amount.
// Non-negative amounts use the chosen win color, negative ones the loss color.
@Composable
internal fun PartnerShipOdiCard(
    model: MatchEntryListModel,
    modifier: Modifier = Modifier
) {
    // Both colors are read once here and shared by the left and right amounts, so each amount only
    // chooses between these two.
    val positiveColor = LocalWinColor.current
    val negativeColor = LocalLossColor.current
    Card(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each of the three children takes weight(1f), so the row's width is split into equal
            // thirds whatever the text length.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Rounded.CurrencyRupee,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                // A missing footer or amount falls back to 0.0, which passes the >= 0.0 test and
                // gets the win color. For example, -250.0 shows in the loss color, while null
                // shows 0.0 in the win color.
                AppText(
                    text = (model.amountFooter?.amountLeft ?: 0.0)
                        .formatAmount(),
                    color = if ((model.amountFooter?.amountLeft
                            ?: 0.0) >= 0.0
                    ) positiveColor else negativeColor
                )
            }

            // model.partyModel must be non-null here; each !! throws a NullPointerException
            // otherwise.
            val partyName = buildString {
                append(model.partyModel!!.party?.partyName ?: "")
                // The TP tag takes priority: when isTP is 1 the P check is skipped, so a party
                // never carries both tags.
                if (model.partyModel!!.party?.isTP == 1) {
                    append(" (TP) ")
                } else {
                    if (model.partyModel!!.partyGame?.tpID != "") {
                        append(" (P) ")
                    }
                }
            }
            AppText(
                text = partyName,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
            )

            // Arrangement.End pushes the icon and amount to the right edge of the last third,
            // mirroring the left group.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Rounded.CurrencyRupee,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )

                // This end padding adds to the outer row's 4.dp horizontal padding, keeping the
                // right amount further from the card edge.
                AppText(
                    text = (model.amountFooter?.amountRight ?: 0.0)
                        .formatAmount(),
                    modifier = Modifier
                        .padding(end = 4.dp),
                    color = if ((model.amountFooter?.amountRight
                            ?: 0.0) >= 0.0
                    ) positiveColor else negativeColor
                )
            }
        }
    }
}
