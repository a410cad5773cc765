/*
 * Builds the party selection area of the match screen: a labelled row holding a dropdown, plus an
 * optional message row beneath it. PartySelectionContent lays out both rows and hands most of its
 * state (focus requesters, the code states and the expansion callback) to PartySelectionDropdown.
 * The two submit helpers turn the entered user code into focus-change and keyboard-action
 * callbacks that call onCodeEntered. PartyCodeField shows a code read-only from a shared
 * MutableState, so its text changes only when some other code writes that state.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.cricket.util.AppTextField
import kotlinx.coroutines.CoroutineScope

/**
 * Upper bound on the width of PartyCodeField, applied through sizeIn, so a long code cannot
 * stretch the field past 180.dp.
 */
private val partyCodeInputWidth = 180.dp

/**
 * Lays out the label (24% of the row) beside the dropdown (76%). The optional message row below
 * reuses the same split, so the message lines up under the dropdown rather than under the label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.PartySelectionContent(
    showUserCodeRow: Boolean,
    label: String,
    isExpanded: Boolean,
    onExpand: (Boolean) -> Unit,
    scope: CoroutineScope,
    iconFocusRequester: FocusRequester,
    dropdownCodeState: MutableState<String>,
    modifier: Modifier,
    userCodeFocusRequester: FocusRequester,
    userCodeFieldValue: MutableState<String>,
    canEditUserCode: State<Boolean>,
    onCodeEntered: (String) -> Unit,
    interactionSource: MutableInteractionSource,
    placeholderText: String,
    onDismiss: () -> Unit,
    messageText: String
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        AppText(
            label,
            modifier = Modifier
                .weight(.24f)
                .padding(start = 3.dp)
                .padding(horizontal = 6.dp)
        )

        // The handler is rebuilt only when one of the four remember keys changes. Other
        // recompositions reuse the same lambda instance for onKeyEvent. dropdownCodeState is
        // passed as a state holder, not as a value.
        val handlePartySelectionKeyEvents: (KeyEvent) -> Boolean = remember(isExpanded, onExpand, scope, iconFocusRequester) {
            partySelectionKeyHandler(
                isExpanded = isExpanded,
                onExpand = onExpand,
                scope = scope,
                dropdownCodeState = dropdownCodeState,
                iconFocusRequester = iconFocusRequester
            )
        }

        // onKeyEvent sits on the box itself, so key events from the focused content inside the box
        // that are not consumed there reach the handler.
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = onExpand,
            modifier = Modifier
                .weight(.76f)
                .onKeyEvent(handlePartySelectionKeyEvents)
        ) {
            // The trailing this passes the ExposedDropdownMenuBox scope to the dropdown, so it can
            // use members that exist only inside that scope.
            PartySelectionDropdown(
                modifier,
                userCodeFocusRequester,
                scope,
                onExpand,
                userCodeFieldValue,
                canEditUserCode,
                onCodeEntered,
                iconFocusRequester,
                interactionSource,
                isExpanded,
                dropdownCodeState,
                placeholderText,
                onDismiss,
                this
            )
        }
    }
    // When showUserCodeRow is false, the function returns here and only the label and dropdown row
    // is emitted.
    if (!showUserCodeRow) {
        return
    }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // This spacer has the same weight as the label above, which pushes the message into the
        // dropdown's column.
        Spacer(modifier = Modifier.weight(.24f))
        AppText(
            messageText,
            modifier = Modifier
                .weight(.76f)
                .padding(8.dp),
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.error,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

// Submits the entered code once the field loses focus.
private fun submitCodeOnFocusLost(
    onCodeEntered: (String) -> Unit,
    userCodeFieldValue: MutableState<String>
): (FocusState) -> Unit = { focusState ->
    if (!focusState.isFocused && userCodeFieldValue.value.isNotEmpty()) {
        // Runs only when focus has been lost and the field holds text. An empty field is never
        // submitted, and every loss of focus while text is present submits again.
        onCodeEntered(userCodeFieldValue.value)
    }
}

// Submits the entered code on the keyboard action, then runs onDone.
private fun submitCodeOnImeAction(
    onCodeEntered: (String) -> Unit,
    onDone: () -> Unit,
    userCodeFieldValue: MutableState<String>
): KeyboardActionScope.() -> Unit = {
    if (userCodeFieldValue.value.isNotEmpty()) {
        // The code is submitted only if it is non-empty, but onDone runs either way, so the
        // keyboard action always completes.
        onCodeEntered(userCodeFieldValue.value)
    }
    onDone()
}

/**
 * Shows the code as display-only text. canFocus = false keeps it out of focus traversal, and the
 * no-op onValueChange together with readOnly means the text changes only through
 * userCodeFieldValue.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedVisibilityScope.PartyCodeField(userCodeFieldValue: MutableState<String>) {
    // All container colours except the disabled one match, and every indicator is transparent, so
    // the field looks the same whether it is focused, unfocused or in error.
    AppTextField(
        value = userCodeFieldValue.value,
        onValueChange = { _: String -> },
        style = MaterialTheme.typography.bodyMedium.copy(
            color = Color.DarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        ),
        modifier = Modifier
            .focusProperties { canFocus = false }
            .sizeIn(maxWidth = partyCodeInputWidth)
            .padding(vertical = 6.dp)
            .padding(end = 6.dp),
        readOnly = true,
        singleLine = true,
        shape = RoundedCornerShape(15),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            disabledContainerColor = Color.DarkGray,
            errorContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent
        )
    )
}
