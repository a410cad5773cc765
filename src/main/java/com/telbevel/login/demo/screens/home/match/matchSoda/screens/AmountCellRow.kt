/*
 * Renders a match row's amounts as equal-width cells that split the row width, drawing each cell
 * through amountCell and letting the isTest flag decide both how many cells appear and how the
 * right cell arranges its content.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CurrencyRupee
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// Lays out the left, right and (in test mode) center amount cells of a match row, with their icons, in a single Row.
@Composable
fun AmountCellRow(
    amountLeft: Double,
    amountRight: Double,
    amountCenter: Double,
    isTest: Boolean,
    modifier: Modifier = Modifier,
    iconLeft: ImageVector = Icons.Rounded.CurrencyRupee,
    iconCenter: ImageVector = Icons.Rounded.CurrencyRupee,
    iconRight: ImageVector = Icons.Rounded.CurrencyRupee
) {
    // Every cell has weight(1f), so after the 4dp gaps the cells share the width equally: in a
    // 300dp row that is (300 − 4) / 2 = 148dp each normally, or (300 − 8) / 3 ≈ 97.3dp each in
    // test mode.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left amount: icon + number, start-aligned
        amountCell(
            amount = amountLeft,
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            isEndAligned = false,
            icon = iconLeft
        )

        // Right amount: end-aligned
        amountCell(
            amount = amountRight,
            modifier = Modifier.weight(1f),
            horizontalArrangement = if (isTest) Arrangement.SpaceEvenly else Arrangement.Center,
            isEndAligned = true,
            icon = iconRight
        )

        // Center amount: only shown in test mode
        if (isTest) {
            // This cell is emitted after the right cell, so it sits at the row's end; when isTest
            // is false, amountCenter is never read.
            amountCell(
                amount = amountCenter,
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                isEndAligned = true,
                icon = iconCenter
            )
        }
    }
}
