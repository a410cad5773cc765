/*
 * Draws one transaction row as a card whose background colour, text colour and opacity show
 * whether the row is verified, updated or deleted. Flags on TransactionTblModel choose the target
 * colours, and the changes are animated. A verified flag is also kept on screen. Tapping an active
 * row that is neither deleted nor updated marks it verified there and then calls onChildClick.
 * Edit and delete buttons appear only for active rows that are not deleted.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import com.cricket.util.ComponentsSingleSoda
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.extensions.formatAmount
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SessionAllSodaItem(
    partyWithGameList:ImmutableList<PartyWithGame>,
    index: Int,
    deviceName: String,
    transaction: TransactionTblModel,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onChildClick: () -> Unit,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    isYes: Boolean,
) {
    val isUpdate = transaction.isUpdate == 1
    val isDelete = transaction.isDelete == 1
    // rememberSaveable keeps this flag through recomposition and configuration changes. A tap can
    // set it to true before the stored isVerified changes; the effect below then overwrites it
    // whenever isVerified changes.
    val verifiedState = rememberSaveable { mutableStateOf(transaction.isVerified ==1) }
    // Re-sync the local verified flag whenever the stored value changes
    LaunchedEffect(transaction.isVerified) {
        verifiedState.value = transaction.isVerified == 1
    }



    val verified = verifiedState.value

    val modifiedBg = Color.Green.copy(alpha = 0.62f)
    val updateBg   = Color.Blue.copy(alpha = 0.58f)
    val deleteBg   = Color.Red.copy(alpha = 0.45f)
    val normalBg   = MaterialTheme.colorScheme.surface

    // Branch order decides precedence. Delete beats update, and update beats verified. For
    // example, isUpdate=1 with isDelete=1 gives deleteBg. A verified row with neither flag gives
    // modifiedBg, and an unverified, unflagged row uses the theme surface.
    val containerColor = when {
        verified && !isDelete && ! isUpdate-> modifiedBg
        isUpdate && !isDelete-> updateBg
        isDelete -> deleteBg
        else -> normalBg
    }

    val animatedColor = animateColorAsState(
        targetValue = containerColor
    )

    // Every flagged state uses the same 80% black over its coloured background. Only the plain
    // state follows the theme's onSurface.
    val contentColor =
            when {
                verified && !isDelete && ! isUpdate-> Color.Black.copy(0.8f)
                isUpdate && !isDelete-> Color.Black.copy(0.8f)
                isDelete -> Color.Black.copy(0.8f)
                else -> MaterialTheme.colorScheme.onSurface
            }
    val animatedContentColor = animateColorAsState(
        targetValue = contentColor,
    )
    // Deleted rows fade to 0.55 opacity. The fade applies only to the header and content texts,
    // not to the footer.
    val alpha = animateFloatAsState(
        targetValue = if (isDelete) 0.55f else 1f
    )

    // onClick is null for inactive, deleted or updated rows. The content text finds the party name
    // by partyId and shows an empty name when nothing matches. The header shows index+1, so the
    // first row reads 1.
    ComponentsSingleSoda(
        modifier = modifier,
        onClick = if (isActive && !isDelete && !isUpdate) {
            {
                // The verified flag is set before the callback, so the card turns green right
                // away, without waiting for stored data.
                verifiedState.value = true
                onChildClick()
            }
        } else null,
        containerColor = animatedColor.value,
        elevation = 0.dp,
        content = {
            Text(
                text = "${partyWithGameList.firstOrNull { it.party?.partyID == transaction.partyId }?.party?.partyName.orEmpty()}  ${transaction.winnerTeam.orEmpty()} ${if (isYes) "Y" else "N"}  ${transaction.amount.formatAmount()} × ${transaction.rate}",
                color = if (isYes) Color.Blue else Color.Red,
                modifier = Modifier.alpha(alpha.value)
            )
        },
        header = {
            Text(
                text = "${index + 1}",
                color = animatedContentColor.value,
                modifier = Modifier.alpha(alpha.value)
            )
        },
        footer = if (isActive && !isDelete) {
            {
                // weight(1f) lets the device name take the free width and pushes the icons to the
                // end. Modifier.weight only compiles inside a Row or Column scope, so the footer
                // lambda must supply one.
                Text(text = deviceName, color = animatedContentColor.value, modifier = Modifier.weight(1f), textAlign = TextAlign.End)
                IconButton(onClick = onEdit) {
                    Icon(Icons.Default.Edit, contentDescription = null, tint = animatedContentColor.value)
                }
                IconButton(onClick = onDelete) {
                    Icon(Icons.Default.Delete, contentDescription = null, tint = animatedContentColor.value)
                }
            }
        } else {
            {
                // Rows that are inactive or deleted keep only the device name, with no edit or
                // delete actions.
                Text(text = deviceName, color = animatedContentColor.value, modifier = Modifier.weight(1f), textAlign = TextAlign.End)
            }
        },
    )

}
