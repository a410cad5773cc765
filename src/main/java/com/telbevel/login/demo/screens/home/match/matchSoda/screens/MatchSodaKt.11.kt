/*
 * Renders the match soda screen: MatchSoda collects three flows from MatchSodaViewModel, derives
 * whether percentages stay editable, and hosts the result in a Scaffold with a snackbar host. The
 * request-entry state picks between a loader and MatchSodaContent. VerifyAllRow is a toggle row
 * that reports the new checked value upward.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.cricket.util.Text
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel

@Composable
fun MatchSoda(
    onNavBack: () -> Unit,
    onNavToPreview: () -> Unit,
    viewModel: MatchSodaViewModel = hiltViewModel()
) {

    // ✅ State flows
    val state = viewModel.requestMatchEntry.collectAsState()
    // These stay State objects, so MatchSodaContent reads them live; only matchSoda is unwrapped
    // to a snapshot here.
    val inserMatch = viewModel.insertByMatchId.collectAsState()
    val matchSodaState = viewModel.matchSoda.collectAsState().value
    // ✅ Derived states
    val isPercentEditable by remember(selectedItems) {
        // Rebuilt when the selectedItems reference changes; true once any item's isVerified holds
        // false, e.g. three items with one unverified gives true.
        derivedStateOf {
            selectedItems.any { !it.isVerified.get() }
        }
    }



    Scaffold(


        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        state.value.content(
            { Loader() },
            { list ->
                MatchSodaContent(list,inserMatch,matchSodaState,edtSearch,isInitialLoad,selectedItems,verifyAll,
                    viewModel, focusRequester, listState, isMatchSodaUpdated, prefs, coroutineScope, showMatchSodaDialog,onNavBack,currentSelectMatchSodaEntry,showDeleteGodAlertDialog, showTransferGodAlertDialog,showReUseGodAlertDialog,snackbarHostState,isDeleteAllGod,isTransferGod,isReUseGod,isReUseEntry,coroutineScope1,isAnyMatchSodaDialog,showMatchSodaReUseDialog,deleteGod,refreshCall,godsForRefresh,commonPreferences)
            },
            { _, _ -> }
        )
    }

}
@Composable
private fun VerifyAllRow(
    verifyAll: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!verifyAll) }
            .focusProperties { canFocus = false },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Checkbox(
            checked = verifyAll,
            onCheckedChange = { onCheckedChange(it) },
            modifier = Modifier.focusProperties { canFocus = false }
        )
        Text(
            text = "Verify All",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
