package com.telbevel.login.demo.screens.home.report.screens.gamereport.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.AppCard
import com.cricket.util.AppIconButton
import com.cricket.util.AppText
import com.cricket.util.AppTopBar
import com.cricket.util.DateConverters
import com.cricket.util.DateRangePickerDialog
import com.cricket.util.OptionsDropdown
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.list.viewmodel.GameViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.game_report
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource

/**
 * The list pane of the game report: the declared matches of the chosen period, each with a check
 * box (Enter toggles it); Ctrl+Shift+S checks or unchecks them all and Ctrl+Shift+V (or the arrow
 * button) opens the report of the checked ones through [onGameClick].
 */
@Composable
fun GameList(
    onBack: () -> Unit,
    viewModel: GameViewModel,
    onNavigateBack: () -> Unit,
    onGameClick: (String) -> Unit,
    focusRequester: FocusRequester
) {
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val period = rememberSaveable { mutableStateOf(TimePeriod.THIS_MONTH) }
    val fromDate = rememberSaveable { mutableStateOf("") }
    val toDate = rememberSaveable { mutableStateOf("") }
    var showDatePicker by rememberSaveable { mutableStateOf(false) }
    val gameList by viewModel.gameList.collectAsStateWithLifecycle()
    val requestState by viewModel.requestState.collectAsStateWithLifecycle()

    // A new period drops the report of the old selection and loads that period's matches; the
    // list pane coming back (the query unchanged) keeps the report open.
    val shownQuery = rememberSaveable { mutableStateOf("") }
    LaunchedEffect(period.value, fromDate.value, toDate.value) {
        val query = GameListQuery(period, fromDate, toDate).query()
        if (query != shownQuery.value) onNavigateBack()
        shownQuery.value = query
        viewModel.fetchGameList(query)
    }

    val onView: () -> Unit = {
        viewModel.goToDetailScreen(
            onEmpty = { scope.launch { SelectionRequiredSnackbar(snackbarHostState).show() } },
            onSelected = { ids -> scope.launch { onGameClick(ids) } }
        )
    }
    val onToggleAll: () -> Unit = {
        if (gameList.isNotEmpty() && gameList.all { it.isCheck }) viewModel.unselectAllGameList()
        else viewModel.selectAllGameList()
    }

    if (showDatePicker) {
        val today = LocalDate.parse(DateConverters.currentDate())
        DateRangePickerDialog(
            Modifier.padding(vertical = 16.dp),
            showDatePicker,
            { start, end ->
                fromDate.value = start.toString()
                toDate.value = end.toString()
                period.value = TimePeriod.CUSTOM
                showDatePicker = false
            },
            if (toDate.value.isNotEmpty()) LocalDate.parse(toDate.value) else today,
            if (fromDate.value.isNotEmpty()) LocalDate.parse(fromDate.value) else today,
            { showDatePicker = false }
        )
    }

    Scaffold(
        modifier = Modifier
            .focusRequester(focusRequester)
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown || !event.isCtrlPressed || !event.isShiftPressed) return@onPreviewKeyEvent false
                when (event.key) {
                    Key.S -> { onToggleAll(); true }
                    Key.V -> { onView(); true }
                    else -> false
                }
            },
        topBar = {
            AppTopBar(
                title = stringResource(Res.string.game_report),
                onBack = onBack,
                canGoBack = true
            ) {
                AppIconButton(onClick = onToggleAll, modifier = Modifier.focusProperties { canFocus = false }) {
                    Icon(Icons.Default.Checklist, contentDescription = null)
                }
                AppIconButton(onClick = onView, modifier = Modifier.focusProperties { canFocus = false }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState, Modifier.focusProperties { canFocus = false }) }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            val periods = TimePeriod.entries
            OptionsDropdown(
                selectedIndex = periods.indexOf(period.value),
                onSelectedChange = { index ->
                    // The custom period takes its dates from the picker first.
                    if (periods[index] == TimePeriod.CUSTOM) showDatePicker = true else period.value = periods[index]
                },
                options = periods.map { it.label },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
            )
            requestState.DisplayResult(
                onLoading = { ComposableSingletonsGameList.placeholder() },
                onSuccess = {
                    val listState = rememberLazyListState()
                    Box(modifier = Modifier.padding(end = 5.dp)) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                            state = listState,
                            contentPadding = PaddingValues(vertical = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
                        ) {
                            val row = GameListItemRow(gameList, viewModel)
                            items(
                                count = gameList.size,
                                key = GameListItemLookup({ (it as? com.telbevel.login.demo.data.game.ReportDataModel)?.resultTblModel?.resultId ?: it.hashCode() }, gameList),
                                contentType = GameListItemTypeLookup(GameListNoKey, gameList)
                            ) { index -> row(this, index) }
                        }
                        UnstyledVerticalScrollbar(
                            rememberScrollbarState(listState),
                            Modifier.align(Alignment.TopEnd).width(6.dp),
                            thumb = ComposableSingletonsGameList.scrollbarThumb
                        )
                    }
                },
                onError = { message ->
                    AppText(
                        text = message,
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        color = MaterialTheme.colorScheme.error
                    )
                }
            )
        }
    }
}

/**
 * One declared match of the list: its check box, the teams and the result date; Enter or a click
 * toggles the check.
 */
@Composable
fun GameListItemSection(
    resultTblModel: ResultTblModel,
    modifier: Modifier = Modifier,
    shape: Shape,
    isCheck: Boolean,
    onCheck: (Boolean) -> Unit
) {
    AppCard(
        modifier = modifier.onPreviewKeyEvent { event ->
            if (event.type == KeyEventType.KeyDown && event.key == Key.Enter) { onCheck(!isCheck); true } else false
        },
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = if (isCheck) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainer
        ),
        onClick = { onCheck(!isCheck) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(checked = isCheck, onCheckedChange = onCheck, modifier = Modifier.focusProperties { canFocus = false })
            Column(modifier = Modifier.weight(1f)) {
                val teams = listOf(resultTblModel.team1, resultTblModel.team2).filterNot { it.isNullOrEmpty() }
                AppText(text = teams.joinToString(" Vs "), style = MaterialTheme.typography.titleMedium)
                AppText(
                    text = DateConverters.formatDateTime(resultTblModel.resultDate),
                    style = MaterialTheme.typography.labelSmall,
                    color = Color.Gray
                )
            }
            AppText(
                text = when (resultTblModel.winnerTeam) {
                    "Team1" -> resultTblModel.team1
                    "Team2" -> resultTblModel.team2
                    else -> resultTblModel.winnerTeam
                }.orEmpty(),
                modifier = Modifier.background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
