/*
 * Builds the body of the match soda screen as one column: a party filter row, a teams row shown
 * only for game 2, a scrolling entry list with its own scrollbar, and a bottom area chosen by
 * resultModel.isActive. The caller holds all screen state and passes it in as State and
 * MutableState holders. This code reads them through small getter helpers and writes back through
 * setters or callbacks that reach the view model. Two size holders tie the bottom area to the
 * list: the footer reports its measured size into previousSizeState, and the list pads its bottom
 * by the height held in matchSizeState. When isActive is not 1, a single bold amount chosen by
 * winnerTeam takes the footer's place.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.composeunstyled.rememberScrollbarState
import com.composeunstyled.UnstyledVerticalScrollbar
import com.cricket.util.extensions.formatAmount
import com.cricket.util.extensions.pxToDp
import com.cricket.util.extensions.toString
import com.telbevel.login.demo.components.footerLayout
import com.telbevel.login.demo.components.genericFilterRow
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no state of its own beyond remembered callbacks and the derived sorted list, so every
 * change to the screen has to come from the holders and the view model passed in.
 */
@Composable
private fun MatchSodaContent(
    matchEntries: State<List<MatchEntryListModel>>,
    resultModel: ResultTblModel,
    partyCodeText: MutableState<String>,
    selectedIndex: MutableState<Int>,
    partyList: PersistentList<PartyListData>,
    partyFlag: MutableState<Boolean>,
    viewModel: MatchSodaViewModel,
    partyCodeFocus: FocusRequester,
    listState: LazyListState,
    dropdownOpen: State<Boolean>,
    preferences: Preferences,
    scope: CoroutineScope,
    isEditing: State<Boolean>,
    onRequestClose: (Boolean) -> Unit,
    editedText: MutableState<String?>,
    hintText: MutableState<String?>,
    labelText: MutableState<String?>,
    submitEnabled: State<Boolean>,
    matchSizeState: MutableState<Size>,
    snackbarHost: SnackbarHostState,
    sheetText: MutableState<String?>,
    rateText: MutableState<String?>,
    scaleText: MutableState<String?>,
    weightText: MutableState<String?>,
    offsetText: MutableState<String?>,
    loadingFlag: MutableState<Boolean>,
    ratioState: State<Double>,
    rateState: State<Double>,
    scaleState: State<Double>,
    weightState: State<Double>,
    offsetState: State<Double>,
    previousSizeState: MutableState<Size>,
    items: List<NumberButton>,
) {

    // gamesList serves only as the remember key below, so the derived sorted state is rebuilt
    // whenever this value changes.
    val gamesList = getMatchEntryItems(matchEntries)

    // derivedStateOf reruns sortEntryLists when a state it reads changes, and it notifies readers
    // only when the sorted result differs, so the list below does not recompose for every upstream
    // write.
    val sortedEntries = remember(gamesList) { derivedStateOf { sortEntryLists(matchEntries) } }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
    ) {

        // Each callback is wrapped in remember, keyed on the holders it captures, so the filter
        // row receives the same lambda instances across recompositions. The switch does not write
        // partyFlag directly; it goes through submitAction with the view model and result model.
        // count is true only when isActive equals 1.
        genericFilterRow(
            modifier = Modifier
                .animateContentSize()
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            value = getText(partyCodeText),
            expanded = isOpen(dropdownOpen),
            onValueChange = remember(partyCodeText) {
                { text: String -> updateText(partyCodeText, text) }
            },
            onClearQuery = remember(partyCodeText) {
                { clearText(partyCodeText) }
            },
            selectedIndex = getIndex(selectedIndex),
            onIndexChange = remember(selectedIndex) {
                { index: Int -> setIntState(selectedIndex, index) }
            },
            items = partyList,
            isSwitchChecked = getSelected(partyFlag),
            onSwitchCheckedChange = remember(partyFlag, viewModel, resultModel) {
                { checked: Boolean ->
                    submitAction(
                        baseMatchViewModel = viewModel,
                        resultModel = resultModel,
                        isSplitEnabled = partyFlag,
                        it = checked
                    )
                }
            },
            count = resultModel.isActive == 1,
            partyCodeFocusRequester = partyCodeFocus,
        )

        // The teams row animates in and out as gameId moves to or from 2, and it receives the
        // AnimatedVisibilityScope as its scope.
        AnimatedVisibility(
            visible = resultModel.gameId == 2,
        ) {
            matchTeamsRow(resultModel = resultModel, scope = this)
        }

        Spacer(modifier = Modifier.height(6.dp))

        // The scrollbar state is built from the same listState the LazyColumn uses, so the thumb
        // follows the list's scroll position.
        val scrollbarState = rememberScrollbarState(listState)

        // weight(1f) gives this box all the height left over after the filter row, the teams row,
        // the spacer and the bottom area, so the list shrinks when the footer appears.
        Box(
            modifier = Modifier
                .padding(end = 5.dp)
                .weight(1f)
        ) {
            // With a measured height of zero, the bottom padding is just 20.dp. Any measured
            // height is converted from pixels to dp and added on top of that.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                // Keeps the last rows clear of the measured area below the list
                contentPadding = PaddingValues(bottom = getSize(matchSizeState).height.pxToDp() + 20.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The LazyListScope is passed as the last argument so buildEntryList can emit the
                // rows itself. It receives the sorted State rather than a plain list.
                buildEntryList(
                    sortedEntries,
                    preferences,
                    resultModel,
                    scope,
                    onRequestClose,
                    snackbarHost,
                    isEditing,
                    editedText,
                    hintText,
                    labelText,
                    sheetText,
                    rateText,
                    scaleText,
                    weightText,
                    offsetText,
                    loadingFlag,
                    viewModel,
                    submitEnabled,
                    this
                )
            }
            // Aligned to the top end, the 6.dp scrollbar sits over the list's right edge, inside
            // the box's 5.dp end padding.
            UnstyledVerticalScrollbar(
                scrollbarState,
                Modifier
                    .align(Alignment.TopEnd)
                    .width(6.dp),
            ) {
                // The thumb is a gray box with rounded corners that fills whatever size the
                // scrollbar gives it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Gray, RoundedCornerShape(3.dp))
                )
            }
        }

        // The footer branch runs only when isActive is exactly 1. A null value or any other number
        // falls through to the single-amount branch.
        if (resultModel.isActive != null && resultModel.isActive == 1){
            // All five totals must compare exactly equal to 0.0 to hide the footer. A rate of 0.5
            // with the other four at 0.0 is enough to show it.
            if (getRatio(ratioState) == 0.0 &&
                getRate(rateState) == 0.0 &&
                getScale(scaleState) == 0.0 &&
                getWeight(weightState) == 0.0 &&
                getOffset(offsetState) == 0.0) {
                // Nothing to total yet, so the footer takes no space
                setPreviousSize(previousSizeState, Size.Zero)
            } else {
                // Ratio, rate and scale are formatted with formatAmount, while offset and weight
                // go through toString(2, 2). After every layout pass, onGloballyPositioned reports
                // the footer's size into previousSizeState.
                footerLayout(ratioTotal = getRatio(ratioState).formatAmount(),
                    rateTotal = getRate(rateState).formatAmount(),
                    offSetTotal = getOffset(offsetState).toString(2, 2),
                    weightTotal = getWeight(weightState).toString(2, 2),
                    scaleTotal = getScale(scaleState).formatAmount(),
                    isGame2 = resultModel.gameId == 2,

                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            onLayoutSizeChanged(previousSizeState, coordinates)
                        }
                        .fillMaxWidth()
                        .wrapContentHeight(),
                )
            }

        } else if (resultModel.isActive == null || (resultModel.isActive != 1)){
            // Stands in for the footer when the result is not active, and shows one total under a
            // divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Divider(modifier = Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(2.dp))
                // A winnerTeam of "Team1" shows the ratio total and "Team2" shows the rate total.
                // Any other value, null included, shows the scale total.
                amountCell(
                    amount = when (resultModel.winnerTeam) {
                        "Team1" -> getRatio(ratioState)
                        "Team2" -> getRate(rateState)
                        else -> getScale(scaleState)
                    },
                    modifier = Modifier.padding(start = 4.dp),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}
