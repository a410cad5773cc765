/*
 * Composable party-code input section that derives a comma-joined hint from the parties whose code
 * matches the entered code, and passes it to PartyCodeSectionContent inside a LookaheadScope. The
 * hint is recomputed whenever the code or the list size changes, and textFieldValue changes are
 * reported through onSuggestionChange. A visual transformation is rebuilt for each textFieldValue
 * so that the rest of that suggestion shows in gray after the typed text.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
internal fun PartyCodeSectionNewForBottomRow(
    modifier: Modifier = Modifier,
    title: String,
    partyCode: String,
    partyList: ImmutableList<PartyWithGame>?,
    onValueChange: (String) -> Unit,
    onTabChange: () -> Unit,
    defaultFocusRequester: FocusRequester? = null,
    interactionSource: MutableInteractionSource? = null,
    onSuggestionChange: (String) -> Unit = {}
) {

    // Remembered without a key, so the requester is fixed on first composition and a different
    // defaultFocusRequester passed later is ignored.
    val focusRequester =
        remember { defaultFocusRequester ?: FocusRequester() }

    var textFieldValue by remember { mutableStateOf("") }
    var hintText by remember { mutableStateOf("") }

    // Keyed on list size rather than contents, so swapping in a different list of the same size
    // does not rerun the hint lookup.
    LaunchedEffect(partyCode, partyList?.size ?: 0) {

        // An empty code clears both hint and suggestion and skips filtering.
        if (partyCode.isEmpty()) {
            hintText = ""
            textFieldValue = ""
            return@LaunchedEffect
        }

        // Example: parties with code "A1" and short names "X", null and "Y" give the hint "X,Y".
        // Null short names are dropped, and a null list yields "".
        val parties = partyList?.filter { it.party?.partyCode == partyCode }

        hintText =
            parties?.mapNotNull { it.party?.partyName }
                ?.joinToString(",")
                .orEmpty()
    }

    // Runs on first composition too, so the caller also receives the initial "".
    LaunchedEffect(textFieldValue) {
        onSuggestionChange(textFieldValue)
    }

    // Shows the rest of the current suggestion after the typed text
    val suggestionVisualTransformation = remember(textFieldValue) {
        object : VisualTransformation {
            override fun filter(text: AnnotatedString): TransformedText {
                val suggestion = textFieldValue
                // Typed "ab" with suggestion "Abcd" displays "ab" followed by a gray "cd". A
                // suggestion that is not longer than the text, or does not start with it (ignoring
                // case), leaves the text unchanged.
                if (suggestion.length <= text.length || !suggestion.startsWith(text.text, ignoreCase = true)) {
                    return TransformedText(text, OffsetMapping.Identity)
                }
                val transformed = buildAnnotatedString {
                    append(text)
                    withStyle(SpanStyle(color = Color.Gray)) {
                        append(suggestion.substring(text.length))
                    }
                }
                return TransformedText(transformed, object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int = offset
                    // Clamping keeps the cursor out of the gray tail: with "ab" typed, offset 4
                    // maps back to 2.
                    override fun transformedToOriginal(offset: Int): Int = offset.coerceAtMost(text.length)
                })
            }
        }
    }

    LookaheadScope {
        PartyCodeSectionContent(
            modifier = modifier,
            onValueChange = onValueChange,
            onTabChange = onTabChange,
            partyCode = partyCode,
            textFieldValue = textFieldValue,
            hintText = hintText,
            title = title,
            focusRequester = focusRequester,
            suggestionVisualTransformation = suggestionVisualTransformation,
            interactionSource = interactionSource
        )
    }
}
