/*
 * Renders one child entry of a match soda list as a row of small Compose texts built from a
 * TransactionTblModel and its ResultTblModel. matchSodaChildRow lays out the entry's number, side
 * label, team name and transaction time. When the transaction carries an update or delete flag, it
 * animates in transactionTimeStatus for the matching timestamp. Every text takes its alpha from
 * the shared readFloatState, and both time lines take their colour from readColorStateB, so the
 * whole row fades together.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.cricket.util.CustomText
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.theme.getSchemeColor2
import com.telbevel.login.demo.theme.getSchemeColor7
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.k
import elbeza.composeapp.generated.resources.l
import org.jetbrains.compose.resources.stringResource

// Shows the update time (plain) or the delete time (struck through) of a transaction.
@Composable
private fun transactionTimeStatus(
    isTransactionActive: TransactionTblModel,
    readColorStateB: State<Color>,
    readFloatState: State<Float>,
    contentScope: AnimatedVisibilityScope
) {
    CustomText(
        text = if (isTransactionActive.isUpdate == 1 && isTransactionActive.isDelete == 0) {
            // Reached only when isUpdate is 1 and isDelete is 0, so a plain update shows its
            // update time.
            DateConverters.formatDate(isTransactionActive.updateTime)
        } else {
            // Taken whenever isDelete is 1, even if isUpdate is also 1, so a delete outweighs an
            // update.
            DateConverters.formatDate(isTransactionActive.deleteTime)
        },
        textDecoration = if (isTransactionActive.isUpdate == 1 && isTransactionActive.isDelete == 0) {
            TextDecoration.None
        } else {
            // The same condition as the text above picks the strike-through, so a struck line
            // always shows the delete time.
            TextDecoration.LineThrough
        },
        style = MaterialTheme.typography.labelMedium.copy(
            color = readColorStateB.value.copy(
                alpha = readFloatState.value
            )
        ),
    )
}

// Child row of a soda entry: index, side, team, transaction time and update/delete info.
@Composable
private fun matchSodaChildRow(
    rowIndex: Int,
    readFloatState: State<Float>,
    contentScope: RowScope,
    isTransactionActive: TransactionTblModel,
    matchDetail: ResultTblModel,
    readColorStateB: State<Color>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Shows a one-based position, so rowIndex 0 displays as "1.".
        CustomText(
            "${rowIndex + 1}.",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = readFloatState.value),
            ),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The side is chosen by isLagai. A value of 1 gives the getL string in scheme
                // colour 7, and any other value gives getK in scheme colour 2. A "/" is appended
                // to separate it from the team name.
                CustomText(
                    text = (if (isTransactionActive.isLagai == 1) {
                        stringResource(Res.string.l)
                    } else {
                        stringResource(Res.string.k)
                    }) + "/",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = if (isTransactionActive.isLagai == 1) {
                            getSchemeColor7()
                        } else {
                            getSchemeColor2()
                        }.copy(alpha = readFloatState.value),
                    ),
                )
                CustomText(
                    text = if (matchDetail.gameId == 1) {
                        // With gameId 1 there are only two outcomes: "Team1" maps to team1, and
                        // any other winnerTeam value maps to team2.
                        if (isTransactionActive.winnerTeam.contentEquals("Team1")) {
                            // A null team name shows as an empty string instead of failing.
                            matchDetail.team1 ?: ""
                        } else {
                            matchDetail.team2 ?: ""
                        }
                    } else {
                        // For other game ids, "Team1" and "Team2" map to the match's team names.
                        // Any other value is shown as its raw text, so an outcome that is not a
                        // team can still be displayed.
                        if (isTransactionActive.winnerTeam.contentEquals("Team1")) {
                            matchDetail.team1 ?: ""
                        } else {
                            if (isTransactionActive.winnerTeam.contentEquals("Team2")) {
                                matchDetail.team2 ?: ""
                            } else {
                                isTransactionActive.winnerTeam ?: ""
                            }
                        }
                    },
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = readFloatState.value),
                    ),
                )
            }
            // A null transactionTime leaves this line empty rather than skipping it, so the row
            // keeps its height.
            CustomText(
                text = isTransactionActive.transactionTime?.let {
                    DateConverters.formatDate(
                        it
                    )
                } ?: "",
                style = MaterialTheme.typography.labelMedium.copy(
                    color = readColorStateB.value.copy(
                        alpha = readFloatState.value
                    )
                ),
            )
            // Delete/Update Item
            AnimatedVisibility(
                visible = isTransactionActive.isUpdate == 1 || isTransactionActive.isDelete == 1,
            ) {
                // Runs only while the update or delete flag is set. If neither flag is 1, no
                // status line is shown at all.
                transactionTimeStatus(
                    isTransactionActive = isTransactionActive,
                    readColorStateB = readColorStateB,
                    readFloatState = readFloatState,
                    contentScope = this
                )
            }
        }
    }
}
