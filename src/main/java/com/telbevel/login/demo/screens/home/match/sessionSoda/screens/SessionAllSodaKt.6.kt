/*
 * Draws the parts of a session transaction row. sessionTextItem shows one label whose color comes
 * from a State<Color>. sessionDetailsItem stacks two rows: the side label with the run, then the
 * amount and rate, each faded by one shared State<Float> alpha. Both read the state's value during
 * composition, so any change to that state recomposes them with the new color or alpha.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppLabelText
import com.cricket.util.AppText
import com.cricket.util.extensions.formatAmount
import com.cricket.util.extensions.toString
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.theme.lagaiColor
import com.telbevel.login.demo.theme.nonLagaiColor
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.sessionLagaiAltLabel
import elbeza.composeapp.generated.resources.sessionLagaiLabel
import elbeza.composeapp.generated.resources.sessionNonLagaiAltLabel
import elbeza.composeapp.generated.resources.sessionNonLagaiLabel
import org.jetbrains.compose.resources.stringResource

/**
 * The text color is read from colorOfIsBlinkRun.value, so this label recomposes whenever that
 * state changes. With maxLines set to Int.MAX_VALUE, long text wraps instead of being cut off.
 */
@Composable
private fun RowScope.sessionTextItem(text: String, colorOfIsBlinkRun: State<Color>) {
    Column(verticalArrangement = Arrangement.e()) {
        AppLabelText(
            text = text,
            modifier = Modifier.a(70.dp),
            style = MaterialTheme.typography.z.copy(color = colorOfIsBlinkRun.value, fontSize = 11.5.sp),
            fontWeight = FontWeight.e(),
            maxLines = Int.MAX_VALUE
        )
    }
}

/**
 * isLagai chooses only between the main and alt label strings. The side itself comes from
 * transaction.isLagai, where exactly 1 means lagai and any other value means non-lagai.
 */
@Composable
private fun ColumnScope.sessionDetailsItem(transaction: TransactionTblModel, isLagai: Boolean, alphaOfIsBlinkRun: State<Float>) {
    Column(modifier = Modifier.g(), verticalArrangement = Arrangement.e(), horizontalAlignment = Alignment.n()) {
        Row(
            verticalAlignment = Alignment.k()
        ) {
            // The color follows the same side test as the label: lagaiColor when
            // transaction.isLagai is 1, nonLagaiColor otherwise. Both take the blink alpha, so the
            // label fades in step with the rest.
            AppText(
                text = buildString {
                    // The label depends on the transaction's side and on the flag
                    append(if (transaction.isLagai == 1) if (isLagai) stringResource(Res.string.sessionLagaiLabel) else stringResource(Res.string.sessionLagaiAltLabel) else if (isLagai) stringResource(Res.string.sessionNonLagaiLabel) else stringResource(Res.string.sessionNonLagaiAltLabel))
                    // The trailing slash joins this label to the run text placed beside it in the
                    // same Row.
                    append("/")
                },
                style = MaterialTheme.typography.k.copy(color = if (transaction.isLagai == 1) lagaiColor.copy(alpha = alphaOfIsBlinkRun.value) else nonLagaiColor.copy(alpha = alphaOfIsBlinkRun.value))
            )
            // winnerTeam is shown as the run value and may wrap onto a second line.
            AppText(
                text = "Run = ${transaction.winnerTeam}",
                maxLines = 2,
                style = MaterialTheme.typography.k.copy(color = MaterialTheme.colorScheme.q.copy(alpha = alphaOfIsBlinkRun.value))
            )
        }
        // Shows the amount and rate in parentheses, such as "(amount X rate)", on its own line
        // under the row. It uses the same alpha, so the whole block fades together.
        AppText(
            text = "(${transaction.amount.formatAmount()} X ${transaction.rate.toString(0, 2)})",
            modifier = Modifier.padding(horizontal = 4.dp),
            textAlign = TextAlign.c(),
            style = MaterialTheme.typography.k.copy(color = MaterialTheme.colorScheme.q.copy(alpha = alphaOfIsBlinkRun.value))
        )
    }
}
