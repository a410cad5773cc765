/*
 * Shows one saved match result as a bordered, clickable card, and provides small helpers that
 * create, read and write Compose state for the result list. The public ResultItemSection builds
 * the card title from both team names. It fills the details slot with ResultItemDetails and the
 * footer with the private ResultItemSection overload, which shows the device name with edit and
 * delete buttons. Every click goes straight back to a lambda the caller supplied. The helper
 * functions keep no state of their own: callers create MutableState objects and pass them in.
 * Deleting uses a pending-result pattern: a result is parked in a MutableState, and ConfirmButton
 * hands it to MatchListViewModel.deleteMatch, then clears the pending result and the refreshing
 * flag.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.common.Res
import com.cricket.data.models.RequestState
import com.cricket.util.ComponentsKt
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import kotlinx.collections.immutable.ImmutableList
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The caller owns the selection flag and all callbacks, so the only state kept here is the
 * animated border colour. The passed modifier gets a 1dp border drawn in the same shape as the
 * card, so the outline follows the card's corners.
 */
@Composable
fun ResultItemSection(
    result: ResultTblModel,
    deviceName: String,
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    onPdfClick: () -> Unit,
    onClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    isSelected: Boolean
) {
    // Selection changes only the border colour; the background is always the caller's
    // backgroundColor.
    val selectedColor = if (isSelected) {
        MaterialTheme.colorScheme.a()
    } else {
        Color.k()
    }

    // animateColorAsState fades between the two colours across recompositions instead of switching
    // at once when isSelected flips; the empty label only affects tooling.
    val borderColor by animateColorAsState(selectedColor, label = "")

    // The extraContent call resolves to the private four-parameter ResultItemSection overload
    // rather than recursing, because this overload's other parameters have no defaults and the
    // named arguments fit only the private one.
    ComponentsKt.TitledCard(
        modifier = modifier
            .border(1.dp, borderColor, shape),
        shape = shape,
        backgroundColor = backgroundColor,
        title = buildString {
            append(result.team1)
            // Example: team1 A and team2 B give "A Vs B", but when gameId is 3 the separator is a
            // single space and the title reads "A B".
            append(if (result.gameId != 3) " Vs " else " ")
            append(result.team2)
        },
        onClick = onClick,
        actions = {
            ResultItemActionButton(onPdfClick = onPdfClick)
        },
        details = {
            ResultItemDetails(result = result)
        },
        extraContent = {
            ResultItemSection(
                deviceName = deviceName,
                result = result,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick
            )
        }
    )
}

/**
 * Stacks venue, result text and date in a column weighted to take all the row width left beside
 * the game icon. The three lines share size and weight and differ only in colour, with the venue
 * on onSurface as the main line.
 */
@Composable
private fun ResultItemDetails(
    result: ResultTblModel
) {
    // The icon after the column depends on gameId: only 2 picks game_icon_alt, and every other
    // value, including 3, uses game_icon. The empty contentDescription gives the image no spoken
    // label.
    ComponentsKt.AppRow(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Column(it.weight(1f)) {
                // The venue is formatted into the venue string resource, so the surrounding
                // wording comes from the resource, not from this code.
                ComponentsKt.AppText(
                    text = stringResource(Res.string.venue, result.venue),
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Medium,
                    fontSize = 15.sp,
                    modifier = Modifier
                        .fillMaxWidth(),

                    color = MaterialTheme.colorScheme.onSurface
                )


                // result and resultDate are shown exactly as stored, with no formatting here.
                ComponentsKt.AppText(
                    text = result.result,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Medium,
                    fontSize = 15.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.fillMaxWidth()
                )

                ComponentsKt.AppText(
                    text = result.resultDate,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Medium,
                    fontSize = 15.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Image(
                painter = painterResource(
                    if (result.gameId == 2
                    ) Res.drawable.game_icon_alt else Res.drawable.game_icon
                ),
                contentDescription = "",

                )
        }
    )
}

/**
 * Footer row in which the device name takes the remaining width through weight(1f), pushing the
 * edit and delete icons to the end with 16dp between them. It holds no state; both buttons only
 * call the lambdas passed down from the public card.
 */
@Composable
private fun ResultItemSection(
    deviceName: String,
    result: ResultTblModel,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,

    ) {

    ComponentsKt.AppRow(
        modifier = Modifier
            .fillMaxWidth(),
        content = {
            ComponentsKt.AppText(
                text = stringResource(Res.string.device_name, deviceName),
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),

                color = MaterialTheme.colorScheme.onSurface
            )

            ComponentsKt.AppIconButton(
                icon = Res.drawable.ic_edit,
                contentDescription = "Edit",
                onClick = onEditClick
            )

            Spacer(modifier = Modifier.width(16.dp))

            ComponentsKt.AppIconButton(
                icon = Res.drawable.ic_delete,
                contentDescription = "delete",
                onClick = onDeleteClick
            )
        }
    )

}

/**
 * These accessors read or write .value directly. When a read happens during composition, Compose
 * tracks it, so that composable recomposes when the value changes.
 */
private fun getDeviceName(
    it: androidx.compose.runtime.State<String>
): String = it.value

private fun getSelected(
    state: androidx.compose.runtime.State<Boolean>
): Boolean {
    return state.value
}

private fun getPeriodName(
    state: androidx.compose.runtime.State<String>
): String {
    return state.value
}

// Falls back to THIS_MONTH when the stored name matches no period
private fun createTimePeriodState(period: androidx.compose.runtime.State<String>): MutableState<TimePeriod> {
    // The period name is read only once, when the state is built, so later changes to the source
    // State do not update the returned MutableState. Matching uses the exact, case-sensitive enum
    // name.
    return mutableStateOf(
        TimePeriod.entries
            .find { it.name == getPeriodName(period) }
            ?: TimePeriod.THIS_MONTH
    )
}

private fun getTimePeriod(
    state: MutableState<TimePeriod>
): TimePeriod {
    return state.value
}

/**
 * Writing a new value recomposes the readers. Writing an equal value does nothing, because
 * mutableStateOf compares values structurally by default.
 */
private fun setTimePeriod(
    state: MutableState<TimePeriod>,
    value: TimePeriod
) {
    state.value = value
}

/**
 * Each create helper returns a new state object. If one is called directly in a composable body,
 * it must be wrapped in remember, or it resets to its initial value on every recomposition.
 */
private fun createExpandedState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun createVisibleState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun getResultState(
    state: androidx.compose.runtime.State<RequestState<List<ResultTblModel>>>
): RequestState<List<ResultTblModel>> {
    return state.value
}

private fun createEditModeState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun createEmptyStringState(): MutableState<String> =
    mutableStateOf("")

/**
 * null means no result is held; the getters and setters below pass null through unchanged.
 */
private fun createNullResultState(): MutableState<ResultTblModel?> =
    mutableStateOf<ResultTblModel?>(null)

private fun getSize(
    state: MutableState<Size>
): Size {
    return state.value
}

private fun setSize(
    state: MutableState<Size>,
    value: Size
) {
    state.value = value
}

private fun getExpanded(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

private fun setExpanded(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun getConfirmVisible(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

private fun setConfirmVisible(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun getEditMode(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

private fun setEditMode(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun getSearchText(
    state: MutableState<String>
): String {
    return state.value
}

private fun setSearchText(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun getSelectedResult(
    state: MutableState<ResultTblModel?>
): ResultTblModel? {
    return state.value
}

private fun setSelectedResult(
    state: MutableState<ResultTblModel?>,
    value: ResultTblModel?
) {
    state.value = value
}

private fun getDateFilter(
    state: MutableState<String>
): String {
    return state.value
}

private fun setDateFilter(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun getTeamFilter(
    state: MutableState<String>
): String {
    return state.value
}

private fun setTeamFilter(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun getNameFilter(
    state: MutableState<String>
): String {
    return state.value
}

private fun setNameFilter(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun getRefreshing(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

private fun setRefreshing(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun getPendingResult(
    state: MutableState<ResultTblModel?>
): ResultTblModel? {
    return state.value
}

private fun setPendingResult(
    state: MutableState<ResultTblModel?>,
    value: ResultTblModel?
) {
    state.value = value
}

/**
 * The list is returned as is. Its ImmutableList type lets Compose treat it as stable when it is
 * passed on to list composables.
 */
private fun getFilteredResults(
    state: androidx.compose.runtime.State<ImmutableList<ResultTblModel>>
): ImmutableList<ResultTblModel> {
    return state.value
}

private fun getQuery(
    state: MutableState<String>
): String {
    return state.value
}

private fun setQuery(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun createInitialStringState(): MutableState<String> =
    mutableStateOf("")

private fun getSheetVisible(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

private fun setSheetVisible(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun getTitle(
    state: MutableState<String>
): String {
    return state.value
}

private fun setTitle(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun getEnabled(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

private fun setEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getPageIndex(
    state: MutableState<Int>
): Int {
    return state.value
}

private fun setPageIndex(
    state: MutableState<Int>,
    value: Int
) {
    state.value = value
}

private fun createSearchState(): MutableState<String> =
    mutableStateOf("")

private fun getPageCount(
    state: MutableState<Int>
): Int {
    return state.value
}

private fun setPageCount(
    state: MutableState<Int>,
    value: Int
) {
    state.value = value
}

private fun getTransactions(
    state: androidx.compose.runtime.State<List<TransactionTblModel>>
): List<TransactionTblModel> {
    return state.value
}

private fun getColor(
    state: androidx.compose.runtime.State<Color>
): Color {
    return state.value
}

private fun createTitleState(): MutableState<String> =
    mutableStateOf("")

private fun createRefreshingState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun createPendingResultState(): MutableState<ResultTblModel?> =
    mutableStateOf<ResultTblModel?>(null)

/**
 * Clears only the refreshing flag. Any pending result stays set, so a later confirm still acts on
 * it.
 */
private fun dismissSheet(refreshing: MutableState<Boolean>) {
    refreshing.value = false
}

/**
 * Resets both parts of the delete flow, leaving nothing pending and the flag false. This is the
 * same end state onDeleteResult reaches after it deletes.
 */
private fun clearSelectionAndClose(
    pendingResult: MutableState<ResultTblModel?>,
    refreshing: MutableState<Boolean>
) {
    pendingResult.value = null
    refreshing.value = false
}

/**
 * remember, keyed on the three arguments, keeps the same click lambda across recompositions and
 * builds a new one only when one of these objects changes.
 */
@Composable
private fun ConfirmButton(
    pendingResult: MutableState<ResultTblModel?>,
    viewModel: MatchListViewModel,
    refreshing: MutableState<Boolean>
) {

    // The remembered lambda is the first argument; the trailing lambda supplies the button's text
    // content.
    ButtonKt.d(
        remember(pendingResult, viewModel, refreshing) {
            {
                onDeleteResult(pendingResult, viewModel, refreshing)
            }
        }
    ) {
        // The label comes from the delete string resource.
        Text(text = stringResource(Res.string.delete))
    }
}

/**
 * Reads pendingResult at click time, not at composition time, so it acts on whatever result was
 * parked most recently. Example: with result X pending, it calls deleteMatch(X), then sets
 * refreshing to false and pending to null. With nothing pending, no delete is made, but both
 * states are still reset, so a repeated click does nothing.
 */
private fun onDeleteResult(
    pendingResult: MutableState<ResultTblModel?>,
    viewModel: MatchListViewModel,
    refreshing: MutableState<Boolean>
) {
    pendingResult.value?.let {
        viewModel.deleteMatch(it)
    }
    // Both resets run whether or not a delete happened, so the confirm always ends the flow.
    refreshing.value = false
    pendingResult.value = null
}
