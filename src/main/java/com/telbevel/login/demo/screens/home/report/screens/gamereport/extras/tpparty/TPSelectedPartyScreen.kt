/*
 * Shows the ledger rows loaded for one selected party of a game report. It adds a search box that
 * filters them by party name or code, and a scrolling list with a side scrollbar.
 * TPSelectedPartyScreen watches the shared party report from GameReportViewModel and leaves once
 * the selected party drops out of it. TpDetailViewModel fetches the rows that the success branch
 * of its request state displays. Every exit path goes through one flag, so onBack fires once per
 * composition of the screen. filterParties and partyKey shape the rows, and TPDetailListItem draws
 * one read-only row with an amount and an icon.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import androidx.navigationevent.NavigationEventInfo
import com.cricket.util.ErrorView
import com.cricket.util.AppListItem
import com.cricket.util.LoadingView
import com.cricket.util.SearchTextField
import com.cricket.util.AppTopBar
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.game.GameReportModel
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.ledger.LedgerTableBottomSheetModel
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.amountCell
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel.GameReportViewModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty.viewmodel.TpDetailViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.ic_commission_on
import elbeza.composeapp.generated.resources.login
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.jetbrains.compose.resources.painterResource
import com.composeunstyled.Thumb
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState

/**
 * gameReportViewmodel has no default, so the caller must pass the instance whose partyReportState
 * the exit check reads. TpDetailViewModel falls back to a Koin-provided instance.
 * externalFocusRequester is attached to the search field, so a caller can pass its own to reach
 * that field.
 */
@Composable
fun TPSelectedPartyScreen(
    gameReportModel: GameReportModel,
    canGoBack: Boolean,
    externalFocusRequester: FocusRequester = remember { FocusRequester() },
    onBack: () -> Unit,
    viewModel: TpDetailViewModel = koinViewModel(),
    gameReportViewmodel: GameReportViewModel
) {
    // Three places read and set this flag before calling onBack: the report effect, the system
    // back handler and the top bar button.
    var isBackBool by remember { mutableStateOf(false) }

    val parties by gameReportViewmodel
        .partyReportState
        .collectAsStateWithLifecycle()

    val partyReportModel = gameReportModel.partyReport

    // Leave the screen once the selected party no longer appears in the loaded report
    LaunchedEffect(parties, gameReportModel.partyReport) {
        // Once any path has called onBack the flag stays set while the pane shows this screen, so
        // a later report emission cannot call onBack a second time. It is not saved: the pane
        // restores saved state when it opens again, and a restored flag would block every back.
        if (isBackBool) return@LaunchedEffect

        // The check only runs once loading has ended, and null success data is treated as an empty
        // list, so that case also leaves. Example: if the loaded IDs are A and B and the selected
        // party is C, none() is true and onBack runs; if the selected party is B, it finds a match
        // and stays.
        if (parties.isLoading().not() &&
            (parties.getSuccessDataOrNull() ?: emptyList()).none {
                it.partyWithGame?.party?.partyID?.equals(
                    gameReportModel.partyReport?.partyWithGame?.party?.partyID ?: ""
                ) == true
            }
        ) {
            isBackBool = true
            onBack()
        }
    }

    // No extra info is published to navigation events; the state only gives NavigationBackHandler
    // something to intercept.
    val state = rememberNavigationEventState(currentInfo = NavigationEventInfo.None)

    // Back stays enabled, so system back is consumed here and goes through the same guarded onBack
    // as the top bar button.
    NavigationBackHandler(state, isBackEnabled = true, onBackCompleted = {
        if (!isBackBool) {
            isBackBool = true
            onBack()
        }
    })

    // Fetches on first composition and again whenever gameReportModel changes. A null partyReport
    // is sent as a default PartyReportModel. Nothing is cancelled on dispose.
    DisposableEffect(gameReportModel) {
        viewModel.fetchLedgerTableModelList(
            gameReportModel.partyReport ?: PartyReportModel(),
            gameReportModel.resultIds
        )
        onDispose { }
    }

    // DisplayResult below chooses the loading, success or error content from this state.
    val requestState by viewModel.state.collectAsStateWithLifecycle()

    // The query is saveable, and it lives outside the success branch, so it outlasts both a reload
    // of requestState and recreation of saved state.
    var searchState by rememberSaveable { mutableStateOf("") }

    val coroutineScope = rememberCoroutineScope()

    val appInfo = rememberDeviceInfoXState()

    Scaffold(
        topBar = {
            AppTopBar(
                title = "${partyReportModel?.partyWithGame?.party?.partyName ?: ""} (TP)",
                style = MaterialTheme.typography.titleMedium,
                canGoBack = canGoBack,
                onBack = {
                    if (!isBackBool) {
                        isBackBool = true
                        onBack()
                    }
                },
            )
        },
    ) { paddingValues ->

        requestState.DisplayResult(
            { LoadingView(paddingValues) },
            { list ->

                val filteredParties by remember(searchState, list) {
                    // The filtered list is rebuilt whenever the query or the loaded list changes,
                    // because both are remember keys.
                    derivedStateOf { filterParties(list, searchState) }
                }

                // On desktop this runs once each time the success content enters composition. The
                // block is launched in the screen-level scope, so leaving the success content does
                // not cancel it.
                if (appInfo.isDesktop) {
                    LaunchedEffect(Unit) {
                        coroutineScope.launch(block = TPSelectedPartyScreenTPSelectedPartyScreenClosure6x2x1x1x1(externalFocusRequester))
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // isEmpty tells the field that the current query matched no row.
                    SearchTextField(
                        textFieldModifier = Modifier
                            .focusRequester(externalFocusRequester)
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        value = searchState,
                        onValueChange = { searchState = it },
                        onClear = { searchState = "" },
                        isEmpty = filteredParties.isEmpty(),
                    )

                    Spacer(Modifier.height(10.dp))

                    val lazyListState = rememberLazyListState()
                    val scrollbarState = rememberScrollbarState(lazyListState)

                    // The scrollbar is aligned to this box's end and sits within the list's 12 dp
                    // horizontal padding, so it does not cover row content.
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
                            // Row content is built once per filtered list and then called for each
                            // index, with the item scope as receiver.
                            val row = TPSelectedPartyScreenTPSelectedPartyScreenLambdaInlinedItemsDefaultClosure13x1x3x2x0x0x4(filteredParties)
                            // LazyColumn keys must be unique, so two rows sharing a partyID would
                            // clash; rows without an ID fall back to their hashCode.
                            items(count = filteredParties.size, key = { partyKey(filteredParties[it]) }) { index -> row(this, index) }
                        }

                        UnstyledVerticalScrollbar(
                            scrollbarState,
                            Modifier
                                .align(Alignment.TopEnd)
                                .width(6.dp)
                        ) {
                            // An Int passed to RoundedCornerShape is a percent, so 100 rounds the
                            // thumb fully into a pill.
                            Thumb(Modifier.background(Color.Gray, RoundedCornerShape(100)))
                        }
                    }
                }
            },
            { ErrorView(Res.string.login, paddingValues) }
        )
    }
}

/**
 * Draws one read-only row: onClick is null, and the trailing area shows the amount bold and
 * end-aligned, then an 18 dp icon. The icon has no content description, so accessibility services
 * skip it.
 */
@Composable
fun TPDetailListItem(
    modifier: Modifier = Modifier,
    partyName: String,
    amount: Double
) {

    AppListItem(
        modifier = modifier,
        title = partyName,
        backgroundColor = MaterialTheme.colorScheme.surfaceContainerHighest,
        onClick = null,
        trailingContent = {
            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                amountCell(
                    amount = amount,
                    horizontalArrangement = Arrangement.End,
                    bold = true,
                    textAlign = TextAlign.End,
                )

                Spacer(Modifier.width(8.dp))

                Icon(
                    painter = painterResource(Res.drawable.ic_commission_on),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }
        }
    )
}

private fun filterParties(
    parties: List<LedgerTableBottomSheetModel>,
    search: String,
): List<LedgerTableBottomSheetModel> {
    // An empty query returns the same list instance without copying it.
    if (search.isEmpty()) return parties
    // Keeps a row when its trimmed name or trimmed code contains the trimmed query, ignoring case;
    // a row whose name and code are both null never matches. Example: the query " ab " matches the
    // name "Crab" or the code "AB12".
    return parties.filter {
        it.partyModel?.party?.partyName?.trim()?.contains(
            search.trim(),
            ignoreCase = true
        ) == true ||
                it.partyModel?.party?.partyCode?.trim()?.contains(
                    search.trim(),
                    ignoreCase = true
                ) == true
    }
}

private fun partyKey(item: LedgerTableBottomSheetModel): Any {
    // Any null link on the way to partyID makes this fall back to the item's hashCode.
    return item.partyModel?.party?.partyID ?: item.hashCode()
}
