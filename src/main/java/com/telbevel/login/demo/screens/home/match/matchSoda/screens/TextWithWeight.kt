/*
 * Two composable overloads render bet-related text. The first draws a string in a fixed square
 * inside a row, with its colour read from an animated State. The second stacks a bet's side label
 * and chosen team above its amount and rate. That second overload resolves the team name from a
 * result record and fades every text by the same animated alpha.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.cricket.util.AppText
import com.cricket.util.extensions.formatAmount
import com.cricket.util.extensions.toString
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.theme.schemeColor2
import com.telbevel.login.demo.theme.schemeColor7
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.khai
import elbeza.composeapp.generated.resources.Lagai
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun TextWithWeight(
    text: String,
    animatedTextColor: State<Color>,
    scope: RowScope,
) {
    // The run call executes the column with the caller's scope as receiver, so the content is
    // emitted wherever the caller is composing.
    scope.run {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Center) {
            // The 70 dp size fixes both width and height, and the unlimited line count lets long
            // text wrap inside that square.
            AppText(
                text,
                modifier = Modifier.size(70.dp),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = animatedTextColor.value,
                    fontSize = 11.5.sp
                ),
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}
@Composable
internal fun TextWithWeight(
    tt: TransactionTblModel,
    resultTbl: ResultTblModel,
    animatedTextColor: State<Float>,
    scope: ColumnScope,
) {
    scope.run {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only an isLagai value of exactly 1 picks the Lagai string and schemeColor7; any
                // other value gets khai with schemeColor2. Both colours take their alpha from the
                // animated float.
                AppText(
                    "${if (tt.isLagai == 1) stringResource(Res.string.Lagai) else stringResource(Res.string.khai)}/",
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = if ((tt.isLagai == 1)) schemeColor7.copy(alpha = animatedTextColor.value) else schemeColor2.copy(alpha = animatedTextColor.value)
                    )
                )
                // Maps the stored winner key to the team's display name
                val teamName = if (resultTbl.gameId == 1) {
                    // For gameId 1 there are only two outcomes, so any key other than "Team1",
                    // such as "Team2" or an unexpected string, resolves to team2.
                    if (tt.winnerTeam.contentEquals("Team1")) resultTbl.team1 else resultTbl.team2
                } else {
                    // For other games, a key matching neither team constant is shown exactly as
                    // stored.
                    if (tt.winnerTeam.contentEquals("Team1")) resultTbl.team1 else if (tt.winnerTeam.contentEquals(
                            "Team2"
                        )
                    ) resultTbl.team2 else tt.winnerTeam
                }
                // A null team name renders as an empty string, leaving only the side label
                // visible.
                AppText(
                    teamName ?: "",
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = animatedTextColor.value)
                    )
                )
            }

            // This renders the stake and rate, for example "(amount X rate)", centred under the
            // row, using the same fading alpha.
            AppText(
                "(${tt.amount.formatAmount()} X ${tt.rate.toString(0, 2)})",
                modifier = Modifier.padding(horizontal = 4.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = animatedTextColor.value),
                ),
            )
        }
    }
}
