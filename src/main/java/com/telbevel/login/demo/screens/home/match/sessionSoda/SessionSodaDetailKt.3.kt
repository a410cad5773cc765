/*
 * Renders the detail screen for one match result: a top bar with the result row and a submit
 * action, a tab row bound to a horizontal pager of soda pages, and a confirmation dialog for a
 * picked transaction. Screen state comes from the view model's state flow and goes back through
 * viewModel calls. The pager's current page is pushed into sodaTabIndex, and that stored index in
 * turn decides which tab is highlighted. Enter and Escape/Delete/Backspace confirm or cancel the
 * view model's selected transaction. The dialog acts on a separate, locally held transaction that
 * the page screens set. Buttons, tabs, the tab row, the dialog and the snackbar host opt out of
 * focus, so key events stay with the scaffold's handler and the shared focus requester.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.ActionContainer
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionAllSoda
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionSoda
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionSodaCheckGraph
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SessionSodaDetail(
    result: ResultTblModel,
    viewModel: SessionSodaViewModel,
    onBack: () -> Unit,
    visible: Boolean
) {

    // Scope tied to this composition, used by the submit button and the tab clicks, so their
    // coroutines end when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }
    val maxLevelState by viewModel.maxLevelState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    val deviceInfoXState = rememberDeviceInfoXState()

    val ui = state.ui

    // The max level is looked up by this result and is a key of the first two effects below, so
    // any change to it reruns both of them.
    val maxLevel = maxLevelState.maxLevel[result].value
    val bettingLevel = ui.bettingLevel
    val hasReachedMax = ui.hasReachedMax

    // These flags gate the resets in the two effects below, and each effect may clear its own
    // flag. Clearing a flag changes that effect's key, which restarts the effect once with the
    // flag now false.
    var isFirstPageSelected by remember { mutableStateOf(false) }
    var isSecondPageSelected by remember { mutableStateOf(false) }

    // Holds the transaction shown in the confirmation dialog at the end. The page screens set it
    // through their callback, and confirm, cancel or dismiss sets it back to null, which removes
    // the dialog.
    var firstTransactionModel by remember {
        mutableStateOf<TransactionTblModel?>(null)
    }
    // Passed to both soda pages, together with a callback that sets it back to false.
    var showTransactionDialog by remember {
        mutableStateOf(false)
    }

    // Set to false while the submit snackbar is up and back to true after it closes.
    val isConfirmButtonEnabled = remember {
        mutableStateOf(true)
    }

    val isCancelButtonEnabled = remember {
        mutableStateOf(true)
    }

    // Reruns when the flag, the betting level or the max level changes. With bettingLevel 0 and
    // the flag true, the flag is cleared first, so resetSodaData is skipped. With bettingLevel 2
    // and the flag true, resetSodaData runs and the flag stays set, so it runs again on each later
    // key change.
    LaunchedEffect(isFirstPageSelected, bettingLevel, maxLevel) {
        val shouldReset = bettingLevel == 0 && isFirstPageSelected
        if (shouldReset) {
            isFirstPageSelected = false
        }
        // Reset soda data only when first page is selected
        if (isFirstPageSelected) {
            viewModel.resetSodaData(result)
        }
    }

    // The flag is cleared on every run. If it was true, that change restarts the effect, which now
    // sees false, so resetMaxLevel runs once each time the flag is set.
    LaunchedEffect(hasReachedMax, isSecondPageSelected, maxLevel) {
        // Reset max level only when second page is selected
        if (isSecondPageSelected) {
            viewModel.resetMaxLevel(result)
        }
        isSecondPageSelected = false
    }

    // selectedTeam is a key, so switching teams re-requests focus on desktop. The same requester
    // is handed to every page, so focus lands wherever the current page attaches it.
    LaunchedEffect(visible, state.ui.selectedTeam, deviceInfoXState) {
        // Request focus when shown on desktop
        if (visible && deviceInfoXState.isDesktop()) {
            focusRequester.requestFocus()
        }
    }

    // focusable() makes the scaffold a focus target, so its onKeyEvent handler can receive key
    // presses.
    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .focusable()
            .onKeyEvent { keyEvent ->
                when (keyEvent.key) {
                    // Returns true even when nothing is selected, so Enter is always consumed
                    // here. A confirmed transaction is followed by setTransaction(null), so the
                    // same selection is not confirmed twice from here.
                    Key.Enter -> {
                        // Confirm the selected transaction
                        val selectedTransaction = state.ui.selectedTransaction
                        if (selectedTransaction != null) {
                            viewModel.confirm(selectedTransaction, result)
                            viewModel.setTransaction(null)
                        }
                        true
                    }

                    // Three keys share the cancel path. Like Enter, they are consumed whether or
                    // not a transaction is selected, while every other key returns false and
                    // travels on.
                    Key.Escape, Key.Delete, Key.Backspace -> {
                        // Cancel the selected transaction
                        val selectedTransaction = state.ui.selectedTransaction
                        if (selectedTransaction != null) {
                            viewModel.cancel(selectedTransaction, result)
                            viewModel.setTransaction(null)
                        }
                        true
                    }

                    else -> false
                }
            },
        topBar = {
            ActionContainer(
                content = {
                    val chartHeight = remember { 270.dp }

                    MatchResultRow(
                        result = result,
                        chartHeight = chartHeight,
                    )
                },
                onBack,
                isVisible = visible,
                actionContent = {
                    if (result.isActive == 1) {
                        // Rendered only for results whose isActive is 1.
                        Button(
                            onClick = {
                                scope.launch {
                                    // Dismissing any snackbar already on screen lets the new one
                                    // show at once instead of queuing behind it.
                                    snackbarHostState.currentSnackbarData?.dismiss()

                                    // Disable buttons while the snackbar is shown
                                    isConfirmButtonEnabled.value = false
                                    isCancelButtonEnabled.value = false

                                    // With Indefinite duration this call suspends until the user
                                    // taps Confirm or the snackbar is dismissed. Its result is not
                                    // inspected, so both outcomes lead to the same re-enabling
                                    // below.
                                    snackbarHostState.showSnackbar(
                                        message = "Do you want to submit?",
                                        actionLabel = "Confirm",
                                        duration = SnackbarDuration.Indefinite
                                    )

                                    // Re-enable buttons once the snackbar is gone
                                    isConfirmButtonEnabled.value = true
                                    isCancelButtonEnabled.value = true
                                }
                            },
                            modifier = Modifier
                                .focusProperties { canFocus = false },
                            shape = RoundedCornerShape(6.dp)
                        ) {
                            TitleSmallText(
                                text = "Submit",
                                color = Color.White,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.focusProperties { canFocus = false }
            )
        }
    ) { innerPadding ->
        // Tabs and pager
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(8.dp)
                .drawBorder(strokeWidth = 2.dp, color = NormalSoda1),
        ) {

            // The stored index is the pager's current page, so the highlighted tab matches the
            // page shown.
            val tabIndex = remember(state.ui.sodaTabIndex) {
                // Keyed on sodaTabIndex, so this is simply the stored page index. It must stay
                // within tabNames, because the indicator reads tabPositions[tabIndex].
                val index = state.ui.sodaTabIndex
                index
            }

            // Desktop shows three pages and other devices two, so page index 2 (the graph) only
            // exists on desktop; elsewhere the graph sits at index 1 and is rendered for that
            // page.
            val tabNames = remember(deviceInfoXState.isDesktop()) {
                // Keyed on isDesktop(), so the list is rebuilt only when the reported device type
                // changes.
                if (deviceInfoXState.isDesktop()) {
                    persistentListOf("Check Market", "Session Soda", "Graph")
                } else {
                    persistentListOf("All Soda", "Graph")
                }
            }

            // The page count follows tabNames: 3 on desktop, 2 elsewhere.
            val pagerState = rememberPagerState(pageCount = { tabNames.size })

            // selectedTabIndex comes from the view model, not from pagerState, so the highlight
            // moves only after the page-change collector below has stored the new page.
            PrimaryTabRow(
                selectedTabIndex = tabIndex,
                containerColor = Color(0xFF002FC4),
                indicator = { tabPositions ->
                    TabRowDefaults.PrimaryIndicator(
                        modifier = Modifier
                            .tabIndicatorOffset(tabPositions[tabIndex]),
                        color = Color(0xFF0091FF)
                    )
                },
                modifier = Modifier
                    .focusProperties { canFocus = false }
            ) {
                tabNames.forEachIndexed { index, title ->
                    val isSelected = tabIndex == index
                    // Memoize color calculations
                    val textColor = remember(isSelected) {
                        // Remembered per isSelected, so each tab's color and weight are recomputed
                        // only when its selection flips.
                        if (isSelected) Color(0xFF0091FF) else Color(0xFFDFDFDF)
                    }
                    val textBold = remember(isSelected) {
                        if (isSelected) FontWeight.Bold else FontWeight.Medium
                    }

                    // A click only animates the pager. The highlight catches up once the collector
                    // below records the resulting page.
                    Tab(
                        selected = isSelected,
                        onClick = {
                            scope.launch { pagerState.animateScrollToPage(index) }
                        },
                        modifier = Modifier
                            .background(Color(0xFF002FC4))
                            .focusProperties { canFocus = false },
                        text = {
                            OptimizedTitleSmallText(
                                text = title,
                                color = textColor,
                                fontWeight = textBold
                            )
                        }
                    )
                }
            }

            // Store the current page in the view model state
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the current page once at start and again on each change.
                // Because the effect is keyed on pagerState, a single collector lives as long as
                // the pager. Each emission copies the state current at that moment, keeps
                // bettingLevel except on page 0, and always clears hasReachedMax. For example,
                // swiping from page 1 to 0 with bettingLevel 3 stores sodaTabIndex 0 and
                // bettingLevel 0.
                snapshotFlow { pagerState.currentPage }
                    .collect { currentPage ->
                        viewModel.updateState(result, state.ui.copy(
                            sodaTabIndex = currentPage,
                            bettingLevel = if (currentPage == 0) 0 else state.ui.bettingLevel,
                            hasReachedMax = false
                        ))
                    }
            }

            // Pages are keyed by their index, and beyondViewportPageCount 0 means no neighbouring
            // page is composed ahead of time.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> index },
                beyondViewportPageCount = 0 // Only compose the current page
            ) { page ->
                when (if (!deviceInfoXState.isDesktop() && page == 1) 2 else page) {
                    // Both soda pages get the same dialog flag, a callback clearing it, and a
                    // callback that stores a transaction in firstTransactionModel, which opens the
                    // dialog below.
                    0 -> SessionAllSoda(
                        result,
                        viewModel,
                        onBack,
                        showTransactionDialog,
                        { showTransactionDialog = false },
                        { transaction -> firstTransactionModel = transaction },
                        focusRequester = focusRequester
                    )

                    // Reached only on desktop, since other devices map page 1 to the graph branch.
                    1 -> SessionSoda(
                        result,
                        viewModel,
                        onBack,
                        showTransactionDialog,
                        { showTransactionDialog = false },
                        { transaction -> firstTransactionModel = transaction },
                        focusRequester = focusRequester
                    )

                    // Page 2 on desktop, page 1 on other devices.
                    2 -> SessionSodaCheckGraph(
                        result = result,
                        viewModel = viewModel,
                        modifier = Modifier.fillMaxSize(),
                        focusRequester = focusRequester,
                    )
                }

            }
        }
    }

    // Confirm and cancel both notify the view model, then clear the local transaction, which
    // closes the dialog.
    val confirmTransaction: (TransactionTblModel) -> Unit = { transaction ->
        viewModel.confirm(transaction, result)
        firstTransactionModel = null
    }
    val cancelTransaction: (TransactionTblModel) -> Unit = { transaction ->
        viewModel.cancel(transaction, result)
        firstTransactionModel = null
    }
    // Only clears the local transaction, so the view model hears nothing of a dismissal.
    val dismissTransaction: () -> Unit = {
        firstTransactionModel = null
    }

    // Confirmation dialog for the selected transaction
    firstTransactionModel?.let { transaction ->
        val betText = "Bet"
        val balanceText = "Balance"
        val profitText = "Profit"
        val confirmText = "Confirm"
        val cancelText = "Cancel"

        // Tapping outside or pressing back goes through dismissTransaction, so neither confirm nor
        // cancel is sent.
        AlertDialog(
            onDismissRequest = dismissTransaction,
            title = {
                HeadlineSmallText(
                    text = betText,
                    color = Color(0xFF1a2050),
                    fontSize = 20,
                    letterSpacing = 0.8
                )
            },
            text = {
                val amount = transaction.amount
                // Memoize amount string conversion
                val amountStr = remember(amount) {
                    (((amount ?: 0) * -1).toLong()).toString()
                }

                // Colors depend on the sign of the amount
                val balanceColor = remember(amount) {
                    // Red only for a negative amount; a null amount counts as non-negative.
                    if (amount != null && amount < 0) Color.Red else Color(0xFF1a2050)
                }
                val profitColor = remember(amount) {
                    // Follows the amount's sign, not the profit text: a negative amount gives red,
                    // anything else green.
                    if (amount != null && amount < 0) Color.Red else Color.Green
                }

                Column {
                    TitleMediumText(
                        text = result.name,
                        color = Color(0xFF1a2050)
                    )

                    // The balance shows the amount negated, with null read as 0. So -250 shows
                    // "250", 100 shows "-100" and null shows "0".
                    RowText(
                        firstText = balanceText,
                        firstColor = Color(0xFF1a2050),
                        secondText = amountStr,
                        secondColor = balanceColor
                    )

                    // A null profit shows as an empty string.
                    RowText(
                        firstText = profitText,
                        firstColor = Color(0xFF1a2050),
                        secondText = transaction.profit.orEmpty(),
                        secondColor = profitColor
                    )


                }
            },
            confirmButton = {
                AppTextButton(
                    onClick = { confirmTransaction(transaction) },
                    modifier = Modifier
                        .focusProperties { canFocus = false },
                    containerColor = AppColors.primaryColor
                ) {
                    TitleSmallText(
                        text = confirmText,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }
            },
            dismissButton = {
                AppTextButton(
                    onClick = { cancelTransaction(transaction) },
                    modifier = Modifier
                        .focusProperties { canFocus = false },
                    containerColor = AppColors.primaryColor
                ) {
                    TitleSmallText(
                        text = cancelText,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }
            },
            containerColor = Color.White,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
                .focusProperties { canFocus = false }
        )
    }
}
