/*
 * Shows a searchable, scrollable list of parties with their remaining balances, and highlights the
 * row whose party matches the view model's selected party. PartyLedger collects the view model's
 * list request and selection as lifecycle-aware state. It filters the loaded list by the search
 * text and draws each remaining entry through PartyItemSection, which renders the bordered row
 * with its title tag, date, balance and forward arrow. A tap goes back to the caller through
 * onPartyClick with that row's PartyWithGame. The loading and error states of the request are
 * shown by the shared loading and error views.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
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
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composeunstyled.Thumb
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.AppTopBar
import com.cricket.util.ErrorView
import com.cricket.util.LoadingView
import com.cricket.util.AppListItem
import com.cricket.util.SearchTextField
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.amountCell
import com.telbevel.login.demo.screens.home.more.partyledger.viewmodel.PartyLedgerViewmodel
import elbeza.composeapp.generated.resources.no_data_found
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.party_ledger
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * The same listFocusRequester is attached to the Scaffold and to the success Column, and it is
 * also handed to the coroutine block launched below.
 */
@Composable
fun PartyLedger(
    viewModel: PartyLedgerViewmodel,
    onPartyClick: (PartyWithGame) -> Unit,
    onBackClick: () -> Unit,
    listFocusRequester: FocusRequester
) {
    // The list request is kept as a State object rather than a delegated value, so the launched
    // block receives the holder itself and can read its current value through it.
    val partyListRequest = viewModel.partyList.collectAsStateWithLifecycle()
    val deviceInfo = rememberDeviceInfoXState()
    val scope = rememberCoroutineScope()
    val selectedParty = viewModel.selectedParty.collectAsStateWithLifecycle()
    // The query is saveable, so typed text survives configuration changes; an empty query turns
    // filtering off.
    val searchQuery = rememberSaveable { mutableStateOf("") }
    // The list state is remembered at screen level, outside the success branch, and it also drives
    // the scrollbar state.
    val listState = rememberLazyListState()
    val adaptiveInfo = currentWindowAdaptiveInfo()

    // SideEffect runs after every successful recomposition, so a new coroutine is launched each
    // time with the current device info, window info, focus requester and list request. The work
    // itself lives in PartyLedgerPartyLedgerClosure1x1x1.
    SideEffect {
        scope.launch(
            block = PartyLedgerPartyLedgerClosure1x1x1(
                deviceInfo,
                adaptiveInfo,
                listFocusRequester,
                partyListRequest
            )
        )
    }
    Scaffold(
        modifier = Modifier.focusRequester(listFocusRequester),
        topBar = {
            AppTopBar(
                title = stringResource(Res.string.party_ledger),
                onBack = onBackClick,
                canGoBack = true
            )
        },
        content = { paddingValues ->
            partyListRequest.value.DisplayResult(
                onLoading = { LoadingView(paddingValue = paddingValues) },
                onSuccess = { list ->
                    val filteredParties by remember(list, searchQuery.value) {
                        // The remember is keyed on both the list and the query text, so the
                        // derived filter is rebuilt whenever either one changes.
                        derivedStateOf {
                            // A party is kept when its trimmed name or trimmed code contains the
                            // trimmed query, ignoring case. For example, the query " al " becomes
                            // "al" and matches the name "Alpha" or the code "XAL1". A party whose
                            // name and code are both null never matches a non-empty query.
                            if (searchQuery.value.isNotEmpty()) {
                                // A query of spaces only counts as non-empty, but it trims to "",
                                // which every non-null name or code contains. Such a query
                                // therefore drops only the parties that have neither a name nor a
                                // code.
                                list.filter { party ->
                                    party.partyWithGame.party?.partyName?.trim()
                                        ?.contains(searchQuery.value.trim(), ignoreCase = true) == true
                                            ||
                                            party.partyWithGame.party?.partyCode?.trim()
                                                ?.contains(searchQuery.value.trim(), ignoreCase = true) == true
                                }
                            } else list
                        }
                    }
                    val layoutDirection = LocalLayoutDirection.current

                    Column(
                        Modifier
                            .padding(
                                top = paddingValues.calculateTopPadding(),
                                bottom = paddingValues.calculateBottomPadding(),
                                end = paddingValues.calculateEndPadding(layoutDirection)
                            )
                            .animateContentSize()
                            .fillMaxSize()
                            .focusRequester(listFocusRequester),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // isEmpty reflects the filtered result rather than the query, so the field
                        // can show that nothing matched.
                        SearchTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp),
                            value = searchQuery.value,
                            onValueChange = { searchQuery.value = it },
                            onClear = { searchQuery.value = "" },
                            isEmpty = filteredParties.isEmpty(),
                        )
                        // This spacing separates the search field from the list below it.
                        Spacer(Modifier.height(10.dp))
                        // The scrollbar is built from the same list state, so the thumb follows
                        // the list's scroll position and size.
                        val scrollbarState = rememberScrollbarState(listState)
                        // The scrollbar is declared after the list inside this Box, so it is drawn
                        // over the list's right edge. The 5 dp end padding keeps it off the screen
                        // edge.
                        Box(
                            modifier = Modifier
                                .padding(end = 5.dp)
                        ) {
                            // Items are 8 dp apart, and 20 dp of bottom content padding lets the
                            // last row scroll clear of the bottom.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 12.dp),
                                state = listState,
                                contentPadding = PaddingValues(bottom = 20.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Rows are keyed by partyID, or by the wrapper's hashCode when
                                // there is no party. Rows therefore keep their identity as
                                // filtering adds and removes entries. An entry with a null party
                                // still takes a key but emits no row.
                                items(
                                    items = filteredParties,
                                    key = { partyWithBalance ->
                                        partyWithBalance.partyWithGame.party?.partyID
                                            ?: partyWithBalance.hashCode()
                                    }
                                ) { partyWithBalance ->
                                    partyWithBalance.partyWithGame.party?.let { party ->
                                        PartyItemSection(
                                            party,
                                            partyWithBalance.partyWithGame.partyGame ?: PartyGameModel(),
                                            partyWithBalance.remainingBalance,
                                            partyWithBalance.partyWithGame == selectedParty.value,
                                            Modifier.fillMaxWidth(),
                                            RoundedCornerShape(12.dp),
                                            Color.Transparent,
                                            {
                                                // The click passes the inner PartyWithGame, not the
                                                // balance wrapper; the same value is compared with
                                                // selectedParty to draw the highlight.
                                                onPartyClick(partyWithBalance.partyWithGame)
                                            }
                                        )
                                    }
                                }
                            }

                            // Scrollbar
                            UnstyledVerticalScrollbar(
                                scrollbarState = scrollbarState,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .width(6.dp)
                            ) {
                                // RoundedCornerShape with an Int takes a percentage, so 100 gives
                                // the thumb fully rounded ends.
                                Thumb(Modifier.background(Color.Gray, RoundedCornerShape(100)))
                            }
                        }
                    }
                },
                onError = {
                    ErrorView(
                        message = Res.string.no_data_found,
                        paddingValue = paddingValues
                    )
                }
            )
        }
    )
}

/**
 * Draws one ledger row. The only border is a 1 dp outline in the row's shape that becomes visible
 * when isSelected is true. The caller supplies the modifier, shape, background and click handler.
 */
@Composable
fun PartyItemSection(
    party: PartyModel,
    partyGame: PartyGameModel,
    balance: Double,
    isSelected: Boolean,
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    // The border fades between the theme's primary color and transparent rather than switching at
    // once, so selection changes are animated.
    val borderColor = animateColorAsState(
        targetValue = if (isSelected)
            MaterialTheme.colorScheme.primary
        else
            Color.Transparent
    )

    // The border is added to the caller's modifier and uses the same shape as the item, so the
    // outline follows the rounded corners.
    AppListItem(
        modifier = modifier
            .border(
                1.dp,
                borderColor.value,
                shape
            ),
        onClick = onClick,
        title = buildString {
            // A null name gives an empty title base, so the tag below can still appear on its own.
            append(party.partyName ?: "")
            // The TP flag wins over the game's tpID. isTP equal to 1 gives "Alpha (TP)".
            // Otherwise, any tpID other than "" gives "Alpha (P) ", including its trailing space.
            // When neither holds, the name stands alone.
            if (party.isTP == 1) append(" (TP)") else if (partyGame.tpID != "") append(" (P) ")
        },
        leading = { Icon(imageVector = Icons.Rounded.Person, contentDescription = null) },
        contentPadding = PaddingValues(vertical = 4.dp),
        shape = shape,
        backgroundColor = backgroundColor,
        subtitle = party.partyDate ?: "",
        trailingContent = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The remaining balance is drawn by the shared amountCell, right-aligned in the
                // body-large style.
                amountCell(
                    balance,
                    horizontalArrangement = Arrangement.End,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyLarge
                )
                // A 4 dp gap separates the amount from the arrow.
                Spacer(Modifier.width(4.dp))
                // The back-style arrow is rotated 180 degrees so it points forward. Its content
                // description is the party name, or empty when the name is null.
                Icon(
                    imageVector = Icons.Rounded.ArrowBackIosNew,
                    contentDescription = party.partyName ?: "",
                    modifier = Modifier.rotate(180f)
                )
            }
        }
    )
}
