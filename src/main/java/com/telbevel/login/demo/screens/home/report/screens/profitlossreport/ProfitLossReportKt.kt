/*
 * Shows a per-party report for a chosen time period: profit and loss when isProfitLoss is true,
 * commission otherwise. The period is restored from Preferences and can be changed in the filter
 * bar or in a custom date range dialog. Each change of period or dates rebuilds a query string off
 * the main thread. That string goes to ProfitLossViewModel, whose report state feeds a searchable
 * list sorted by party name. ProfitLossItem draws each row and tags TP parties and their partners.
 */
package com.telbevel.login.demo.screens.home.report.screens.profitlossreport

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.AppListItem
import com.cricket.util.AppText
import com.cricket.util.AppTopBar
import com.cricket.util.DateRangePickerDialog
import com.cricket.util.FilterSearchBar
import com.cricket.util.sharePartyReports
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.amountCell
import com.telbevel.login.demo.screens.home.report.screens.profitlossreport.viewmodel.ProfitLossViewModel
import com.telbevel.login.demo.screens.home.widthDp
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.commission_report
import elbeza.composeapp.generated.resources.profitLossReport
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
@Composable
fun ProfitLossReport(
    isProfitLoss: Boolean,
    onBack: () -> Unit,
    viewmodel: ProfitLossViewModel = koinViewModel(),
    preferences: Preferences = koinInject(),
) {
    // Keyed on Unit, so onDispose runs only when the screen leaves composition, not on
    // recomposition. At that point it calls resetToLoading on the view model.
    DisposableEffect(Unit) {
        onDispose {
            viewmodel.resetToLoading()
        }
    }

    // Back is always enabled, and a completed back gesture calls the same onBack as the top bar's
    // back button.
    NavigationBackHandler(
        state = rememberNavigationEventState(NavigationEventInfo.None),
        isBackEnabled = true,
        onBackCompleted = onBack
    )

    // Holds null until the preferences flow emits, and the code below reads that null as "stored
    // period not loaded yet".
    val lastPeriodName by preferences.lastReportTimePeriodFlow.collectAsStateWithLifecycle(null)
    // The saveable key is the null check, so the state is rebuilt once, when the stored name first
    // arrives. While loading, the period is THIS_MONTH; once a stored name appears, the matching
    // entry replaces it. An unknown or missing name falls back to THIS_MONTH, and later non-null
    // emissions do not rebuild the state.
    var timePeriod by rememberSaveable(lastPeriodName == null) {
        mutableStateOf(TimePeriod.entries.find { it.name == lastPeriodName } ?: TimePeriod.THIS_MONTH)
    }

    // Persist the chosen period once the stored one is known
    LaunchedEffect(timePeriod) {
        // Skipping while the stored name is still null keeps the default THIS_MONTH from
        // overwriting the saved choice before it loads. Skipping an equal name avoids a redundant
        // write. The check reads lastPeriodName as it is when the effect is launched.
        if (lastPeriodName != null && timePeriod.name != lastPeriodName) {
            preferences.setLastReportTimePeriod(timePeriod.name)
        }
    }

    // Labels are built once for the filter bar's menu. periodMap turns a picked label back into
    // its entry; if two entries shared a label, associateBy would keep the last one.
    val periodLabels = remember { TimePeriod.entries.map { it.label }.toPersistentList() }
    val selectedLabel = timePeriod.label
    val periodMap = remember { TimePeriod.entries.associateBy { it.label } }

    // These values use rememberSaveable, so the menu, the search text, the dates and the dialog
    // flag survive recreation of the screen.
    var isPeriodMenuExpanded by rememberSaveable { mutableStateOf(false) }
    var searchQuery by rememberSaveable { mutableStateOf("") }
    // Dates are kept as LocalDate.toString text and read back with LocalDate.parse. An empty
    // string means no custom range has been picked yet.
    var startDate by rememberSaveable { mutableStateOf("") }
    var endDate by rememberSaveable { mutableStateOf("") }
    var showCustomDateRangePicker by rememberSaveable { mutableStateOf(false) }
    val partyReports by viewmodel.reportState.collectAsStateWithLifecycle()
    var reportQuery by rememberSaveable { mutableStateOf("") }

    if (showCustomDateRangePicker) {
        // Today in the system time zone is the initial selection for any end of the range that has
        // no stored date.
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // On confirm, the picked dates are stored as text, the period becomes CUSTOM, and the
        // dialog closes.
        DateRangePickerDialog(
            Modifier
                .padding(vertical = 16.dp)
                .padding(top = 4.dp),
            showCustomDateRangePicker,
            { start, end ->
                startDate = start.toString()
                endDate = end.toString()
                timePeriod = TimePeriod.CUSTOM
                showCustomDateRangePicker = false
            },
            if (endDate.isNotEmpty()) LocalDate.parse(endDate) else today,
            if (startDate.isNotEmpty()) LocalDate.parse(startDate) else today,
            {
                // Dismissing also sets the period to CUSTOM. The range stays as whatever dates
                // were stored earlier, and they can still be empty.
                timePeriod = TimePeriod.CUSTOM
                showCustomDateRangePicker = false
            }
        )
    }

    // Rebuilds the query whenever the period or custom dates change: the ledger rows of the
    // declared matches in the range, all of them for profit and loss, the commission rows otherwise.
    LaunchedEffect(timePeriod, startDate, endDate) {
        // Runs on Dispatchers.Default. The fresh mutableStateOf wrappers hand profitLossQuery a
        // snapshot of the current values. The result is assigned back to reportQuery after
        // withContext returns.
        val query = withContext(Dispatchers.Default) {
            profitLossQuery(isProfitLoss, mutableStateOf(timePeriod), mutableStateOf(startDate), mutableStateOf(endDate))
        }
        reportQuery = query
    }

    // Runs once on first composition with the initial empty query, then again whenever the query
    // text changes. Rebuilding an identical string does not trigger a new request.
    LaunchedEffect(reportQuery) {
        viewmodel.getProfitLossAndCommissionReport(reportQuery)
    }

    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val deviceInfo = rememberDeviceInfoXState()
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()

    // On desktop, or in a window at least 680dp wide and 200dp tall, focus is moved to the
    // Scaffold. SideEffect runs after every successful recomposition, so the request repeats on
    // each one.
    if (deviceInfo.isDesktop ||
        (windowAdaptiveInfo.windowSizeClass.widthDp() >= 680.dp && windowAdaptiveInfo.windowSizeClass.heightDp() >= 200.dp)
    ) {
        SideEffect {
            coroutineScope.launch {
                focusRequester.requestFocus()
            }
        }
    }

    // The Scaffold carries the focus requester used above, which makes it the target of those
    // focus requests.
    Scaffold(
        modifier = Modifier.focusRequester(focusRequester),
        topBar = {
            AppTopBar(
                if (isProfitLoss) {
                    stringResource(Res.string.profitLossReport)
                } else {
                    stringResource(Res.string.commission_report)
                },
                onBack = onBack,
                canGoBack = true,
                action = {
                    if ((partyReports.getSuccessDataOrNull() ?: emptyList()).isNotEmpty()) {
                        // The share button appears only when loaded data is non-empty. canFocus =
                        // false keeps it from taking the focus held by the Scaffold.
                        IconButton(
                            onClick = {
                                coroutineScope.launch {
                                    // Shares the full loaded list in its loaded order, not the
                                    // filtered and sorted one shown below.
                                    sharePartyReports(partyReports.getSuccessDataOrNull().orEmpty())
                                }
                            },
                            modifier = Modifier.focusProperties { canFocus = false }
                        ) {
                            Icon(imageVector = Icons.Default.Share, contentDescription = null)
                        }
                    }
                }
            )
        }
    ) { paddingValues ->
        val successData = partyReports.getSuccessDataOrNull()
        // Recomputed when the search text or the loaded data changes. A row matches when its
        // trimmed party name or code contains the trimmed query, ignoring case. For example, the
        // query " ab " matches the name "Cabin". A null name or code never matches. Both branches
        // sort by party name, and a null name sorts first.
        val filteredReports by remember(searchQuery, successData) {
            derivedStateOf {
                if (searchQuery.isNotEmpty()) {
                    (partyReports.getSuccessDataOrNull() ?: emptyList())
                        .filter {
                            it.partyWithGame?.party?.partyName?.trim()
                                ?.contains(searchQuery.trim(), ignoreCase = true) == true ||
                                it.partyWithGame?.party?.partyCode?.trim()
                                    ?.contains(searchQuery.trim(), ignoreCase = true) == true
                        }
                        .sortedBy { it.partyWithGame?.party?.partyName }
                } else {
                    partyReports.getSuccessDataOrNull()?.sortedBy { it.partyWithGame?.party?.partyName }
                        ?: emptyList()
                }
            }
        }

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .animateContentSize()
        ) {
            FilterSearchBar(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .animateContentSize(),
                isPeriodMenuExpanded,
                { isPeriodMenuExpanded = it },
                periodLabels,
                selectedLabel,
                { label ->
                    timePeriod = periodMap[label]!!
                    showCustomDateRangePicker = timePeriod == TimePeriod.CUSTOM
                },
                searchQuery,
                { searchQuery = it },
                { searchQuery = "" }
            )

            // Shows the message only while searching and nothing matches. Empty data with an empty
            // query shows no message.
            val showNoResult by remember(filteredReports, searchQuery) {
                derivedStateOf { filteredReports.isEmpty() && searchQuery.isNotEmpty() }
            }
            if (showNoResult) {
                AppText(
                    text = "There is no item found that start with \"$searchQuery\"",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // Fixed gap between the filter bar and the report content.
            Spacer(Modifier.height(12.dp))

            // The first lambda shows a spinner while loading. The second draws the list from
            // filteredReports and ignores its own payload, so search and sorting apply. The third
            // lambda draws nothing.
            partyReports.DisplayResult(
                { CircularProgressIndicator() },
                { _ ->
                    val lazyListState = rememberLazyListState()
                    val scrollbarState = rememberScrollbarState(lazyListState)
                    Box(modifier = Modifier.padding(end = 5.dp)) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 12.dp),
                            state = lazyListState,
                            contentPadding = PaddingValues(bottom = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Rows are keyed by partyID, with the model's hashCode as a fallback.
                            // partyIDs must be unique within the list, because LazyColumn rejects
                            // duplicate keys.
                            items(
                                filteredReports,
                                key = { it.partyWithGame?.party?.partyID ?: it.hashCode() }
                            ) {
                                ProfitLossItem(partyReportModel = it)
                            }
                        }
                        // Shares lazyListState with the list so the thumb tracks the scroll
                        // position. It sits at the top end of the Box, 6dp wide, and
                        // RoundedCornerShape(50) rounds it by 50 percent into a pill.
                        UnstyledVerticalScrollbar(
                            scrollbarState,
                            Modifier
                                .align(Alignment.TopEnd)
                                .width(6.dp)
                        ) {
                            Box(
                                Modifier
                                    .fillMaxSize()
                                    .background(MaterialTheme.colorScheme.outline, RoundedCornerShape(50))
                            )
                        }
                    }
                },
                { }
            )
        }
    }
}

/**
 * Draws one report row, with the party name (tagged when needed) on the left and the amount
 * right-aligned on the right, using amountCell.
 */
@Composable
fun ProfitLossItem(
    modifier: Modifier = Modifier,
    partyReportModel: PartyReportModel,
) {
    // Vertical padding of 4dp is applied to each row through AppListItem.
    val paddingValues = PaddingValues(vertical = 4.dp)
    // Tag the party as TP or as a partner of a TP
    val partyName = if ((partyReportModel.partyWithGame?.party?.isTP ?: 0) == 1) {
        "${partyReportModel.partyWithGame?.party?.partyName ?: ""} (TP)"
    } else if ((partyReportModel.partyWithGame?.partyGame?.tpID ?: "") == "") {
        // isTP equal to 1 wins and appends " (TP)". Otherwise a null or empty tpID leaves the name
        // untagged, and any other tpID appends " (P) ". For example, isTP 0 with tpID "" gives the
        // plain name, and a missing party gives an empty name.
        partyReportModel.partyWithGame?.party?.partyName ?: ""
    } else {
        "${partyReportModel.partyWithGame?.party?.partyName ?: ""} (P) "
    }
    // The leading slot is given an empty lambda, so the row has only the title and the trailing
    // amount.
    AppListItem(
        modifier,
        title = partyName,
        leading = {},
        contentPadding = paddingValues,
        trailingContent = {
            amountCell(
                partyReportModel.amount,
                horizontalArrangement = Arrangement.End,
                textAlign = TextAlign.End
            )
        }
    )
}
