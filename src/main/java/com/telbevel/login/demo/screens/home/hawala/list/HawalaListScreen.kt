/*
 * Renders a searchable two-column balance list of party reports, with negative balances on the
 * left, the rest on the right, a header row above and a row of column totals below.
 * HawalaListScreen collects several view-model flows and a preferences flow. The party-report
 * result drives the list, the floating buttons and the error callback, and the selected party id
 * drives row highlighting and a check for a missing selection. The search text filters the loaded
 * list, and the filtered list is then partitioned and summed. Each row index pairs the n-th
 * negative party with the n-th positive one. HawalaItemSection draws one party cell, and the two
 * Passbook cells draw the header and the totals.
 */
package com.telbevel.login.demo.screens.home.hawala.list

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.AppCard
import com.cricket.util.AppBottomSheet
import com.cricket.util.AppIconButton
import com.cricket.util.AppTopBar
import com.cricket.util.ErrorView
import com.cricket.util.AppText
import com.cricket.util.SearchTextField
import com.cricket.util.extensions.pxToDp
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.components.MessageCard
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.getPlatform
import com.telbevel.login.demo.showPlatformInfo
import com.telbevel.login.demo.screens.home.hawala.detail.HawalaBottomSheetContent
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.amountCell
import com.telbevel.login.demo.util.isScrollingUp

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.hawala
import elbeza.composeapp.generated.resources.no_data_found
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import kotlinx.coroutines.launch

/**
 * Hosts the whole screen. onError is called when the party-report result fails or when the
 * selected party id is absent from a loaded list. onItemClick receives a tapped party, except the
 * one whose id is "1", or the FAB's PartyReportModel(null). preferences defaults to the
 * Koin-injected instance and supplies the message banner.
 */
@Suppress("FunctionName")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HawalaListScreen(
    viewModel: HawalaViewModel,
    onError: () -> Unit,
    onItemClick: (hawala: PartyReportModel) -> Unit,
    modifier: Modifier = Modifier,
    preferences: Preferences = koinInject()
) {

    // Result wrapper for the party reports. Only its success data feeds the list and the FABs, and
    // its error branch calls onError.
    val requestHawalaList by viewModel.partyReports.collectAsStateWithLifecycle()
    // rememberSaveable keeps the search query through saved-state restoration. The other local
    // state here uses plain remember and starts over.
    var text by rememberSaveable {
        mutableStateOf("")
    }
    // Measured size of the extended FAB in pixels. It stays Size.Zero until the first layout and
    // sets the list's bottom content padding.
    var fabSize by remember { mutableStateOf(Size.Zero) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Id of the party to highlight, read from the view model's searchText flow. Null or empty
    // means no selection.
    val selectedPartyId by viewModel.searchText.collectAsStateWithLifecycle()
    val colors = MaterialTheme.colorScheme

    // Keeping onError in updated state lets the effects below call the latest callback without
    // restarting when the caller passes a new lambda.
    val onErrorState = rememberUpdatedState(onError)
    // Report an error when the selected party is missing from the loaded list
    LaunchedEffect(key1 = requestHawalaList, key2 = selectedPartyId, block = {
        val loadedList = requestHawalaList.getSuccessDataOrNull()
        if (loadedList != null && !selectedPartyId.isNullOrEmpty() && !loadedList.any {
                // A party matches when its partyID has the same characters as the selected id. A
                // party with a null partyID never matches, because the safe call yields null
                // rather than true.
                it.partyWithGame?.party?.partyID?.contentEquals(selectedPartyId ?: "") == true
            }) {
            // The effect reruns whenever either key changes. So each new list or new selection
            // that lacks the selected party reports one error, and a matching pair reports
            // nothing.
            onErrorState.value()
        }
    })
    val listState = rememberLazyListState()
    // Starts as null until the preferences flow emits. A null model is treated the same as an
    // empty message.
    val applicationModel by preferences.applicationModelFlow.collectAsStateWithLifecycle(null)
    val deviceInfoXState = rememberDeviceInfoXState()

    // Lifts the FABs and the list by 50dp while a message exists, leaving room for the MessageCard
    // drawn at the bottom of the content box. For example, a message "x" gives 50dp, and a null or
    // "" message gives 0dp.
    val bottomPadding by animateDpAsState(
        targetValue = when (applicationModel?.message.isNullOrEmpty()) {
            true -> 0.dp
            false -> 50.dp
        }, label = "bottomPaddingAnim"
    )


    // Plain remember, so the sheet starts closed again if this composition is recreated.
    val showBottomSheet = remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The sheet's loading flag comes from the selectableParties flow.
    val isLoading by viewModel.selectableParties.collectAsStateWithLifecycle()
    val partyList by viewModel.parties.collectAsStateWithLifecycle()

    val hawalaList by viewModel.hawalaList.collectAsStateWithLifecycle()
    // Only the non-desktop add button sets this flag. The dismiss gesture and the content's
    // onClose both clear it.
    if (showBottomSheet.value) {
        AppBottomSheet(
            onDismiss = { showBottomSheet.value = false },
            sheetState = bottomSheetState
        ) {
            // Passing hawala = null gives the sheet content no existing entry to show. The view
            // model is passed as its model.
            HawalaBottomSheetContent(
                hawala = null,
                isLoading = isLoading,
                partyList = partyList,
                gameList = hawalaList,
                sheetState = bottomSheetState,
                onClose = {
                    showBottomSheet.value = false
                },
                model = viewModel,
            )
        }
    }

    Scaffold(
        modifier = modifier, topBar = {
            AppTopBar(
                title = stringResource(Res.string.hawala),
                colors = colors,
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (deviceInfoXState.isDesktop) {
                                // Platform names are matched case-sensitively, so only the
                                // lowercase substrings "windows", "mac" or "darwin" pick these
                                // branches. Any other desktop name skips showPlatformInfo and only
                                // launches its block.
                                if (getPlatform().name.contains("windows")) {
                                    showPlatformInfo()
                                    // Each branch launches a differently named block built around
                                    // snackbarHostState in the composition scope. The block is
                                    // cancelled if the screen leaves composition.
                                    scope.launch(block = HawalaListScreenHawalaListScreenClosure4x1x1x1x1(snackbarHostState))
                                } else if (getPlatform().name.contains("mac") || getPlatform().name.contains("darwin")) {
                                    showPlatformInfo()
                                    scope.launch(block = HawalaListScreenHawalaListScreenClosure4x1x1x1x2(snackbarHostState))
                                } else {
                                    scope.launch(block = HawalaListScreenHawalaListScreenClosure4x1x1x1x3(snackbarHostState))
                                }
                            } else {
                                // On non-desktop devices the button only calls showPlatformInfo
                                // and launches nothing.
                                showPlatformInfo()
                            }
                        },
                        modifier = Modifier.focusProperties { canFocus = false }
                    ) {
                    }
                }
            )

        }, snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.focusProperties { canFocus = false }
            )

        }, floatingActionButton = {
            val places = requestHawalaList.getSuccessDataOrNull() ?: emptyList()
            if (places.isNotEmpty()) {
                // The FAB row exists only while the loaded list is non-empty. Loading, error and
                // empty results show no floating buttons.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The extended button shows its label only while listState.isScrollingUp() is
                    // true, and collapses to its icon otherwise.
                    val isExpanded = listState.isScrollingUp()
                    ExtendedFloatingActionButton(
                        text = HawalaListScreenComposableSingletons.hawalaAllText,
                        icon = HawalaListScreenComposableSingletons.eyeIcon,
                        onClick = {
                            onItemClick(PartyReportModel(null))
                        },
                        modifier = Modifier
                            .focusProperties { canFocus = false }
                            .onGloballyPositioned {
                                // Each layout pass writes the new size into state, which
                                // recomposes the list's content padding below.
                                fabSize = it.size.toSize()
                            }
                            .padding(bottom = bottomPadding),
                        expanded = isExpanded
                    )
                    // Only non-desktop devices get the add button that opens the bottom sheet.
                    if (!deviceInfoXState.isDesktop) {
                        FloatingActionButton(
                            onClick = {
                                showBottomSheet.value = true
                            },
                            modifier = Modifier
                                .focusProperties { canFocus = false }
                                .padding(bottom = bottomPadding),
                            content = HawalaListScreenComposableSingletons.addIcon
                        )
                    }
                }
            }

        }, content = { paddingValues ->


            Box(
                modifier = Modifier.fillMaxSize().padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding(),
                )
            ) {
                // Only the success and error branches render anything. While loading, the box
                // holds nothing but the optional message card.
                requestHawalaList.DisplayResult(
                    onLoading = {},
                    onSuccess = { list ->
                        // Filtered list based on search text
                        val filteredHawalaList by remember(
                            text, list
                        ) {
                            // Recomputed whenever the search text or the loaded list changes,
                            // since both are remember keys.
                            derivedStateOf {
                                when {
                                    // Empty text returns the list unfiltered. Otherwise the
                                    // trimmed query must appear, ignoring case, in the trimmed
                                    // party name or party code. For example, " ab " becomes "ab"
                                    // and matches the name "Abdul" or the code "XAB1".
                                    // Whitespace-only text trims to an empty query, which matches
                                    // every party with a non-null name or code and drops the rest.
                                    text.isEmpty() -> list
                                    else -> {
                                        val query = text.trim()
                                        list.filter {
                                            it.partyWithGame?.party?.partyName?.trim()?.contains(query, ignoreCase = true) == true || it.partyWithGame?.party?.partyCode?.trim()?.contains(
                                                query, ignoreCase = true
                                            ) == true
                                        }
                                    }
                                }
                            }
                        }

                        Column(
                            modifier = Modifier
                                .padding(bottom = bottomPadding)
                                .fillMaxSize()
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The field shows its error state whenever no party matches,
                                // including when the loaded list itself is empty.
                                SearchTextField(
                                    modifier = Modifier.weight(1f).padding(end = 8.dp),
                                    value = text,
                                    onValueChange = { text = it },
                                    onClear = { text = "" },
                                    isError = filteredHawalaList.isEmpty()
                                )

                                // Launches a block built from the unfiltered loaded list, not from
                                // the search result.
                                AppIconButton(
                                    onClick = {
                                        scope.launch(block = HawalaListScreenHawalaListScreenClosure7x1x1x1x1x3x1x1(list))
                                    },
                                    modifier = Modifier.focusProperties { canFocus = false },
                                    icon = HawalaListScreenComposableSingletons.pdfIcon
                                )
                            }

                            Spacer(modifier = Modifier.height(10.dp))

                            // Partition the filtered list into negative and positive balances
                            val partitionedParties by remember(filteredHawalaList) {
                                // Amounts below zero go to the left column, and zero or positive
                                // amounts go to the right, each keeping its order. For example,
                                // amounts -5, 3, 0, -2 give left [-5, -2] and right [3, 0].
                                derivedStateOf { filteredHawalaList.partition { it.amount < 0 } }
                            }
                            val (negativeBalanceParties, positiveBalanceParties) = partitionedParties

                            // Column totals
                            val negativeTotal by remember(negativeBalanceParties) {
                                // Totals cover only the filtered parties, so they change with the
                                // search. With the example above they are -7 and 3.
                                derivedStateOf { negativeBalanceParties.sumOf { it.amount } }
                            }
                            val positiveTotal by remember(positiveBalanceParties) {
                                derivedStateOf { positiveBalanceParties.sumOf { it.amount } }
                            }

                            // Taps on the party whose id is "1" launch a snackbar block instead of
                            // reaching onItemClick. A null id becomes "" and is passed on as a
                            // normal tap.
                            val onPartyClick: (PartyReportModel) -> Unit = {
                                if ((it.partyWithGame?.party?.partyID ?: "") == "1") {
                                    scope.launch(block = HawalaListScreenHawalaListScreenOnPartyClickClosure7x1x1x1x1x1x1(snackbarHostState))
                                } else {
                                    onItemClick(it)
                                }
                            }

                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(start = 12.dp, end = 7.dp)
                            ) {
                                // The scrollbar and the LazyColumn share listState, so the thumb
                                // follows the list's scroll position.
                                val scrollbarState = rememberScrollbarState(listState)
                                Box(
                                    modifier = Modifier.weight(1f)
                                ) {
                                    // The row count is the longer column's size, and the shorter
                                    // column gets empty weighted boxes so every cell keeps half
                                    // the width. With 2 negative and 5 positive parties there are
                                    // 5 rows, and rows 2 to 4 have a blank left cell.
                                    val maxLength = maxOf(
                                        negativeBalanceParties.size, positiveBalanceParties.size
                                    )
                                    LazyColumn(
                                        modifier = Modifier.fillMaxSize(),
                                        state = listState,
                                        contentPadding = PaddingValues(bottom = fabSize.height.pxToDp() + 20.dp),
                                        verticalArrangement = Arrangement.spacedBy(
                                            8.dp, Alignment.Top
                                        )
                                    ) {
                                        item(key = "header", contentType = "header") {
                                            PassbookHeaderCell("Y")
                                        }
                                        // Each row key joins the two cells' party ids, falling
                                        // back to a party's hash code and then to "none" for a
                                        // missing cell. For example, "12-none" is a row with only
                                        // a left party of id 12. LazyColumn keys must be unique.
                                        // The per-index contentType means row compositions are
                                        // never reused across indexes.
                                        items(
                                            count = maxLength, key = { idx ->
                                                val negativeParty = negativeBalanceParties.getOrNull(idx)
                                                val positiveParty = positiveBalanceParties.getOrNull(idx)
                                                "${negativeParty?.partyWithGame?.party?.partyID ?: negativeParty?.hashCode() ?: "none"}-" +
                                                    "${positiveParty?.partyWithGame?.party?.partyID ?: positiveParty?.hashCode() ?: "none"}"
                                            }, contentType = { idx -> "item${idx}" }) { idx ->

                                            Row(
                                                modifier = Modifier.fillMaxWidth().animateItem()
                                            ) {

                                                // Selection compares the selected id with the party
                                                // id directly, so a null selection highlights any
                                                // party whose id is null.
                                                negativeBalanceParties.getOrNull(idx)?.let { partyReport ->

                                                    HawalaItemSection(
                                                        party = partyReport,
                                                        isSelected = selectedPartyId == partyReport.partyWithGame?.party?.partyID,
                                                        modifier = Modifier.weight(1f)
                                                            .focusProperties { canFocus = false },
                                                        onClick = { onPartyClick(partyReport) },
                                                    )

                                                } ?: Box(
                                                    Modifier.weight(1f)
                                                )

                                                Spacer(modifier = Modifier.width(8.dp))

                                                positiveBalanceParties.getOrNull(idx)?.let { partyReport ->

                                                    HawalaItemSection(
                                                        party = partyReport,
                                                        isSelected = selectedPartyId == partyReport.partyWithGame?.party?.partyID,
                                                        modifier = Modifier.weight(1f)
                                                            .focusProperties { canFocus = false },
                                                        onClick = { onPartyClick(partyReport) },
                                                    )

                                                } ?: Box(
                                                    Modifier.weight(1f)
                                                )
                                            }
                                        }

                                        // The footer is always present, even when both columns are
                                        // empty. It places each column's total under that column,
                                        // using the same weights and spacer as the rows.
                                        item(key = "footer", contentType = "footer") {
                                            Row(
                                                verticalAlignment = Alignment.CenterVertically,
                                                modifier = Modifier.animateItem()
                                            ) {
                                                PassbookFooterCell(
                                                    negativeTotal,
                                                    modifier = Modifier.weight(1f),
                                                )
                                                Spacer(modifier = Modifier.width(8.dp))
                                                PassbookFooterCell(
                                                    positiveTotal,
                                                    modifier = Modifier.weight(1f),
                                                )
                                            }
                                            Spacer(modifier = Modifier.height(8.dp))
                                        }

                                    }

                                    // The no-data text overlays the list, which still shows its
                                    // header and two zero totals.
                                    if (maxLength == 0) {
                                        AppText(
                                            text = stringResource(Res.string.no_data_found),
                                            modifier = Modifier.align(Alignment.Center),
                                            color = Color.Gray
                                        )
                                    }

                                    // Drawn after the list so it sits above it along the top-right
                                    // edge.
                                    UnstyledVerticalScrollbar(
                                        scrollbarState,
                                        Modifier.align(Alignment.TopEnd).width(6.dp),
                                        HawalaListScreenComposableSingletons.scrollbarThumb
                                    )
                                }
                            }
                        }
                    },
                    onError = {
                        ErrorView(
                            Res.string.no_data_found,
                            modifier = Modifier.fillMaxWidth()
                        )
                        LaunchedEffect(requestHawalaList) {
                            // Keyed on the result, so onError fires once for each new error value
                            // rather than on every recomposition.
                            onErrorState.value()
                        }
                    }
                )
                // The banner is drawn over the content at the bottom. The bottomPadding animation
                // above keeps the list and the FABs clear of it.
                if (applicationModel != null && applicationModel?.message.isNullOrEmpty().not()) MessageCard(
                    applicationModel?.message.orEmpty(),
                    modifier = Modifier.align(Alignment.BottomCenter).padding(
                        bottom = 10.dp
                    )
                )
            }
        })
}

/**
 * Draws one party as a bordered card, with its label on the left and its amount on the right. The
 * border animates to the theme's primary color when selected and to transparent otherwise.
 */
@Composable
fun HawalaItemSection(
    party: PartyReportModel,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val selected by rememberUpdatedState(isSelected)
    val borderColor by animateColorAsState(
        targetValue = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent
    )

    // Label rule: isTP equal to 1 appends " (TP) ". Otherwise a non-empty tpID on the party game
    // appends " (P) ", and failing both the bare name is shown. A missing isTP counts as 0 and a
    // missing tpID as empty, so isTP 0 with tpID "7" gives "Name (P) ".
    val isTP = party.partyWithGame?.party?.isTP ?: 0
    val text =
        (if (isTP == 1) "${party.partyWithGame?.party?.partyName ?: ""} (TP) " else (if ((party.partyWithGame?.partyGame?.tpID ?: "") == "") party.partyWithGame?.party?.partyName ?: "" else "${party.partyWithGame?.party?.partyName ?: ""} (P) "))

    // The border is added after the caller's modifier, so the weight passed in from the row still
    // sizes the card.
    AppCard(
        modifier = modifier.border(1.dp, borderColor, RoundedCornerShape(8.dp)),
        onClick = onClick,
        contentPadding = PaddingValues(vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount is unweighted and is measured first, so the name takes the remaining
            // width and is cut to one line with an ellipsis.
            AppText(
                text = text,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.5.sp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            amountCell(
                party.amount,
                horizontalArrangement = Arrangement.End,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.5.sp)
            )
        }
    }
}

/**
 * Centered label on a rounded surfaceContainerHigh background. In this screen it is used once, as
 * the list header.
 */
@Composable
internal fun PassbookHeaderCell(
    title: String, modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.background(
            MaterialTheme.colorScheme.surfaceContainerHigh, RoundedCornerShape(8.dp)
        ).padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Shows a column total after the prefix "T: ", right-aligned on the same rounded background as the
 * header. The total is passed as computed, so a negative column's total stays negative.
 */
@Composable
private fun PassbookFooterCell(
    total: Double,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.background(
            MaterialTheme.colorScheme.surfaceContainerHigh, RoundedCornerShape(8.dp)
        ).padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(text = "T: ")
        amountCell(
            total,
            horizontalArrangement = Arrangement.End,
            textAlign = TextAlign.End
        )
    }
}
