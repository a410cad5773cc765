/*
 * Composable content for one lazy-list row: it reads the balance item at the index, fills in
 * default models for a missing party or game, and renders a PartyItemSection. A click goes through
 * a remembered PartyClickAction that forwards the row's partyWithGame to onItemClick.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.party.PartyWithGameAndBalance

class PartyLedgerPartyLedgerLambdaInlinedItemsDefaultClosure7x1x2x2x0x0x4(
    private val items: List<PartyWithGameAndBalance>,
    private val onItemClick: (PartyWithGame) -> Unit,
    private val selected: State<*>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val balance = items[index]
        // A null party or game becomes a fresh model, so the section always receives non-null
        // values.
        val party = balance.partyWithGame.party ?: PartyModel("")
        val partyGame = balance.partyWithGame.partyGame ?: PartyGameModel()
        val remainingBalance = balance.remainingBalance
        // Uses equals, so any row equal in value to the selected one is highlighted; reading
        // selected.value here recomposes this row when the selection changes.
        val isSelected = balance == selected.value
        // animateItem is only reachable inside LazyItemScope, hence with(scope); the row itself is
        // then made non-focusable.
        val modifier = with(scope) { Modifier.animateItem() }
            .fillMaxWidth()
            .focusProperties(PartyLedgerPartyLedgerClosure3x2x1x3x1x1x2x1x1)
        // Keyed on both the callback and the row, so the same action is reused across
        // recompositions until either one changes.
        val onClick = remember(onItemClick, balance) {
            PartyClickAction(onItemClick, balance)
        }
        PartyItemSection(
            party = party,
            partyGame = partyGame,
            balance = remainingBalance,
            isSelected = isSelected,
            modifier = modifier,
            shape = RoundedCornerShape(10.dp),
            backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
            onClick = onClick,
        )
    }
}
