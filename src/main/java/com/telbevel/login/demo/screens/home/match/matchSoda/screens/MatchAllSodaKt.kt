/*
 * Renders one match entry as a card whose colors, fading and click behaviour follow the
 * transaction's verified, update and delete flags. MatchAllSodaItem keeps a saveable verified flag
 * seeded from the transaction. It animates the background, border and content alpha from that flag
 * and the other two flags, then hands these values as State to the header, body and trailing slots
 * of ItemCard. Tapping an eligible row flips the local flag before calling onChildClick. Active,
 * non-deleted rows get Edit and Cancel buttons above the device name, and other rows show only the
 * name.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.cricket.util.MySmallButton
import com.cricket.util.ItemCard
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MatchAllSodaItem(
    partyWithGameList:ImmutableList<PartyWithGame>,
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
    // Track whether transaction is verified
    val isVerifiedState = rememberSaveable {
        // The initializer runs only on first composition and survives recreation; only a value of
        // exactly 1 counts as verified.
        mutableStateOf(transaction.isVerified == 1)
    }
    val isUpdate = transaction.isUpdate
    val isDelete = transaction.isDelete
    val isVerified = transaction.isVerified
    // Keyed on the transaction's flag, so a new incoming value overwrites any local toggle, which
    // the remembered initializer alone would never pick up.
    LaunchedEffect(isVerified) {
        isVerifiedState.value = transaction.isVerified == 1
    }

    // The branches are checked in order, so delete wins over update and both win over verified:
    // isUpdate=1 with isDelete=0 gives light gray, isDelete=1 gives gray whatever the rest, and an
    // unflagged, unverified row uses the theme surface.
    val backgroundColor by animateColorAsState(
        targetValue = when {
            isVerifiedState.value && isDelete != 1 && isUpdate != 1 -> Color.Green.copy(
                alpha = 0.62f
            )

            isUpdate == 1 && isDelete != 1 -> Color.LightGray.copy(
                alpha = 0.58f
            )

            isDelete == 1 -> Color.Gray.copy(
                alpha = 0.45f
            )

            else -> MaterialTheme.colorScheme.surfaceContainerHigh
        }
    )
    // Every flagged state shares the same dark gray, so only the plain row gets blue; this color
    // also serves as the text color in the body and trailing content.
    val borderColor by animateColorAsState(
        targetValue = when {
            // Verified transaction
            isVerifiedState.value && isDelete != 1 && isUpdate != 1 -> Color.DarkGray.copy(alpha = 0.8f)

            isUpdate == 1 && isDelete != 1 -> Color.DarkGray.copy(alpha = 0.8f)

            // Delete case
            isDelete == 1 -> Color.DarkGray.copy(alpha = 0.8f)

            // Default
            else -> Color.Blue
        }
    )
    // Deleted items are drawn faded
    val contentAlpha by animateFloatAsState(
        targetValue = if (isDelete == 1) 0.55f else 1f
    )

    // Only enable click if active and not deleted/updated
    val handleClick: (() -> Unit)? =
        if (isActive && isDelete != 1 && isUpdate != 1) {
            { onToggleClick(onChildClick, isVerifiedState) }
        } else null

    // Edit/delete actions only for active, non-deleted items; otherwise just the device name
    val trailingContent: @Composable RowScope.() -> Unit =
        if (isActive && isDelete != 1) {
            {
                // rememberUpdatedState passes the current animated color as a State, so the
                // content reads the latest frame's value.
                MatchAllSodaItemContent(
                    label = deviceName, onClick = onEdit, onCancel = onDelete, colorState = rememberUpdatedState(borderColor)
                )
            }
        } else {
            {
                TextWithWeight(deviceName, rememberUpdatedState(borderColor), this)
            }
        }

    // onClick is null for inactive, deleted or updated rows, so those cards take no tap; the
    // header gets only the alpha, while the body gets both alpha and border color.
    ItemCard(
        modifier = modifier,
        onClick = handleClick,
        bgColor = backgroundColor,
        cornerRadius = 0.dp,
        headerContent = {
            TextWithWeight(
                tt = transaction, resultTbl = result,
                animatedTextColor = rememberUpdatedState(contentAlpha), scope = this
            )
        },
        content = {
            matchAllSodaItemContent(
                index = index, floatColorState = rememberUpdatedState(contentAlpha), partyNames = partyWithGameList, transactionTblModel = transaction, contentColorState = rememberUpdatedState(borderColor)
            )
        },
        trailingContent = trailingContent
    )
}

/**
 * The local flag flips before the callback, so the row changes color at once; the LaunchedEffect
 * above resets it only if the transaction's isVerified value later changes.
 */
private fun onToggleClick(onToggle: () -> Unit, toggled: MutableState<Boolean>) {
    writeSwitchState(toggled, !readSwitchState(toggled))
    onToggle()
}

/**
 * Applied to the Edit button so it can never take focus.
 */
private fun disableFocusOnEnter(properties: FocusProperties) {
    properties.canFocus = false
}

/**
 * Same effect as disableFocusOnEnter, but applied to the Cancel button.
 */
private fun disableFocusOnExit(properties: FocusProperties) {
    properties.canFocus = false
}

// Row content of MatchAllSodaItem: the two action buttons above the entry date.
@Composable
private fun RowScope.MatchAllSodaItemContent(
    label: String,
    onClick: () -> Unit,
    onCancel: () -> Unit,
    colorState: State<Color>
) {
    Column(
        verticalArrangement = Arrangement.Center
    )
    {
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MySmallButton(onClick = onClick, modifier = Modifier.focusProperties {
                    disableFocusOnEnter(this)
                }
            ) {
                Text("Edit")
            }
            MySmallButton(onClick = onCancel, modifier = Modifier.focusProperties {
                    disableFocusOnExit(this)
                }
            ) {
                Text("Cancel")
            }
        }
        Spacer(Modifier.size(4.dp))
        // The label sits in a fixed 70dp square with no line limit, so a long device name wraps
        // inside that box.
        AppText(
            text = label,
            fontWeight = FontWeight.W500,
            maxLines = Int.MAX_VALUE,
            style = MaterialTheme.typography.bodySmall.copy(
                color = readContentColor(colorState),
                fontSize = 11.5.sp
            ),
            modifier = Modifier.size(70.dp)
        )
    }
}

/**
 * Reading .value during composition or a click handler gives the current flag; writing it through
 * writeSwitchState recomposes every reader.
 */
private fun readSwitchState(state: MutableState<Boolean>): Boolean = state.value

private fun writeSwitchState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Called while composing, so the label recomposes whenever the animated border color changes.
 */
private fun readContentColor(state: State<Color>): Color = state.value
