/*
 * Builds a match result screen as one Compose column with four parts: a top row holding a partner
 * search field and an action button, a result row shown only for one game type, a scrollable
 * partner list with its own scrollbar, and a footer. Typing and clearing in the search field go
 * through updateSearchQuery and clearSearchQuery on searchQuery. The action button passes scope,
 * model, requestState and searchState to launchMatchPartnerEffect. The list and footer read State
 * holders inside this composable, so they recompose whenever those values change. model.isActive
 * decides whether the footer shows a full per-team summary or only the winning side's amount.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.PartnerActionButton
import com.cricket.util.PartnerSearchField
import com.cricket.util.extensions.formatAmount
import com.cricket.util.extensions.toString
import com.telbevel.login.demo.components.FooterLayout
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

/**
 * Amounts and odds come in as State holders rather than plain numbers, so their .value is read
 * here and only this composable's reads react to changes.
 */
@Composable
private fun MatchResultContent(
    model: ResultTblModel,
    requester: FocusRequester,
    searchQuery: MutableState<String>,
    scope: CoroutineScope,
    requestState: State<Boolean>,
    searchState: State<String>,
    isSearchVisible: State<Boolean>,
    thirdPartyInfos: State<List<ThirdPartyInfo>>,
    matchEntries: State<List<MatchEntryListModel>>,
    team1Amount: State<Double>,
    team1Odds: State<Double>,
    drawAmount: State<Double>,
    team2Amount: State<Double>,
    team2Odds: State<Double>,
    partnerList: List<ThirdPartyInfo>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize()
    ) {
        // Top row: search field and action button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            PartnerSearchField(
                focusModifier = Modifier
                    .focusProperties {
                        // When left navigation (D-pad or arrow key) leaves the search field, focus
                        // moves to the node attached to this requester.
                        left = requester
                    },
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 6.dp),
                query = searchQuery.value,
                onQueryChange = {
                    updateSearchQuery(searchQuery, it)
                },
                onClearClick = {
                        clearSearchQuery(searchQuery)
                },
                isVisible = isSearchVisible.value
            )

            // Action button
            PartnerActionButton(
                onClick = {
                    launchMatchPartnerEffect(
                        scope,
                        model,
                        requestState,
                        searchState
                    )
                },
                icon = PdfIcon
            )
        }

        // Shown only when gameId is 2
        AnimatedVisibility(visible = model.gameId == 2) {
            // Passes the AnimatedVisibility receiver as scope, so MatchResultRow gets an
            // AnimatedVisibilityScope here, not the CoroutineScope the button and list use.
            MatchResultRow(model = model, scope = this@AnimatedVisibility)
        }
        Spacer(modifier = Modifier.size(10.dp))
        // The scrollbar state wraps this same list state so the thumb follows the LazyColumn's
        // scroll. Both are remembered, so the scroll position survives recomposition.
        val lazyListState = rememberLazyListState()
        val scrollState = rememberScrollbarState(lazyListState)
        // Partner list section
        Box(modifier = Modifier
            .padding(end = 5.dp)
            .weight(1f)) {
            // The enclosing Box has weight(1f), so the list takes whatever height the top rows and
            // footer leave, and the LazyColumn fills that Box.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows are built from the thirdPartyInfos and matchEntries states, so the list
                // updates when either one changes.
                addPartnerShipItems(
                    partnerList = thirdPartyInfos,
                    model = model,
                    scope = scope,
                    requestState = searchState,
                    matchEntryList = matchEntries
                )
            }
            // Aligned TopEnd inside the Box, the 6.dp scrollbar overlays the list's right edge,
            // within the Box's 5.dp end padding.
            UnstyledVerticalScrollbar(
                state = scrollState,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .width(6.dp),
                thumb = ScrollbarThumb
            )
        }


        // Footer
        when (model.isActive) {
           // Only isActive == 1 shows the full footer; 0 or any other value falls to the
           // winner-only branch.
           1 -> {
               // Amounts are formatted with formatAmount, while odds use toString(2, 2).
               // isVolleyballFooter uses the same gameId == 2 test that shows the result row
               // above.
               FooterLayout(
                   modifier = Modifier.fillMaxWidth(),
                   team1Value = team1Amount.value.formatAmount(),
                   team1Amount = team1Odds.value.toString(2, 2),
                   drawValue = drawAmount.value.formatAmount(),
                   team2Value = team2Amount.value.formatAmount(),
                   team2Amount = team2Odds.value.toString(2, 2),
                   isVolleyballFooter = model.gameId == 2
               )
            }

            else -> {
                // Footer showing the amount for the winning side

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // The divider and 2.dp spacer set the single amount apart from the
                            // list above.
                            HorizontalDivider(modifier = Modifier.fillMaxWidth())
                            Spacer(modifier = Modifier.size(2.dp))
                            // Picks one amount by exact string match. For example, winnerTeam
                            // "Team2" with team2Amount 150.0 shows 150.0. Any value other than
                            // "Team1" or "Team2" shows drawAmount.
                            val displayedValue = when (model.winnerTeam) {
                                "Team1" -> team1Amount.value
                                "Team2" -> team2Amount.value
                                else -> drawAmount.value
                            }
                            // Unlike FooterLayout, this gets the raw Double rather than a
                            // formatted string.
                            FooterAmount(
                                value = displayedValue,
                                modifier = Modifier.padding(start = 4.dp),
                                textStyle = MaterialTheme.typography.bodyLarge.copy(
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }

            }
        }
    }
}
