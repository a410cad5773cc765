/*
 * Renders the header of the match soda detail screen from one result record, and its isActive flag
 * chooses between a team matchup line and a winner banner. The caller owns the dropdown flag, the
 * result list and the selected result. This composable reads them through helper calls and reports
 * picks back through onResultSelected. For an active record, tapping the header toggles the shared
 * dropdown flag, which both rotates the arrow and opens ResultDropdownDemo. The search query is
 * the only state kept here.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText
import com.telbevel.login.demo.data.match.ResultTblModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.draw
import elbeza.composeapp.generated.resources.winner
import kotlinx.collections.immutable.toImmutableList
import org.jetbrains.compose.resources.stringResource

// Summary header of the match soda detail screen: shows the teams of an active
// result (clickable to open the result dropdown) or the winner of a finished one.
@Composable
private fun MatchSodaSummary(
    dropdownExpanded: MutableState<Boolean>,
    activeResultModel: ResultTblModel,
    onResultSelected: (ResultTblModel) -> Unit,
    allResults: State<List<ResultTblModel>>,
    selectedResultItem: State<ResultTblModel>
) {
    // rememberSaveable keeps the typed search text across recomposition and saved-state
    // restoration, and it starts empty on first composition.
    var query = rememberSaveable { mutableStateOf("") }

    // The arrow sits at 0 degrees and animates to 180 while the dropdown flag reads true.
    val rotationAngle = animateFloatAsState(
        targetValue = if (readFlag(dropdownExpanded)) 180f else 0f
    )

    Box(
        modifier = Modifier.focusProperties { blockFocusChange(this) },
        contentAlignment = Alignment.Center
    ) {

        // Only a result with isActive == 1 gets a click handler. Other results get a plain
        // Modifier, so the header is inert and the dropdown cannot be opened from it.
        val onClickDropModifier =
            if (activeResultModel.isActive == 1)
                Modifier.clickable {
                    toggleFlag(dropdownExpanded)
                }
            else Modifier
        Row(
            modifier = Modifier
                .animateContentSize()
                .then(onClickDropModifier)
                .focusProperties { blockFocusRestore(this) },

            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Any isActive value other than 1, such as 0, is treated as finished and shows the
            // winner banner.
            val summaryText: String = if (activeResultModel.isActive != 1) {
                buildString {
                    append("\uD83C\uDFC6")
                    append(" ")
                    append(stringResource(Res.string.winner))
                    append(" ")
                    append("\uD83C\uDFC6")
                    // winnerTeam is matched as an exact string. An unmatched value, including one
                    // in different case such as "team2", falls back to team1's name.
                    val winnerLabel = when (activeResultModel.winnerTeam) {
                        "Team1" -> activeResultModel.team1
                        "Team2" -> activeResultModel.team2
                        "Draw" -> stringResource(Res.string.draw)
                        else -> activeResultModel.team1
                    }
                    // The newline puts the winner label on its own line below the banner.
                    append("\n $winnerLabel")
                }
            } else {
                buildString {
                    append(activeResultModel.team1)
                    // With gameId 3 the teams are joined by a single space, giving "A B". Any
                    // other gameId gives "A Vs B".
                    if (activeResultModel.gameId != 3) append(" Vs ") else append(" ")
                    append(activeResultModel.team2)
                }
            }
            AppText(
                text = summaryText,
                Modifier.animateContentSize(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),

                )
            // The spacer and arrow appear only under the same isActive == 1 check that makes the
            // row clickable.
            if (activeResultModel.isActive == 1) {
                Spacer(Modifier.width(4.dp))
                Icon(
                    imageVector = Icons.Rounded.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier
                        .size(26.dp)
                        .rotate(rotationAngle.value)
                )
            }
        }


        // The dropdown is composed whether or not the header is clickable, and its visibility
        // follows the flag. A null result list is treated as empty, and items are shown with the
        // highest id first.
        ResultDropdownDemo(
            modifier = Modifier.fillMaxWidth(),
            expanded = readFlag(dropdownExpanded),
            onDismiss = { closeFlag(dropdownExpanded) },

            query = readText(query),
            onQueryChange = { writeText(query, it) },

            items = (readList(allResults) ?: emptyList()).sortedByDescending { it.id }.toImmutableList(),
            selected = readModel(selectedResultItem),
            onSelect = {
                invokeFunction(onResultSelected, it)
            }
        )
    }
}
