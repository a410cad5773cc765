/*
 * Renders expandable amount footers for two row layouts, each drawing a cell row from an
 * AmountFooter and flipping a saved expanded flag when tapped. The flag drives an
 * AnimatedVisibility block placed above the row, so the extra content slides in over the amounts.
 * A missing footer shows every amount as 0.0.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.telbevel.login.demo.data.match.AmountFooter
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.readOnly
import elbeza.composeapp.generated.resources.remarks
import org.jetbrains.compose.resources.stringResource

@Composable
fun AmountRowTestExpandable(
    footer: AmountFooter?,
    modifier: Modifier
) {
    // rememberSaveable keeps the flag across configuration changes and activity recreation, and it
    // starts collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = modifier
    ) {
        AnimatedVisibility(visible = isExpanded) {
            AmountRowTestExpandable(footer = footer, modifier = Modifier)
        }
        // Each amount falls back to 0.0 when the footer is null, so footer = null draws 0.0, 0.0
        // and 0.0.
        amountCellTestRow(
            amountLeft = footer?.amountLeft ?: 0.0,
            amountRight = footer?.amountRight ?: 0.0,
            amountCenter = footer?.amountCenter ?: 0.0,
            modifier = Modifier.fillMaxWidth().clickable { isExpanded = !isExpanded }
        )
    }
}

@Composable
fun AmountRowOdiExpandable(
    footer: AmountFooter?,
    modifier: Modifier
) {
    // Same saved flag as the test variant, also starting collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = modifier.clickable { isExpanded = !isExpanded }
    ) {
        AnimatedVisibility(visible = isExpanded) {
            AmountRowOdiExpandable(footer = footer, modifier = Modifier)
        }
        // Only two amounts are passed here, and the third cell shows a label instead: the readOnly
        // string while expanded and the remarks string while collapsed.
        amountCellOdiRow(
            amountLeft = footer?.amountLeft ?: 0.0,
            amountRight = footer?.amountRight ?: 0.0,
            thirdLabel = if (isExpanded) stringResource(Res.string.readOnly)
            else stringResource(Res.string.remarks),
            modifier = Modifier.fillMaxWidth().clickable { isExpanded = !isExpanded }
        )
    }
}
