/*
 * Renders one transaction row of a lazy list. For the given index it picks the transaction,
 * derives a display index from startIndex, loads a device name asynchronously keyed by the device
 * id, and builds remembered callbacks for selection, long press and delete. It then hands all of
 * these to SessionAllSodaItem. The row reads the transaction list state, the display index and the
 * device name during composition, so a change in any of them recomposes the row.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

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

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

class SessionAllSodaSessionAllSodaLambdaInlinedItemsIndexedDefaultClosure58x4x0x5x0x0x3(
    private val tx: List<TransactionTblModel>,
    private val startIndex: Int,
    private val preferences: Preferences,
    private val scope: CoroutineScope,
    private val selectedStaff: State<Boolean>,
    private val onStaffChange: (TransactionTblModel) -> Unit,
    private val selectedTransaction: MutableState<TransactionTblModel?>,
    private val pendingAmount: MutableState<SessionSodaModel?>,
    private val amountControllers: List<SessionSodaModel>,
    private val isEditingAmount: MutableState<Boolean>,
    private val viewModel: SessionSodaViewModel,
    private val resultTblModel: ResultTblModel,
    private val transactionViewState: State<ImmutableList<PartyWithGame>>,
    private val snackbarHostState: SnackbarHostState,
    private val showDialog: MutableState<Boolean>,
    private val txToDelete: MutableState<TransactionTblModel?>,
    private val isSheetOpenState: State<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // index must lie within tx, or this throws.
        val item = tx[index]
        // The display calculation is rebuilt only when startIndex or index changes.
        val displayIndexCalculation = remember(startIndex, index) {
            SessionAllSodaSessionAllSodaDisplayIndexClosure14x1x1x6x1x1x2x2x1(startIndex, index)
        }
        val displayIndexState = derivedStateOf(displayIndexCalculation)


        val key = item.deviceId

        val deviceNameProducer = remember(item, preferences) {
            SessionAllSodaSessionAllSodaDeviceNameClosure14x1x1x6x1x1x2x2x1(item, preferences)
        }
        // The device name starts out empty until the producer sets a value. The producer restarts
        // whenever item.deviceId changes, and it is itself remembered per item and preferences.
        val deviceNameState = produceState("", key, deviceNameProducer)

        // Reading value here ties this row to changes in the transaction list.
        val transactionList = transactionViewState.value

        val idx = displayIndexState.value
        val deviceName = deviceNameState.value

        // The callback is rebuilt only when one of these keys changes. Otherwise the row keeps the
        // instance it built earlier, with the values it captured then.
        val onTransactionChange = remember(
            scope,
            preferences,
            selectedStaff,
            onStaffChange,
            item,
            selectedTransaction,
            pendingAmount,
            amountControllers,
            isEditingAmount
        ) {
            SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x1x1(
                scope,
                preferences,
                onStaffChange,
                item,
                amountControllers,
                snackbarHostState,
                selectedStaff,
                selectedTransaction,
                pendingAmount,
                isEditingAmount
            )
        }

        // This is keyed only on item, so the txToDelete and showDialog captured on first
        // composition for that item are kept.
        val onLongClick = remember(item) {
            SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x2x1(item, txToDelete, showDialog)
        }

        val onDelete = remember(viewModel, item) {
            SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x3x1(viewModel, item)
        }

        // animateItem is an extension on LazyItemScope, so it needs the item scope as its
        // receiver.
        val itemModifier = with(itemScope) { Modifier.animateItem() }
        // List rows never take focus
        val rowFocusProperties: FocusProperties.() -> Unit = remember { { canFocus = false } }

        // The last two flags are true only for a value of exactly 1. For example, isActive of 1
        // gives true, while 0 or 2 gives false, and isLagai works the same way.
        SessionAllSodaItem(
            transactionList,
            idx,
            deviceName,
            item,
            onTransactionChange,
            onLongClick,
            onDelete,
            itemModifier.focusProperties(rowFocusProperties),
            resultTblModel.isActive == 1,
            item.isLagai == 1
        )


    }
}
