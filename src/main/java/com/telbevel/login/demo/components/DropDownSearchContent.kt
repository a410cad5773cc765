/*
 * Builds a searchable party picker: a single-line text field anchored to an exposed dropdown menu
 * that lists filtered PartyWithGame entries. The caller's searchText and expanded states are
 * passed down and shared by the field and the menu items. Picking an item closes the menu, writes
 * the party name into the field, and then calls onSelected and requests focus on the shared
 * requester inside a coroutine. The menu and its items have canFocus set to false, so keyboard
 * focus is not moved off the text field.
 */
package com.telbevel.login.demo.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cricket.util.AppText
import com.cricket.util.AppTextField
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Used as the menu's dismiss handler, so every dismissal reports the dropdown as collapsed.
 */
private fun invokeWithFalse(function: (Boolean) -> Unit) {
    function(false)
}

/**
 * Applied to each menu item, so tapping an item does not move focus from the search field onto the
 * item.
 */
private fun disableItemFocus(properties: FocusProperties) {
    properties.canFocus = false
}

/**
 * Each of these helpers sets canFocus to false on the properties it receives, just as
 * disableItemFocus does.
 */
private fun disableFocusEntry(properties: FocusProperties) {
    properties.canFocus = false
}

private fun disableFocusExit(properties: FocusProperties) {
    properties.canFocus = false
}

private fun disableFocusNext(properties: FocusProperties) {
    properties.canFocus = false
}

private fun disableFocusPrevious(properties: FocusProperties) {
    properties.canFocus = false
}

// Points two focus directions of these properties at the same requester.
private fun linkFocusRequester(requester: FocusRequester, properties: FocusProperties) {
    properties.next = requester
    properties.previous = requester
}

@Composable
private fun PartyNameLabel(game: PartyWithGame) {
    // A missing party gives an empty name, and a missing flag counts as 0, so no suffix is added.
    // For example, partyName "Alpha" with isTP 1 is shown as "Alpha (TP)".
    val partyName = game.party?.partyName ?: ""
    val tpFlag = game.party?.isTP ?: 0
    // Parties flagged as TP get a suffix in the label.
    AppText(partyName + (if (tpFlag == 1) " (TP)" else ""))
}

private fun onPartySelected(
    game: PartyWithGame,
    onExpandedChange: (Boolean) -> Unit,
    scope: CoroutineScope,
    expanded: MutableState<Boolean>,
    searchText: MutableState<String>,
    onSelected: (String) -> Unit,
    requester: FocusRequester?
) {
    // The local flag and the caller's callback are both cleared, and the text is set, before the
    // coroutine starts. The field shows the chosen name at once, while onSelected and the focus
    // request run later, in that order.
    expanded.value = false
    val partyName = game.party?.partyName ?: ""
    searchText.value = partyName
    onExpandedChange(false)
    scope.launch(block = ComponentsCustomDropDownSearchHawalaClosure3x8x1x3x1x1(onSelected, game, requester))
}

@Composable
private fun ColumnScope.PartyDropdownItems(
    parties: State<List<PartyWithGame>>,
    searchText: MutableState<String>,
    onExpandedChange: (Boolean) -> Unit,
    scope: CoroutineScope,
    onSelected: (String) -> Unit,
    requester: FocusRequester?,
    expanded: MutableState<Boolean>
) {
    // Builds one item per entry in the filtered list, so an empty list gives an empty menu.
    for (game in parties.value) {
        val padding: PaddingValues = ExposedDropdownMenuDefaults.ItemContentPadding
        val disable = remember { { p: FocusProperties -> disableItemFocus(p) } }
        val modifier1 = Modifier.focusProperties(disable)
        val content: @Composable () -> Unit = { PartyNameLabel(game) }
        // Keyed on the item and the callbacks, so a different party at this position gets a new
        // click handler instead of the earlier one.
        val onClick = remember(searchText, game, onExpandedChange, scope, onSelected, requester) {
            {
                onPartySelected(game, onExpandedChange, scope, expanded, searchText, onSelected, requester)
            }
        }
        DropdownMenuItem(
            text = content,
            onClick = onClick,
            modifier = modifier1,
            contentPadding = padding
        )
    }
}

@Composable
internal fun DropDownSearchContent(
    modifier: Modifier,
    coroutineScope: CoroutineScope,
    onExpandedChange: (Boolean) -> Unit,
    text: MutableState<String>,
    filteredOptions: ImmutableList<PartyWithGame>?,
    onValueChange: (String) -> Unit,
    nextFocus: FocusRequester?,
    textStyle: TextStyle,
    placeholder: @Composable (() -> Unit)?,
    interactionSource: MutableInteractionSource?,
    dropdownExpanded: Boolean,
    search: MutableState<Boolean>,
    label: String,
    filteredParties: State<List<PartyWithGame>>,
    scope: ExposedDropdownMenuBoxScope
) {
    // No keys are given, so this handler is created once on the first composition and then reused.
    val onSearchChange = remember {
        { newText: String -> onSearchTextChanged(onExpandedChange, search, text, newText) }
    }
    val onTrailingClick = remember(onExpandedChange, dropdownExpanded) { { toggleExpanded(onExpandedChange, dropdownExpanded) } }
    val sized = modifier.fillMaxWidth()
    // This handler receives the full options list, while the menu items use filteredParties.
    val onFocusChanged = remember(coroutineScope, onExpandedChange, text, filteredOptions, onValueChange) {
        { focus: FocusState ->
            onSearchFocusChanged(coroutineScope, onExpandedChange, filteredOptions, text, onValueChange, focus)
        }
    }
    val focusedModifier = sized.onFocusChanged(onFocusChanged)
    val onFocusLinked = remember(nextFocus) { { p: FocusProperties -> linkFocus(nextFocus, p) } }
    // menuAnchor is only available in ExposedDropdownMenuBoxScope, which is why it is called
    // through scope. It ties the menu's position to this field.
    val anchor = with(scope) {
        focusedModifier.focusProperties(onFocusLinked).menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable)
    }
    // Gives a corner radius of 15 percent of the field's size.
    val shape = RoundedCornerShape(15)
    // Every keystroke goes through onTitleCaseInput before it reaches onSearchChange.
    val onTitle = remember { { s: String -> onTitleCaseInput(onSearchChange, search, s) } }
    AppTextField(
        text.value,
        onTitle,
        anchor,
        textStyle,
        label = { DropDownItemText(label) },
        placeholder = placeholder,
        trailingIcon = { DropDownTrailingButton(onTrailingClick, dropdownExpanded, scope) },
        singleLine = true,
        interactionSource = interactionSource,
        shape = shape
    )
    // The menu modifier is given a max of 320 dp.
    val sizedHeight = Modifier.heightIn(max = Dp(320f))
    // The menu container is made non-focusable, the same as its items.
    val disable = remember { { p: FocusProperties -> disableFocus(p) } }
    val menuModifier = sizedHeight.focusProperties(disable)
    val onMenuDismiss = remember(onExpandedChange) { { invokeWithFalse(onExpandedChange) } }
    // Whether the menu is visible follows dropdownExpanded, not the value held in search.
    scope.ExposedDropdownMenu(
        expanded = dropdownExpanded,
        onDismissRequest = onMenuDismiss,
        modifier = menuModifier
    ) {
        PartyDropdownItems(
            filteredParties,
            text,
            onExpandedChange,
            coroutineScope,
            onValueChange,
            nextFocus,
            search
        )
    }
}
