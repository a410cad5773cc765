/*
 * Renders the match results as a scrolling lazy column with a thin vertical scrollbar laid over
 * its right edge. The column and the scrollbar share one LazyListState, so the scrollbar always
 * reflects the list's scroll position. The list's item content is built by addMatchItems from the
 * results and the shared dialog and picker flags, and is kept across recompositions until one of
 * its inputs changes. The bottom padding grows with the measured height in calculatedHeight, so
 * the last items can scroll clear of whatever covers the bottom of the screen.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.extensions.pxToDp
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

// Lays out the match list in a lazy column with a vertical scrollbar beside it.
// The bottom content padding leaves room for the measured height of the overlay below the list.
@Composable
private fun HomeListWithScrollbar(
    listState: LazyListState,
    preferences: Preferences,
    result: ImmutableList<ResultTblModel>,
    deletedMatchModel: ResultTblModel?,
    viewModel: MatchListViewModel,
    coroutineScope: CoroutineScope,
    onItemClick: (ResultTblModel) -> Unit,
    showDatePicker: MutableState<Boolean>,
    addMatchList: MutableState<Boolean>,
    updateMatchTag: MutableState<String>,
    openBottomDialog: MutableState<Boolean>,
    calculatedHeight: MutableState<Size>,
    snackbarHostState: SnackbarHostState,
    list: List<@Composable () -> Unit>
) {
    // Derived from the same listState the LazyColumn uses, so the thumb's size and offset follow
    // the column's scrolling.
    val adapter = rememberScrollbarState(listState)

    Box(
        modifier = Modifier.padding(end = 5.dp)
    ) {
        // calculatedHeight is held in pixels, while content padding needs dp; it is converted here
        // so it can be added to the fixed 20.dp margin below.
        val bottomPadding = calculatedHeight.value.height.pxToDp()

        // The builder lambda is cached and only rebuilt when one of these keys changes, so
        // recompositions caused by scrolling or padding changes reuse the same item content.
        val itemsContent = remember(
            result,
            preferences,
            deletedMatchModel,
            viewModel,
            coroutineScope,
            onItemClick,
            showDatePicker,
            addMatchList,
            updateMatchTag,
            openBottomDialog
        ) {
            // This lambda will be re-evaluated only when these parameters change
            { lazyListScope: LazyListScope ->
                addMatchItems(
                    result,
                    preferences,
                    deletedMatchModel,
                    viewModel,
                    coroutineScope,
                    onItemClick,
                    showDatePicker,
                    addMatchList,
                    updateMatchTag,
                    openBottomDialog,
                    snackbarHostState,
                    lazyListScope
                )
            }
        }

        // animateContentSize animates the column's size when items are added or removed, and
        // spacedBy puts 6.dp between items, stacked from the top.
        LazyColumn(
            modifier = Modifier
                .animateContentSize()
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            state = listState,
            contentPadding = PaddingValues(
                bottom = bottomPadding + 20.dp
            ),
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Passing this LazyListScope lets addMatchItems declare its items directly inside this
            // column.
            itemsContent(this)
        }

        // Aligned to the top end of the Box, which has 5.dp end padding, so the 6.dp-wide bar sits
        // over the list's right edge instead of taking layout space.
        UnstyledVerticalScrollbar(
            adapter,
            Modifier
                .align(Alignment.TopEnd)
                .width(6.dp)
        ) {
            // Draws the bar's movable indicator; without it only the empty track is shown.
            Thumb()
        }
    }
}
