/*
 * Shows a searchable, filterable list of a selected party's session transactions and lays out the
 * card for each one. The view model's session flow and yes flag are collected as lifecycle-aware
 * state. A LaunchedEffect runs filterListMain whenever the data, search text or filter index
 * changes, and the result is stored in selectedParties, which the LazyColumn draws. The filter
 * labels come from one of two three-entry lists, chosen by the yes flag. SelectedPartySessionItem
 * builds each card from three private helpers. Each helper reads the same animated alpha and
 * border colour, so updated and deleted transactions are tinted and faded consistently.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CurrencyRupee
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.composeunstyled.rememberScrollbarState
import com.composeunstyled.UnstyledVerticalScrollbar
import com.cricket.util.DateConverters
import com.cricket.util.AppCard
import com.cricket.util.FilterSearchBar
import androidx.compose.material3.CardDefaults
import com.cricket.util.extensions.formatAmount
import com.cricket.util.extensions.toString
import androidx.compose.material3.Text
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.amountCell
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel.SelectedPartyDetailViewModel
import com.telbevel.login.demo.theme.schemeColor2
import com.telbevel.login.demo.theme.schemeColor7

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.howzat
import elbeza.composeapp.generated.resources.howzat_half
import elbeza.composeapp.generated.resources.howzat_half_a
import elbeza.composeapp.generated.resources.partnership
import elbeza.composeapp.generated.resources.yes
import elbeza.composeapp.generated.resources.yes_half_two
import elbeza.composeapp.generated.resources.yes_tie

import kotlinx.collections.immutable.persistentListOf

import org.jetbrains.compose.resources.stringResource

@Composable
fun SelectedPartySessionDetail(
    viewModel: SelectedPartyDetailViewModel
) {
    // Both flows are read through State objects, so every composable below that reads .value
    // recomposes when the view model emits.
    val selectedParty = viewModel.sessionStateFlow
        .collectAsStateWithLifecycle()
    val isYesHowzatIsSelected = viewModel.sessionSodaYes.collectAsStateWithLifecycle()

    // Search text, empty flag and filter index use rememberSaveable, so they survive configuration
    // changes; the filtered list is recomputed from them.
    val searchText = rememberSaveable {
        mutableStateOf("")
    }
    val showEmptyText = rememberSaveable {
        mutableStateOf(false)
    }
    val selectedFilterIndex = rememberSaveable {
        mutableStateOf(0)
    }

    // Both label lists hold exactly three entries. A filter index chosen from one list therefore
    // stays in range after the yes flag swaps to the other list.
    val listItem1 = persistentListOf(
        stringResource(Res.string.yes_tie),
        stringResource(Res.string.yes),
        stringResource(Res.string.yes_half_two)
    )

    val listItem2 = persistentListOf(
        stringResource(Res.string.howzat),
        stringResource(Res.string.howzat_half_a),
        stringResource(Res.string.howzat_half),
    )

    // Starts with the howzat labels. The effect below swaps in the yes labels only after
    // composition, so the first frame can show listItem2 even when the flag is already true.
    var selectedFilterList = remember {
        mutableStateOf(listItem2)
    }

    // Keyed on the flag value, so the swap runs once per change of the flag, not on every
    // recomposition.
    LaunchedEffect(isYesHowzatIsSelected.value) {
        selectedFilterList.value =
            if (isYesHowzatIsSelected.value) listItem1 else listItem2
    }

    val selectedParties = rememberSaveable {
        mutableStateOf<List<SelectedPartyModel>>(emptyList())
    }

    // The effect restarts, cancelling any running pass, when any of the three keys changes.
    // Typing, picking a filter or receiving new data each trigger one fresh filtering pass.
    selectedParty.value.let { data ->
        LaunchedEffect(
            key1 = data,
            key2 = searchText.value,
            key3 = selectedFilterIndex.value
        ) {
            // Spaces are stripped from the query before filtering, so "a b" is searched as "ab".
            // When the result holds no success data, an empty mutable list is passed and the
            // filtered result is expected to be empty.
            selectedParties.value = viewModel.filterListMain(
                searchText.value.replace(" ", ""),
                selectedFilterIndex.value,
                (selectedParty.value.getSuccessDataOrNull() ?: emptyList()).toMutableList()
            )
            // True only when the filtered list is empty and the user has typed something. An empty
            // list with an empty query leaves the flag false.
            showEmptyText.value =
                selectedParties.value.isEmpty() && searchText.value.isNotEmpty()
        }
    }

    // The first and third lambdas are empty, so nothing is drawn for those cases. The content
    // lambda ignores its argument and reads the filtered list from selectedParties.
    selectedParty.value.DisplayResult(
        {},
        { _ ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .animateContentSize()
            ) {
                // Kept saveable so an open filter menu stays open across recreation.
                var filterMenuExpanded by rememberSaveable { mutableStateOf(false) }
                // currentItem indexes the active label list with the saved filter index.
                FilterSearchBar(
                    modifier = Modifier
                        .animateContentSize()
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    expanded = filterMenuExpanded,
                    onExpandedChange = { filterMenuExpanded = it },
                    items = selectedFilterList.value,
                    currentItem = selectedFilterList.value[selectedFilterIndex.value],
                    onItemSelected = { label ->
                        selectedFilterIndex.value = selectedFilterList.value.indexOf(label)
                    },
                    query = searchText.value,
                    onQueryChange = {
                        searchText.value = it
                    },
                    onClearQuery = {
                        searchText.value = ""
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The same LazyListState drives both the list and the scrollbar state, so the
                // thumb tracks the list's scroll position.
                val state = rememberLazyListState()
                val scrollbarState = rememberScrollbarState(state)
                Box(
                    modifier = Modifier.padding(end = 5.dp)
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = state,
                        contentPadding = PaddingValues(bottom = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Rows are keyed by transactionId when a transaction exists. Otherwise the
                        // key is the index's hashCode, which for an Int is the index itself: the
                        // third row without a transaction gets key 2.
                        itemsIndexed(
                            selectedParties.value,
                            key = { index, item ->
                                item.transactionTblModel?.transactionId ?: index.hashCode()
                            }
                        ) { index, _ ->
                            SelectedPartySessionDetailSelectedPartySessionDetailLambdaInlinedItemsIndexedDefaultClosure19x0x3x0x0x3(
                                selectedParties.value,
                                isYesHowzatIsSelected
                            )(this, index)
                        }
                    }
                    // Aligned to the top end of the Box and 6 dp wide. The Box's 5 dp end padding
                    // keeps it off the screen edge.
                    UnstyledVerticalScrollbar(
                        scrollbarState,
                        Modifier
                            .align(Alignment.TopEnd)
                            .width(6.dp)
                    ) { }
                }
            }
        },
        {}
    )
}

/**
 * Builds one transaction card. A flag counts as set only when it equals 1. amount defaults to 0.0
 * and is shown in the partnership row, not in the summary.
 */
@Composable
fun SelectedPartySessionItem(
    index: Int,
    transaction: TransactionTblModel,
    amount: Double = 0.0,
    isYes: Boolean,
    modifier: Modifier = Modifier,
    matchName: String?
) {
    val isUpdate = transaction.isUpdate == 1
    val isDelete = transaction.isDelete == 1
    // Delete takes priority over update: with isUpdate = 1 and isDelete = 1 the card is red, not
    // blue. Colour changes animate instead of jumping.
    val containerColor = animateColorAsState(
        targetValue = when {
            isUpdate && !isDelete -> Color.Blue.copy(0.58f)
            isDelete -> Color.Red.copy(0.45f)
            else -> MaterialTheme.colorScheme.surfaceContainerHighest
        }
    )
    // The border colour is white for updated or deleted rows and black otherwise. It is reused as
    // the text colour for timestamps and the match name.
    val border = animateColorAsState(
        targetValue = when {
            isUpdate && !isDelete -> Color.White.copy(0.8f)
            isDelete -> Color.White.copy(0.8f)
            else -> Color.Black
        }
    )
    // Deleted rows fade to 0.55 opacity. The State is passed down so each helper applies the same
    // animated alpha to its text colours.
    val alpha = animateFloatAsState(
        targetValue = if (isDelete) 0.55f else 1f
    )
    AppCard(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = containerColor.value),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        AmountSummary(transaction, alpha)
        Row {
            indexAndTeamRow(index, alpha, transaction, isYes, border)
        }
        matchNameRow(matchName, amount, isDelete, alpha, border)
    }
}

@Composable
private fun ColumnScope.AmountSummary(
    transaction: TransactionTblModel,
    alpha: State<Float>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Rounded.CurrencyRupee,
            null,
            modifier = Modifier.size(15.dp)
        )
        // Shows amount, rate and their product. For amount 200 and rate 0.5, the value after the
        // parentheses is the product 100, formatted by formatAmount.
        val summary = buildString {
            append("(")
            append(transaction.amount.formatAmount())
            append(" X ")
            append(transaction.rate.toString(0, 2))
            append(") ")
            append((transaction.amount * transaction.rate).formatAmount())
        }
        val style = MaterialTheme.typography.bodyMedium.copy(
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha.value)
        )
        Text(
            text = summary,
            modifier = Modifier.padding(horizontal = 4.dp),
            textAlign = TextAlign.Center,
            style = style
        )
    }
}

@Composable
private fun RowScope.indexAndTeamRow(
    index: Int,
    alpha: State<Float>,
    transaction: TransactionTblModel,
    isYes: Boolean,
    border: State<Color>
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rows are numbered from 1, so index 0 is displayed as "1.".
        Text(
            text = "${index + 1}.",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha.value)
            )
        )
        Column(
            modifier = Modifier
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isLagai equal to 1 selects the yes or howzat_half_a label. Any other value,
                // including 0, selects yes_half_two or howzat_half. Either label gets a trailing
                // slash before the run text.
                Text(
                    text = when (transaction.isLagai) {
                        1 -> {
                            val text = if (isYes)
                                stringResource(Res.string.yes)
                            else
                                stringResource(Res.string.howzat_half_a)
                            "$text/"
                        }

                        else -> {
                            val text = if (isYes)
                                stringResource(Res.string.yes_half_two)
                            else
                                stringResource(Res.string.howzat_half)
                            "$text/"
                        }
                    },
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = when (transaction.isLagai) {
                            1 -> {
                                schemeColor7.copy(alpha = alpha.value)
                            }

                            else -> {
                                schemeColor2.copy(alpha = alpha.value)
                            }
                        }
                    )
                )
                Text(
                    " Run = ${transaction.winnerTeam}",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha.value)
                    )
                )
            }
            // A null transactionTime shows an empty string rather than skipping the Text.
            Text(
                text = transaction.transactionTime?.let { DateConverters.formatDateTime(it) } ?: "",
                style = MaterialTheme.typography.labelMedium.copy(
                    color = border.value.copy(alpha = alpha.value)
                )
            )
            // The extra timestamp appears only for updated or deleted transactions and animates in
            // and out as those flags change.
            AnimatedVisibility(
                transaction.isUpdate == 1
                        || transaction.isDelete == 1
            ) {
                // The update time, underlined, is shown only when the row is updated and not
                // deleted. In every other visible case, including both flags set, the delete time
                // is shown struck through.
                Text(
                    text = if (transaction.isUpdate == 1 && transaction.isDelete == 0)
                        DateConverters.formatDateTime(transaction.updateTime)
                    else DateConverters.formatDateTime(transaction.deleteTime),
                    textDecoration = if (transaction.isUpdate == 1 && transaction.isDelete == 0)
                        TextDecoration.Underline
                    else
                        TextDecoration.LineThrough,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = border.value.copy(alpha = alpha.value)
                    )
                )
            }
        }
    }
}

/**
 * The opt-in is needed for bodySmallEmphasized, used for the match name below.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun ColumnScope.matchNameRow(
    matchName: String?,
    amount: Double,
    isDelete: Boolean,
    alpha: State<Float>,
    border: State<Color>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the partnership label followed by the amount passed to SelectedPartySessionItem,
        // with a rupee icon and the shared alpha.
        Text(
            text = stringResource(Res.string.partnership),
            style = MaterialTheme.typography.labelMedium.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha.value)
            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        amountCell(
            amount = amount,
            horizontalArrangement = Arrangement.Start,
            icon = Icons.Rounded.CurrencyRupee,
            style = MaterialTheme.typography.labelMedium.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha.value)
            )
        )
    }
    // When matchName is null, no match-name line is drawn and the card ends after the partnership
    // row.
    matchName?.let { name ->
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmallEmphasized.copy(
                color = border.value.copy(alpha = alpha.value)
            )
        )
    }
}
