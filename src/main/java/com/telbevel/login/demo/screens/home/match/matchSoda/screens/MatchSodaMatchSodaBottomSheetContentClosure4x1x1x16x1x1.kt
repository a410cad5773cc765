/*
 * Saves the transaction entered in the bottom sheet. It builds a TransactionTblModel from the
 * field states and runs the view model's limit check. It then adds a new row or updates the
 * existing one, and finally either hides the sheet or resets fields for another entry.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.util.roundToTwoDecimals

import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MatchSodaMatchSodaBottomSheetContentClosure4x1x1x16x1x1(
    private val existingTransaction: TransactionTblModel?,
    private val amountText: String,
    private val result: ResultTblModel,
    private val preferences: Preferences,
    private val viewModel: MatchSodaViewModel,
    private val saveImmediately: Boolean,
    private val focusRequester: FocusRequester,
    private val partyCodeState: MutableState<String>,
    private val rateState: MutableState<String>,
    private val betTypeState: MutableState<Int>,
    private val selectedTeamState: MutableState<Int>,
    private val errorState: MutableState<String>,
    private val limitExceededState: MutableState<Boolean>,
    private val isCompleteState: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val amountState: MutableState<String>,
    private val typeState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Editing keeps the existing id; a new entry gets a random UUID string, so it becomes a
        // distinct row.
        val transactionId = existingTransaction?.transactionId ?: Uuid.random().toString()
        val partyCode = partyCodeState.value ;
        val amount = amountText.toDouble()
        val rate = rateState.value.toDouble().roundToTwoDecimals()
        val betType = betTypeState.value
        val matchId = result.resultId
        // Maps the selected index to a team label: 1 gives "Team2" and 2 gives "Draw"; 0, or any
        // index outside 0 to 2, gives "Team1".
        val team = when (selectedTeamState.value) {
            0-> "Team1"
            1-> "Team2"
            2 -> "Draw"
            else -> "Team1"
        }

        // Editing keeps the original time, and deviceId below becomes the old value plus the
        // current platform id, so "A" turns into "A, " followed by it; a new entry gets the
        // current time and the platform id alone.
        val transactionTime = existingTransaction?.transactionTime ?: DateConverters.formatDateTime(
            DateConverters.now()
        )
        // Only apply deviceId prefix when editing
        val deviceId = if (existingTransaction != null) {
            "${existingTransaction.deviceId}, ${getPlatformId(preferences)}"
        } else {
            getPlatformId(preferences)
        }

        val transaction = TransactionTblModel(
            transactionId = transactionId,
            partyId =  partyCode,
            resultId = matchId,
            amount = amount,
            rate = rate,
            winnerTeam = team,
            isLagai = betType,
            transactionTime = transactionTime,
            deviceId = deviceId,
        )
        // The limit check runs before any write, so an over-limit entry is neither added nor
        // updated and the sheet stays open.
        val limitExceeded = viewModel.limitedAmountCheck(partyCodeState.value, result, transaction)

        if (limitExceeded) {
            errorState.value = "Amount of this party is Exceeded Limit"
            limitExceededState.value = true
            return
        } else {
            limitExceededState.value = false
            errorState.value = "Invalid Party Code"
        }

        if (existingTransaction == null) {
            viewModel.addTransaction(transaction)
        } else {
            // The update keeps the id and original time from above, marks the row with isUpdate =
            // 1 and stamps updateTime with now.
            val tobeUpdatedTransaction = transaction.copy(
                isUpdate = 1,
                updateTime = DateConverters.formatDateTime(DateConverters.now()),
            )
            viewModel.updateTransaction(tobeUpdatedTransaction)
        }

        // When isCompleteState is false the sheet hides, and onDismiss runs only if the sheet is
        // no longer visible once that job ends. Otherwise the sheet stays open: type and rate are
        // cleared, while amount, party code and refocus follow only with saveImmediately.
        if (!isCompleteState.value) {
            scope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                if(!sheetState.isVisible) {
                    onDismiss()
                }
            }
        } else {
            if (saveImmediately) {
                amountState.value = ""
                partyCodeState.value = ""
                focusRequester.requestFocus()
            }
            typeState.value = ""
            rateState.value = ""
        }
    }
}
