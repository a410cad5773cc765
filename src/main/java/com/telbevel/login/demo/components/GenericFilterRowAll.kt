/*
 * Draws a filter bar: one row holding a search field, an option dropdown, an optional switch and a
 * PDF button, with an optional "no item found" message below it. All state belongs to the caller,
 * which supplies the query, selected index, switch value and error flag and gets every change back
 * through callbacks, so nothing is remembered here. Only the search field can take focus, and its
 * next focus target is nextFocus, so keyboard traversal leaves the row right after it.
 */
package com.telbevel.login.demo.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppIconButton
import com.cricket.util.AppText
import com.cricket.util.OptionsDropdown
import com.cricket.util.SearchTextField
import kotlinx.collections.immutable.ImmutableList

@Composable
fun GenericFilterRowAll(
    modifier: Modifier = Modifier,
    query: String,
    searchError:Boolean = false,
    onQueryChange: (String) -> Unit,
    onClearQuery: () -> Unit,
    selectedIndex: Int,
    onSelectedChange: (Int) -> Unit,
    options: ImmutableList<String>,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onPdfClick: () -> Unit,

    showCheck: Boolean = true,
    nextFocus: FocusRequester = FocusRequester.Default
) {

    // This text is rebuilt on every recomposition but shown only when searchError is true. For
    // example, query "ab" gives a message ending in start with "ab" in quotes.
    val textSearchTagline = "There is no item found that start with \"$query\""


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The search field and the dropdown share the row's width left over after the switch
            // and PDF button are measured, in a 1 to 0.8 ratio. That gives the search field about
            // 56 percent of it. The end padding is 3dp when the switch follows and 5dp otherwise.
            val modifierSearch = if (showCheck) {
                Modifier
                    .weight(1f)
                    .padding(end = 3.dp)
            } else {
                Modifier
                    .weight(1f)
                    .padding(end = 5.dp)
            }

            // The search field hands focus straight to nextFocus, skipping the controls beside it
            SearchTextField( textFieldModifier = Modifier.focusProperties { next = nextFocus }, weightModifier = modifierSearch, value = query, onValueChange = onQueryChange, onClear = onClearQuery, singleLine = true)


            // The dropdown cannot take focus, which keeps the focus path from the search field
            // going straight to nextFocus.
            val optionsModifier1 = Modifier
                .weight(0.8f)
                .focusProperties { canFocus = false }

            // This modifier has no weight, so it only blocks focus.
            val optionsModifier2 = Modifier

                .padding(horizontal = 0.dp)
                .focusProperties { canFocus = false }


            OptionsDropdown(
                modifier = optionsModifier1,
                anchorModifier = optionsModifier2,
                selectedIndex = selectedIndex,
                options = options,
                textStyle = MaterialTheme.typography.bodyLarge.copy( fontSize = 10.sp),
                maxLines = 1,
                onSelectedChange = onSelectedChange
            )



            // The switch is left out entirely when showCheck is false, and then checked and
            // onCheckedChange go unused.
            if(showCheck){
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier
                        .padding(start = 3.dp )
                        .focusProperties { canFocus = false }
                )
            }



            // The PDF button is also kept out of focus traversal, and its label is the Text passed
            // as its content.
            AppIconButton(
                onClick = onPdfClick,
                modifier = Modifier.focusProperties { canFocus = false }

            ) {
                Text(text = "PDF")
            }


        }


        // The message depends only on the caller's searchError flag. This composable never checks
        // the query against the options itself.
        if(searchError){

            AppText(
                text = textSearchTagline,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                ),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,      // adds "..." at the end
                maxLines = 3
            )
        }

    }
}
