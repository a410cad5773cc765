/*
 * Builds the party code entry section of a match screen in Compose: a label beside an animated
 * input row, an optional error line and a full-width submit button. The caller owns the text and
 * suggestion values as MutableState holders. The field reports edits through onValueChange, and
 * any keyboard action runs onDone, then re-sends the party code state through onValueChange. The
 * suggestion beside the field appears and hides with its state, and animateBounds in the shared
 * LookaheadScope smooths the resulting size changes.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateBounds
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.cricket.util.AppTextField

/**
 * Returns the value held at call time, so the keyboard handler sees the state as it is when the
 * action fires.
 */
private fun readPartyCode(state: MutableState<String>): String {
  return state.value
}

/**
 * onDone runs first, and the state is read only after it returns, so any change onDone makes to
 * that state is the value passed on to onValueChange.
 */
private fun onPartyCodeDone(onValueChange: (String) -> Unit, onDone: () -> Unit, state: MutableState<String>, keyboardActionScope: KeyboardActionScope) {
  onDone()
  onValueChange(readPartyCode(state))
}

/**
 * Shows the suggestion text; reading state.value here recomposes it whenever the suggestion
 * changes.
 */
@Composable
private fun partyCodeField(state: MutableState<String>, animatedVisibilityScope: AnimatedVisibilityScope) {
  AppText(text = state.value)
}

// Column content of the party code section: label with input row, optional error text and the action button.
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun ColumnScope.PartyCodeSectionContent(
  showError: Boolean,
  errorMessage: String,
  onSubmit: () -> Unit,
  label: String,
  lookaheadScope: LookaheadScope,
  focusRequester: FocusRequester,
  onValueChange: (String) -> Unit,
  onDone: () -> Unit,
  partyCode: String,
  suggestionVisualTransformation: VisualTransformation,
  interactionSource: MutableInteractionSource,
  partyCodeState: MutableState<String>,
  suggestionState: MutableState<String>,
) {
  // The weights split the width 26 to 74: on a 360dp row the label gets about 93.6dp and the input
  // row about 266.4dp.
  Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The two paddings add up to 9dp on the start side and 6dp on the end side.
    AppText(
      text = label,
      modifier = Modifier
        .weight(0.26f)
        .padding(start = 3.dp)
        .padding(horizontal = 6.dp),
    )
    // Animates position and size within the lookahead scope, so the row resizes smoothly when the
    // suggestion appears or disappears.
    Row(
      modifier = Modifier
        .animateBounds(lookaheadScope)
        .animateContentSize()
        .weight(0.74f),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) takes what the suggestion leaves, and minWidth 100dp stops the field collapsing
      // when the suggestion is wide.
      Column(
        modifier = Modifier
          .animateBounds(lookaheadScope)
          .animateContentSize()
          .weight(1f)
          .sizeIn(minWidth = 100.dp)
          .focusRequester(focusRequester)
          .padding(vertical = 6.dp)
          .padding(end = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The shown text comes from partyCode, while the keyboard handler reads partyCodeState, so
        // the caller must keep both in step. The handler is remembered with the two callbacks as
        // keys, so it is rebuilt only when either of them changes.
        AppTextField(
          value = partyCode,
          onValueChange = onValueChange,
          keyboardType = KeyboardType.Text,
          capitalization = KeyboardCapitalization.Characters,
          textStyle = MaterialTheme.typography.bodyMedium.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
          ),
          keyboardActions = KeyboardActions(
            onAny = remember<KeyboardActionScope.() -> Unit>(onValueChange, onDone) {
              { onPartyCodeDone(onValueChange, onDone, partyCodeState, this) }
            }
          ),
          shape = RoundedCornerShape(15),
          colors = TextFieldDefaults.colors(
            errorIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            disabledContainerColor = Color.DarkGray,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
          ),
          visualTransformation = suggestionVisualTransformation,
          singleLine = true,
          interactionSource = interactionSource,
          maxLines = 3,
        )
      }
      // An empty suggestion hides this part, and any non-empty one shows it.
      AnimatedVisibility(visible = suggestionState.value.isNotEmpty()) {
        partyCodeField(suggestionState, this)
      }
    }
  }
  // errorMessage is shown only while showError is true.
  if (showError) {
    AppText(
      text = errorMessage,
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMedium.copy(
        color = MaterialTheme.colorScheme.error,
        fontSize = 12.sp,
        textAlign = TextAlign.Start,
      ),
      color = MaterialTheme.colorScheme.error,
    )
  }
  // The button only calls onSubmit and reads nothing from the field, so the caller submits from
  // its own state.
  OutlinedButton(
    onClick = onSubmit,
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(8.dp),
  ) {
    AppText(text = "Submit")
  }
}
