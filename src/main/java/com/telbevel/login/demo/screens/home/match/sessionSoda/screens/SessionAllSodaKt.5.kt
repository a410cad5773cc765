/*
 * Renders the body of the all-soda session screen. SessionAllSodaPadding builds two derived
 * collections from the session list. When the request state reports success, it passes them, with
 * every shared screen state holder, to SessionAllSodaContent. The MutableState parameters belong
 * to the caller and are passed through unchanged. Small helpers build a verified flag from a
 * transaction, flip a flag before a click callback, and lay out delete and edit buttons above a
 * colored label.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.ActionButton
import com.cricket.util.AppText
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
private fun SessionAllSodaPadding(
    sessionSodaModel: State<List<SessionSodaModel>>,
    state: State<RequestState<List<SessionSodaModel>>>,
    isVerified: MutableState<Boolean>,
    markedIcon: MutableState<Boolean>,
    selectedTextField: MutableState<String>,
    scope: CoroutineScope,
    get: ResultTblModel,
    focusRequester: FocusRequester,
    lazyListState: LazyListState,
    colorInfo: State<Color>,
    showFailedAlert: MutableState<Boolean>,
    preferences: Preferences,
    result: State<List<TransactionTblModel>>,
    onNavigate: (String) -> Unit,
    dialogVisible: MutableState<Boolean>,
    resultLoading: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    viewModel: SessionSodaViewModel,
    partiesRequest: State<RequestState<List<PartyWithGame>>>,
    transactionTable: MutableState<TransactionTblModel?>,
    snackbarHostState: SnackbarHostState,
    selectedSoda: MutableState<SessionSodaModel?>,
    confirmDialogVisible: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // Both derived lists are rebuilt whenever the session list changes.
    val sessionModel = sessionSodaModel.value
    // remember is keyed on the list value read just above, so a new list instance discards the
    // cached derived state and builds another from transactionsOf.
    val sortedTransactions = remember(sessionModel) {
        derivedStateOf { transactionsOf(sessionSodaModel) }
    }
    val sessionModelList = sessionSodaModel.value
    // This follows the same pattern as the transactions: partiesWithGameOf receives the State
    // holder rather than the list, and its result is cached until the list value changes.
    val partiesWithGame = remember(sessionModelList) {
        derivedStateOf { partiesWithGameOf(sessionSodaModel) }
    }

    // Only the success branch draws anything, while idle and error leave the area empty. The
    // success payload goes in as the last argument, and the derived lists are passed as State
    // objects.
    state.value.DisplayResult(
        onIdle = {},
        onSuccess = { models ->
            SessionAllSodaContent(
                isVerified,
                markedIcon,
                selectedTextField,
                scope,
                get,
                focusRequester,
                lazyListState,
                colorInfo,
                showFailedAlert,
                sortedTransactions,
                preferences,
                partiesWithGame,
                result,
                onNavigate,
                dialogVisible,
                resultLoading,
                expanded,
                viewModel,
                partiesRequest,
                transactionTable,
                snackbarHostState,
                selectedSoda,
                confirmDialogVisible,
                models
            )
        },
        onError = {}
    )
}

/**
 * The flag is true only when isVerified() returns exactly 1, so 0, 2 or any other code gives
 * false. Each call builds a new state holder.
 */
private fun markAsVerified(get: TransactionTblModel) = mutableStateOf(get.isVerified() == 1)

// Flips the flag before running the click callback.
private inline fun toggleExpanded(markedIcon: () -> Unit, verified: MutableState<Boolean>) {
    // The callback therefore already sees the new value: for example, false becomes true before
    // markedIcon runs.
    verified.value = !verified.value
    markedIcon()
}

/**
 * As a RowScope extension, this can only be called inside a Row. It stacks the button row, a
 * spacer and the label in one Column.
 */
@Composable
private fun RowScope.sessionActionContent(
    textRes: String,
    onIconChange: () -> Unit,
    cardClickable: () -> Unit,
    colorInfo: State<Color>
) = Column(verticalArrangement = Arrangement.e()) {
    Row(horizontalArrangement = Arrangement.h(), verticalAlignment = Alignment.Companion.k()) {
        // The delete icon triggers onIconChange. Setting canFocus = false keeps this button from
        // taking focus.
        ActionButton(
            onIconChange,
            Modifier.focusProperties { canFocus = false }
        ) {
            Icon(Icons.Default.Delete, contentDescription = null)
        }
        // The edit icon runs cardClickable and is also non-focusable. Both icons pass a null
        // contentDescription, so they carry no accessibility label.
        ActionButton(
            cardClickable,
            Modifier.focusProperties { canFocus = false }
        ) {
            Icon(Icons.Default.Edit, contentDescription = null)
        }
    }
    Spacer(modifier = Modifier.a(4.dp))
    // maxLines = Int.MAX_VALUE puts no cap on wrapping. Because colorInfo.value is read during
    // composition, a new color redraws the text, and the size is fixed at 11.5.sp over the theme
    // style.
    AppText(
        textRes,
        Modifier.a(70.dp),
        fontWeight = FontWeight.Companion.e(),
        maxLines = Int.MAX_VALUE,
        style = MaterialTheme.typography.z().copy(
            color = colorInfo.value,
            fontSize = 11.5.sp
        )
    )
}
