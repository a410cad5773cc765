/*
 * Adds one lazy list row per party ledger entry; each row fills the space it is given, animates
 * its placement and cannot take focus.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import com.telbevel.login.demo.data.hawala.PartyLedgerToDisplay

internal fun LazyListScope.partyLedgerItems(parties: List<PartyLedgerToDisplay>) {
    // No key is passed, so rows are identified by their position in the list; an empty list adds
    // no rows.
    items(parties) { party ->
        PartyLedgerItem(
            Modifier
                .fillMaxSize()
                .animateItem()
                // Rows are not focusable.
                .focusProperties {
                    canFocus = false
                },
            party,
        )
    }
}
