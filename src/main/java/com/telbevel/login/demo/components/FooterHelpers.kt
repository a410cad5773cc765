/*
 * Private helpers for a footer UI in Compose. The state helpers read or write a Compose state's
 * value, and the focus helpers set focus properties. invokeFooterContent passes every argument, in
 * the same order, straight to genericFilterRow. footerText and footerTextAligned draw one line of
 * StyledText that is cut off with an ellipsis. footerColumn stacks two centred localized labels.
 */
package com.telbevel.login.demo.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.telbevel.login.demo.data.party.PartyWithGame
import elbeza.composeapp.generated.resources.final_total
import elbeza.composeapp.generated.resources.Please_select_a_valid_Party_Type
import elbeza.composeapp.generated.resources.Res
import kotlinx.collections.immutable.ImmutableList
import org.jetbrains.compose.resources.stringResource

/**
 * When called during composition, Compose records this read, so a later writeText on the same
 * state recomposes the caller.
 */
internal fun readText(state: MutableState<String>): String {
    return state.value
}

/**
 * Assigning the value invalidates every scope that read this state, which triggers recomposition.
 */
internal fun writeText(state: MutableState<String>, text: String) {
    state.value = text
}

internal fun readFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun writeFlag(state: MutableState<Boolean>, v: Boolean) {
    state.value = v
}

/**
 * Takes a read-only State, so this file has no matching writer for the party list.
 */
private fun readParties(state: State<List<PartyWithGame>>): List<PartyWithGame> {
    return state.value
}

/**
 * Does the same as readFlag and is kept as a separate name for the toggle state.
 */
private fun readToggle(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeToggle(state: MutableState<Boolean>, b: Boolean) {
    state.value = b
}

/**
 * Its signature matches a (Boolean) -> Unit callback, so it can be passed wherever a focus-change
 * handler is required.
 */
private fun ignoreChange(isRequest: Boolean) {
    // no-op intentionally
}

/**
 * Calls a and then b on the same requester, in that order.
 */
private fun bindFocusRequester(requester: FocusRequester, props: FocusProperties) {
    props.next = requester
    props.previous = requester
}

/**
 * Sets canFocus to false, so the node cannot take focus in any direction, not just forward.
 */
private fun disableFocusForward(props: FocusProperties) {
    props.canFocus = false
}

/**
 * Sets the same property as disableFocusForward, so the result is identical.
 */
private fun disableFocusBackward(props: FocusProperties) {
    props.canFocus = false
}

/**
 * Has the same effect as the two helpers above: the node cannot take focus.
 */
private fun disableFocusRestore(props: FocusProperties) {
    props.canFocus = false
}

@Composable
private fun invokeFooterContent(
    modifier: Modifier,
    nodeText: String,
    shouldShow: Boolean,
    onValueChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    defaultIndex: Int,
    onItemSelected: (Int) -> Unit,
    items: ImmutableList<String>,
    enabled: Boolean,
    onFocusChange: (Boolean) -> Unit,
    isFirst: Boolean,
    externalFocusRequester: FocusRequester?
) {
    // The arguments are positional. If the parameter order here or in genericFilterRow changes,
    // same-typed values such as the Booleans shouldShow, enabled and isFirst, or the two (String)
    // -> Unit callbacks, can be swapped without a compile error.
    GenericFilterRow(
        modifier,
        nodeText,
        shouldShow,
        onValueChange,
        onSearchClick,
        defaultIndex,
        onItemSelected,
        items,
        enabled,
        onFocusChange,
        isFirst,
        externalFocusRequester ?: FocusRequester.Default
    )
}

/**
 * Because of the AnimatedVisibilityScope receiver, this can only be called inside
 * AnimatedVisibility content.
 */
@Composable
private fun AnimatedVisibilityScope.footerText(textStyle: TextStyle, text: String, cTextWhite: Color) {
    // Alignment is set both directly and on the copied style, so Start applies whatever alignment
    // textStyle carried. The chained paddings give 6dp on the left and right and 2dp on top.
    AppText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp).padding(top = 2.dp),
        textAlign = TextAlign.Start,
        color = cTextWhite,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.1.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle.copy(textAlign = TextAlign.Start)
    )
}

@Composable
private fun AnimatedVisibilityScope.footerColumn(cTextWhite: Color) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.final_total),
            color = cTextWhite,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.1.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // Inside the Column, the padded Spacer adds a 2dp vertical gap between the two labels.
        Spacer(modifier = Modifier.padding(top = 2.dp))
        Text(
            text = stringResource(Res.string.Please_select_a_valid_Party_Type),
            color = cTextWhite,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.1.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@Composable
private fun AnimatedVisibilityScope.footerTextAligned(isMobile: Boolean, textStyle: TextStyle, text: String, cTextWhite: Color) {
    // The same condition picks both alignments. For example, isMobile = true gives Center and
    // false gives End, so the direct setting and the style never disagree.
    AppText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp).padding(top = 2.dp),
        textAlign = if (isMobile) TextAlign.Center else TextAlign.End,
        color = cTextWhite,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.1.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle.copy(textAlign = if (isMobile) TextAlign.Center else TextAlign.End)
    )
}
