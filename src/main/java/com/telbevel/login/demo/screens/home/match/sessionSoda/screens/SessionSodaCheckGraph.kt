/*
 * Renders the session check-number list from SessionSodaViewModel as a scrollable column of cards,
 * one card per run value. SessionSodaCheckGraph collects the view model's checkNumberList and lets
 * DisplayResult pick what to show. It shows a centered error message on error, a spinner while
 * loading, and the keyed card list with an overlaid scrollbar on success. CheckGraphItem draws
 * each card, with the run on the left and the amount, through MatchSodaPartnerShip, on the right.
 * Items flagged isLastRecord are drawn larger and in primary-container colors so they stand out
 * from the rest.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.AppCard
import com.cricket.util.AppText
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.MatchSodaPartnerShip
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel

/**
 * Only reads checkNumberList from the view model, and no call here asks it to load data.
 */
@Composable
fun SessionSodaCheckGraph(
    result: ResultTblModel,
    viewModel: SessionSodaViewModel,
    modifier: Modifier = Modifier,
    nextFocus: FocusRequester,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The list
    // does not update in the background and picks up the latest value when the screen returns.
    val checkNumberGraph by viewModel.checkNumberList.collectAsStateWithLifecycle()

    // Zero content window insets keep the Scaffold from reserving any system-bar space around the
    // content.
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        snackbarHost = {
            // The snackbar host is kept out of focus traversal
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.focusProperties { canFocus = false }
            )
        }
    ) { paddingValues ->
        checkNumberGraph.DisplayResult(
            onError = { _ ->
                Text(
                    text = "Something Went Wrong!!",
                    modifier = Modifier.fillMaxSize(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 15.sp)
                )
            },
            onSuccess = { list ->
                Column(
                    modifier = modifier
                        .fillMaxHeight()
                        .animateContentSize()
                ) {
                    // The list state is passed to the scrollbar state below, so the list and the
                    // scrollbar track one scroll position.
                    val lazyState = rememberLazyListState()
                    val scrollbarState = rememberScrollbarState(lazyState)

                    // weight(1F) gives this Box all the height the Column has left, which bounds
                    // the LazyColumn. The 5dp end padding moves both the list and the scrollbar in
                    // from the edge.
                    Box(
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .weight(1F)
                    ) {
                        // The 12dp horizontal padding is wider than the 6dp scrollbar aligned to
                        // the Box end, so the thumb runs in that gutter instead of over the cards.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 12.dp),
                            state = lazyState,
                            contentPadding = PaddingValues(bottom = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Each item is keyed by its run, so run values must be distinct within
                            // the list because LazyColumn rejects duplicate keys. The keys also
                            // keep each item's composed state tied to its run when the list
                            // changes order.
                            items(list, key = { it.run }) {
                                CheckGraphItem(
                                    Modifier,
                                    it
                                )
                            }
                        }

                        // Declared after the LazyColumn in the same Box, so it draws on top of the
                        // list. Its thumb size and offset come from scrollbarState, which reads
                        // lazyState.
                        UnstyledVerticalScrollbar(
                            scrollbarState,
                            Modifier
                                .align(Alignment.TopEnd)
                                .width(6.dp)
                        ) {
                            // The thumb fills the 6dp-wide track and is painted gray.
                            Box(
                                Modifier
                                    .fillMaxSize()
                                    .background(Color.Gray)
                            )
                        }
                    }
                }
            },
            onLoading = {
                CircularProgressIndicator()
            }
        )
    }
}

@Composable
fun CheckGraphItem(
    modifier: Modifier = Modifier,
    checkNumberModel: CheckNumberModel
) {
    AppCard(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = with(checkNumberModel) {
                // The last record gets primaryContainer as its card color, and every other record
                // gets surfaceContainerHighest.
                if (isLastRecord) MaterialTheme.colorScheme.primaryContainer
                else MaterialTheme.colorScheme.surfaceContainerHighest
            }
        )
    ) {
        // Both children take weight(1F), so the run label and the amount split the row width
        // evenly. For example, a 300dp row loses 3dp on each side, leaving about 147dp for each
        // half.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 10.dp,
                    horizontal = 3.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val runText = "Run = ${checkNumberModel.run}"
            AppText(
                text = runText,
                modifier = Modifier.weight(1F).padding(start = 4.dp),
                style = with(checkNumberModel) {
                        // The last record's run uses bodyLarge at 18sp in onPrimaryContainer so it
                        // stays readable on the primary container. Other rows use bodyMedium at
                        // 16sp with no color override here.
                        if (isLastRecord) MaterialTheme.typography.bodyLarge.copy(
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 18.sp
                        )
                        else MaterialTheme.typography.bodyMedium.copy(fontSize = 16.sp)
                    }
            )

            // Right-aligned amount with an icon. Its font, icon size and color follow the same
            // isLastRecord switch: 18sp, a 20dp icon and onPrimaryContainer at 90% alpha for the
            // last record, otherwise 16sp, a 16dp icon and onSurfaceVariant.
            MatchSodaPartnerShip(
                amount = checkNumberModel.amount,
                modifier = Modifier
                    .weight(1F)
                    .padding(start = 4.dp),
                style = with(checkNumberModel) {
                    if (isLastRecord) MaterialTheme.typography.bodyLarge.copy(fontSize = 18.sp)
                    else MaterialTheme.typography.bodyMedium.copy(fontSize = 16.sp)
                },
                horizontalArrangement = Arrangement.End,
                showIcon = true,
                iconSize = if (checkNumberModel.isLastRecord) 20.dp else 16.dp,
                textAlign = TextAlign.End,
                color = if (checkNumberModel.isLastRecord) {
                    MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.9F)
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
            )

        }
    }
}
