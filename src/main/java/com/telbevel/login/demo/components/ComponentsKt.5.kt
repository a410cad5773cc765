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
import androidx.compose.foundation.layout.SizeKt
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
import com.cricket.util.CustomText
import com.cricket.util.CustomTextField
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
private fun disableFocus2(properties: FocusProperties) {
    properties.canFocus = false
}

/**
 * Each of these helpers sets canFocus to false on the properties it receives, just as
 * disableFocus2 does.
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
    properties.a(requester)
    properties.b(requester)
}

@Composable
private fun PartyNameLabel(game: PartyWithGame) {
    // A missing party gives an empty name, and a missing flag counts as 0, so no suffix is added.
    // For example, partyName "Alpha" with isTP 1 is shown as "Alpha (TP)".
    val partyName = game.party?.partyName ?: ""
    val tpFlag = game.party?.isTP ?: 0
    // Parties flagged as TP get a suffix in the label.
    CustomText(partyName + (if (tpFlag == 1) " (TP)" else ""))
}

private fun onPartySelected(
    game: PartyWithGame,
    onExpandedChange: (Boolean) -> Unit,
    scope: CoroutineScope,
    expanded: MutableState<Boolean>,
    searchText: MutableState<String>,
    onSelected: (PartyWithGame) -> Unit,
    requester: FocusRequester
) {
    // The local flag and the caller's callback are both cleared, and the text is set, before the
    // coroutine starts. The field shows the chosen name at once, while onSelected and the focus
    // request run later, in that order.
    expanded.value = false
    val partyName = game.party?.partyName ?: ""
    searchText.value = partyName
    onExpandedChange(false)
    scope.launch {
        onSelected(game)
        requester.requestFocus()
    }
}

@Composable
private fun ColumnScope.PartyDropdownItems(
    parties: State<List<PartyWithGame>>,
    searchText: MutableState<String>,
    onExpandedChange: (Boolean) -> Unit,
    scope: CoroutineScope,
    onSelected: (PartyWithGame) -> Unit,
    requester: FocusRequester,
    expanded: MutableState<Boolean>
) {
    // Builds one item per entry in the filtered list, so an empty list gives an empty menu.
    for (game in parties.value) {
        val padding: PaddingValues = ExposedDropdownMenuDefaults.ItemContentPadding
        val disable = remember { { p: FocusProperties -> disableFocus2(p) } }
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
private fun DropDownSearchContent(
    modifier: Modifier,
    scope: CoroutineScope,
    onExpandedChange: (Boolean) -> Unit,
    searchText: MutableState<String>,
    parties: ImmutableList<PartyWithGame>,
    onSelected: (PartyWithGame) -> Unit,
    requester: FocusRequester,
    style: TextStyle,
    leadingContent: @Composable () -> Unit,
    source: MutableInteractionSource,
    showMenu: Boolean,
    expanded: MutableState<Boolean>,
    label: String,
    filteredParties: State<List<PartyWithGame>>,
    boxScope: ExposedDropdownMenuBoxScope
) {
    // No keys are given, so this handler is created once on the first composition and then reused.
    val onValueChange = remember {
        { text: String -> onSearchValueChange(onExpandedChange, expanded, searchText, text) }
    }
    val onTrailingClick = remember { { invokeNegated(onExpandedChange, showMenu) } }
    val sized = SizeKt.g(modifier)
    // This handler receives the full parties list, while the menu items use filteredParties.
    val onFocusChanged = remember(scope, onExpandedChange, searchText, parties, onSelected) {
        { focus: FocusState ->
            onSearchFocusChanged(scope, onExpandedChange, parties, searchText, onSelected, focus)
        }
    }
    val focusedModifier = sized.onFocusChanged(onFocusChanged)
    val onFocusLinked = remember(requester) { { p: FocusProperties -> linkFocusRequesters(requester, p) } }
    // menuAnchor is only available in ExposedDropdownMenuBoxScope, which is why it is called
    // through boxScope. It ties the menu's position to this field.
    val anchor = with(boxScope) {
        focusedModifier.focusProperties(onFocusLinked).menuAnchor(ExposedDropdownMenuAnchorType.b())
    }
    val text = searchText.value
    // Gives a corner radius of 15 percent of the field's size.
    val shape = RoundedCornerShape(15)
    // Every keystroke goes through onTitleCaseInput before it reaches onValueChange.
    val onTitle = remember { { s: String -> onTitleCaseInput(onValueChange, expanded, s) } }
    CustomTextField(
        text,
        onTitle,
        style,
        anchor,
        label = { SearchFieldLabel(label) },
        leadingIcon = leadingContent,
        trailingIcon = { SearchTrailingIcon(onTrailingClick, showMenu, boxScope) },
        singleLine = true,
        interactionSource = source,
        shape = shape
    )
    // The menu modifier is given a max of 320 dp.
    val sizedHeight = SizeKt.c(Modifier, max = Dp(320f))
    // The menu container is made non-focusable, the same as its items.
    val disable = remember { { p: FocusProperties -> disableFocus(p) } }
    val menuModifier = sizedHeight.focusProperties(disable)
    val onMenuDismiss = remember(onExpandedChange) { { invokeWithFalse(onExpandedChange) } }
    // Whether the menu is visible follows the showMenu parameter, not the value held in expanded.
    boxScope.ExposedDropdownMenu(
        expanded = showMenu,
        onDismissRequest = onMenuDismiss,
        modifier = menuModifier
    ) {
        PartyDropdownItems(
            filteredParties,
            searchText,
            onExpandedChange,
            scope,
            onSelected,
            requester,
            expanded
        )
    }
}
