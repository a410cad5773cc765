/*
 * Renders the party picker shown inside a dropdown. It reads the party list from a Compose State,
 * so the menu recomposes whenever that list changes. Both the header row and the close icon lead
 * to onDone; the row goes through dismissAndInvoke together with onExpandedChange. Each party item
 * hands its party, the shared expanded and selectedName states, the scope, the callback and the
 * focus requester to selectParty, which keeps the selection logic outside this composable.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import com.cricket.util.text
import com.telbevel.login.demo.data.party.PartyWithGame
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.select_party
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource

// Party dropdown column: a header row with a close button, a divider, a spacer and one item per party.
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun PartySelectionContent(
    onExpandedChange: (Boolean) -> Unit,
    onDone: () -> Unit,
    partiesState: State<List<PartyWithGame>>,
    expanded: MutableState<String>,
    scope: kotlinx.coroutines.CoroutineScope,
    onPartySelected: (PartyWithGame) -> Unit,
    requester: FocusRequester,
    selectedName: MutableState<Boolean>,
    columnScope: ColumnScope
) {
    // The focusProperties lambda runs with a FocusPropertiesScope receiver, and `this` passes that
    // scope to the helper; the row, icon button and items each do the same with their own helper.
    Column(modifier = Modifier.focusProperties { suppressFocusStart(this) }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { dismissAndInvoke(onExpandedChange, onDone) }
                .focusProperties { suppressFocusEnd(this) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the icon button leaves, which keeps the
            // close icon at the row's end. The two padding calls add up to 9dp at the start and
            // 6dp at the end.
            text(
                text = stringResource(Res.string.select_party),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 3.dp)
                    .padding(horizontal = 6.dp),
            )

            IconButton(
                onClick = onDone,
                modifier = Modifier.focusProperties { suppressFocusNext(this) }
            ) {
                // With a null contentDescription, accessibility services announce no label for
                // this icon.
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }

        HorizontalDivider(modifier = Modifier.padding(horizontal = 10.dp))
        Spacer(modifier = Modifier.size(10.dp))

        // An empty list leaves only the header, divider and spacer.
        for (party in partiesState.value) {
            // Using ExposedDropdownMenuDefaults.ItemContentPadding aligns each item with the
            // standard exposed dropdown spacing.
            DropdownMenuItem(
                text = { PartyNameText(party) },
                onClick = {
                    selectParty(party, onExpandedChange, scope, selectedName, expanded, onPartySelected, requester)
                },
                modifier = Modifier.focusProperties { suppressFocusPrevious(this) },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
        }
    }
}
