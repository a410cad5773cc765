/*
 * Helpers for the match soda screen. They provide a floating save button that launches a coroutine
 * when tapped: it loads the stored user, asks createMatchResult for a Resource, and turns the
 * answer into progress, success or snackbar state. Other helpers flatten, sort and key the
 * transaction list for a lazy list. The caller owns each MutableState passed in, and these
 * functions write their results into it for the dialogs and layout to read on the next
 * recomposition. ResultAnimatedContent decides whether the button appears, and measured sizes come
 * back as pixel Sizes.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.cricket.util.extensions.pxToDp
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.isCompactWindow
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.util.isScrollingUp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun launchMatchSave(
    scope: CoroutineScope,
    preferences: Preferences,
    snackbarHostState: SnackbarHostState,
    showProgressDialog: MutableState<Boolean>,
    showSuccessDialog: MutableState<Boolean>,
    responseMessage: MutableState<String>
) {
    // Only the first emitted userInfo is used, and it is mapped on the IO dispatcher. A null
    // userInfo gives a null user, which is still passed to createMatchResult.
    scope.launch {
        val userInfo = preferences.userInfo.first()
        val user = withContext(Dispatchers.IO) {
            userInfo?.mapToExternalModel()
        }
        val uri = createMatchResult(user)
        // An Error, or a Success with null data, shows a long snackbar with a dismiss action;
        // showSnackbar suspends this coroutine until the snackbar is dismissed or times out. Any
        // other Resource subtype does nothing.
        when (uri) {
            is Resource.Error -> snackbarHostState.showSnackbar(
                withDismissAction = true,
                duration = SnackbarDuration.Long,
                message = "There is an error!(${uri.throwable})"
            )
            is Resource.Loading -> {
                // Loading only raises the progress dialog.
                showProgressDialog.value = true
            }
            is Resource.Success -> {
                // Non-null data is taken as the success message: the progress dialog is hidden
                // before the success dialog is raised.
                if (uri.data != null) {
                    showProgressDialog.value = false
                    showSuccessDialog.value = true
                    responseMessage.value = uri.data ?: "Saved Successfully!"
                } else {
                    snackbarHostState.showSnackbar(
                        withDismissAction = true,
                        duration = SnackbarDuration.Long,
                        message = uri.data ?: "There is an error!"
                    )
                }
            }
            else -> {}
        }
    }
}

@Composable
private fun MatchSodaFab(
    listState: LazyListState,
    preferences: Preferences,
    scope: CoroutineScope,
    showProgressDialog: MutableState<Boolean>,
    showSuccessDialog: MutableState<Boolean>,
    responseMessage: MutableState<String>,
    bottomFlexibleHeightDp: MutableState<Size>,
    fabSize: MutableState<Size>,
    snackbarHostState: SnackbarHostState,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    val isScrolling = isScrollingUp(listState)

    // The click lambda is rebuilt only when one of these keys changes. The trailing Unit gives the
    // lambda the () -> Unit type that onClick expects.
    val onFabClick = remember(scope, preferences, showProgressDialog, showSuccessDialog,
        responseMessage
    ) {
        {
            launchMatchSave(
                scope,
                preferences,
                snackbarHostState,
                showProgressDialog,
                showSuccessDialog,
                responseMessage
            )
            Unit
        }
    }
    // The button is expanded only while isScrollingUp reports true for the list, and collapses
    // otherwise.
    ExtendedFloatingActionButton(
        text = thirdTextLambda,
        icon = addIconLambda,
        onClick = onFabClick,
        modifier = Modifier
            // Keep the button above the measured bottom area.
            .padding(bottom = bottomFlexibleHeightDp.value.height.pxToDp() + 2.dp)
            .focusProperties {
                // Focus handling is handed to releaseFocus with the FocusProperties receiver.
                releaseFocus(
                    this
                )
            }
            .onGloballyPositioned {
                // Stores the laid-out button size in pixels each time it is positioned, so other
                // layout code can read it from fabSize.
                fabSize.value = it.size.toSize()
            },
        expanded = isScrolling
    )
}

@Composable
private fun ResultAnimatedContent(
    result: ResultTblModel,
    adaptiveInfo: WindowAdaptiveInfo,
    showSatta: State<Boolean>,
    listState: LazyListState,
    preferences: Preferences,
    scope: CoroutineScope,
    showProgressDialog: MutableState<Boolean>,
    showSuccessDialog: MutableState<Boolean>,
    responseMessage: MutableState<String>,
    bottomFlexibleHeightDp: MutableState<Size>,
    fabSize: MutableState<Size>,
    snackbarHostState: SnackbarHostState
) {
    // The button shows only for an active result (isActive == 1) when showSatta is off or the
    // window is compact. For example, isActive 1 with showSatta on in a non-compact window
    // animates the button out.
    AnimatedVisibility(
        visible = result.isActive == 1 && (!showSatta.value || adaptiveInfo.isCompactWindow())
    ) {
        // this is the AnimatedVisibilityScope of this block.
        MatchSodaFab(
            listState,
            preferences,
            scope,
            showProgressDialog,
            showSuccessDialog,
            responseMessage,
            bottomFlexibleHeightDp,
            fabSize,
            snackbarHostState,
            this
        )
    }
}

/**
 * Entries whose arrRecordPerParty is null add nothing, and the rest are joined in entry order and
 * sorted by gameName descending. Because sortedWith is stable, transactions with the same gameName
 * keep their entry order.
 */
private fun sortedTransactions(entries: State<List<MatchEntryListModel>>): List<TransactionTblModel> {
    val transactions = readMatchEntries(entries).flatMap { it.arrRecordPerParty ?: emptyList() }
    return transactions.sortedWith(compareByDescending { it.gameName })
}

/**
 * Entries without a partyModel are dropped, and the rest are returned as an ImmutableList.
 */
private fun collectParties(entries: State<List<MatchEntryListModel>>): ImmutableList<PartyWithGame> {
    return readMatchEntries(entries).mapNotNull { it.partyModel }.toImmutableList()
}

private fun updateText(target: MutableState<String>, value: String) {
    target.value = value
}

private fun clearText(target: MutableState<String>) {
    target.value = ""
}

private fun setIndex(target: MutableState<Int>, index: Int) {
    target.value = index
}

private fun applyResultSelection(
    viewModel: MatchSodaViewModel,
    selectedResult: ResultTblModel,
    useCommissionHighLow: MutableState<Boolean>,
    isHigh: Boolean
) {
    useCommissionHighLow.value = isHigh
    // The flag is written first, so updateCommission receives the new isHigh value through the
    // state.
    viewModel.updateCommission(selectedResult, useCommissionHighLow.value)
}

private fun launchTransactionUpdate(
    scope: CoroutineScope,
    transactions: List<TransactionTblModel>,
    selectedResult: ResultTblModel
) {
    // The update runs in the caller's scope and this function returns at once, reporting no result
    // or error here.
    scope.launch {
        update(selectedResult, transactions)
    }
}

/**
 * The key uses only transactionId, and index is there to match the itemsIndexed key signature.
 * Lazy lists require unique keys, so two transactions sharing an id in one list would fail.
 */
private fun transactionKey(index: Int, item: TransactionTblModel): Any = item.transactionId

private fun buildTransactionItems(
    transactionsList: State<List<TransactionTblModel>>,
    index: Int,
    preferences: Preferences,
    it: ResultTblModel,
    scope: CoroutineScope,
    useMatchGame: State<Boolean>,
    onRemove: (TransactionTblModel) -> Unit,
    isAdding: MutableState<Boolean>,
    showUpdateSuccessDialog: MutableState<Boolean>,
    moneyString: List<String>,
    focusRequester: MutableState<Size>,
    viewModel: MatchSodaViewModel,
    isFocused: State<Boolean>,
    snackbarHostState: SnackbarHostState,
    removedMoneyInput: MutableState<String>,
    multiSelect: MutableState<Boolean>,
    ls: LazyListScope
) {
    // Adds one TransactionCard per transaction in the list value read at this call. innerIndex is
    // the position within this list, while index is the outer box index passed on as boxIndex.
    ls.itemsIndexed(transactionsList.value, key = ::transactionKey) {
        innerIndex, trans ->
        TransactionCard(
            index = innerIndex,
            boxIndex = index,
            preferences = preferences,
            currentResult = it,
            scope = scope,
            transaction = trans,
            useMatchGame = useMatchGame,
            onRemove = onRemove,
            isAdding = isAdding,
            showUpdateSuccessDialog = showUpdateSuccessDialog,
            moneyString = moneyString,
            focusRequester = focusRequester,
            viewModel = viewModel,
            isFocused = isFocused,
            snackbarHostState = snackbarHostState,
            removedMoneyInput = removedMoneyInput,
            multiSelect = multiSelect
        )
    }
}

/**
 * The stored Size is in pixels, taken from the layout size through toSize.
 */
private fun updateSizeFromCoordinates(target: MutableState<Size>, coordinates: LayoutCoordinates) {
    target.value = coordinates.size.toSize()
}
