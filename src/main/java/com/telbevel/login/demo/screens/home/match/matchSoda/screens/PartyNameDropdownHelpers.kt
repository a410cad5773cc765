/*
 * Helpers for a party-name autocomplete field built on a Material 3 exposed dropdown. Typed text
 * is capitalised word by word and reopens the menu, and filterParties narrows the rows by prefix.
 * Leaving the field completes the text to the first matching party, and picking a row writes the
 * name, closes the menu, then binds the party and moves focus on. Several FocusProperties
 * extensions turn focus off so that only the text entry takes it. The name state always gets the
 * party name before bind runs.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import com.cricket.util.AppText
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Wraps the text in Compose mutable state so that writes to it trigger recomposition.
 */
private fun stringState(value: String) = mutableStateOf(value)

// Collapsed: every non-TP party; expanded: non-TP parties whose name starts with the typed text.
private fun filterParties(
    party: List<PartyWithGame>?,
    expanded: MutableState<Boolean>,
    name: MutableState<String>
) = if (!expanded.readFlagState()) party?.filter { (it.party?.isTP ?: 0) == 0 } ?: emptyList() else party?.filter { it.party?.partyName?.startsWith(name.readTextState(), true) == true && it.party?.isTP == 0 } ?: emptyList()

// On blur, completes the typed prefix to the first matching party and selects it.
internal fun onFocusChanged(
    scope: CoroutineScope,
    expanded: (Boolean) -> Unit,
    name: MutableState<String>,
    party: State<List<PartyWithGame>>,
    bind: (PartyWithGame) -> Unit,
    state: FocusState
) {
        // Gaining focus opens the menu from a coroutine launched on scope.
        if (state.isFocused) {
            scope.launch {
                expanded(true)
            }
        }

        // Losing focus always closes the menu, and empty text leaves both the name and the binding
        // unchanged.
        if (!state.isFocused) {
            expanded(false)

            if (name.readTextState()
                    .isNotEmpty()
            ) {
                // Searches the whole party list with a case-insensitive prefix and ignores isTP,
                // so "no" completes to "North Side" if that is the first name starting with it;
                // with no match the typed text stays and bind is not called.
                val matched =
                    party.readListState().firstOrNull {
                        it.party?.partyName?.startsWith(name.readTextState(), true) == true
                    }
                matched?.let {
                    // A missing party name becomes empty text.
                    val partyName = it.party?.partyName ?: ""
                    name.writeTextState(partyName)
                    bind(it)
                }
            }
        }

    }

/**
 * Both next and down get the same requester, falling back to FocusRequester.Default when next is
 * null.
 */
private fun FocusProperties.partyFocusNext(next: FocusRequester?) {
    this.next = next ?: FocusRequester.Default
    down = next ?: FocusRequester.Default
}

/**
 * Only the first character is changed, using titlecase, so "river" becomes "River" and "aBC"
 * becomes "ABC"; an empty word is returned unchanged.
 */
private fun capitalize(word: String): CharSequence {
    return if (word.isNotEmpty()) {
        val firstChar = word[0]
        if (firstChar.isLowerCase()) firstChar.titlecase() + word.substring(1)
        else firstChar.toString() + word.substring(1)
    } else word
}

internal fun onNameChanged(expanded: MutableState<Boolean>, name: MutableState<String>, value: String) {
    // Splitting on single spaces keeps runs of spaces, so "new  york" becomes "New  York".
    val capitalizedText = value.split(" ").joinToString(" ") { w ->
        capitalize(w)
    }
    // Every edit reopens the menu.
    expanded.writeFlagState(true)
    name.writeTextState(capitalizedText)
}

@Composable
internal fun DropdownItemText(s: String) {
    AppText(s, style = MaterialTheme.typography.bodyMedium)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownMenuBoxScope.ExposedDropdownTrailingIcon(
    expanded: Boolean
) {
    ExposedDropdownMenuDefaults.TrailingIcon(
        expanded = expanded,
        modifier = Modifier.menuAnchor(
                type = ExposedDropdownMenuAnchorType.SecondaryEditable
            )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.ExposedDropdownToggleButton(
    expanded: (Boolean) -> Unit,
    isExpanded: Boolean
) {
    // A click passes the inverse of isExpanded, and canFocus false means tapping the icon does not
    // take focus from the text entry.
    IconButton(
        onClick = { expanded.toggleExpanded(isExpanded) },
        modifier = Modifier
            .menuAnchor(
                type = ExposedDropdownMenuAnchorType.SecondaryEditable
            )
            .focusProperties { canFocus = false },
        content = { ExposedDropdownTrailingIcon(expanded = isExpanded) }
    )
}

private fun ((Boolean) -> Unit).toggleExpanded(
    expanded: Boolean
) {
    (this)(!expanded)
}

private fun FocusProperties.menuFocusNone() {
    canFocus = false
}

private fun ((Boolean) -> Unit).dismissMenu() {
    (this)(false)
}

private fun FocusProperties.optionsFocusNone() {
    canFocus = false
}

private fun FocusProperties.backFocusNone() {
    canFocus = false
}

/**
 * The menu is closed before keyboardController runs.
 */
private fun ((Boolean) -> Unit).dismissAndHide(
    keyboardController: () -> Unit
) {
    (this)(false)
    keyboardController()
}

private fun FocusProperties.approveFocusNone() {
    canFocus = false
}

private fun FocusProperties.cancelFocusNone() {
    canFocus = false
}

@Composable
internal fun PartyNameText(party: PartyWithGame) {
    // A null party or name shows as empty text.
    val name = party.party?.partyName ?: ""
    AppText(name)
}

internal fun selectParty(
    party: PartyWithGame,
    expanded: (Boolean) -> Unit,
    scope: CoroutineScope,
    isFocused: MutableState<Boolean>,
    name: MutableState<String>,
    bind: (PartyWithGame) -> Unit,
    nextFocusRequester: FocusRequester
) {
    // isFocused is cleared before the name is written.
    isFocused.writeFlagState(false)
    val partyName = party.party?.partyName ?: ""
    name.writeTextState(partyName)
    expanded.dismissMenu()
    // bind and the focus move run in the launched coroutine after the menu is dismissed, and focus
    // moves only once bind returns.
    scope.launch {
        bind(party)
        nextFocusRequester.requestFocus()
    }
}

private fun FocusProperties.entryFocusNone() {
    canFocus = false
}
