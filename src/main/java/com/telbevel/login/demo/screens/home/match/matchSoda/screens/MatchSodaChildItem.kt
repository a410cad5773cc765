/*
 * Draws one transaction row as a card whose background, text colour and opacity follow the row's
 * verified, updated and deleted flags. A saved local verified flag starts from the transaction, is
 * reset whenever the stored value changes, and is flipped by taps. The colours and opacity animate
 * whenever these flags change. Taps are passed only for active rows that are neither deleted nor
 * updated. Edit and delete buttons are passed only for active rows that are not deleted.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.cricket.util.ItemCard
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel

@Composable
fun MatchSodaChildItem(
    index: Int,
    transaction: TransactionTblModel,
    result: ResultTblModel,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onChildClick: () -> Unit,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    deviceName: String
) {

    // rememberSaveable keeps the flag across recreation, and only a stored value of exactly 1
    // counts as verified.
    var flagVerified by rememberSaveable {
        mutableStateOf(transaction.isVerified == 1)
    }

    // As with verification, only 1 sets these flags, so 0 or any other value reads as false.
    val isUpdate = transaction.isUpdate == 1
    val isDelete = transaction.isDelete == 1

    // Keep the local flag in sync when the stored verification changes
    LaunchedEffect(transaction.isVerified) {
        // The effect reruns only when isVerified itself changes, so a tap-toggled flag stays as
        // set until the stored value differs from its previous one.
        flagVerified = transaction.isVerified == 1
    }

    val containerColor by animateColorAsState(
        targetValue = when {
            // Order sets precedence: deleted beats updated, which beats verified; e.g.
            // isVerified=1, isUpdate=1, isDelete=0 falls to the updated branch.
            flagVerified && isDelete.not() && !isUpdate -> Color.Green.copy(
                alpha = 0.62f
            )
            isUpdate && !isDelete -> Color.LightGray.copy(
                alpha = 0.58f
            )

            // Reached for any deleted row, whether or not it is also updated.
            isDelete -> Color.Gray.copy(alpha = 0.45f)
            else -> MaterialTheme.colorScheme.surfaceContainerHigh
        }
    )

    val contentColor by animateColorAsState(
        targetValue = when {
            // All three flagged states share one text colour at 0.8 alpha; only unflagged rows use
            // the other colour.
            flagVerified && isDelete.not() && !isUpdate -> Color.DarkGray.copy(
                alpha = 0.8f
            )
            isUpdate && !isDelete -> Color.DarkGray.copy(
                alpha = 0.8f
            )

            isDelete -> Color.DarkGray.copy(alpha = 0.8f)
            else -> Color.Blue
        }
    )

    // Deleted rows fade to 0.55 opacity, which is applied on top of the text colour's own alpha.
    val itemAlpha by animateFloatAsState(
        targetValue = if (isDelete) 0.55f else 1f
    )



    // A null onClick is passed for inactive, deleted or updated rows.
    ItemCard(
        modifier = modifier.padding(bottom = 2.dp),
        onClick = if (isActive && !isDelete && !isUpdate) {
            {
                // The flag flips before the callback, so the tint changes even if the callback
                // leaves the transaction untouched.
                flagVerified = !flagVerified
                onChildClick()
            }
        } else null,
        bgColor = containerColor,
        cornerRadius = 0.dp,
        content = { Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = "$index",
                color = contentColor.copy(alpha = contentColor.alpha * itemAlpha)
            )
            Text(
                text = "${transaction.rate}",
                color = contentColor.copy(alpha = contentColor.alpha * itemAlpha)
            )
            Text(
                text = "${transaction.amount}",
                color = contentColor.copy(alpha = contentColor.alpha * itemAlpha)
            )
        } },
        headerContent = {
            Text(
                modifier = Modifier.fillMaxWidth().alpha(itemAlpha),
                text = "${transaction.winnerTeam}",
                fontWeight = FontWeight.Bold,
                fontSize = 28.sp,
                fontFamily = FontFamily.Serif
            )
        },
        trailingContent = if (isActive && !isDelete) {
            {
                // Updated rows still get these buttons while active; only deleted or inactive rows
                // lose them.
                DeleteAndEditButtons(
                    textToDelete = deviceName,
                    onDelete = onDelete,
                    onEdit = onEdit,
                    contentColor = contentColor,
                )
            }
        } else {
            {
                // Fallback for inactive or deleted rows: the device name is shown struck through
                // instead of buttons.
                Text(
                    text = deviceName,
                    color = contentColor,
                    style = TextStyle(
                        textDecoration = TextDecoration.LineThrough
                    )
                )
            }
        },
    )

}
