/*
 * Renders two Compose pieces for a match screen: an editable party-code card and a read-only
 * car-and-track label that shows only while the party code is hidden. PartyCodeSection keeps the
 * typed text in the local state rawCode. It pushes that text to onPartyCodeChange only at commit
 * points: Enter key-up, the keyboard Done action, or losing focus. Each push needs a non-empty
 * code, but Enter and Done still call onPartyCodeDone. PartyCodeSectionNewForBottomRow animates
 * its label in and out on isPartyCodeVisible, and two private helpers block focus and edits on it.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateBounds
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.AppCard
import com.cricket.util.AppTextField

/**
 * The caller owns partyCode, but it only seeds rawCode on the first composition. After that, a
 * changed partyCode does not overwrite what the user is typing, and the field reports back only
 * through the commit callbacks.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun PartyCodeSection(
    partyCode: String,
    onPartyCodeChange: (String) -> Unit,
    onPartyCodeClear: () -> Unit,
    onPartyCodeDone: () -> Unit,
    partyCodeError: String?,
    partyCodeMessage: String?,
    modifier: Modifier = Modifier
) {
    // An error takes priority over an informational message. For example, with partyCodeError null
    // and partyCodeMessage "Joined", the text under the field reads "Joined", still drawn in the
    // error color.
    val message = partyCodeError ?: partyCodeMessage
    var rawCode by remember { mutableStateOf(partyCode) }
    val partyCodeFocusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // Only an error turns the typed text red. A plain message leaves the text in onSurface.
    val textColor = if (partyCodeError != null) {
        MaterialTheme.colorScheme.error
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    // The lookahead scope lets animateBounds on the card measure its target size ahead of time.
    // The card then animates its bounds when the message row appears or disappears instead of
    // jumping.
    LookaheadScope {
        // Key and focus handling sit on the card, not the field. They therefore see events from
        // anywhere inside it, including the clear button.
        AppCard(
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            modifier = modifier
                .fillMaxWidth()
                .animateBounds(lookaheadScope = this)
                .animateContentSize()
                .onKeyEvent(
                    remember(onPartyCodeChange, onPartyCodeDone) {
                        { event: KeyEvent ->
                            // Enter commits the typed code, like the keyboard's Done action.
                            if (event.key == Key.Enter && event.type == KeyEventType.KeyUp) {
                                // An empty rawCode is never pushed, so pressing Enter on a cleared
                                // field leaves the caller's code alone. onPartyCodeDone still
                                // runs, just as it does for the keyboard Done action.
                                if (rawCode.isNotEmpty()) {
                                    onPartyCodeChange(rawCode)
                                }
                                onPartyCodeDone()
                                // The handler returns true only for Enter key-up. Every other
                                // event, including Enter key-down, returns false and is left for
                                // other handlers.
                                true
                            } else {
                                false
                            }
                        }
                    }
                )
                .onFocusChanged(
                    remember(onPartyCodeChange) {
                        { focus: FocusState ->
                            if (!focus.isFocused && rawCode.isNotEmpty()) {
                                // This card-level listener commits the code when focus leaves the
                                // card's contents. The field has its own listener, so a single
                                // focus loss can reach onPartyCodeChange from both.
                                onPartyCodeChange(rawCode)
                            }
                        }
                    }
                )
        ) {
            // The field edits rawCode directly, so typing never calls onPartyCodeChange until one
            // of the commit points is hit.
            OutlinedTextField(
                value = rawCode,
                onValueChange = { updatedText -> rawCode = updatedText },
                isError = partyCodeError != null,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (rawCode.isNotEmpty()) {
                            onPartyCodeChange(rawCode)
                        }
                        onPartyCodeDone()
                    }
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent
                ),
                shape = RoundedCornerShape(15.dp),
                textStyle = MaterialTheme.typography.bodyLarge
                    .copy(color = textColor),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(partyCodeFocusRequester)
                    .onFocusChanged(onFocusChanged = {
                        if (!it.isFocused && rawCode.isNotEmpty()) {
                            // The same non-empty rule applies on blur: tabbing away from an empty
                            // field does not replace the caller's value.
                            onPartyCodeChange(rawCode)
                        }
                    })
                    .padding(
                        horizontal = 8.dp
                    )
                    .clipToBounds(),
                trailingIcon = {
                    AnimatedVisibility(
                        visible = rawCode.isNotEmpty(),
                        enter = fadeIn(),
                        exit = fadeOut(),
                        label = "",
                    ) {
                        // rawCode is reset before onPartyCodeClear runs, so the field empties at
                        // once. The button then fades out, because its visibility follows
                        // rawCode.isNotEmpty().
                        Button(
                            onClick = {
                                rawCode = ""
                                onPartyCodeClear.invoke()
                            },
                            modifier = Modifier
                                .fillMaxSize(0.2f)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Clear",
                                tint = MaterialTheme.colorScheme.background
                            )
                        }
                    }
                },
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                singleLine = true,
                leadingIcon = null
            )
            // The message row exists only when there is an error or a message, and its appearance
            // is what drives the card's size animation.
            message?.let { errorMsg ->
                Text(
                    text = errorMsg,
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
    }
}

@Composable
internal fun PartyCodeSectionNewForBottomRow(
    carAndTrackInput: String,
    modifier: Modifier = Modifier,
    isPartyCodeVisible: Boolean
) {
    // The state is keyed on carAndTrackInput, so a new input rebuilds it. Because onValueChange
    // discards edits, the caller's input is the only way the shown text changes.
    val carAndTrackText by remember(carAndTrackInput) { mutableStateOf(carAndTrackInput) }
    // The label is shown exactly when the party code is not. For example, isPartyCodeVisible true
    // hides it with the exit animation.
    AnimatedVisibility(
        visible = !isPartyCodeVisible,
        modifier = modifier,
        label = "",
        enter = slideInVertically {
            // Slides in from half its own height below. For example, a 40px-tall field starts 20px
            // down while it fades in.
            it / 2
        } + fadeIn(),
        exit = slideOutVertically {
            // Slides out by a quarter of its height. For example, a 40px-tall field moves 10px
            // down while it fades out.
            it / 4
        } + fadeOut()
    ) {
        AppTextField(
            modifier = Modifier
                .focusProperties {
                    // Disabling focus keeps taps from focusing the read-only field, so no keyboard
                    // or cursor appears.
                    disableFocus(this)
                }
                .sizeIn(
                    maxWidth = 170.dp
                )
                .padding(
                    vertical = 2.dp
                )
                .padding(
                    end = 6.dp
                ),
            value = carAndTrackText,
            textStyle = MaterialTheme.typography.bodyMedium
                .copy(
                    color = Color.Blue,
                    textAlign = TextAlign.Center,
                ),
            shape = RoundedCornerShape(15),
            colors = TextFieldDefaults.colors(
                errorIndicatorColor = Color.Unspecified,
                focusedIndicatorColor = Color.Unspecified,
                unfocusedIndicatorColor = Color.Unspecified,
                disabledIndicatorColor = Color.Unspecified,
                errorContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                disabledContainerColor = Color.Blue,
                unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh
            ),
            onValueChange = {
                ignoreInput(it)
            },
            readOnly = true,
            singleLine = true
        )
    }
}

/**
 * Sets canFocus to false on the receiver passed in from focusProperties. That is the only focus
 * rule applied to the label.
 */
private fun disableFocus(properties: FocusProperties) {
    properties.canFocus = false
}

/**
 * Used as onValueChange so that no typed or pasted value ever reaches carAndTrackText.
 */
private fun ignoreInput(value: String) {
    // Intentionally does nothing: the field is read-only.
}
