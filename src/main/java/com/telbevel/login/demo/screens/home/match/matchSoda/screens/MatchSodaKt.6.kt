/*
 * Renders a party-code input that suggests a completion inline. Whenever the typed code or the
 * party list's size changes, it looks for a party whose code matches exactly. On a match it
 * records that code in locate and clears the suggestion; otherwise the first party's code becomes
 * the suggestion. Every new suggestion is reported through onSuggestionChange. Focus is requested
 * once, and the state and a grey-completion transformation go to PartyCodeSectionContent inside a
 * LookaheadScope.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PartyCodeSection(
    modifier: Modifier = Modifier,
    title: String,
    partyCode: String,
    error: Boolean,
    errorText: String,
    partyList: ImmutableList<PartyWithGame>?,
    onValueChange: (String) -> Unit,
    onAddNewClick: () -> Unit,
    onTabChange: () -> Unit,
    isUpdate: Boolean = false,
    defaultFocusRequester: FocusRequester? = null,
    nextFocus: FocusRequester? = null,
    interactionSource: MutableInteractionSource? = null,
    onSuggestionChange: (String) -> Unit = {}
) {
    // Only the requester passed on first composition is kept, because remember has no key.
    val focusRequester = remember { defaultFocusRequester ?: FocusRequester() }
    val suggestionState = remember { mutableStateOf("") }
    val locate = remember { mutableStateOf("") }
    // Keyed on the list size rather than its contents, so a same-size list with different entries
    // does not rerun the lookup.
    LaunchedEffect(partyCode, partyList?.size ?: 0) {
        // The match is case-insensitive, so typed "abc" matches code "ABC".
        val match = partyList?.firstOrNull { it.party.code.equals(partyCode, ignoreCase = true) }
        if (match != null) {
            locate.value = match.party.code
            suggestionState.value = ""
        } else {
            // The first party's code is picked even when it does not start with the typed text;
            // the transformation then shows no completion.
            suggestionState.value = partyList?.firstOrNull()?.party?.code ?: ""
        }
    }
    LaunchedEffect(suggestionState.value) {
        // Also runs on first composition with the empty initial suggestion.
        onSuggestionChange(suggestionState.value)
    }
    LaunchedEffect(Unit) {
        // An update focuses this field; otherwise focus goes to nextFocus, if one is given.
        if (isUpdate) focusRequester.requestFocus()
        else nextFocus?.requestFocus()
    }
    // Shows the rest of the current suggestion after the typed text without changing the input.
    val suggestionVisualTransformation = remember(suggestionState.value) {
        object : VisualTransformation {
            override fun filter(text: AnnotatedString): TransformedText {
                val suggestion = suggestionState.value
                val completion =
                    if (suggestion.startsWith(text.text, ignoreCase = true)) suggestion.drop(text.length) else ""
                return TransformedText(
                    buildAnnotatedString {
                        append(text)
                        withStyle(SpanStyle(color = Color.Gray)) { append(completion) }
                    },
                    object : OffsetMapping {
                        // The completion is appended after the typed text, so typed offsets keep
                        // their positions.
                        override fun originalToTransformed(offset: Int): Int = offset
                        // Offsets inside the grey tail map to the end of the typed text, so the
                        // cursor cannot land in the completion.
                        override fun transformedToOriginal(offset: Int): Int = offset.coerceAtMost(text.length)
                    }
                )
            }
        }
    }
    LookaheadScope {
        PartyCodeSectionContent(
            modifier,
            onValueChange,
            onTabChange,
            suggestionState,
            error,
            errorText,
            onAddNewClick,
            title,
            focusRequester,
            partyCode,
            suggestionVisualTransformation,
            interactionSource,
            locate,
            this,
        )
    }
}
