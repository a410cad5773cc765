/*
 * Renders one row of the result history list when a lazy list calls it with its item scope and an
 * index. It takes the result at that index, loads its device name, works out whether the row is
 * selected and builds its animated full-width modifier. It then remembers four click handlers and
 * passes everything to ResultHistoryItemSection. The handlers receive the shared dialog, backup
 * and snackbar state holders, so the rows and their host share that state.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.util.getDeviceNamesFromText
import kotlinx.coroutines.CoroutineScope

// Content of one row of the result history list
class HomeListHistoryHomeListHistoryLambdaInlinedItemsDefaultClosure58x0x6x0x0x0x4(
    private val items: List<ResultTblModel>,
    private val preferences: Preferences,
    private val selectedResult: ResultTblModel?,
    private val viewModel: MatchListViewModel,
    private val coroutineScope: CoroutineScope,
    private val onResultSelected: (ResultTblModel) -> Unit,
    private val showDialogState: MutableState<ResultTblModel?>,
    private val dialogTextState: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val showBackupState: MutableState<ResultTblModel?>,
    private val backupResultState: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(it: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, or List.get throws.
        val item: ResultTblModel = items[index]
        // Device name is loaded asynchronously and refreshed when the result or device changes
        val deviceName by produceState("", item.resultId, item.deviceId) {
            // The name starts out empty and is replaced once this producer assigns the value.
            value = getDeviceNamesFromText(item.deviceId, preferences)
        }
        // animateItem is an extension on LazyItemScope, so it can only be called inside with(it);
        // it animates the row when it moves, appears or disappears.
        val modifier: Modifier = with(it) { Modifier.animateItem() }.fillMaxWidth()
        // Rows are matched by resultId rather than by instance, so an equal-id copy of the
        // selected result still shows as selected.
        val isSelected: Boolean = selectedResult?.resultId == item.resultId
        val cardColor = MaterialTheme.colorScheme.surface
        // An Int argument means a percentage of the card's smaller side, so a 300 by 100 dp card
        // gets 18 dp corners.
        val shape = RoundedCornerShape(18)
        // Keyed remember keeps the same handler object across recompositions until a key changes.
        val onSubmitClick: () -> Unit = remember(viewModel, item, coroutineScope) {
            HomeListHistoryHomeListHistoryClosure16x1x5x1x1x1x2x1x1(
                viewModel,
                item,
                coroutineScope,
                snackbarHostState
            )
        }
        // Rebuilt only when the selection callback or the item changes.
        val onClick: () -> Unit = remember(onResultSelected, item) {
            HomeListHistoryHomeListHistoryClosure16x1x5x1x1x1x2x2x1(onResultSelected, item)
        }
        val onShareClick: () -> Unit = remember(coroutineScope, preferences, item) {
            HomeListHistoryHomeListHistoryClosure16x1x5x1x1x1x2x3x1(
                coroutineScope,
                preferences,
                item,
                snackbarHostState,
                showBackupState,
                backupResultState
            )
        }
        // Rebuilt only when the item or either dialog state holder changes.
        val onDialogClick: () -> Unit = remember(showDialogState, item, dialogTextState) {
            HomeListHistoryHomeListHistoryClosure16x1x5x1x1x1x2x4x1(item, showDialogState, dialogTextState)
        }
        // Arguments are positional, so their order must match the parameters of
        // ResultHistoryItemSection.
        ResultHistoryItemSection(
            item,
            deviceName,
            modifier,
            shape,
            cardColor,
            onSubmitClick,
            onClick,
            onShareClick,
            onDialogClick,
            isSelected
        )
    }
}
