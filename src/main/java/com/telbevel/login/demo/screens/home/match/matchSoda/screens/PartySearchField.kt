/*
 * The party field of the soda entry bar, written from its call: a text field for the party code
 * with a drop-down of the parties whose code or name holds the typed text; picking one reports its
 * code through onSelected.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.window.PopupProperties
import com.cricket.util.AppText
import com.cricket.util.AppTextField
import com.telbevel.login.demo.data.party.PartyWithGame

@Composable
fun PartySearchField(
    modifier: Modifier,
    label: String,
    text: String,
    partyList: List<PartyWithGame>?,
    onValueChange: (String) -> Unit,
    onNext: () -> Unit,
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
    onSelected: (String) -> Unit,
) {
    val focused by interactionSource.collectIsFocusedAsState()
    var picked by remember { mutableStateOf(false) }
    val matches = remember(text, partyList) {
        if (text.isBlank()) emptyList()
        else partyList.orEmpty().filter {
            it.party?.partyCode?.contains(text.trim(), ignoreCase = true) == true ||
                it.party?.partyName?.contains(text.trim(), ignoreCase = true) == true
        }
    }
    Box(modifier = modifier) {
        AppTextField(
            value = text,
            onValueChange = { picked = false; onValueChange(it) },
            modifier = Modifier.focusRequester(focusRequester),
            placeholder = { AppText(label) },
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = { onNext() }),
            singleLine = true,
            interactionSource = interactionSource,
        )
        DropdownMenu(
            expanded = focused && !picked && matches.isNotEmpty(),
            onDismissRequest = { picked = true },
            properties = PopupProperties(focusable = false),
        ) {
            matches.forEach { party ->
                val code = party.party?.partyCode.orEmpty()
                DropdownMenuItem(
                    text = { AppText("$code  ${party.party?.partyName.orEmpty()}") },
                    onClick = {
                        picked = true
                        onSelected(code)
                    },
                )
            }
        }
    }
}
