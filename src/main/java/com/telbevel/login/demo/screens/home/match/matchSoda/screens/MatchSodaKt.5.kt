/*
 * Shows a searchable party picker inside a card. It keeps the typed search text across recreation,
 * and it filters the party list by name only after filtering has been switched on. After a short
 * delay it moves focus to its own field, or to the next field when updating. The expanded flag,
 * search text, filter flag and filtered list are all passed to partySelectionContent, which draws
 * the content. A second effect hides the keyboard when the dropdown closes on text that names no
 * party.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.animateContentSize
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.cricket.util.CardForm_
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.coroutines.delay

@Composable
fun PartySelection(
    textFieldModifier: Modifier = Modifier,
    title: String,
    text: String,
    error: Boolean,
    errorText: String,
    partyList: List<PartyWithGame>,
    onValueChange: (PartyWithGame) -> Unit,
    selectedText: String = "",
    nextFocus: FocusRequester? = null,
    onAddNewClick: () -> Unit,
    isUpdate: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
) {
val focusRequester2 = remember { FocusRequester() }
val searchText = rememberSaveable { mutableStateOf(selectedText) }
val filterActive = remember { mutableStateOf(false) }

// When filtering is on, the match is a case-insensitive substring test, so "ram" keeps "Ramesh".
// Entries with a null party or name are dropped.
val filteredParties = remember(partyList, searchText.value, filterActive.value) {
derivedStateOf {
if (filterActive.value) partyList.filter {
it.party?.partyName?.contains(searchText.value, ignoreCase = true) == true
} else partyList
}
}

// Runs only once. A new entry focuses its own field, while an update focuses nextFocus, or nothing
// if it is null.
LaunchedEffect(Unit) {

if (!isUpdate) {
delay(180)
focusRequester2.requestFocus()
}else {
delay(180)
nextFocus?.requestFocus()
}
}

val (expanded, setExpanded) = remember { mutableStateOf(false) }
val imePadding = remember { mutableStateOf(true) }

val keyboardController = LocalSoftwareKeyboardController.current


// Hide the keyboard only if the typed text matches no party
LaunchedEffect(expanded) {
delay(200)

// The flag starts true, so the first run only clears it. This keeps the keyboard open when the
// picker first appears.
if (imePadding.value){
imePadding.value=false
return@LaunchedEffect
}

// Needs an exact case-insensitive name match. A null name never matches.
if (!expanded && filteredParties.value.none {
it.party?.partyName.equals(searchText.value, ignoreCase = true)
}) {
keyboardController?.hide()
}
}


val scope = rememberCoroutineScope()

CardForm_(modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth().animateContentSize(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)) {
partySelectionContent(error, title, expanded, setExpanded, scope, nextFocus, filterActive, textFieldModifier, focusRequester2, searchText, filteredParties, onValueChange, interactionSource, text, onAddNewClick, errorText, this) } }
