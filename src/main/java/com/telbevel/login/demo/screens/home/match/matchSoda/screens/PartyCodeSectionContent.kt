package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.text.input.VisualTransformation
import com.cricket.util.AppText
import com.cricket.util.AppTextField

/**
 * The party-code field of the entry bar: the typed code with the rest of its suggestion, the names
 * of the parties with that code under it; Tab moves on.
 */
@Composable
internal fun LookaheadScope.PartyCodeSectionContent(
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    onTabChange: () -> Unit,
    partyCode: String,
    textFieldValue: String,
    hintText: String,
    title: String,
    focusRequester: FocusRequester,
    suggestionVisualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource?
) {
    Column(modifier) {
        AppTextField(
            value = partyCode,
            onValueChange = onValueChange,
            modifier = Modifier.focusRequester(focusRequester).onPreviewKeyEvent {
                if (it.key == Key.Tab && it.type == KeyEventType.KeyDown) {
                    onTabChange()
                    true
                } else false
            },
            label = { AppText(title) },
            singleLine = true,
            visualTransformation = if (textFieldValue.isEmpty()) VisualTransformation.None else suggestionVisualTransformation,
            interactionSource = interactionSource
        )
        if (hintText.isNotEmpty()) AppText(hintText, style = MaterialTheme.typography.labelSmall)
    }
}
