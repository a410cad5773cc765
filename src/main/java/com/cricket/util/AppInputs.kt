/*
 * Fields, buttons, tabs, dropdowns and the date-range dialog shared by the screens. Each is plain
 * Material 3; the state they show belongs to the caller and comes back through the callbacks.
 */
package com.cricket.util

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant

/**
 * A text field. An edit is passed on only when it is at most [maxLength] characters long (0: any
 * length) and, when [pattern] is given, the whole new text matches that regular expression.
 * [errorText] shows under the field while [isError] is set.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    maxLength: Int = 0,
    pattern: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors()
) {
    val regex = remember(pattern) { pattern?.let(::Regex) }
    val interaction = interactionSource ?: remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // Material's own field, with a narrower inner padding than its 16 dp, so that the one-letter
    // fields of the entry bars (30 dp wide) still show what is typed.
    BasicTextField(
        value = value,
        onValueChange = { new ->
            if ((maxLength <= 0 || new.length <= maxLength) && (regex == null || regex.matches(new))) {
                onValueChange(new)
            }
        },
        modifier = modifier.defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.merge(
            color = when {
                !enabled -> colors.disabledTextColor
                isError -> colors.errorTextColor
                focused -> colors.focusedTextColor
                else -> colors.unfocusedTextColor
            }
        ),
        cursorBrush = SolidColor(if (isError) colors.errorCursorColor else colors.cursorColor),
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            capitalization = capitalization,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interaction,
    ) { innerTextField ->
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interaction,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = if (isError && errorText != null) {
                { AppText(errorText) }
            } else null,
            shape = shape,
            colors = colors,
            contentPadding = if (label == null) {
                TextFieldDefaults.contentPaddingWithoutLabel(start = 6.dp, end = 6.dp)
            } else {
                TextFieldDefaults.contentPaddingWithLabel(start = 6.dp, end = 6.dp)
            },
        )
    }
}

/**
 * A search field with a search icon and, while it holds text, a clear button that calls [onClear].
 * [modifier], [textFieldModifier] and [weightModifier] all apply to the field; [isError] and
 * [isEmpty] (nothing matches) both mark it in the error colour.
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    weightModifier: Modifier = Modifier,
    singleLine: Boolean = true,
    isError: Boolean = false,
    isEmpty: Boolean = false
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = weightModifier.then(modifier).then(textFieldModifier),
        textStyle = MaterialTheme.typography.bodyMedium,
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = if (value.isNotEmpty()) {
            {
                IconButton(onClick = onClear, modifier = Modifier.focusProperties { canFocus = false }) {
                    Icon(Icons.Filled.Clear, contentDescription = null)
                }
            }
        } else null,
        isError = isError || isEmpty,
        singleLine = singleLine,
        shape = RoundedCornerShape(15)
    )
}

/**
 * Shows the selected option; a click on [anchorModifier]'s row opens the list of [options], and
 * picking one reports its index.
 */
@Composable
fun OptionsDropdown(
    selectedIndex: Int,
    onSelectedChange: (Int) -> Unit,
    options: List<String>,
    anchorModifier: Modifier = Modifier,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    maxLines: Int = 1
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        TextButton(onClick = { expanded = true }, modifier = anchorModifier.fillMaxWidth()) {
            AppText(
                text = options.getOrElse(selectedIndex) { "" },
                modifier = Modifier.weight(1f),
                style = textStyle,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis
            )
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = { AppText(option, style = textStyle, maxLines = maxLines) },
                    onClick = {
                        expanded = false
                        onSelectedChange(index)
                    }
                )
            }
        }
    }
}

/** An icon button; the icon comes as [icon] or as the trailing lambda. */
@Composable
fun AppIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: @Composable () -> Unit
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = icon)
}

/**
 * A cancel and a confirm button side by side. Each takes its focus requester when given, and
 * keyboard focus moves from confirm to [nextFocus].
 */
@Composable
fun DialogButtons(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    cancelText: String,
    confirmText: String,
    modifier: Modifier = Modifier,
    cancelFocus: FocusRequester? = null,
    confirmFocus: FocusRequester? = null,
    nextFocus: FocusRequester? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier.weight(1f).withFocus(cancelFocus, null)
        ) {
            AppText(cancelText, maxLines = 1)
        }
        Button(
            onClick = onConfirm,
            modifier = Modifier.weight(1f).withFocus(confirmFocus, nextFocus)
        ) {
            AppText(confirmText, maxLines = 1)
        }
    }
}

private fun Modifier.withFocus(own: FocusRequester?, next: FocusRequester?): Modifier {
    var m = this
    if (own != null) m = m.focusRequester(own)
    if (next != null) m = m.focusProperties { this.next = next }
    return m
}

/**
 * One tab a page, showing its icon from [items] and/or its title from [titles]; a click reports the
 * tab's index, and the pager's current page is selected.
 */
@Composable
fun PagerTabRow(
    pagerState: PagerState,
    items: List<ImageVector> = emptyList(),
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    titles: List<String> = emptyList()
) {
    TabRow(selectedTabIndex = pagerState.currentPage, modifier = modifier) {
        repeat(maxOf(items.size, titles.size)) { index ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { onItemClick(index) },
                icon = items.getOrNull(index)?.let { icon -> { Icon(icon, contentDescription = null) } },
                text = titles.getOrNull(index)?.let { title -> { AppText(title, maxLines = 1, overflow = TextOverflow.Ellipsis) } }
            )
        }
    }
}

/**
 * While [visible], a dialog to pick a range of days, starting at [initialStart]..[initialEnd].
 * Confirm reports (from, to); a range with no end reports its start twice.
 */
@Composable
fun DateRangePickerDialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onConfirm: (LocalDate, LocalDate) -> Unit,
    initialEnd: LocalDate,
    initialStart: LocalDate,
    onDismiss: () -> Unit
) {
    if (!visible) return
    val state = rememberDateRangePickerState(
        initialSelectedStartDateMillis = initialStart.toUtcMillis(),
        initialSelectedEndDateMillis = initialEnd.toUtcMillis()
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = state.selectedStartDateMillis != null,
                onClick = {
                    val from = state.selectedStartDateMillis?.toUtcDate() ?: return@TextButton
                    val to = state.selectedEndDateMillis?.toUtcDate() ?: from
                    onConfirm(from, to)
                }
            ) { AppText("OK") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { AppText("Cancel") } }
    ) {
        androidx.compose.material3.DateRangePicker(state = state, modifier = modifier.weight(1f))
    }
}

private fun LocalDate.toUtcMillis(): Long = atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()

private fun Long.toUtcDate(): LocalDate = Instant.fromEpochMilliseconds(this).toLocalDateTime(TimeZone.UTC).date

/**
 * A period (or filter) chooser beside a search field: the chip shows [currentItem], a click opens
 * [items] ([expanded] and [onExpandedChange] belong to the caller), and picking one reports it.
 */
@Composable
fun FilterSearchBar(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    items: List<String>,
    currentItem: String,
    onItemSelected: (String) -> Unit,
    query: String,
    onQueryChange: (String) -> Unit,
    onClearQuery: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            FilterChip(
                selected = expanded,
                onClick = { onExpandedChange(!expanded) },
                label = { AppText(currentItem, maxLines = 1) },
                trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) }
            )
            DropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
                items.forEach { item ->
                    DropdownMenuItem(
                        text = { AppText(item) },
                        onClick = {
                            onExpandedChange(false)
                            onItemSelected(item)
                        }
                    )
                }
            }
        }
        SearchTextField(
            value = query,
            onValueChange = onQueryChange,
            onClear = onClearQuery,
            weightModifier = Modifier.weight(1f)
        )
    }
}

/** One segment a choice in [items]; picking one reports its index. */
@Composable
fun SegmentedToggle(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    items: List<String>,
    onItemSelected: (Int) -> Unit,
    focusRequester: FocusRequester? = null
) {
    SingleChoiceSegmentedButtonRow(modifier = modifier) {
        items.forEachIndexed { index, item ->
            SegmentedButton(
                selected = index == selectedIndex,
                onClick = { onItemSelected(index) },
                shape = SegmentedButtonDefaults.itemShape(index = index, count = items.size),
                modifier = if (index == 0) Modifier.withFocus(focusRequester, null) else Modifier
            ) {
                AppText(item, maxLines = 1)
            }
        }
    }
}

/** A row of chips, one an option; a click reports the option. */
@Composable
fun AmountOptionRow(
    options: List<String>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        options.forEach { option ->
            FilterChip(selected = false, onClick = { onClick(option) }, label = { AppText(option) })
        }
    }
}
