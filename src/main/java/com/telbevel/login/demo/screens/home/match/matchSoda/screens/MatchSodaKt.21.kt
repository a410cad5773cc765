/*
 * Builds a searchable party picker: an editable text field that anchors an exposed dropdown menu,
 * with the selectable options rendered below it. The field and the menu content share the same
 * searchState and mutableSaveSelectedPlayerName objects. Edits and focus changes are sent to
 * helper functions. Whether the menu is open is set only by the caller's expanded value and is
 * changed through onExpandedChange.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.cricket.util.AppTextField
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.coroutines.CoroutineScope

// Content of the party selection dropdown box: the editable anchor field and its menu.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownMenuBoxScope.partySelectionDropdown(
    modifier: Modifier,
    searchFocusRequester: FocusRequester,
    uiScope: CoroutineScope,
    onExpandedChange: (Boolean) -> Unit,
    searchState: MutableState<String>,
    animatedDropdownWidth: State<List<PartyWithGame>>,
    onOptionsLaidOut: (PartyWithGame) -> Unit,
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
    expanded: Boolean,
    mutableSaveSelectedPlayerName: MutableState<Boolean>,
    labelText: String,
    onRetry: () -> Unit
) {
    // The field shows readTextState(searchState), and every keystroke goes to onNameChanged
    // together with both shared states. Focus events are forwarded with uiScope and the party
    // list in animatedDropdownWidth, so focus opens the menu and leaving the field completes the
    // typed name from that list. The
    // PrimaryEditable anchor makes this field both the typing target and the position the menu
    // attaches to.
    AppTextField(
        value = readTextState(searchState),
        onValueChange = {
            onNameChanged(mutableSaveSelectedPlayerName, searchState, it)
        },
        textStyle = MaterialTheme.typography.bodyLarge,
        modifier = modifier
            .padding(6.dp)
            .fillMaxWidth()
            .focusRequester(searchFocusRequester)
            .onFocusChanged { focusState: FocusState ->
                onFocusChanged(
                    uiScope, onExpandedChange, searchState,
                    animatedDropdownWidth, onOptionsLaidOut, focusState
                )
            }
            .focusProperties {
                // This block's focus-properties receiver is handed over with focusRequester, the
                // same requester later given to the menu content.
                linkFocusRequesters(focusRequester, this)
            }
            .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable),
        label = {
            DropdownItemText(labelText)
        },
        trailingIcon = {
            ExposedDropdownToggleButton(onExpandedChange, expanded, this@partySelectionDropdown)
        },
        singleLine = true,
        maxLines = 1,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(15),
    )
    // Dismissal does not close the menu directly; it goes through dismissDropdown, which receives
    // onExpandedChange. The menu height is capped at 320dp.
    ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = {
            dismissDropdown(onExpandedChange)
        },
        modifier = Modifier
            .heightIn(max = 320.dp)
            .focusProperties {
                // The menu's own focus properties are passed to suppressFocusUp.
                suppressFocusUp(this)
            },
    ) {
        // `this` is the menu's ColumnScope. The content gets the same state objects as the field,
        // so typing and choosing an option work on one shared text and one shared flag.
        PartySelectionContent(
            onExpandedChange,
            onRetry,
            animatedDropdownWidth,
            searchState,
            uiScope,
            onOptionsLaidOut,
            focusRequester,
            mutableSaveSelectedPlayerName,
            this
        )
    }
}
