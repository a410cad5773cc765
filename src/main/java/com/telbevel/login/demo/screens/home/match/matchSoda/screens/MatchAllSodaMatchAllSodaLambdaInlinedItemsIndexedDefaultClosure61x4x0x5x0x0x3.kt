/*
 * Composes one row of a lazy list from the transaction at index `i`. The row's display index and
 * device name are derived states, and the device name is loaded asynchronously. Three action
 * objects are remembered so they survive recomposition. All of these go to `MatchAllSodaItem` with
 * an animated, non-focusable modifier and the result's active flag.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties

import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

// Renders one transaction row of the soda list.
class MatchAllSodaMatchAllSodaLambdaInlinedItemsIndexedDefaultClosure61x4x0x5x0x0x3(
    private val items: List<TransactionTblModel>,
    private val sectionIndex: Int,
    private val preferences: Preferences,
    private val resultModel: ResultTblModel,
    private val coroutineScope: CoroutineScope,
    private val selectedState: State<Boolean>,
    private val onSelect: (TransactionTblModel) -> Unit,
    private val expandedState: MutableState<TransactionTblModel?>,
    private val showState: MutableState<MatchEntryListModel?>,
    private val transactions: List<MatchEntryListModel>,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: MatchSodaViewModel,
    private val itemsState: State<ImmutableList<PartyWithGame>>,
    private val snackbarHostState: SnackbarHostState,
    private val selectedTimeState: MutableState<TransactionTblModel?>,
    private val dialogState: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        // `i` comes from the lazy list and must be within `items`, or this throws.
        val transactionTblModel = items[i]
        val displayIndexState = derivedStateOf(
            remember(sectionIndex, i) {
                MatchAllSodaMatchAllSodaDisplayIndexClosure13x1x1x6x1x1x2x2x1(sectionIndex, i)
            }
        )
        val deviceId = transactionTblModel.deviceId
        val deviceNameProducer = remember(transactionTblModel, preferences) {
            MatchAllSodaMatchAllSodaDeviceNameClosure13x1x1x6x1x1x2x2x1(transactionTblModel, preferences)
        }
        // Starts as an empty string and restarts the producer whenever `deviceId` changes; the row
        // shows the start value until the producer sets one.
        val deviceName = produceState("", deviceId, deviceNameProducer)
        // Reading `value` here makes this row recompose when the party list changes.
        val list = itemsState.value
        val displayIndex = displayIndexState.value
        // `snackbarHostState` is passed to the constructor but is not a key, so a new host state
        // alone does not rebuild this action.
        val sodaAction = remember(
            coroutineScope,
            preferences,
            selectedState,
            onSelect,
            transactionTblModel,
            expandedState,
            showState,
            transactions,
            loadingState
        ) {
            MatchAllSodaMatchAllSodaClosure13x1x1x6x1x1x2x1x1(
                coroutineScope,
                preferences,
                onSelect,
                transactionTblModel,
                transactions,
                snackbarHostState,
                selectedState,
                expandedState,
                showState,
                loadingState
            )
        }
        // Keyed only on the transaction, so `selectedTimeState` and `dialogState` are the ones
        // held when the action was first built.
        val timeAction = remember(transactionTblModel) {
            MatchAllSodaMatchAllSodaClosure13x1x1x6x1x1x2x2x1(transactionTblModel, selectedTimeState, dialogState)
        }
        val id = remember(viewModel, transactionTblModel) {
            MatchAllSodaMatchAllSodaClosure13x1x1x6x1x1x2x3x1(viewModel, transactionTblModel)
        }
        // `animateItem` needs the `LazyItemScope` receiver and animates this row when its place in
        // the list changes.
        val animatedModifier = with(lazyItemScope) { Modifier.animateItem() }
        // Remembered with no keys, so the same lambda is reused; `canFocus = false` stops the row
        // from taking focus.
        val focusScope = remember<FocusProperties.() -> Unit> { { canFocus = false } }
        val modifierFocusProperties = animatedModifier.focusProperties(focusScope)
        // For example, `isActive` 1 gives true, and 0 or any other value gives false.
        val isActive = resultModel.isActive == 1
        MatchAllSodaItem(
            list,
            displayIndex,
            transactionTblModel,
            resultModel,
            sodaAction,
            timeAction,
            id,
            modifierFocusProperties,
            isActive,
            deviceName.value
        )
    }
}
