/*
 * Builds the body of a searchable dropdown popup, generic over the item type. The caller owns the
 * query text and the selection: typing reports new text through onQueryChange, and the caller
 * passes it back in as query. The items are filtered by the caller's matcher against that query,
 * and only the matches are listed. Tapping a row first calls onItemSelected and then onEmptyClick.
 * The list is capped in height and has a scrollbar that follows the same list state.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.composeunstyled.Thumb
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.dropdownField
import com.cricket.util.styledText

// Content of the custom dropdown popup: a title, the search field, a message when nothing
// matches the query and a scrollable list of the matching items.
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun <T> customDropdownContent(
    query: String,
    items: List<T>,
    matcher: (T, String) -> Boolean,
    label: String,
    focusRequester: FocusRequester,
    onQueryChange: (String) -> Unit,
    selectedKey: Any?,
    onItemSelected: (T) -> Unit,
    itemContent: @Composable (T, Boolean, () -> Unit, Modifier) -> Unit,
    onEmptyClick: () -> Unit,
) {
    // Keying remember on query and items rebuilds the filter whenever either one changes, since
    // neither is a snapshot state the derived block could observe. For example, with items Ali and
    // Bob, query "a" and a case-insensitive contains matcher, only Ali remains.
    val filteredState = remember(query, items) {
        derivedStateOf {
            items.filter { matcher(it, query) }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(bottom = 12.dp)
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        styledText(
            textString = label,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLargeEmphasized
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The search icon does not run a search; it sends an empty string to onQueryChange, which
        // clears the query. With autoFocus off, the field takes focus only when the caller uses
        // focusRequester.
        dropdownField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .animateContentSize()
                .focusRequester(focusRequester),
            value = query,
            onValueChange = onQueryChange,
            onSearchClick = { onQueryChange("") },
            autoFocus = false
        )

        val filteredItems by filteredState
        // The message shows only when a non-empty query matches nothing. With query "zz" and no
        // matches it appears, but an empty query over an empty item list shows no message and just
        // an empty list.
        val isEmpty = remember(filteredItems, query) {
            derivedStateOf { query.isNotEmpty() && filteredState.value.isEmpty() }
        }
        if (isEmpty.value) {
            styledText(
                textString = "No items found for \"$query\"",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // One list state drives both the LazyColumn and the scrollbar, so the scrollbar follows
        // the list's scroll position.
        val listState = rememberLazyListState()
        val scrollbarState = rememberScrollbarState(listState)

        Box(
            modifier = Modifier
                .padding(end = 5.dp)
        ) {
            // The 300.dp cap keeps long result lists from stretching the popup; past that height
            // the rows scroll inside the list.
            LazyColumn(
                modifier = Modifier
                    .animateContentSize()
                    .padding(horizontal = 12.dp)
                    .heightIn(max = 300.dp),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A row counts as selected only when the item equals selectedKey under equals, so
                // selectedKey must be a value equal to an item. The click lambda reports the item
                // before calling onEmptyClick.
                items(filteredState.value) { item ->
                    itemContent(
                        item,
                        item == selectedKey,
                        {
                            onItemSelected(item)
                            onEmptyClick()
                        },
                        Modifier.fillMaxWidth()
                    )
                }
            }

            // The scrollbar sits at the top end of the Box, in the 5.dp end padding beside the
            // list, and is 6.dp wide.
            UnstyledVerticalScrollbar(
                state = scrollbarState,
                modifier = Modifier.align(Alignment.TopEnd).width(6.dp),
                thumb = {
                    Thumb(Modifier.background(MaterialTheme.colorScheme.primary, RoundedCornerShape(3.dp)))
                }
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}
