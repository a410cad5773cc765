/*
 * Builds parts of a transaction row from TransactionTblModel data: an edit and delete button pair
 * above a coloured label, a label on its own, and an "(amount X rate)" text. Each part is a
 * private extension on RowScope or ColumnScope, so it can only be called inside a Row or Column
 * content lambda within this class. Colour and alpha arrive as State and are read through .value
 * during composition, so a change to either recomposes the part that reads it.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.CustomButton
import com.cricket.util.CustomText
import com.cricket.util.LabelText
import com.cricket.util.extensions.toAmount
import com.cricket.util.extensions.toString
import com.telbevel.login.demo.data.match.TransactionTblModel

class MatchSodaKt {

    /**
     * Puts the two icon buttons side by side above the label. onClick2 is wired to the Edit icon
     * and onClick to the Delete icon, so swapping the arguments swaps the actions.
     */
    @Composable
    private fun RowScope.childItemButtons(
        text: String,
        onClick2: () -> Unit,
        onClick: () -> Unit,
        color: State<Color>
    ) {
        Column(
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomButton(
                    onClick = onClick2,
                    modifier = Modifier.focusProperties {
                        canFocus = false
                    }
                ) {
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                }

                CustomButton(
                    onClick = onClick,
                    modifier = Modifier.focusProperties {
                        canFocus = false
                    }
                ) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                }
            }
            // Leaves a 4 dp gap so the label does not press against the buttons.
            Spacer(Modifier.size(4.dp))

            // The label sits in a fixed 70 dp square and may wrap over any number of lines. It
            // uses the same size and style as childItemLabel, so rows with and without buttons
            // line up.
            LabelText(
                text,
                Modifier.size(70.dp),
                fontWeight = FontWeight.Light,
                maxLines = Int.MAX_VALUE,
                style = MaterialTheme.typography.labelSmall.copy(
                    color = color.value,
                    fontSize = 11.5.sp
                )
            )
        }
    }

    @Composable
    private fun RowScope.childItemLabel(text: String, color: State<Color>) {
        Column(
            verticalArrangement = Arrangement.Center
        ) {
            LabelText(
                text,
                Modifier.size(70.dp),
                fontWeight = FontWeight.Light,
                maxLines = Int.MAX_VALUE,
                style = MaterialTheme.typography.labelSmall.copy(
                    color = color.value,
                    fontSize = 11.5.sp
                )
            )
        }
    }

    @Composable
    private fun ColumnScope.childItemAmountRate(
        model: TransactionTblModel,
        alpha: State<Float>
    ) {
        // Shows the amount and rate, with the rate formatted by toString(0, 2), inside parentheses
        // joined by " X ". The text is end-aligned, fills the parent's height and is at least 120
        // dp wide, which keeps the figures in a steady column. Alpha changes only the opacity of
        // the onSurface colour.
        CustomText(
            text = "(${model.amount.toAmount()} X ${model.rate.toString(0, 2)})",
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha.value),
            ),
            textAlign = TextAlign.End,
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 4.dp)
                .widthIn(min = 120.dp),
        )
    }

}
