/*
 * Renders one row of match-result history from a ResultTblModel: a date label followed by a
 * bracketed game-type label, both at 12 sp. The private helpers each mark a FocusProperties so the
 * element using it cannot take focus.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.ResultTblModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.odi_t_twenty
import elbeza.composeapp.generated.resources.recall_failure
import elbeza.composeapp.generated.resources.test
import org.jetbrains.compose.resources.stringResource

/**
 * Composes a result entry's row with its formatted date and game type.
 * @param resultTblModel Model object containing game result details.
 */
@Composable
fun ResultHistoryItem(
    resultTblModel: ResultTblModel
) {
    // The two labels sit 4 dp apart and are centred on the row's vertical axis.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null resultDate gives an empty string, so this text is still composed but shows
        // nothing.
        AppText(
            text = resultTblModel.resultDate?.let { DateConverters.formatDisplayDate(it) } ?: "",
            fontWeight = FontWeight.e(),
            style = MaterialTheme.typography.k().copy(color = Color.b(), fontSize = 12.sp),
        )
        AppText(
            text = buildString {
                append("( ")
                // gameId 1 picks the odi_t_twenty string, 2 picks test, and any other value falls
                // back to recall_failure; for example gameId 2 yields "( " plus the test text plus
                // " )".
                val games = when (resultTblModel.gameId) {
                    1 -> stringResource(Res.string.odi_t_twenty)
                    2 -> stringResource(Res.string.test)
                    else -> stringResource(Res.string.recall_failure)
                }
                append(games)
                append(" )")
            },
            style = MaterialTheme.typography.k().copy(fontSize = 12.sp),
        )
    }
}

/**
 * Removes focus from the provided focus properties bag.
 * @param properties Mutable focus configuration that should block focus acquisition.
 */
private fun clearFocusOne(properties: FocusProperties) {
    // With canFocus set to false, the element these properties apply to is skipped when focus
    // moves and cannot be given focus.
    properties.canFocus = false
}

/**
 * Clears focus permissions on a focus properties object.
 * @param properties Mutable focus settings updated.
 */
private fun clearFocusTwo(properties: FocusProperties) {
    // Same effect as clearFocusOne, disabling focus on the given properties.
    properties.canFocus = false
}

/**
 * Clears focus permissions on a focus properties object.
 * @param properties Mutable focus settings updated.
 */
private fun clearFocusThree(properties: FocusProperties) {
    // Same effect as clearFocusOne, disabling focus on the given properties.
    properties.canFocus = false
}
