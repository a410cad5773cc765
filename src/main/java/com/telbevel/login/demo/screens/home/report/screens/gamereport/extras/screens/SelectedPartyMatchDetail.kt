/*
 * Shows a selected party's transactions for a match as a searchable list that can be filtered by
 * page, and draws a card for a single transaction. SelectedPartyMatchDetail collects the view
 * model's state flow. It re-runs filterListMain whenever that state, the search text or the page
 * index changes, and stores the output in matches. Only the content branch of DisplayResult builds
 * UI: a FilterSearchBar that writes the search text and page index, and a keyed LazyColumn over
 * matches with a scrollbar. SelectedPartyMatchItem styles one transaction from its update and
 * delete flags, and picks the team label from the transaction and result models.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.AppCard
import androidx.compose.material3.CardDefaults
import com.cricket.util.DateConverters
import androidx.compose.material3.Text
import com.cricket.util.extensions.formatAmount
import com.cricket.util.extensions.toString
import com.cricket.util.FilterSearchBar
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel.SelectedPartyDetailViewModel
import com.telbevel.login.demo.theme.schemeColor2
import com.telbevel.login.demo.theme.schemeColor7

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.khai
import elbeza.composeapp.generated.resources.Lagai
import elbeza.composeapp.generated.resources.lagai_khai

import kotlinx.collections.immutable.persistentListOf

import org.jetbrains.compose.resources.stringResource

/**
 * Search text, page index and the no-result flag are held in rememberSaveable, so they survive
 * configuration changes. The shown list is derived inside an effect rather than during
 * composition.
 */
@Composable
fun SelectedPartyMatchDetail(
    viewModel: SelectedPartyDetailViewModel,
){
    // Collection pauses while the lifecycle is below its active state and resumes with the latest
    // value.
    val selectedPartyMatchDetail by viewModel.selectedPartyStateFlow.collectAsStateWithLifecycle()

    //State
    var searchText by rememberSaveable { mutableStateOf("") }
    // Set true only when the filtered list is empty and a query is present, so an empty list with
    // no query does not count.
    var noResult by rememberSaveable { mutableStateOf(false) }
    // Index into pageNumbers, starting at 0, which selects the lagai_khai label. The same index is
    // passed to filterListMain.
    var pageNumber by rememberSaveable { mutableStateOf(0) }
    // The order of these labels defines the page indexes 0, 1 and 2, so reordering them changes
    // what filterListMain receives for each label.
    val pageNumbers = persistentListOf(
        stringResource(Res.string.lagai_khai),
        stringResource(Res.string.Lagai),
        stringResource(Res.string.khai)
    )

    //Data
    var matches by rememberSaveable { mutableStateOf(emptyList<SelectedPartyModel>()) }

    // Any change to the three keys cancels the running block and starts a new one, so the latest
    // query and page always win.
    LaunchedEffect(
        selectedPartyMatchDetail,
        searchText,
        pageNumber
    ) {
        // All spaces are removed before filtering, e.g. "ab cd" is filtered as "abcd".
        val filterText = searchText.replace(" ", "")
        val pageNumberLocal = pageNumber
        // When the state holds no success data, filtering runs on an empty list and matches
        // becomes empty.
        val initialList = selectedPartyMatchDetail.getSuccessDataOrNull()
            ?.toMutableList() ?: mutableListOf()

        matches = viewModel.filterListMain(
            filterText,
            pageNumberLocal,
            initialList
        )
        // This checks the raw text, not filterText. A query of only spaces therefore counts as
        // non-empty, even though it filters as "".
        noResult = matches.isEmpty() &&
                searchText.isNotEmpty()
    }

    // The content lambda draws rows from matches, the filtered copy, so the search text and page
    // choice apply to what is shown.
    selectedPartyMatchDetail.DisplayResult(
        {},
        { list ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .animateContentSize()
            ) {
                // Dropdown open state is local to the content branch and saved across
                // configuration changes.
                var pageMenuExpanded by rememberSaveable { mutableStateOf(false) }
                // onItemSelected maps the chosen label back with indexOf, which returns its first
                // position, keeping pageNumber aligned with the label order.
                FilterSearchBar(
                    modifier = Modifier
                        .animateContentSize()
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    expanded = pageMenuExpanded,
                    onExpandedChange = { pageMenuExpanded = it },
                    items = pageNumbers,
                    currentItem = pageNumbers[pageNumber],
                    onItemSelected = { label -> pageNumber = pageNumbers.indexOf(label) },
                    query = searchText,
                    onQueryChange = { text -> searchText = text },
                    onClearQuery = { searchText = "" }
                )

                Spacer(
                    modifier = Modifier.size(8.dp)
                )

                // The scrollbar state wraps this list state, so the thumb follows the list's
                // scroll position.
                val state = rememberLazyListState()
                val scrollbarState = rememberScrollbarState(state)

                // The 5dp end padding keeps the list and the overlaid scrollbar off the screen
                // edge.
                Box(
                    modifier = Modifier
                        .padding(
                            end = 5.dp
                        )
                )
                {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            bottom = 10.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        state = state
                    ) {
                        // Keys must be unique within the list. Int.hashCode returns the value
                        // itself, so a row without a transaction is keyed by its index, e.g. 3.
                        itemsIndexed(
                            matches,
                            // Falls back to the index when the transaction has no id
                            key = { index, match ->
                                match.transactionTblModel?.transactionId ?: index.hashCode()
                            })
                        { index, _ ->
                            // Missing transaction or result data falls back to default models.
                            SelectedPartyMatchDetailSelectedPartyMatchDetailLambdaInlinedItemsIndexedDefaultClosure14x0x3x0x0x3(matches)(this, index)
                        }
                    }

                    // Drawn after the LazyColumn inside the Box, so it sits on top of the list at
                    // the top-end corner, 6dp wide.
                    UnstyledVerticalScrollbar(
                        scrollbarState,
                        Modifier.align(Alignment.TopEnd)
                            .width(6.dp)
                    ) {
                        // The gray box fills the thumb area and forms the visible scrollbar thumb.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Gray)
                        )
                    }
                }
            }
        },
        {}
    )
}

/**
 * The flags are compared with 1 exactly, so any other value, including 0, counts as not set.
 */
@Composable
fun SelectedPartyMatchItem(
    index:Int,
    transaction: TransactionTblModel,
    result: ResultTblModel,
    modifier: Modifier = Modifier,
    matchName: String?
){

    val isUpdatedResult = transaction.isUpdate == 1
    val isDeletedResult = transaction.isDelete == 1

    //Colors
    val bgColor by animateColorAsState(
        targetValue = when {
            // Delete takes priority: with isUpdate=1 and isDelete=1, the first branch fails on
            // !isDeletedResult and the card turns red at alpha 0.45.
            isUpdatedResult && !isDeletedResult ->
                Color.Blue.copy(alpha = 0.58f)

            isDeletedResult ->
                Color.Red.copy(alpha = 0.45f)

            else -> MaterialTheme.colorScheme.surfaceContainerHighest
        }
    )

    // Updated and deleted cards both use translucent white text; all others use gray.
    val textColor by animateColorAsState(
        targetValue = when {
            isUpdatedResult && !isDeletedResult ->
                Color.White.copy(alpha = 0.8f)

            isDeletedResult ->
                Color.White.copy(alpha = 0.8f)

            else -> Color.Gray
        }
    )

    // A deleted card fades every text colour to 0.55 alpha, animated so the change eases in.
    val alphaValue by animateFloatAsState(
        targetValue = if (isDeletedResult) 0.55f else 1f
    )


    AppCard(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = bgColor),
        elevation = CardDefaults.cardElevation(0.dp),
        header = {
            // Amount line
            val text =
                "(${transaction.amount.formatAmount()} X ${transaction.rate.toString(0, 2)})"

            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = alphaValue)
                ),
                textAlign = TextAlign.Center
            )

            // Match name, only if present
            matchName?.let {
                // A null matchName adds no line at all; no empty placeholder is drawn.
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = textColor.copy(alpha = alphaValue)
                    ),
                    textAlign = TextAlign.Center
                )
            }
        },
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Shows a one-based position, e.g. index 0 displays "1.".
                Text(
                    text = "${index+1}.",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = alphaValue)
                    )
                )

                Column {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Any isLagai value other than 1, including 0, shows the khai label in
                        // schemeColor2.
                        val userStatus = if (transaction.isLagai == 1){
                            stringResource(Res.string.Lagai) + "/"
                        } else {
                            stringResource(Res.string.khai) + "/"
                        }

                        Text(
                            text = userStatus,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = if (transaction.isLagai == 1) schemeColor7.copy(alpha = alphaValue)
                                else schemeColor2.copy(alpha = alphaValue)
                            )
                        )

                        // For gameId 1, "Team1" maps to team1 and anything else, even null, maps
                        // to team2. For other games, an unknown value such as "Draw" is shown as
                        // is, and null shows "".
                        val teamName = if (result.gameId == 1){
                            if (transaction.winnerTeam == "Team1"){
                                result.team1 ?: ""
                            } else {
                                result.team2 ?: ""
                            }
                        } else if (transaction.winnerTeam == "Team1"){
                            result.team1 ?: ""
                        } else if (transaction.winnerTeam == "Team2"){
                            result.team2 ?: ""
                        } else {
                            transaction.winnerTeam ?: ""
                        }

                        Text(
                            text = teamName,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = alphaValue)
                            )
                        )
                    }

                    // A missing transaction time shows empty text, not a formatted default.
                    val transactionTime = transaction.transactionTime
                        ?.let { DateConverters.formatDateTime(it) }
                        ?: ""

                    Text(
                        text = transactionTime,
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = textColor.copy(alpha = alphaValue)
                        )
                    )

                    // Shown when either flag equals 1, adding a second timestamp under the
                    // transaction time.
                    AnimatedVisibility(transaction.isUpdate == 1 || transaction.isDelete == 1){
                        // Requires isDelete to equal 0 exactly. With both flags set, the delete
                        // time is shown with a line through it.
                        val isUpdated = transaction.isUpdate == 1 && transaction.isDelete == 0
                        val time = if (isUpdated)
                            DateConverters.formatDateTime(transaction.updateTime)
                        else
                            DateConverters.formatDateTime(transaction.deleteTime)

                        // Underline marks an update time and strike-through marks a delete time.
                        Text(
                            text = time,
                            style = MaterialTheme.typography.labelSmall.copy(
                                color = textColor.copy(alpha = alphaValue)
                            ),
                            textDecoration = if (isUpdated)
                                TextDecoration.Underline
                            else
                                TextDecoration.LineThrough
                        )
                    }
                }
            }
        }
    )
}
