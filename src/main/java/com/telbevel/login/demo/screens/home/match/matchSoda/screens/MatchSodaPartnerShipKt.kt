/*
 * Draws one third-party entry as a Compose card inside a lazy list. A header row holds the party
 * label and a PDF button, which only forwards taps to the caller's onPdfClick. The entry's rows
 * are then drawn in list order through partnerShipOdiCard. A footer of two amountCell calls ends
 * the card. The card keeps no state of its own.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText
import com.cricket.util.AppIconButton
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.pdf_icon
import org.jetbrains.compose.resources.painterResource

// Card for one third-party entry: the party label with its TP / P marker and a PDF button,
// followed by the entry's rows and a footer with two amounts.
@Composable
fun LazyItemScope.ThirdPartyOdiCard(
    info: ThirdPartyInfo,
    modifier: Modifier = Modifier,
    onPdfClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The TP marker wins over the P marker. The P check runs only when isTP is not 1. A
            // null party yields an empty name, and its isTP counts as 0. For example, isTP 0 with
            // tpID "7" gives "Name (P) ".
            val partyLabel = buildString {
                append(info.party.party?.partyName ?: "")

                if ((info.party.party?.isTP ?: 0) == 1) {
                    append(" (TP) ")
                } else if ((info.party.partyGame?.tpID ?: "") != "") {
                    append(" (P) ")
                }
            }
            AppText(
                partyLabel,
                modifier = Modifier.weight(1f),
            )
            AppIconButton(
                onClick = onPdfClick,
                icon = {
                    Icon(
                        painter = painterResource(Res.drawable.pdf_icon),
                        contentDescription = null,
                        tint = Color.Gray
                    )
                },
            )
        }

        // animateItem is a LazyItemScope modifier, which is why this card is declared as a
        // LazyItemScope extension.
        info.arrThirdPartyRow.forEach { row ->
            partnerShipOdiCard(row, modifier = Modifier.animateItem())
        }

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Both cells share the width equally, and the Start and End arrangements push the two
            // amounts to opposite edges.
            amountCell(info.amountFooter.bhagLeft, modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, showSign = true)
            amountCell(info.amountFooter.bhagRight, modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End, showSign = true)
        }
    }
}
