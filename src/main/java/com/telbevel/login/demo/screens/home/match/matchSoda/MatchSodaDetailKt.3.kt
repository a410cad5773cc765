/*
 * Builds the Compose pieces of a match soda detail view: a header that frames a summary and an
 * optional Manual button, a snackbar host, a page switch for a pager, and helpers that scroll the
 * pager, re-request focus on desktop, and update, delete or clear a selected transaction. The
 * pages' click callbacks write the tapped transaction into a shared selectedTransaction state. The
 * update and delete helpers pass a transaction to the view model and then reset that state to
 * null. The Manual button drives a separate flag, isManualEntrySelected.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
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
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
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
