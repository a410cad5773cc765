package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText
import com.cricket.util.extensions.formatAmount
import com.telbevel.login.demo.LocalLossColor
import com.telbevel.login.demo.LocalWinColor

/**
 * One amount of a footer or soda row: the optional icon, then the amount in Indian grouping, in the
 * chosen win colour (LocalWinColor) when not negative and the loss colour (LocalLossColor) when negative.
 * [showSign] puts a "+" before a gain; [bold] or [highlight] draw it bold; [isPill] draws it on a
 * pill of its colour; [color] and [height], when given, replace the sign colour and the natural height; [isEndAligned]/[alignmentEnd] align the text to the end.
 */
@Composable
internal fun amountCell(
    amount: Double,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    isEndAligned: Boolean = false,
    alignmentEnd: Boolean = false,
    icon: ImageVector? = null,
    textAlign: TextAlign? = null,
    showSign: Boolean = false,
    bold: Boolean = false,
    highlight: Boolean = false,
    isPill: Boolean = false,
    style: TextStyle = LocalTextStyle.current,
    color: Color? = null,
    height: Dp = Dp.Unspecified,
) {
    val color = color ?: if (amount < 0) LocalLossColor.current else LocalWinColor.current
    Row(
        modifier = modifier.height(height),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.let { Icon(it, contentDescription = null, tint = color, modifier = Modifier.size(14.dp)) }
        AppText(
            text = (if (showSign && amount > 0) "+" else "") + amount.formatAmount(),
            modifier = if (isPill) {
                Modifier.background(color.copy(alpha = 0.12f), RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp)
            } else Modifier,
            color = color,
            fontWeight = if (bold || highlight) FontWeight.Bold else null,
            textAlign = textAlign ?: if (isEndAligned || alignmentEnd) TextAlign.End else null,
            style = style,
        )
    }
}
