/*
 * Renders one soda transaction as a row showing its index, the code of its party looked up in the
 * party list, and its transaction time. When the transaction was updated or deleted, an animated
 * line with the change time is added. SodaItem builds the row and calls updateTimeText inside
 * AnimatedVisibility, whose content scope is the receiver that extension requires. Colour and
 * alpha arrive as State values and pass through getColorValue and getAlphaValue.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.cricket.util.CricketText
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList

// Time of the last update, or of the delete when the soda was deleted.
@Composable
private fun AnimatedVisibilityScope.updateTimeText(
    item: TransactionTblModel,
    color: State<Color>,
    alpha: State<Float>
) {
    // The update time is chosen only when isUpdate is 1 and isDelete is 0; any other case falls to
    // deleteTime. For example, isUpdate=1 and isDelete=1 shows the delete time, and the text
    // decoration switches with the same test.
    CricketText(
        text = if (item.isUpdate == 1 && item.isDelete == 0) DateConverters.formatDateTime(item.updateTime)
            else DateConverters.formatDateTime(item.deleteTime),
        style = MaterialTheme.typography.n().copy(
            color = getColorValue(color).copy(
                alpha = getAlphaValue(
                    alpha
                )
            )
        ),
        textDecoration = if (item.isUpdate == 1 && item.isDelete == 0) TextDecoration.b() else TextDecoration.c(),
    )
}

@Composable
private fun SodaItem(
    index: Int,
    alpha: State<Float>,
    partyList: ImmutableList<PartyWithGame>,
    transactionItem: TransactionTblModel,
    alphaColor: State<Color>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The index is printed exactly as passed, followed by a period; the caller decides the
        // numbering base.
        CricketText(text = "$index.", style = MaterialTheme.typography.k().copy(
            color = MaterialTheme.colorScheme.q()
                .copy(alpha = getAlphaValue(alpha))
        ))
        // Party lookup takes the first match, so duplicate party IDs resolve to the earliest
        // entry. No match leaves the code blank.
        Column {
            // Code of the party this transaction belongs to
            CricketText(
                text = partyList.firstOrNull {
                    (it.party?.partyID ?: "") == transactionItem.partyId
                }?.party?.partyCode ?: "",
                style = MaterialTheme.typography.k().copy(
                    color = MaterialTheme.colorScheme.q()
                        .copy(alpha = getAlphaValue(alpha))
                )
            )
            // A null transactionTime shows an empty line rather than skipping the text.
            CricketText(
                text = transactionItem.transactionTime?.let { DateConverters.formatDateTime(it) } ?: "",
                style = MaterialTheme.typography.n().copy(
                    color = getColorValue(alphaColor)
                        .copy(alpha = getAlphaValue(alpha))
                )
            )
            // Visible when either flag is 1; with isUpdate=0 and isDelete=1 the line still appears
            // and shows deleteTime.
            AnimatedVisibility(
                visible = transactionItem.isUpdate == 1 || transactionItem.isDelete == 1,
            ) {
                updateTimeText(transactionItem, alphaColor, alpha)
            }
        }

    }
}
