/*
 * Renders one entry of a lazy list of deleted results. It picks the result at the given index and
 * loads its device name asynchronously. It builds a modifier with item animation and focus
 * properties, then passes that modifier and two remembered click handlers to DeletedMatchListItem.
 * The delete handler gets the view model, coroutine scope and snackbar state, and the more handler
 * gets the shared selectedResult and dialogShown state.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel.DeletedRecordViewmodel

import kotlinx.coroutines.CoroutineScope

// Item content of the deleted results list: one row per deleted result.
class MatchListDeletedHistoryMatchListHistoryDeletedLambdaInlinedItemsDefaultClosure17x0x2x2x0x0x4(
    private val results: List<ResultTblModel>,
    private val preferences: Preferences,
    private val viewModel: DeletedRecordViewmodel,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val selectedResult: MutableState<ResultTblModel?>,
    private val dialogShown: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        itemIdx: Int
    ) {
        // itemIdx must lie within results; an index outside it throws IndexOutOfBoundsException.
        val item = results[itemIdx]
        val id = item.resultId
        val deviceId = item.deviceId
        // Remembered per item and preferences, so recompositions reuse the same producer instance.
        val fetchName = remember(
            item,
            preferences
        ) {
            MatchListDeletedHistoryMatchListHistoryDeletedDeviceNameClosure7x1x1x3x1x1x2x2x1(
                item,
                preferences
            )
        }
        // deviceName stays the empty string until the producer sets a value; the producer restarts
        // whenever id or deviceId changes.
        val deviceName = produceState(
            initialValue = "",
            key1 = id,
            key2 = deviceId,
            producer = fetchName
        ).value
        // with(scope) is needed because animateItem is an extension available only inside
        // LazyItemScope.
        with(scope) { Modifier.fillMaxWidth().animateItem() }.focusProperties(
            remember { MatchListDeletedHistoryMatchListHistoryDeletedClosure7x1x1x3x1x1x2x1x1 }
        ).let {
            // Keyed on viewModel, item and coroutineScope only, so a new snackbarHostState is not
            // picked up while those three stay the same.
            val onDeleteClicked = remember(
                viewModel,
                item,
                coroutineScope
            ) {
                MatchListDeletedHistoryMatchListHistoryDeletedClosure7x1x1x3x1x1x2x2x1(
                    viewModel,
                    item,
                    coroutineScope,
                    snackbarHostState
                )
            }

            // Only item is a key; the two MutableState holders are captured once and shared with
            // the caller.
            val onMoreClicked = remember(
                item
            ) {
                MatchListDeletedHistoryMatchListHistoryDeletedClosure7x1x1x3x1x1x2x3x1(
                    item,
                    selectedResult,
                    dialogShown
                )
            }
            // it is the animated, focus-configured modifier built above.
            DeletedMatchListItem(
                item,
                deviceName,
                it,
                onDeleteClicked,
                onMoreClicked
            )
        }
    }
}
