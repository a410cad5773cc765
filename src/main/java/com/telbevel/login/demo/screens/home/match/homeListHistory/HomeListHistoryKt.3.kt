/*
 * Renders one result history entry in Compose from a ResultTblModel. Team name colours depend on
 * gameId, winnerTeam and the sign of the amount. The amount text is coloured by its sign alone.
 * The caller supplies the win and loss colours and the click handler.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.Button
import com.cricket.util.Text
import com.cricket.util.extensions.decimalFormatterWithoutCommas
import com.telbevel.login.demo.data.match.ResultTblModel

// One result history entry: a non-focusable action button, the team names
// coloured by outcome, and the amount coloured by its sign.
@Composable
private fun ResultHistoryItemSection(
    r: ResultTblModel,
    winColor: Color,
    lossColor: Color,
    onClick: () -> Unit
){
    // The Row and the Column are emitted side by side into whatever layout the caller puts them
    // in; the button has no content and cannot take focus.
    Row {
        Button(onClick, Modifier.focusProperties { canFocus = false }) {}
    }
    Column {
        Row(modifier = Modifier.fillMaxWidth().focusProperties { canFocus = false }, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = r.team1.toString(),
                    color = when (r.gameId) {
                        // For gameId 1 the winner's name is coloured by the amount's sign, and a
                        // null amount counts as 0.0. For example, winnerTeam "Team1" with amount
                        // -50.0 gives team1 in lossColor and leaves team2 uncoloured.
                        1 -> if (r.winnerTeam == "Team1") (if ((r.amount
                                ?: 0.0) >= 0.0
                        ) winColor else lossColor) else Color.Unspecified

                        // For gameId 2 the winner always gets winColor, whatever the amount.
                        2 -> if (r.winnerTeam == "Team1") winColor else Color.Unspecified
                        else -> Color.Unspecified
                    },
                    fontSize = 13.sp

                )
                // For gameId 3 only a space separates the names, and neither name is coloured.
                Text(text = if (r.gameId == 3) " " else " Vs ", fontSize = 13.sp)
                Text(
                    text = r.team2.toString(),
                    color = when (r.gameId) {
                        1 -> if (r.winnerTeam == "Team2") (if ((r.amount
                                ?: 0.0) >= 0.0
                        ) winColor else lossColor) else Color.Unspecified

                        2 -> if (r.winnerTeam == "Team2") winColor else Color.Unspecified
                        else -> Color.Unspecified
                    },
                    fontSize = 13.sp

                )
            }
            Text(
                text = buildString {
                    // For gameId 3 the winner is shown first in parentheses, or "0" if it is null.
                    // Winner "A" with amount 120.5 gives "(A) (" then the formatted amount then
                    // ")".
                    if (r.gameId == 3) {append("(");append(r.winnerTeam ?: "0");append(") ")}
                    append("(");append(r.amount?.decimalFormatterWithoutCommas()?:"0.0");append(")")
                },
                color = if ((r.amount ?: 0.0) >= 0.0) winColor
                else lossColor, fontSize = 13.sp,
                maxLines = 1
            )
        }
    }
}
