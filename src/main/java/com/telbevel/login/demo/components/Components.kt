/*
 * Reusable Compose building blocks: a scaffold with a bottom navigation bar, a small floating
 * button, a search-and-filter row, a docked search bar and a small key value holder. AppScaffold
 * builds its bottom bar by handing the nav items, selected index and selection callback straight
 * to AppNavigationBar. Every composable here holds no state of its own. The query, selected index,
 * checked flag and search error all come from the caller, and changes go back only through
 * callbacks, so the caller must feed updated values back in for the UI to change.
 */
package com.telbevel.login.demo.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.cricket.util.OptionsDropdown
import com.cricket.util.SearchTextField
import kotlinx.collections.immutable.ImmutableList

//region components
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    navItems: ImmutableList<NavItemData>,
    selectedIndex: Int = 0,
    onItemSelected: (Int) -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // The content lambda receives the padding Scaffold computes for the top bar, the bottom bar
    // and the system bar insets; content must apply it or it will draw underneath them.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = topBar,
        bottomBar = {
            AppNavigationBar(
                items = navItems,
                selectedIndex = selectedIndex,
                onItemSelected = onItemSelected
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
        contentWindowInsets = WindowInsets.systemBars,
        content = content
    )
}

/**
 * Highlighting is driven purely by selectedIndex, so tapping an item only reports its index and
 * the highlight moves once the caller passes the new index back.
 */
@Composable
fun AppNavigationBar(
    items: ImmutableList<NavItemData>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit
) {
    NavigationBar(containerColor = MaterialTheme.colorScheme.surface) {
        // An item is selected only when its position equals selectedIndex, so an out-of-range
        // value such as -1 or 5 with three items leaves none highlighted.
        items.forEachIndexed { index, item ->
            NavigationBarItem(
                selected = selectedIndex == index,
                onClick = { onItemSelected(index) },
                icon = { Icon(imageVector = item.icon, contentDescription = item.title) },
                label = { Text(item.title, style = MaterialTheme.typography.labelSmall) }
            )
        }
    }
}

/**
 * title serves as both the visible label and the icon's accessibility description.
 */
data class NavItemData(val title: String, val icon: ImageVector)

/**
 * A click calls navAction directly; the button carries no icon, only a fixed text label.
 */
@Composable
fun appFab(navAction: () -> Unit) {
    FloatingActionButton(
        onClick = navAction,
        containerColor = MaterialTheme.colorScheme.primaryContainer
    ) {
        Text(text = "Nav", style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Search field, option dropdown and optional switch on one row, with an error line below that
 * appears only when searchError is true.
 */
@Composable
fun GenericFilterRow(
    modifier: Modifier = Modifier,
    query: String,
    searchError: Boolean = false,
    onQueryChange: (String) -> Unit,
    onClearQuery: () -> Unit,
    selectedIndex: Int,
    onSelectedChange: (Int) -> Unit,
    options: ImmutableList<String>,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    showCheck: Boolean = false,
    nextFocus: FocusRequester = FocusRequester.Default
) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            SearchTextField(
                value = query,
                onValueChange = onQueryChange,
                onClear = onClearQuery,
                modifier = Modifier
                    .focusProperties {
                        // Forward focus movement from the search field goes to nextFocus; with the
                        // default requester, normal traversal order applies.
                        next = nextFocus
                    },
                weightModifier = Modifier.weight(1f),
                singleLine = true
            )

            // Weights split the width left after the spacers and the optional switch: 1 to 0.7
            // gives the search field about 59% and the dropdown about 41%.
            Spacer(modifier = Modifier.size(6.dp))

            OptionsDropdown(
                selectedIndex = selectedIndex,
                onSelectedChange = onSelectedChange,
                options = options,
                anchorModifier = Modifier
                    .padding(horizontal = 0.dp)
                    .focusProperties {
                        // The anchor, the dropdown and the switch below are all made unfocusable,
                        // so keyboard focus traversal passes over them and stays on the text
                        // field.
                        canFocus = false
                    },
                modifier = Modifier
                    .weight(0.7f)
                    .focusProperties {
                        canFocus = false
                    },
                textStyle = MaterialTheme
                    .typography
                    .bodyMedium
                    .copy(fontSize = 11.sp),
                maxLines = 1
            )

            // checked defaults to true but only has an effect when showCheck adds the switch.
            if (showCheck) {
                Spacer(modifier = Modifier.size(2.dp))
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.focusProperties {
                        canFocus = false
                    }
                )
            }
        }

        if (searchError) {
            // The message word depends on the dropdown index: index 1 with query abc gives There
            // is no Lagai item found with "abc", and index 0 gives There is no item found with
            // "abc".
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                text = """There is no${
                    when (selectedIndex) {
                        1 -> " Lagai "
                        2 -> " Khai "
                        else -> " "
                    }
                }item found with "$query"""".trimMargin(),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                ),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}

/**
 * A docked search bar that is always collapsed, so it works as a plain search field with no
 * suggestion panel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun customSearchBar(
    queryText: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onClearClick: () -> Unit,
    placeholderText: String,
    onInactiveStateChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Search, contentDescription = null)
    },
    trailingIcon: @Composable () -> Unit = {
        IconButton(onClick = { onClearClick() }) {
            // The default trailing button only calls onClearClick; clearing the text is left to
            // the caller.
            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
        }
    },
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedIndicatorColor = MaterialTheme.colorScheme.inversePrimary,
        unfocusedIndicatorColor = MaterialTheme.colorScheme.inversePrimary
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search, keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions(onSearch = { onSearch(queryText) })
) {
    // Both expanded flags are fixed at false and the content block is empty. The inner
    // onExpandedChange ignores its value, and only the outer one forwards to
    // onInactiveStateChange. Submitting sends the queryText of the latest composition to onSearch.
    // Of colors, only focusedIndicatorColor is used here, as the divider color.
    DockedSearchBar(
        inputField = {
            SearchBarDefaults.InputField(
                query = queryText,
                onQueryChange = onQueryChange,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                onSearch = { onSearch(queryText) },
                expanded = false,
                onExpandedChange = {},
                placeholder = {
                    Text(text = placeholderText, style = MaterialTheme.typography.bodyMedium)
                }
            )
        },
        expanded = false,
        onExpandedChange = onInactiveStateChange,
        colors = SearchBarDefaults.colors(dividerColor = colors.focusedIndicatorColor),
        modifier = modifier
    ) { }
}

/**
 * A simple holder for key and keyAT; as a data class it compares and copies by these two values,
 * and either one may be left out when constructing.
 */
data class KeySet(
    val key: String = "",
    val keyAT: String = ""
)

// endregion
