/*
 * Builds a TransactionTblModel from the sheet's form state and checks it against the party's limit
 * through SessionSodaViewModel. If the check passes, a new entry (model null) is added, and an
 * existing one is updated when the network is available. A failed check opens the alert dialog and
 * returns before anything is saved. Afterwards it either launches a follow-up coroutine and calls
 * closeSheet once that ends with the sheet hidden, or, for save-and-new, clears the form for the
 * next entry.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.cricket.util.DateConverters
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import com.telbevel.login.demo.util.roundToTwoDecimals
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the entered session soda transaction, then either closes the sheet
 * or clears the form for the next entry.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalUuidApi::class)
internal class SessionSodaSessionSodaBottomSheetContentClosure4x1x1x16x1x1(
    private val model: TransactionTblModel?,
    private val amount: String,
    private val resultModel: ResultTblModel,
    private val preferences: Preferences,
    private val viewModel: SessionSodaViewModel,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val onDismiss: () -> Unit,
    private val isToSaveAndNew: Boolean,
    private val partyValueActive: Boolean,
    private val partyFocusRequester: FocusRequester,
    private val selectedSessionSodaState: MutableState<String>,
    private val rateState: MutableState<String>,
    private val countState: MutableState<Int>,
    private val textState: MutableState<String>,
    private val dialogText: MutableState<String>,
    private val openAlertDialog: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val closeSheet: () -> Unit,
    private val partyCodeValue: MutableState<String>,
    private val amountState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An edit keeps its existing id; a new entry gets a fresh random UUID string.
        val transactionId = model?.transactionId ?: Uuid.random().toString()
        val partyId = selectedSessionSodaState.value
        // Throws NumberFormatException if amount is not a valid number, so the caller must pass
        // numeric text.
        val parsedAmount = amount.toDouble()
        val rate = rateState.value.toDouble().roundToTwoDecimals()
        val count = countState.value
        val resultId = resultModel.resultId
        val text = textState.value
        val transactionTime =
            model?.transactionTime ?: DateConverters.formatDateTime(DateConverters.now())
        // An edited transaction keeps its original device and appends the current one
        val deviceId = if (model != null) {
            // For example, a stored deviceId of "A" edited on device "B" becomes "A, B".
            model.deviceId + ", " + getPlatformId(preferences)
        } else {
            getPlatformId(preferences)
        }
        val localUserData = TransactionTblModel(
            transactionId,
            partyId,
            resultId,
            parsedAmount,
            rate,
            text,
            count,
            transactionTime,
            deviceId = deviceId,
        )
        // The check uses the candidate transaction before it is stored, so a failing amount is
        // never saved.
        val isLiabilityExceeded = viewModel.limitedAmountCheck(
            selectedSessionSodaState.value,
            resultModel,
            localUserData
        )
        if (isLiabilityExceeded) {
            dialogText.value = "Amount of this party is Exceeded Limit"
            openAlertDialog.value = true
            // Returning here leaves the form values untouched so the user can correct them.
            return
        }
        openAlertDialog.value = false
        dialogText.value = "Invalid Party Code"
        if (model == null) {
            viewModel.addSessionSoda(
                localUserData,
                resultModel
            )
        } else {
            // Offline edits skip updateSessionSoda; focus is cleared, the keyboard hidden and
            // onDismiss runs, then the code below still executes.
            if (isNetworkAvailable()) {
                // The copy flags the record as updated (isUpdate = 1) and stamps the current time.
                val autoChange = localUserData.copy(
                    isUpdate = 1,
                    updateTime = DateConverters.formatDateTime(DateConverters.now())
                )
                viewModel.updateSessionSoda(autoChange, resultModel)
            } else {
                focusManager.clearFocus(true)
                keyboardController?.hide()
                onDismiss()
            }
        }
        if (!isToSaveAndNew) {
            // The launched block receives focusManager, keyboardController and sheetState.
            val launch = scope.launch(
                block = SessionSodaSessionSodaBottomSheetContentClosure4x1x1x16x1x1x1(
                    focusManager,
                    keyboardController,
                    sheetState
                )
            )
            // closeSheet runs only if the sheet is no longer visible when the job finishes.
            launch.invokeOnCompletion {
                if (!sheetState.isVisible)
                    closeSheet()
            }
        } else {
            // The party fields are cleared and refocused only when partyValueActive is set.
            if (partyValueActive) {
                partyCodeValue.value = ""
                selectedSessionSodaState.value = ""
                partyFocusRequester.requestFocus()
            }
            // Amount and text are cleared and rate is reset to "1.0", but countState is left as it
            // was.
            amountState.value = ""
            textState.value = ""
            rateState.value = "1.0"
        }
    }
}
