/*
 * Renders one row of a transaction list: a numbered index, the party code, the transaction time
 * and, when the entry is marked updated or deleted, an animated extra time line. Every text color
 * takes its alpha from floatColorState, so changing that state fades the whole row together. Party
 * codes are resolved by matching the transaction's partyId against the supplied party list.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList

// Shows the update time for an updated entry, otherwise the delete time.
@Composable
private fun animatedTimeLabel(
    transactionTblModel: TransactionTblModel,
    contentColorState: State<Color>,
    floatColorState: State<Float>,
    updatedOnly: AnimatedVisibilityScope
) {
    // An entry with isUpdate 1 and isDelete 0 shows its update time struck through; any other
    // case, including both flags set, shows the delete time without decoration.
    AppText(
        text = if (transactionTblModel.isUpdate == 1 && transactionTblModel.isDelete == 0) DateConverters.formatDateTime(transactionTblModel.updateTime) else DateConverters.formatDateTime(transactionTblModel.deleteTime),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = contentColorState.value.copy(floatColorState.value),
        ),
        textDecoration = if (transactionTblModel.isUpdate == 1 && transactionTblModel.isDelete == 0) TextDecoration.LineThrough else TextDecoration.None,
    )
}

/**
 * The index is printed as given followed by a dot, so the caller decides whether numbering starts
 * at 0 or 1.
 */
@Composable
internal fun RowScope.matchAllSodaItemContent(
    index: Int,
    floatColorState: State<Float>,
    partyNames: ImmutableList<PartyWithGame>,
    transactionTblModel: TransactionTblModel,
    contentColorState: State<Color>,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier,
    ) {
        AppText(
            text = "$index.",
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(floatColorState.value),
            )
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Takes the first party whose ID matches; a null party compares as an empty string,
            // and no match leaves the code text empty.
            val partyName = partyNames.find { min -> (min.party?.partyID ?: "") == transactionTblModel.partyId }
            AppText(
                text = partyName?.party?.partyCode ?: "",
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface.copy(floatColorState.value),
                )
            )
            // A null transaction time renders as empty text rather than being formatted.
            AppText(
                text = transactionTblModel.transactionTime?.let { DateConverters.formatDateTime(it) } ?: "",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = contentColorState.value.copy(floatColorState.value),
                )
            )
            // Flags are compared with 1, so any other value counts as not set and keeps the label
            // hidden.
            AnimatedVisibility(
                visible = transactionTblModel.isUpdate == 1 || transactionTblModel.isDelete == 1,
            ) {
                animatedTimeLabel(transactionTblModel, contentColorState, floatColorState, this)
            }
        }
    }
}
