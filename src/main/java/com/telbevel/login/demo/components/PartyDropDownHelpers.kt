/*
 * Helpers behind a searchable party dropdown and a centered rupee amount display in Compose.
 * Typing sets a shared searching flag and a trimmed query, and it opens the menu. filterParties
 * then narrows the list by that query. Gaining focus opens the menu. Losing focus closes it and
 * completes the query to the first party name it prefixes. The searching flag and the query live
 * in MutableState objects that callers pass into these helpers, and the focus helpers only adjust
 * FocusProperties for the field they are attached to.
 */
package com.telbevel.login.demo.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CurrencyRupee
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cricket.util.AppText
import com.cricket.util.extensions.stripCommas
import com.telbevel.login.demo.data.party.PartyWithGame

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lays out a rupee icon and the amount text centered in a full-width row, coloring the amount by
 * the sign of its parsed numeric value.
 */
@Composable
private fun CurrencyAmountRow(
    amount: String,
    currencyColor: Color,
    textStyle: TextStyle,
    amountTextColor: Color,
    positiveTextColor: Color,
    negativeTextColor: Color,
    scope: AnimatedVisibilityScope
) {

    // Amount display
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = Icons.Rounded.CurrencyRupee,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(horizontal = 2.dp),
            colorFilter = ColorFilter.tint(currencyColor)
        )

        val amountNumeric = stripCommas(amount)
        // If the cleaned string is not a valid Int, including values beyond Int range, this is
        // null and the color falls back to Color.Unspecified; for example "0" counts as positive
        // and "-150" as negative.
        val numericValue = amountNumeric.toIntOrNull()
        // Non-negative amounts use the positive color, negative ones the negative color
        val rowPositiveColor = when {
            numericValue != null && numericValue >= 0 -> positiveTextColor
            numericValue != null -> negativeTextColor
            else -> Color.Unspecified
        }
        AppText(
            text = amount,
            color = rowPositiveColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 4.dp, end = 2.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle.copy(color = amountTextColor, textAlign = TextAlign.Center)
        )
    }
}

/**
 * Each call makes a new, unremembered state object, so a caller that needs the value to survive
 * recomposition must hold onto it.
 */
private fun createTextState(text: String): MutableState<String> = mutableStateOf(text)

// Returns the whole list until searching starts, then only parties whose name contains the query
internal fun filterParties(
    parties: List<PartyWithGame>,
    isSearching: MutableState<Boolean>,
    query: MutableState<String>
): List<PartyWithGame> {
    // Until the searching flag is set, the full list is returned even if the query already has
    // text.
    if (!readFlag(isSearching)) {
        return parties
    }
    // The match is a case-insensitive substring, so query "tra" keeps "Ravi Traders". Entries with
    // a null party or name are dropped, and an empty query keeps every named party.
    return parties.filter { it.party?.partyName?.contains(readText(query), ignoreCase = true) == true }
}

private fun forwardExpanded(function: (Boolean) -> Unit, expanded: Boolean) {
    function(expanded)
}

internal fun onSearchTextChanged(
    function: (Boolean) -> Unit,
    state: MutableState<Boolean>,
    mutableQuery: MutableState<String>,
    newText: String
) {
    // The flag is set on every edit, including one that clears the field, so filtering stays
    // active afterwards.
    writeFlag(state, true)
    writeText(mutableQuery, newText.trim())
    // Emptiness is checked on the untrimmed text, so typing only spaces stores an empty query but
    // still opens the menu, while clearing the field never closes it.
    if (newText.isNotEmpty()) {
        function(true)
    }
}

internal fun toggleExpanded(function: (Boolean) -> Unit, expanded: Boolean) {
    // Passes the inverse, so a currently expanded menu reports false.
    function(!expanded)
}

internal fun onSearchFocusChanged(
    coroutineScope: CoroutineScope,
    updateExpanded: (Boolean) -> Unit,
    searchedList: ImmutableList<PartyWithGame>?,
    query: MutableState<String>,
    onQueryUpdate: (String) -> Unit,
    focusState: FocusState
) {
    if (focusState.isFocused) {
        // Opening is launched on the scope and so runs after this callback returns, while closing
        // on focus loss happens right away.
        coroutineScope.launch(block = ComponentsCustomDropDownSearchHawalaClosure3x1x1x1(updateExpanded))
    }
    if (focusState.isFocused.not()) {
        updateExpanded(false)
        // On focus loss, complete the query to the first party name it prefixes
        if (readText(query).isNotEmpty()) {
            // Only the list passed in is searched, and the first case-insensitive prefix wins;
            // with query "ra" and names "Ravi" then "Rahul", the query becomes "Ravi".
            val matched = searchedList?.firstOrNull { it.party?.partyName?.startsWith(readText(query), ignoreCase = true) == true }
            if (matched != null) {
                val name = matched.party?.partyName ?: ""
                // The stored query takes the party's exact casing and is also reported through
                // onQueryUpdate.
                writeText(query, name)
                onQueryUpdate(name)
            }
        }
    }
}

internal fun linkFocus(requester: FocusRequester?, properties: FocusProperties) {
    // Both directions point at the same requester, and a null requester falls back to the default
    // traversal.
    properties.next = requester ?: FocusRequester.Default
    properties.previous = requester ?: FocusRequester.Default
}

internal fun onTitleCaseInput(
    function: (String) -> Unit,
    state: MutableState<Boolean>,
    input: String
) {
    // The text is split on single spaces, so repeated spaces survive as empty words. Only each
    // word's first character changes, so "ravi KUMAR" becomes "Ravi KUMAR".
    val words = input.split(" ")
    val modifiedString = words.joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }
    writeFlag(state, true)
    function(modifiedString)
}

@Composable
internal fun DropDownItemText(text: String) {
    AppText(text = text, style = MaterialTheme.typography.bodyMedium)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DropDownMenuAnchor(expanded: Boolean, scope: ExposedDropdownMenuBoxScope) {
    // Makes the trailing icon the menu's secondary anchor of an editable field.
    ExposedDropdownMenuDefaults.TrailingIcon(expanded, modifier = with(scope) {
        Modifier.menuAnchor(
            type = ExposedDropdownMenuAnchorType.SecondaryEditable
        )
    })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DropDownTrailingButton(onClick: () -> Unit, expanded: Boolean, scope: ExposedDropdownMenuBoxScope) {
    // Clicks go to onClick, while the anchor inside shows the expanded or collapsed arrow.
    IconButton(onClick = onClick, modifier = Modifier) {
        DropDownMenuAnchor(expanded, scope)
    }
}

internal fun disableFocus(properties: FocusProperties) {
    // Keeps the element out of focus traversal and focus requests.
    properties.canFocus = false
}
