/*
 * Renders a summary footer under a full-width divider, showing signed rupee amounts colored by
 * their sign. Each amount string goes through stripCommas and is parsed as an Int. A
 * non-negative result maps to the win color from a composition local, a negative one to the loss
 * color, and a failed parse to gray. The isTest flag switches the layout. When false, the left and
 * right slots each show an amount above a bhav line, with a divider column between them. When
 * true, the bhav lines collapse and a third centered slot after the right slot shows amountCenter.
 */
package com.telbevel.login.demo.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CurrencyRupee
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.cricket.util.extensions.stripCommas
import com.telbevel.login.demo.LocalLossColor
import com.telbevel.login.demo.LocalWinColor

/**
 * Stateless composable: every value comes from parameters, the theme or composition locals, so
 * callers must recompose with new strings to update it. amountCenter is displayed only when isTest
 * is true, and bhavLeft and bhavRight only when it is false.
 */
@Composable
fun FooterLayout(
    amountLeft: String,
    bhavLeft: String,
    amountCenter: String,
    amountRight: String,
    bhavRight: String,
    isTest: Boolean = false,
    footerBackgroundColor: Color = MaterialTheme.colorScheme.surface,
    iconTintColor: Color = MaterialTheme.colorScheme.onSurface,
    defaultTextColor: Color = MaterialTheme.colorScheme.onSurface,
    modifier: Modifier = Modifier
) {
    // Read at composition time, so a provider of these locals higher in the tree decides what win
    // and loss look like.
    val winColor = LocalWinColor.current
    val lossColor = LocalLossColor.current

    // Non-negative amounts take the win color, negative ones the loss color, non-numbers gray
    val leftColor = remember(amountLeft, winColor, lossColor) {
        // Parsing uses Kotlin's toIntOrNull, so a number string of "-250" gives the loss color and
        // "0" gives the win color. "1.5", or a value beyond Int range, yields null and falls to
        // gray. The result is recomputed when amountLeft, winColor or lossColor changes.
        stripCommas(amountLeft).toIntOrNull()?.let { if (it >= 0) winColor else lossColor } ?: Color.Gray
    }
    val centerColor = remember(amountCenter, winColor, lossColor) {
        stripCommas(amountCenter).toIntOrNull()?.let { if (it >= 0) winColor else lossColor } ?: Color.Gray
    }
    val rightColor = remember(amountRight, winColor, lossColor) {
        stripCommas(amountRight).toIntOrNull()?.let { if (it >= 0) winColor else lossColor } ?: Color.Gray
    }

    val typography = MaterialTheme.typography
    val bodyLargeStyle = typography.bodyLarge
    val bodyMediumStyle = typography.bodyMedium

    // Both derived styles add the same 0.1.sp letter spacing; the bold one is used for amounts and
    // the normal one for bhav lines.
    val boldLargeStyle = bodyLargeStyle.copy(fontWeight = FontWeight.Bold, letterSpacing = 0.1.sp)
    val normalMediumStyle = bodyMediumStyle.copy(fontWeight = FontWeight.Normal, letterSpacing = 0.1.sp)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
    ) {
        // The divider and the 2.dp gap sit outside the colored row, so the footer background
        // starts below the separator.
        Divider(modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(2.dp))
        // Column weights are 0.97, 0.97 and 1 in either mode, so the three slots split the width
        // nearly evenly. Out of a total weight of 2.94, the weight-1 slot gets about 34% and each
        // of the others about 33%.
        Row(
            modifier = Modifier.fillMaxWidth().background(footerBackgroundColor),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left slot: icon and amount in a row, with the bhav line below.
            Column(
                modifier = Modifier.weight(0.97f).padding(top = 2.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is decorative (null content description) and tinted with
                    // iconTintColor. Its 20.dp size includes its padding, so the glyph itself
                    // draws smaller than 20.dp.
                    Image(
                        imageVector = Icons.Rounded.CurrencyRupee,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).padding(start = 4.dp, end = 2.dp),
                        colorFilter = ColorFilter.tint(iconTintColor)
                    )
                    // A single line with ellipsis keeps long amounts from wrapping and making the
                    // footer taller; the color is passed both directly and through the style copy.
                    AppText(
                        text = amountLeft,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
                        color = leftColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.1.sp,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = boldLargeStyle.copy(color = leftColor, textAlign = TextAlign.Start)
                    )
                }
                // When isTest turns true, the bhav line animates out instead of vanishing at once,
                // and the left slot shrinks to the amount row.
                AnimatedVisibility(visible = !isTest, modifier = Modifier.fillMaxWidth()) {
                    AppText(
                        text = bhavLeft,
                        color = defaultTextColor,
                        style = normalMediumStyle
                    )
                }
            }

            // The middle slot holds only a divider and exists only outside test mode, where it
            // takes the place that the center amount slot takes in test mode.
            if (!isTest) {
                Column(
                    modifier = Modifier.weight(0.97f).padding(top = 2.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AnimatedVisibility(visible = !isTest) {
                        Divider(color = defaultTextColor)
                    }
                }
            }

            // The right slot mirrors the left one, but its alignment depends on isTest:
            // end-aligned normally, centered in test mode.
            Column(
                modifier = Modifier.weight(1f).padding(top = 2.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = if (isTest) Arrangement.Center else Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        imageVector = Icons.Rounded.CurrencyRupee,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).padding(end = 4.dp),
                        colorFilter = ColorFilter.tint(iconTintColor)
                    )
                    // Same sign rule as rightColor, but evaluated on every recomposition without
                    // remember; it goes to the color parameter, while the style copy carries
                    // rightColor.
                    val rightAmountColor = stripCommas(amountRight).toIntOrNull()
                        ?.let { if (it >= 0) winColor else lossColor } ?: Color.Gray
                    AppText(
                        text = amountRight,
                        modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                        color = rightAmountColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.1.sp,
                        textAlign = if (isTest) TextAlign.Center else TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = boldLargeStyle.copy(
                            color = rightColor,
                            textAlign = if (isTest) TextAlign.Center else TextAlign.End
                        )
                    )
                }
                // Right bhav line, end-aligned to match the amount above it; it animates out like
                // the left one when isTest becomes true.
                AnimatedVisibility(visible = !isTest, modifier = Modifier.fillMaxWidth()) {
                    AppText(
                        text = bhavRight,
                        color = defaultTextColor,
                        textAlign = if (isTest) TextAlign.Center else TextAlign.End,
                        style = normalMediumStyle
                    )
                }
            }

            // In test mode the center amount fills the slot freed by the middle divider column and
            // is placed after the right amount.
            if (isTest) {
                Column(
                    modifier = Modifier.weight(0.97f).padding(top = 2.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AnimatedVisibility(visible = isTest, modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                imageVector = Icons.Rounded.CurrencyRupee,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp).padding(end = 4.dp),
                                colorFilter = ColorFilter.tint(iconTintColor)
                            )
                            // Same rule applied to amountCenter, so "-40" parses to -40 and gives
                            // the loss color. It is evaluated on each recomposition, while
                            // centerColor is the remembered value used in the style.
                            val centerAmountColor = stripCommas(amountCenter).toIntOrNull()
                                ?.let { if (it >= 0) winColor else lossColor } ?: Color.Gray
                            // No width modifier here, so the text takes only its own width inside
                            // the centered row and the icon stays next to it.
                            AppText(
                                text = amountCenter,
                                color = centerAmountColor,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = boldLargeStyle.copy(color = centerColor)
                            )
                        }
                    }
                }
            }
        }
    }
}
