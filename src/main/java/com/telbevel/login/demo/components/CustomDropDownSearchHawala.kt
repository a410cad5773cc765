/*
 * Builds a searchable party dropdown from its own saveable text, an expanded flag and a search
 * flag, and derives a filtered party list from them. All of this state goes to
 * DropDownSearchContent, which is placed inside an ExposedDropdownMenuBox. An effect keyed on the
 * expanded flag waits 200 ms, then hides the soft keyboard when the menu is closed and the text
 * names no party.
 */
package com.telbevel.login.demo.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

@Composable
fun CustomDropDownSearchHawala(
    selectedText: String,
    onValueChange: (String) -> Unit,
    filteredOptions: ImmutableList<PartyWithGame>?,
    placeholder: @Composable (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    label: String = "",
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    texFieldModifier: Modifier = Modifier.padding(6.dp),
    nextFocus: FocusRequester? = null,
    interactionSource: MutableInteractionSource? = null
) {
    // rememberSaveable has no keys, so selectedText only seeds the field once; later changes to
    // selectedText do not reset it, and the text survives recreation.
    val text = rememberSaveable { mutableStateOf(selectedText) }
    val (dropdownExpanded, setExpanded) = remember { mutableStateOf(false) }
    val search = remember { mutableStateOf(false) }
    // A null list becomes an empty one, and this is recomputed only when a different
    // filteredOptions instance arrives.
    val options = remember(filteredOptions) { filteredOptions ?: emptyList() }

    // Because text and the search flag are remember keys, each edit or toggle rebuilds the derived
    // state rather than relying on derivedStateOf's own tracking.
    val filteredParties = remember(options, text.value, search.value) {
        derivedStateOf {
            filterParties(options, search, text)
        }
    }

    // Skips the keyboard check on the first run of the effect
    val clearSearchDelayed = remember { mutableStateOf(true) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()

    // The effect restarts on every change of dropdownExpanded, so a toggle within the 200 ms delay
    // cancels the pending run. The first run, on initial composition, only clears the skip flag.
    LaunchedEffect(dropdownExpanded) {
            delay(200)

        if (clearSearchDelayed.value) {
            clearSearchDelayed.value = false
            return@LaunchedEffect
        }

        // Hide the keyboard when the dropdown is closed without a matching party
        val selectedParty =
            filteredOptions?.firstOrNull { it.party?.partyName?.contentEquals(text.value, ignoreCase = true) == true }
        // The match is case-insensitive against the whole text, so "abc" matches a party named
        // "ABC". It searches filteredOptions, not filteredParties.
        if (!dropdownExpanded && selectedParty == null) {
            keyboardController?.hide()
        }
    }

    ExposedDropdownMenuBox(
        expanded = dropdownExpanded,
        onExpandedChange = { setExpanded(it) },
        modifier = modifier
    ) {
        // Passing the box's scope lets the content use members available only inside
        // ExposedDropdownMenuBox.
        DropDownSearchContent(
            modifier = texFieldModifier,
            coroutineScope = coroutineScope,
            onExpandedChange = setExpanded,
            text = text,
            filteredOptions = filteredOptions,
            onValueChange = onValueChange,
            nextFocus = nextFocus,
            textStyle = textStyle,
            placeholder = placeholder,
            interactionSource = interactionSource,
            dropdownExpanded = dropdownExpanded,
            search = search,
            label = label,
            filteredParties = filteredParties,
            scope = this
        )
    }
}
