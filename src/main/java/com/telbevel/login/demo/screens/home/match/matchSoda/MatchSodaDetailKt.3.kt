/*
 * Builds the Compose pieces of a match soda detail view: a header that frames a summary and an
 * optional Manual button, a snackbar host, a page switch for a pager, and helpers that scroll the
 * pager, re-request focus on desktop, and update, delete or clear a selected transaction. The
 * pages' click callbacks write the tapped transaction into a shared selectedTransaction state. The
 * update and delete helpers pass a transaction to the view model and then reset that state to
 * null. The Manual button drives a separate flag, isManualEntrySelected.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import com.cricket.util.SodaDetailFrame
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.MatchAllSoda
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.MatchSodaPartnerShip
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.MatchSoda
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hands the summary and action slots to SodaDetailFrame, which decides where they appear and when
 * the dropdown shows.
 */
@Composable
private fun MatchSodaDetailHeader(
    onShowDropdown: () -> Unit,
    expandDropdown: Boolean,
    isMatchSodaSelected: MutableState<Boolean>,
    result: ResultTblModel,
    addOrUpdateSummaryResult: (TransactionTblModel) -> Unit,
    showBtn: State<Boolean>,
    isShowLs: State<Boolean>,
    matchSodaViewModel: MatchSodaViewModel,
    coroutineScope: CoroutineScope,
    isManualEntrySelected: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
) {
    SodaDetailFrame(
        summary = {
            MatchSodaSummary(
                isMatchSodaSelected,
                result,
                addOrUpdateSummaryResult,
                showBtn,
                isShowLs,
            )
        },
        onShowDropdown = onShowDropdown,
        expandDropdown = expandDropdown,
        actionButton = {
            // the button is only offered while the result is active
            if (result.isActive == 1) {
                Button(
                    onClick = {
                        coroutineScope.launch {
                            // Any visible snackbar is dismissed before the flag is set; with none
                            // showing, the ?. call skips the dismiss.
                            snackbarHostState.currentSnackbarData?.dismiss()
                            isManualEntrySelected.value = true
                        }
                    },
                    modifier = Modifier.focusProperties { canFocus = false },
                    shape = RoundedCornerShape(6.dp),
                ) {
                    Text("Manual")
                }
            }
        },
    )
}

@Composable
fun WrapSodaSnackBarHost(
    snackbarHostState: SnackbarHostState,
) {
    // Like the Manual button, the host is kept out of focus traversal.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.focusProperties {
            canFocus = false
        },
    )
}

/**
 * The page count is the number of page titles, so three titles give pages 0 to 2, the cases
 * MatchSodaContent renders.
 */
private fun matchSodaPageCount(pages: PersistentList<String>): Int = pages.size

/**
 * Returns at once; the animation runs in the given scope and stops if that scope is cancelled.
 */
private fun scrollToMatchSodaPage(coroutineScope: CoroutineScope, pagerState: PagerState, page: Int) {
    coroutineScope.launch { // this function is not a suspend but state animate is suspended
        pagerState.animateScrollToPage(page)
    }
}

@Composable
fun PagerScope.MatchSodaContent(
    page: Int,
    resultModel: ResultTblModel,
    matchSodaViewModel: MatchSodaViewModel,
    onBack: () -> Unit,
    selectedTransaction: MutableState<TransactionTblModel?>,
    focusRequester: FocusRequester,
    isMatchSodaSelected: MutableState<Boolean>,
) {
    // Page 0 shows all sodas, 1 the soda screen and 2 partnership; any other index renders
    // nothing.
    when (page) {
        0 -> {
            // Pages 0 and 1 get isMatchSodaSelected.value, which is read during composition, so a
            // change to the flag recomposes this content.
            MatchAllSoda(
                result = resultModel,
                viewModel = matchSodaViewModel,
                login = onBack,
                showBottomSheetSoda = isMatchSodaSelected.value,
                onDismiss = remember { { isMatchSodaSelected.value = false } },
                onUpdate = { selectedTransaction.value = it },
                nextFocus = focusRequester,
            )
        }

        1 -> {
            MatchSoda(
                result = resultModel,
                viewModel = matchSodaViewModel,
                login = onBack,
                showBottomSheetSoda = isMatchSodaSelected.value,
                onDismiss = remember { { isMatchSodaSelected.value = false } },
                onUpdate = { selectedTransaction.value = it },
                nextFocus = focusRequester,
            )
        }

        2 -> {
            MatchSodaPartnerShip(
                result = resultModel,
                viewModel = matchSodaViewModel,
                nextFocus = focusRequester
            )
        }
    }
}

// on desktop the pager takes the keyboard focus back once it is focused
private fun requestDesktopFocus(
    deviceInfo: DeviceInfoXState,
    coroutineScope: CoroutineScope,
    focusRequester: FocusRequester,
    hasFocus: Boolean,
) {
    // Focus is requested only when both conditions hold, and the request is launched in the scope
    // rather than made inline.
    if (hasFocus && deviceInfo.isDesktop) {
        coroutineScope.launch {
            focusRequester.requestFocus()
        }
    }
}

private fun updateSelectedTransaction(
    matchSodaViewModel: MatchSodaViewModel,
    selectedTransaction: MutableState<TransactionTblModel?>,
    transaction: TransactionTblModel,
) {
    // The transaction comes in as an argument, so the view model gets it even though the selection
    // is then cleared.
    matchSodaViewModel.updateTransaction(transaction)
    selectedTransaction.value = null
}

private fun deleteSelectedTransaction(
    matchSodaViewModel: MatchSodaViewModel,
    selectedTransaction: MutableState<TransactionTblModel?>,
    transaction: TransactionTblModel,
) {
    // Same order as the update: the view model call first, then the selection is reset to null.
    matchSodaViewModel.deleteTransaction(transaction)
    selectedTransaction.value = null
}

private fun clearSelectedTransaction(selectedTransaction: MutableState<TransactionTblModel?>) {
    // Clears the selection without any view model call, leaving stored data untouched.
    selectedTransaction.value = null
}
