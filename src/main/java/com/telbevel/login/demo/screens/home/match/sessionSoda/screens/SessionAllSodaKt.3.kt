/*
 * Shows the transactions of every session model in one scrolling list, newest first, inside a
 * Scaffold with a snackbar host and an add-session floating button. SessionAllSoda reads the
 * session-model state and derives the sorted transaction list and the party list from it. It also
 * creates the toggle, long-tap, alert and selected-transaction states that the floating button and
 * every transaction row share. The list holds a header label, then a summary card only when at
 * least one session model exists, then one keyed row per transaction. The floating button shows
 * only for an active result model, and also depends on the long-tap state and the window size.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.calculateWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telbevel.login.demo.R
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.isCompactWindow
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import com.telbevel.login.demo.util.isScrollingUp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Builds the whole screen from the session-model state passed in by the caller; all local states
 * are remembered here, so they survive recomposition but reset when the screen leaves composition.
 */
@OptIn(ExperimentalFoundationApi::class)

@Composable
fun SessionAllSoda(
    parentId: Int,
    partyWithGame: ImmutableList<PartyWithGame>,
    transactionModelsState: State<List<SessionSodaModel>>,
    model: ResultTblModel,
    transactionInsertAllowState: State<Boolean>,
    sizeActivity: DpSize,
    modifier: Modifier,
    innerPadding: PaddingValues,
    viewModel: SessionSodaViewModel = koinViewModel<SessionSodaViewModel>()
) {


    val scope = rememberCoroutineScope()
    val preferences: Preferences = koinInject()
    // The theme and currency flows are collected during composition, so a new preference value
    // recomposes the summary card that receives them.
    val themeMode = getStringState(preferences.getTheme().collectAsState(initial = ""))
    val listState = rememberLazyListState()
    val currencySymbol = getStringState(preferences.getCurrencySymbol().collectAsState(initial = ""))
    // Unlike sortedTransactions this is not remembered, so it is rebuilt on every recomposition
    // from the sessions' non-null party models.
    val partyWithGames = model.id.let { getPartiesWithGames(transactionModelsState) }
    val windowAdaptiveInfo = calculateWindowAdaptiveInfo()
    // Transactions of all sessions, newest first
    val sortedTransactions = remember { derivedStateOf { getSortedTransactions(transactionModelsState) } }
    // The same state goes to the floating button as both actionState and toggleState, and to the
    // adaptive config as isSelected.
    val transactionToggleState = remember { mutableStateOf(false) }
    val isAlertDialogueState = remember { mutableStateOf(false) }

    val isPartyLongTapSelectedState = remember { mutableStateOf(false) }
    // Starts as a default-constructed TransactionTblModel, so rows always get a non-null value to
    // read or replace.
    val selectedTransactionState = remember {
        mutableStateOf<TransactionTblModel>(TransactionTblModel())
    }
    // A separate koinViewModel lookup; this instance feeds the summary card, while the viewModel
    // parameter is the one handed to the transaction rows.
    val sessionSodaUIViewModel = koinViewModel<SessionSodaViewModel>()
    // The long-tap callback reads sortedTransactions only when it runs, so it passes whatever list
    // is current at tap time, not at composition time.
    val adaptiveStrategy = rememberAdaptiveConfig(
        isSelected = getBoolState(transactionToggleState),
        isToggleClicked = getBoolState(isPartyLongTapSelectedState),
        sizeActivity = sizeActivity,
        function = {},
        onLongTapFunction = {
            launchListUpdate(scope, getTransactionList(sortedTransactions), model)
        }
    )

    // One host is shared by the floating button and every row, so any of them can post a snackbar
    // on this Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }



    // The floating-button slot gets transactionToggleState for two parameters and
    // isPartyLongTapSelectedState for two, so changing one of these states inside the button
    // changes both roles.
    Scaffold(
        modifier = modifier,
        floatingActionButton = {
            SessionContent(
                model = model,
                info = windowAdaptiveInfo,
                state = isPartyLongTapSelectedState,
                listState = listState,
                preferences = preferences,
                scope = scope,
                actionState = transactionToggleState,
                toggleState = transactionToggleState,
                sessionState = isPartyLongTapSelectedState,
                btnHeightState = remember { mutableStateOf(Size.Zero) },
                snackbarHostState = snackbarHostState
            )
        },
        snackbarHost = {
            SessionSnackbarHost(snackbarHostState)
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.focusProperties{canFocus=false},
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                bottom = 88.dp
            ),
            state = listState
        ) {
            // The header label is always the first item, even when there are no sessions or
            // transactions; the 88dp bottom padding leaves space below the last row.
            item {
                contentLabelTV(text = stringResource(id = R.string.action_session))

            }
            // The summary card is added only when at least one session model exists; with an empty
            // list the screen shows the header and no rows.
            if (getSessionModels(transactionModelsState).isNotEmpty()) {
                item {
                    // The summary state starts at null until the view model's flow emits, and its
                    // collection pauses while the lifecycle is below started.
                    analyzeCardContent(
                        parentId = parentId,
                        partyWithGames = partyWithGames,
                        currencySymbol = currencySymbol,
                        innerPadding = innerPadding,
                        result = model, widthSizeClass = sizeActivity.width,
                        summaryState = sessionSodaUIViewModel.summaryState.collectAsStateWithLifecycle(
                            null
                        ),
                        isTitle = true,
                        themePreference = themeMode,
                        viewModel = sessionSodaUIViewModel, isHide = true, isLight = true,
                        onChangeSummaryPartyFilter = {
                        },
                        onChangeSummaryTimeFilter = {
                        }
                    )
                }
            }

            // Parameter names here do not match their roles: isPartyLongTapSelectedState receives
            // the sorted transaction list, and hasSufficientCoins receives the alert-dialog state.
            addTransactionItems(
                isPartyLongTapSelectedState = sortedTransactions,
                parentId = parentId,
                preferences = preferences,
                scope = scope,
                transactionToggleState = transactionInsertAllowState,
                model = adaptiveStrategy.partyLongTapAction,
                isAlertDialogueState = isAlertDialogueState,
                selectedTransactionState = selectedTransactionState,
                sessionSodaUIViewModel = viewModel,
                sessionSodaResult = model,
                sessionSodaTransactionInsertAllowState = adaptiveStrategy.partyTransactionInsertAllowFunction,
                snackbarHostState = snackbarHostState,
                isOpponentHalfTie = isPartyLongTapSelectedState,
                hasSufficientCoins = isAlertDialogueState,
                showUserGames = transactionInsertAllowState,
                listScope = this
            )


        }

    }
}

/**
 * Keeps snackbars out of focus traversal, the same as the list and the floating button.
 */
@Composable
private fun SessionSnackbarHost(state: SnackbarHostState) {
    SnackbarHost(
        hostState = state,
        modifier = Modifier.focusProperties { canFocus = false }
    )
}

/**
 * Reports its own measured size through btnHeightState and expands or collapses its label as
 * isScrollingUp returns true or false for the list.
 */
@Composable
private fun SessionFloatingButton(listState: LazyListState, preferences: Preferences, scope: CoroutineScope, actionState: MutableState<Boolean>, toggleState: MutableState<Boolean>, sessionState: MutableState<Boolean>, btnHeightState: MutableState<Size>, snackbarHostState: SnackbarHostState, visibilityScope: AnimatedVisibilityScope) {
    ExtendedFloatingActionButton(
        text = { Text("Add Session") },
        icon = { Icon(Icons.Outlined.Add, contentDescription = "Add") },
        onClick = remember(
            scope,
            preferences,
            actionState,
            toggleState,
            sessionState
        ) {
            {
                // The click only launches the coroutine and returns; since the scope comes from
                // rememberCoroutineScope, the work is cancelled if SessionAllSoda leaves
                // composition.
                scope.launch {
                    sessionActionCoroutine(
                        preferences,
                        snackbarHostState,
                        actionState,
                        toggleState,
                        sessionState
                    )
                }
            }
        },
        modifier = Modifier
            .focusProperties { canFocus = false }
            .onGloballyPositioned { coordinate ->
                setSizeState(btnHeightState, coordinate.size.toSize())
            },
        expanded = isScrollingUp(listState)
    )
}

/**
 * Wraps the floating button in AnimatedVisibility, so it animates in and out rather than appearing
 * abruptly.
 */
@Composable
private fun SessionContent(model: ResultTblModel, info: WindowAdaptiveInfo, state: State<Boolean>, listState: LazyListState, preferences: Preferences, scope: CoroutineScope, actionState: MutableState<Boolean>, toggleState: MutableState<Boolean>, sessionState: MutableState<Boolean>, btnHeightState: MutableState<Size>, snackbarHostState: SnackbarHostState) {
    // For example, isActive = 1 with the long-tap state visible hides the button on a wide window
    // but still shows it on a compact one; any isActive other than 1, including null, hides it.
    AnimatedVisibility(
        visible = model.isActive != null && model.isActive == 1 && (!getVisibleState(state) || isCompactWindow(
            info
        )),
    ) {
        SessionFloatingButton(
            listState = listState,
            preferences = preferences,
            scope = scope,
            actionState = actionState,
            toggleState = toggleState,
            sessionState = sessionState,
            btnHeightState = btnHeightState,
            snackbarHostState = snackbarHostState,
            visibilityScope = this
        )
    }
}

/**
 * Example: sessions holding transaction ids [3, 1] and [2] give [3, 2, 1]. Rows are keyed by these
 * ids later, so the ids must be unique across all sessions.
 */
private fun getSortedTransactions(transactionModelsState: State<List<SessionSodaModel>>): List<TransactionTblModel> {
    return getSessionModels(transactionModelsState)
        .flatMap { it.transactionTblModels }
        .sortedByDescending { it.transactionId }
}

/**
 * Sessions whose partyModel is null are dropped, so the result can be shorter than the session
 * list.
 */
private fun getPartiesWithGames(transactionModelsState: State<List<SessionSodaModel>>): ImmutableList<PartyWithGame> {
    return getSessionModels(transactionModelsState)
        .mapNotNull { it.partyModel }
        .toImmutableList()
}

/**
 * Adds one lazy item per transaction and passes every shared state through to
 * renderTransactionItem unchanged.
 */
private fun LazyListScope.addTransactionItems(
    isPartyLongTapSelectedState: State<List<TransactionTblModel>>,
    parentId: Int,
    preferences: Preferences,
    scope: CoroutineScope,
    transactionToggleState: State<Boolean>,
    model: PartyLongTapAction,
    isAlertDialogueState: MutableState<Boolean>,
    selectedTransactionState: MutableState<TransactionTblModel>,
    sessionSodaUIViewModel: SessionSodaViewModel,
    sessionSodaResult: ResultTblModel,
    sessionSodaTransactionInsertAllowState: State<Boolean>,
    snackbarHostState: SnackbarHostState,
    isOpponentHalfTie: MutableState<Boolean>,
    hasSufficientCoins: MutableState<Boolean>,
    showUserGames: State<Boolean>,
    listScope: LazyListScope
) {


    // Keying by transactionId keeps each row's remembered state attached to its transaction when
    // newer ones are inserted above it; two rows with the same id would make the lazy list throw.
    itemsIndexed(items = getTransactionList(isPartyLongTapSelectedState),
        key = { index, item ->
            item.transactionId
        }) { index, item ->


        renderTransactionItem(
            index = index,
            item = item,
            parentId = parentId,
            preferences = preferences,
            scope = scope,
            transactionToggleState = transactionToggleState,
            model = model,
            isAlertDialogueState = isAlertDialogueState,
            selectedTransactionState = selectedTransactionState,
            sessionSodaUIViewModel = sessionSodaUIViewModel,
            sessionSodaResult = sessionSodaResult,
            sessionSodaTransactionInsertAllowState = sessionSodaTransactionInsertAllowState,
            snackbarHostState = snackbarHostState,
            isOpponentHalfTie = isOpponentHalfTie,
            hasSufficientCoins = hasSufficientCoins,
            selectedModelsState = showUserGames
        )

    }
}
