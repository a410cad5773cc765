/*
 * Draws a labelled party-code input row with inline suggestions for a bottom bar. The outer
 * composable owns the state: a flag for whether suggestions show, a suggestion string, and a
 * visual transformation rebuilt from the typed value and the options. It opens a LookaheadScope
 * and hands all of this to the card composable. The card lays the label beside a search field and
 * routes key presses, focus changes and IME actions through helpers that all get the same
 * showSuggestions holder, so any change they make re-keys the transformation on the next
 * recomposition. Size and bounds changes animate within that lookahead scope.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateBounds
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.AppCard
import com.cricket.util.AppSearchRow
import com.cricket.util.FontText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Stateless card that renders the label and the field. Every piece of state comes from the caller,
 * so the two MutableState holders are only read or passed on here, never created. animateBounds
 * needs the LookaheadScope passed in and is an experimental API, which is why the opt-in is
 * required.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun partyCodeBottomRowCard(
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    showSuggestions: MutableState<Boolean>,
    label: String,
    partyCodeFocusRequester: FocusRequester,
    value: String,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    filteredSuggestions: MutableState<String>,
    currentTransitionScope: LookaheadScope,
) {
    // Bounds and size animation wrap the whole card. The key and focus listeners also sit on the
    // card rather than on the field, so they react to events from the nested text field.
    AppCard(
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
        modifier =
            modifier
                .animateBounds(currentTransitionScope)
                .animateContentSize()
                .onPreviewKeyEvent {
                    // Preview key events reach this card before they reach the focused text field.
                    // If the helper returns true the key is consumed and the field never sees it;
                    // if it returns false the key passes through.
                    partyCodeSectionGestureModifier(onValueChange, onDone, showSuggestions, it)
                }
                .onFocusChanged {
                    // Because this listener is on the parent, it fires whenever focus enters or
                    // leaves anything inside the card. The raw FocusState is passed along with the
                    // shared suggestion flag.
                    partyCodeSectionFocusChansedOnTextEntered(onValueChange, showSuggestions, it)
                },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weights 0.18 and 0.82 add up to 1. On a 300dp-wide row, the label gets 54dp and
            // the field area gets 246dp.
            FontText(
                text = label,
                modifier = Modifier.weight(0.18f).padding(start = 2.dp),
                style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Start),
            )

            Row(
                modifier =
                    Modifier.animateBounds(currentTransitionScope)
                        .animateContentSize()
                        .weight(0.82f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // height(60.dp) comes before the padding, so the 60dp box includes the 6dp top and
                // bottom padding and leaves 48dp for the field. RoundedCornerShape(15) means 15
                // percent of the shorter side. onAny sends every IME action through the same done
                // helper, whichever action the keyboard offers, along with its
                // KeyboardActionScope.
                AppSearchRow(
                    onSearchQueryChange = onValueChange,
                    keyboardType = KeyboardType.Text,
                    capitalization = KeyboardCapitalization.Characters,
                    textStyle = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Start),
                    modifier =
                        Modifier.animateBounds(currentTransitionScope)
                            .animateContentSize()
                            .height(60.dp)
                            .focusRequester(partyCodeFocusRequester)
                            .padding(vertical = 6.dp)
                            .padding(end = 2.dp),
                    keyboardActions =
                        KeyboardActions(
                            onAny = {
                                onPartyCodeDone(onValueChange, onDone, showSuggestions, this)
                            },
                        ),
                    isSingleLine = true,
                    searchQuery = value,
                    borderRadius = RoundedCornerShape(15),
                    maxLength = 3,
                    colors =
                        TextFieldDefaults.colors(
                            focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                            disabledContainerColor = Color.Gray,
                            errorContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            errorIndicatorColor = Color.Transparent,
                        ),
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                )

                // Suggestion bar shown next to the text field while a suggestion is available
                AnimatedVisibility(
                    visible = filteredSuggestions.value.isNotEmpty(),
                ) {
                    // Shown only while the suggestion string is non-empty. The caller creates that
                    // string empty.
                    PartyCodeSuggestionBar(
                        suggestions = filteredSuggestions.value,
                    )
                }
            }
        }
    }
}

/**
 * Owns the suggestion state for each instance and builds the visual transformation, then hands
 * layout to the card.
 */
@Composable
private fun PartyCodeSectionNewForBottomRow(
    modifier: Modifier,
    label: String,
    value: String,
    options: ImmutableList<String>,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    partyCodeFocusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
    keyboardControllerOnDone: (KeyboardActionScope.() -> Unit)? = null,
) {
    // The key, focus and IME helpers all share this holder. Its value is also a remember key
    // below, so flipping it rebuilds the transformation.
    val showSuggestions = remember { mutableStateOf(false) }
    val filteredSuggestions: MutableState<String> = remember { mutableStateOf("") }

    LaunchedEffect(value, options) {
        filteredSuggestions.value =
            if (value.isEmpty()) "" else options.firstOrNull { it.startsWith(value, ignoreCase = true) }.orEmpty()
    }

    // Rebuilt only when the typed value, the options list or the suggestion flag changes.
    // Otherwise the same transformation instance is reused across recompositions.
    val visualTransformation =
        remember(value, options, showSuggestions.value) {
            SuggestionVisualTransformation(
                query = value,
                suggestions = options.toImmutableList(),
                showSuggestions = showSuggestions.value,
            )
        }

    // Provides the lookahead pass that every animateBounds call in the card measures against.
    LookaheadScope {
        val currentTransitionScope = this

        partyCodeBottomRowCard(
            modifier = modifier,
            onValueChange = onValueChange,
            onDone = onDone,
            showSuggestions = showSuggestions,
            label = label,
            partyCodeFocusRequester = partyCodeFocusRequester,
            value = value,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            filteredSuggestions = filteredSuggestions,
            currentTransitionScope = currentTransitionScope,
        )
    }
}
