/*
 * Lays out the session soda screen body as a vertical stack: an input bar first, then a
 * transaction list with a thin gray scrollbar over its right edge. The function keeps no state of
 * its own. It passes the caller's MutableState and State objects, plus lambdas that write back to
 * them, down to the input bar and to the list item builder. One LazyListState drives both the
 * LazyColumn and the scrollbar, so the thumb follows the list as it scrolls. Rows are not built
 * here; addTransactionItems adds them into the list scope.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.composeunstyled.Thumb
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.extensions.pxToDp
import com.telbevel.login.demo.components.SessionSodaInput
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

// Column content of the session soda screen: the input bar on top, then the transaction
// list with a vertical scrollbar filling the remaining height.
@Composable
private fun SessionAllSodaColumnContent(
    textState: MutableState<String>,
    countState: MutableState<Int>,
    hoveredState: MutableState<Boolean>,
    scope: CoroutineScope,
    resultTbl: ResultTblModel,
    focusRequester: FocusRequester,
    listState: LazyListState,
    isEnabled: State<Boolean>,
    nameListState: MutableState<PersistentList<String>>,
    transactionList: State<List<TransactionTblModel>>,
    preferences: Preferences,
    sessionCallingState: State<Boolean>,
    partySummaryCallingState: State<Boolean>,
    onItemAction: (Int) -> Unit,
    selectedIndexState: MutableState<Int>,
    showDialogState: MutableState<Boolean>,
    showSheetState: MutableState<Boolean>,
    viewModel: SessionSodaViewModel,
    isWebSideState: State<Boolean>,
    bottomBarSizeState: MutableState<Size>,
    snackbarHostState: SnackbarHostState,
    showEditState: MutableState<Boolean>,
    showDeleteState: MutableState<Boolean>,
    partyList: List<String>
) {
    // animateContentSize lets the column's height changes animate rather than jump when its
    // children resize.
    Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
        // Every setter is wrapped in a lambda bound to the caller's state, so edits made in the
        // input land in state the caller owns. The list-update lambda captures the scope,
        // partyList and resultTbl from this composition.
        SessionSodaInput(
            Modifier.animateContentSize().fillMaxWidth().padding(horizontal = 12.dp),
            getTextState(textState),
            getEnabledState(isEnabled),
            { text: String -> setTextValue(textState, text) },
            { clearText(textState) },
            getCountState(countState),
            { count: Int -> setIntValue(countState, count) },
            getNameListState(nameListState),
            getHoveredState(hoveredState),
            { hovered: Boolean -> setBooleanState(hoveredState, hovered) },
            { launchListUpdate(scope, partyList, resultTbl) },
            false,
            focusRequester
        )
        // A fixed 6 dp gap separates the input bar from the list below it.
        Spacer(Modifier.height(6.dp))
        // The count is taken from the list's value at this recomposition and passed to
        // addTransactionItems together with the State itself.
        val size = getTransactionList(transactionList).size
        // Built from the same listState as the LazyColumn, so the thumb's position and length
        // track the list's scroll.
        val scrollbarState = rememberScrollbarState(listState)
        // weight(1f) gives this Box all the column height left after the input and spacer. The Box
        // also stacks the scrollbar on top of the list.
        Box(modifier = Modifier.padding(end = 5.dp).weight(1f)) {
            // For the bottom padding, a bottom bar whose height pxToDp turns into 56 dp gives 56 +
            // 20 = 76 dp of padding below the last item.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                state = listState,
                // Keep the last items clear of the bottom bar
                contentPadding = PaddingValues(bottom = getSizeState(bottomBarSizeState).height.pxToDp() + 20.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Passing this hands over the LazyListScope, so the helper adds its items straight
                // into this LazyColumn.
                addTransactionItems(
                    transactionList,
                    size,
                    preferences,
                    scope,
                    partySummaryCallingState,
                    onItemAction,
                    selectedIndexState,
                    showDialogState,
                    partyList,
                    showSheetState,
                    viewModel,
                    resultTbl,
                    sessionCallingState,
                    snackbarHostState,
                    showEditState,
                    showDeleteState,
                    isWebSideState,
                    this
                )
            }
            // The 6 dp scrollbar sits at the top-end of the Box, inside the list's 12 dp right
            // padding, so it does not cover item content.
            UnstyledVerticalScrollbar(
                scrollbarState,
                Modifier.align(Alignment.TopEnd).width(6.dp)
            ) {
                // RoundedCornerShape(100) rounds every corner by 100 percent, which gives the gray
                // thumb a pill shape.
                Thumb(Modifier.background(Color.Gray, RoundedCornerShape(100)))
            }
        }
    }
}
