/*
 * Renders one horizontal line of equal-width cells from the amounts, text and icons the caller
 * passes in, and keeps no state of its own. Each amount slot goes to amountCell, which receives an
 * Arrangement through its color parameter and an isPill flag. The two functions differ only in
 * whether the middle slot is plain text or another amount cell. The caller's modifier applies to
 * the Row, while each child starts from a fresh Modifier that carries only its weight.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CurrencyRupee
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText

// Two composables that lay out amount cells in a row: one with a centre text between two
// amounts, and one with three amounts. Each places its cells in a Row with spaced
// arrangement and centred vertical alignment.
@Composable
fun AmountCellOdiRow(
    amountLeft: Double,
    amountRight: Double,
    centerText:String,
    modifier: Modifier = Modifier,
    iconLeft: ImageVector = Icons.Rounded.CurrencyRupee,
    iconRight: ImageVector = Icons.Rounded.CurrencyRupee,
) {
    // Every child has weight 1f, so the width left after the 4.dp gaps is split evenly. For
    // example, a 300dp row with three children has two gaps, leaving 292dp, so each child gets
    // about 97.3dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this slot passes isPill false, with Arrangement.Start; the right slot passes true
        // with Arrangement.End.
        amountCell(
            amount = amountLeft,
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            isPill = false,
            icon = iconLeft
        )

        // Centre text
        AppText(
            text =centerText,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )


        // Right amount (pill aligned to end)
        amountCell(
            amount = amountRight,
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            isPill = true,
            icon = iconRight
        )
    }
}

/**
 * Has the same shape as AmountCellOdiRow but puts a third amountCell in the middle slot instead of
 * centre text, and takes one icon parameter per cell.
 */
@Composable
fun AmountCellTestRow(
    amountLeft: Double,
    amountRight: Double,
    amountCenter: Double,
    modifier: Modifier = Modifier,
    iconLeft: ImageVector = Icons.Rounded.CurrencyRupee,
    iconCenter: ImageVector = Icons.Rounded.CurrencyRupee,
    iconRight: ImageVector = Icons.Rounded.CurrencyRupee,
) {
    // Three weighted children share this Row, so the two 4.dp gaps come out of the width before it
    // is split three ways.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left amount (starts)
        amountCell(
            amount = amountLeft,
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            isPill = false,
            icon = iconLeft
        )

        // Centre cell (pill aligned to center)
        amountCell(
            amount = amountRight,
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Center,
            isPill = true,
            icon = iconRight
        )

        // Right cell (pill aligned to end)
        amountCell(
            amount = amountCenter,
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            isPill = true,
            icon = iconCenter
        )
    }
}
