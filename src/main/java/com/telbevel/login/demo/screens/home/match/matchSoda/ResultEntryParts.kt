/*
 * Builds the pieces of one match result entry from a ResultTblModel. The date row and the details
 * column are composables that read the same model, and the details column shows the commission
 * flag and a game-type label. Plain helpers supply the entry's key, test it against a search
 * query, and run its click callbacks in a fixed order.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.ResultTblModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.odi_t_twenty
import elbeza.composeapp.generated.resources.recallFailure
import elbeza.composeapp.generated.resources.test
import org.jetbrains.compose.resources.stringResource

@Composable
private fun renderResultDateRow(model: ResultTblModel) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null resultDate gives empty text, so the styled text is still composed and the row
        // keeps its layout.
        val dateText = model.resultDate?.let { DateConverters.formatDateTime(it) } ?: ""
        AppText(
            text = dateText,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium.copy(color = Color.Black, fontSize = 12.sp)
        )
    }
}

@Composable
private fun renderResultDetailsColumn(model: ResultTblModel) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(text = "Commi: ")
            // Only exactly 1 counts as commission, and any other value shows "No". The same test
            // picks the colour below, so label and colour always agree.
            val value = if (model.isCommission == 1) "Yes" else "No"
            AppText(
                text = value,
                color = if (model.isCommission == 1) Color.Green else Color.Gray
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Label for the game type, shown in brackets
        val gameName = when (model.gameId) {
            // Only gameIds 1 and 2 have their own labels. Every other id, including 3, falls
            // through to the else branch.
            1 -> stringResource(Res.string.odi_t_twenty)
            2 -> stringResource(Res.string.test)
            else -> stringResource(Res.string.recallFailure)
        }
        AppText(
            text = "( $gameName )",
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp)
        )
    }
}

/**
 * The resultId is returned as is, with no substitute when it is null.
 */
private fun resultItemKey(model: ResultTblModel): Any? = model.resultId

private fun matchesSearchQuery(model: ResultTblModel, query: String): Boolean {
    // Null team names become empty strings, so the joined text never contains "null".
    val team1Trimmed = model.team1?.trim() ?: ""
    val team2Trimmed = model.team2?.trim() ?: ""
    // Game type 3 has no "Vs" between the team names
    val compactMatch = (team1Trimmed + (if (model.gameId == 3) "" else "Vs") + team2Trimmed)
        .replace(" ", "")
        .trim()
    // The query itself is not trimmed or stripped of spaces. With teams " India " and "Aus" and
    // gameId 1, the text is "IndiaVsAus". So "indiavs" matches, but "India Vs" does not. An empty
    // query matches every entry.
    return compactMatch.contains(query, ignoreCase = true)
}

internal fun runClickAction(
    onClick: () -> Unit,
    onSelect: (ResultTblModel) -> Unit,
    model: ResultTblModel
) {
    // onClick always runs before onSelect receives the model.
    onClick()
    onSelect(model)
}
