/*
 * Renders cricket result entries and a searchable game picker for ResultTblModel items, plus
 * helpers that turn motion-scheme tokens into animation specs. ResultItemSectionAll draws one
 * result as a card whose border animates with selection. ResultDropdownDemo fits a result list to
 * the generic CustomDropdownPopup by giving it a key, a case-insensitive filter and a button for
 * each row. The caller owns the search text: the popup reports edits through onSearchChange and
 * reads the new value back through searchQuery.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.cricket.util.AppText
import com.cricket.util.ItemButton
import com.cricket.util.ItemCard
import com.cricket.util.LeftArrowAnimation
import com.cricket.util.ssp
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Shows one result as an ItemCard titled team1, label, team2; while selected its click handler is
 * null, so tapping the current entry does nothing.
 */
@Composable
 fun ResultItemSectionAll(
    result: ResultTblModel,
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    onClick: () -> Unit,
    isSelected: Boolean
) {
    // Animating the border lets a selection change fade between the two colors instead of
    // switching in one frame.
    val borderColor by animateColorAsState(
        targetValue = if (isSelected)

            MaterialTheme.colorScheme.primary
        else

            Color.Unspecified,
        label = "",
    )
    // For gameId 3 the teams are joined by a single space, so teams "A" and "B" read "A B" instead
    // of "A Vs B".
    val matchLabel=if (result.gameId==3) " " else " Vs "
    ItemCard(
        text = "${result.team1}${matchLabel}${result.team2}",
        shape = shape,
        modifier = modifier.border(
            width = 1.dp,
            shape = shape,
            color = borderColor
        ),
        onClick = if (isSelected) null else onClick,
        colors = backgroundColor,
        childView1 = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // matchDetail and timeStart are parsed as HTML text, with the arrow animation
                // placed between them.
                AppText(
                    text = result.matchDetail,
                    isHtmlText = true,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    fontSize = 10.ssp,
                    style = MaterialTheme.typography.bodySmall,
                )
                LeftArrowAnimation()

                // This color comes from the system dark-mode flag, not the theme: white when the
                // system is dark, black otherwise.
                AppText(
                    text = result.timeStart ,
                    isHtmlText = true,

                    color = if(isSystemInDarkTheme())
                        Color.White else Color.Black,
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Bold,
                    fontSize = 10.ssp,
                )

                // Score lines appear only when notificationStatus is exactly 1. Each is built as
                // display + score + "/" + wickets + " (" + overs + ")", for example "X150/3
                // (20.0)".
                if (result.notificationStatus==1){
                    AppText(text = result.t1Display + result.t1ScoreDisplay + "/" + result.t1WicketDisplay + " (" + result.t1OverDisplay + ")", color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.ssp)
                    AppText(text = result.t2Display + result.t2ScoreDisplay + "/" + result.t2WicketDisplay + " (" + result.t2OverDisplay + ")", color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.ssp)
                    // When status is 1, gamePlayText shows here as well as in the right-hand
                    // column.
                    AppText(result.gamePlayText, color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.ssp)

                }
            }
        },
        childView2= {
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center,
            ) {
                AppText(
                    text = result.gamePlayText,
                    fontSize = 12.ssp,
                    fontFamily = FontFamily.SansSerif,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                )

                // The over count is shown only when t1OverDisplay is non-empty and none of the
                // zero forms "0", "00", "0.0" or "00.0". Other forms such as "0.00" still pass the
                // check and are displayed.
                if (result.t1OverDisplay!!.isNotEmpty() && result.t1OverDisplay!! !="0" && result.t1OverDisplay!! !="00" && result.t1OverDisplay!! !="00.0" && result.t1OverDisplay!! !="0.0"){
                    AppText(
                        text = "${
                            "Over: ${result.t1OverDisplay}"
                        }",
                        style = MaterialTheme.typography.bodySmall,
                        fontSize = 11.ssp,
                        color = LocalContentColor.current,
                    )
                }


            }


        }
    )
}


/**
 * Opens the dropdown titled "Select Game" over the given results and marks selectedItem as the
 * chosen row.
 */
@Composable
fun ResultDropdownDemo(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismiss: () -> Unit,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    results: ImmutableList<ResultTblModel>,
    selectedItem: ResultTblModel?,
    onResultItemClick: (ResultTblModel) -> Unit,
) {
    // Both lambdas are remembered, so their identity stays stable across recompositions. Rows are
    // keyed by gameId. A row click calls onResultItemClick before onSelected, so the caller
    // receives the item before the popup handles its own selection.
    CustomDropdownPopup(
        modifier = modifier,
        expanded = expanded,
        onDismissRequest = onDismiss,
        title = "Select Game",
        searchQuery = searchQuery,
        onSearchChange = onSearchChange,
        items = results,
        itemKey = remember { { item: ResultTblModel -> item.gameId } },
        itemFilter = remember {
            { item: ResultTblModel, query: String ->
                val normalizedQuery = query.trim()
                // The query is trimmed first. A row matches when name, team1, team2 or matchDetail
                // contains it, ignoring case; a null field counts as no match. The decimal text of
                // gameId is also checked, so "12" matches gameId 112. A blank query becomes "",
                // which every gameId string contains, so all rows show.
                item.name?.contains(normalizedQuery, ignoreCase = true) == true ||
                    item.team1?.contains(normalizedQuery, ignoreCase = true) == true ||
                    item.team2?.contains(normalizedQuery, ignoreCase = true) == true ||
                    item.matchDetail?.contains(normalizedQuery, ignoreCase = true) == true ||
                    item.gameId.toString().contains(normalizedQuery, ignoreCase = true)
            }
        },
        selectedItem = selectedItem,
        itemContent = { item, isSelected, onSelected ->
            ItemButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                text = "${item.team1} ${if (item.gameId == 3) " " else " Vs "} ${item.team2}",
                textStyle = MaterialTheme.typography.bodySmall,
                contentColor = if (isSelected) {
                    // The selected row keeps the surrounding content color; other rows take the
                    // theme color below.
                    LocalContentColor.current
                } else {
                    MaterialTheme.colorScheme.primary
                },
                disabledContentColor = MaterialTheme.colorScheme.primary,
                disabledContainerColor = MaterialTheme.colorScheme.primary,
                containerColor = if (isSelected) {
                    // The container color likewise depends on isSelected, so only the chosen row
                    // gets this fill.
                    MaterialTheme.colorScheme.primary
                } else {
                    Color.Unspecified
                },
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 10.dp),
                onClick = {
                    onResultItemClick(item)
                    onSelected()
                }
            )
        }
    )
}

/**
 * The when is exhaustive over the six tokens and has no else branch, so adding a token to the enum
 * stops compilation until it is mapped here.
 */
@Stable
internal fun <T> MotionScheme.motionSpecFor(tok: MotionSchemeKeyTokens): FiniteAnimationSpec<T> =
    when (tok) {
        MotionSchemeKeyTokens.DefaultSpatial -> a()
        MotionSchemeKeyTokens.FastSpatial -> b()
        MotionSchemeKeyTokens.SlowSpatial -> c()
        MotionSchemeKeyTokens.DefaultEffects -> d()
        MotionSchemeKeyTokens.FastEffects -> e()
        MotionSchemeKeyTokens.SlowEffects -> f()
    }

/**
 * Reads the motion scheme of the current MaterialTheme. Being ReadOnlyComposable, it only reads
 * composition locals. The caller fixes T, as in
 * motionSpec<Float>(MotionSchemeKeyTokens.FastEffects).
 */
@Composable
@ReadOnlyComposable
fun <T> motionSpec(tokens: MotionSchemeKeyTokens): FiniteAnimationSpec<T> =
    MaterialTheme.motionScheme.motionSpecFor(tokens)

/**
 * A custom dropdown shown in a [Popup] while [expanded] is true.
 *
 * @param T The type of the items in the dropdown.
 * @param modifier Modifier for the outer container.
 * @param expanded Whether the dropdown is currently expanded.
 * @param onDismissRequest Callback invoked when the dropdown should be dismissed.
 * @param title Title shown at the top of the dropdown.
 * @param searchQuery Current search query text.
 * @param onSearchChange Callback invoked when the search query changes.
 * @param items The list of items to display.
 * @param itemKey Lambda to extract a stable key from an item.
 * @param itemFilter Lambda to determine if an item matches the search query.
 * @param itemContent Composable lambda to render each item's content.
 * @param selectedItem The currently selected item (nullable).
 * @param searchBarFocusRequester Focus requester for the search field.
 */
@Composable
fun <T> CustomDropdownPopup(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    title: String,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    items: List<T>,
    itemKey: (T) -> Any,
    itemFilter: (T, String) -> Boolean,
    selectedItem: T? = null,
    searchBarFocusRequester: FocusRequester = remember { FocusRequester() },
    itemContent: @Composable LazyItemScope.(item: T, isSelected: Boolean, onSelected: () -> Unit) -> Unit,
) {
    // When collapsed, nothing below is composed, so the popup and deviceInfo state leave
    // composition and are created again on reopening. The default searchBarFocusRequester is
    // remembered in the parameter list, before this return, so it survives across open and close.
    if (!expanded) return
    // The device info state is remembered here and handed to customDropdownPopup along with
    // everything else.
    val deviceInfo = rememberDeviceInfoXState()

    // A focusable Popup receives key input. With PopupProperties defaults, a back press or an
    // outside tap calls onDismissRequest; the popup does not close itself, so the caller must set
    // expanded to false.
    Popup(
        alignment = Alignment.TopStart,
        properties = PopupProperties(
            focusable = true,
        ),
        onDismissRequest = onDismissRequest,
    ) {

        // All arguments are passed by position, so their order must match customDropdownPopup's
        // parameter list. expanded is always true here because of the early return.
        customDropdownPopup(
            searchBarFocusRequester,
            deviceInfo,
            expanded,
            modifier, searchQuery, items,
            itemFilter, title,
            onSearchChange, selectedItem,
            itemKey,
            itemContent, onDismissRequest,


        )

    }
}
