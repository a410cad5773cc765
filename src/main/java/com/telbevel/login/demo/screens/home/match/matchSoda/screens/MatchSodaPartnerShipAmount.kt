// The amount form of MatchSodaPartnerShip, which the session check graph calls through the
// package it imports (matchSoda.screens).
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText
import com.cricket.util.extensions.formatAmount
import com.telbevel.login.demo.LocalLossColor
import com.telbevel.login.demo.LocalWinColor

// An amount with an arrow coloured by its sign: up in the win colour, down in the loss colour.
@Composable
fun MatchSodaPartnerShip(
    amount: Double,
    modifier: Modifier = Modifier,
    style: TextStyle,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    showIcon: Boolean = false,
    iconSize: Dp = 16.dp,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
) {
    Row(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.CenterVertically) {
        if (showIcon) {
            Icon(
                if (amount < 0) Icons.Rounded.ArrowDownward else Icons.Rounded.ArrowUpward,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = if (amount < 0) LocalLossColor.current else LocalWinColor.current,
            )
        }
        AppText("₹ " + amount.formatAmount(), style = style, color = color, textAlign = textAlign)
    }
}
