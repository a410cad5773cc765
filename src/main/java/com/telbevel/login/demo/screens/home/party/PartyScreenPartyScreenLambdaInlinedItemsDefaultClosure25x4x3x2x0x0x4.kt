/*
 * Lazy-list item content that draws one party-game card per index. Click and long-click both
 * select that game and open the sheet, and they write into selection and visibility state shared
 * with the caller.
 */
package com.telbevel.login.demo.screens.home.party

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame

class PartyScreenPartyScreenLambdaInlinedItemsDefaultClosure25x4x3x2x0x0x4(
    private val games: List<PartyWithGame>,
    private val selectedGame: MutableState<PartyWithGame?>,
    private val sheetVisible: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within games.
        val game = games[index]
        // A missing party or game is replaced with a new default model, so the card always gets
        // non-null values.
        val party = game.party ?: PartyModel("")
        val partyGame = game.partyGame ?: PartyGameModel()
        // animateItem needs the item scope as receiver. The card is then made unfocusable through
        // the shared focus-properties object.
        PartyGameCard(
            party = party,
            game = partyGame,
            modifier = with(scope) { Modifier.animateItem() }
                .fillMaxWidth()
                .focusProperties(remember { PartyScreenPartyScreenClosure6x5x2x3x1x1x2x1x1 }),
            shape = RoundedCornerShape(10.dp),
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            onClick = remember(selectedGame, game, sheetVisible) {
                // The action is remembered on both states and the game, so it is rebuilt only when
                // one of them changes.
                PartyGameSelectAction(
                    game = game,
                    selectedGame = selectedGame,
                    sheetVisible = sheetVisible
                )
            },
            onLongClick = remember(selectedGame, game, sheetVisible) {
                PartyGameSelectMenuAction(
                    game = game,
                    selectedGame = selectedGame,
                    sheetVisible = sheetVisible
                )
            }
        )
    }
}
