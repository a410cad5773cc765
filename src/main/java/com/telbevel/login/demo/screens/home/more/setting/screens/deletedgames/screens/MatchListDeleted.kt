/*
 * Shows a searchable, scrollable list of the results from DeletedRecordViewmodel.activeResults,
 * each drawn as a card by DeletedMatchListItem with a PDF button and a recall button. A recall tap
 * stores the tapped result and opens a confirmation dialog, and confirming hands that result to
 * viewModel.recallIntoResult. Separately, each effect from the view model's effects stream is
 * turned into a snackbar message, including one for a RecallResultTbl effect. The search box
 * filters the list by the same team title the cards show, with spaces removed from both sides. The
 * dialog flag and selected result are plain remembered state, while the search text uses
 * rememberSaveable and so survives configuration changes.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.PaddingValues as Padding
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.AppCard
import com.cricket.util.AppIconButton
import com.cricket.util.SearchTextField
import com.cricket.util.AppText
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel.DeletedRecordViewmodel
import com.telbevel.login.demo.util.CollectEffect
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.AP
import elbeza.composeapp.generated.resources.ic_commission_off
import elbeza.composeapp.generated.resources.ic_commission_on
import elbeza.composeapp.generated.resources.icMatchListRecall
import elbeza.composeapp.generated.resources.odi_t_twenty
import elbeza.composeapp.generated.resources.point_table
import elbeza.composeapp.generated.resources.prty
import elbeza.composeapp.generated.resources.privacy_policy
import elbeza.composeapp.generated.resources.profile
import elbeza.composeapp.generated.resources.recallFailure
import elbeza.composeapp.generated.resources.recallMatchConfirmation
import elbeza.composeapp.generated.resources.test
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * The caller supplies the view model; preferences falls back to an instance injected by Koin when
 * none is passed.
 */
@Composable
fun MatchListDeleted(
    viewModel: DeletedRecordViewmodel,
    preferences: Preferences = koinInject()
) {
    // One remembered host serves both the effect snackbars and the PDF callback, so both show
    // messages in the same place.
    val snackbarHostState = remember { SnackbarHostState() }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so
    // requestState keeps the last value it saw while the screen was visible.
    val requestState by viewModel.activeResults.collectAsStateWithLifecycle()
    var searchText by rememberSaveable { mutableStateOf("") }
    // These two strings are resolved during composition because stringResource is composable and
    // can't be called inside the effect handler; the RecallResultTbl branch picks one of them.
    val recallSuccessMessage = stringResource(Res.string.prty)
    val recallFailureMessage = stringResource(Res.string.privacy_policy)
    // Both dialog values reset to closed and null on recreation, unlike searchText.
    var isRecallDialogOpen by remember { mutableStateOf(false) }
    var selectedResultToRecall by remember { mutableStateOf<ResultTblModel?>(null) }
    // The dialog acts on selectedResultToRecall, which the item's recall button sets before it
    // opens the dialog for that item.
    if (isRecallDialogOpen) {
        // Confirm calls recallIntoResult only when a result is selected, then closes and clears
        // the selection. Tapping outside or pressing back only closes the dialog and leaves the
        // selection set until the next recall tap overwrites it.
        AlertDialog(
            onDismissRequest = { isRecallDialogOpen = false },
            confirmButton = {
                androidx.compose.material3.Button(
                    onClick = {
                        selectedResultToRecall?.let { viewModel.recallIntoResult(it) }
                        isRecallDialogOpen = false
                        selectedResultToRecall = null
                    }
                ) {
                    AppText("Recall")
                }
            },
            dismissButton = {
                androidx.compose.material3.Button(
                    onClick = {
                        selectedResultToRecall = null
                        isRecallDialogOpen = false
                    }
                ) {
                    AppText("Cancel")
                }
            },
            title = {
                AppText("Recall")
            },
            text = {
                AppText(selectedResultToRecall?.let {
                    // The body text depends on gameId: any id other than 3 shows
                    // recallMatchConfirmation, id 3 shows the profile string resource, and with no
                    // selection the text is empty.
                    if (it.gameId != 3) stringResource(Res.string.recallMatchConfirmation)
                    else stringResource(Res.string.profile)
                } ?: "")
            }
        )
    }

    // Effects are handled one at a time in this handler. getString is a suspending call, so the
    // first two branches can resolve their strings here.
    CollectEffect(viewModel.effects) { effect ->
        when (effect) {
            is DeletedRecordViewmodel.Effect.ReadOnly -> {
                snackbarHostState.showCustomSnackbar(
                    message = getString(Res.string.point_table)
                )
            }

            is DeletedRecordViewmodel.Effect.EditDeletedByMasterOnly -> {
                snackbarHostState.showCustomSnackbar(
                    message = getString(Res.string.AP),
                )
            }

            is DeletedRecordViewmodel.Effect.RecallResultTbl -> {
                // A null result shows nothing. A count above zero, for example 1, shows the
                // success text, and 0 or a negative count shows the failure text.
                effect.result?.let { result ->
                    snackbarHostState.showCustomSnackbar(
                        message = if (result > 0) {
                            recallSuccessMessage
                        } else {
                            recallFailureMessage
                        }
                    )
                }
            }
        }
    }

    // Any coroutine launched in this scope is cancelled when MatchListDeleted leaves composition.
    // It is passed to each item's PDF callback together with the snackbar host.
    val scope = rememberCoroutineScope()

    // The snackbar host is kept out of focus traversal, so key or D-pad focus is not moved onto a
    // message.
    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.focusProperties { canFocus = false }
            )
        }
    ) { paddingValues ->
        requestState.DisplayResult(
            onLoading = {},
            onSuccess = { list ->
                Column(modifier = Modifier.fillMaxSize()) {
                    // The remember is keyed on searchText and list, so a new query or a new list
                    // from the view model rebuilds the filtered view.
                    val filteredResults by remember(searchText, list) {
                        derivedStateOf {
                            // A query made only of spaces counts as empty and returns the whole
                            // list unfiltered.
                            if (searchText.replace(" ", "").trim().isEmpty()) list
                            else {
                                list.filter { result ->
                                    val team1 = result.team1?.trim() ?: ""
                                    val team2 = result.team2?.trim() ?: ""
                                    // This builds the same title as DeletedMatchListItem. gameId 3
                                    // joins the teams with a space, and any other id uses " Vs ".
                                    // For example, team1 "India " and team2 "Australia" with
                                    // gameId 1 give "India Vs Australia".
                                    val matchName =
                                        "$team1" + (if (result.gameId == 3) " " else " Vs ") + "$team2"
                                    // Spaces are stripped from the title and the query before a
                                    // case-insensitive contains. For example, query "a vs a"
                                    // becomes "avsa", which matches "IndiaVsAustralia". Any query
                                    // containing "vs" matches every non-3 game.
                                    val cleanedMatchName = matchName.replace(" ", "").trim()

                                    cleanedMatchName.contains(
                                        searchText.replace(
                                            " ",
                                            ""
                                        ).trim(), ignoreCase = true
                                    )
                                }
                            }
                        }
                    }
                    // isEmpty is true both when the query matches nothing and when the list itself
                    // is empty.
                    SearchTextField(
                        value = searchText,
                        onValueChange = { searchText = it },
                        onClear = { searchText = "" },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                        isEmpty = filteredResults.isEmpty()
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // The list state is created once here and shared by the LazyColumn and the
                    // scrollbar, so the thumb tracks the list's scroll position.
                    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
                    val scrollbarState =  rememberScrollbarState(listState)
                    // The scrollbar is drawn inside the same Box as the list and aligned to its
                    // top-end corner, so it sits over the list's right edge.
                    Box(modifier = Modifier.padding(end = 5.dp)) {
                        // Items are keyed by resultId, so ids must be unique within
                        // filteredResults, since LazyColumn rejects duplicate keys. Keys also keep
                        // item state with the right result when filtering reorders rows.
                        LazyColumn(
                            state = listState,
                            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                            contentPadding = Padding(bottom = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = {
                                items(
                                    filteredResults,
                                    key = { result -> result.resultId },
                                ) { result ->
                                    DeletedMatchListItem(
                                        result = result,
                                        deviceName = "",
                                        onPdfClick = MatchListDeletedMatchListDeletedClosure7x1x1x3x1x1x2x2x1(viewModel, result, scope, snackbarHostState),
                                        modifier = Modifier.fillMaxWidth(),
                                        recall = {
                                            selectedResultToRecall = result
                                            isRecallDialogOpen = true
                                        }
                                    )
                                }
                            }
                        )
                        // The thumb is a rounded box in the primary colour, 6dp wide; its height
                        // and offset come from scrollbarState.
                        UnstyledVerticalScrollbar(
                            scrollbarState = scrollbarState,
                            modifier = Modifier.align(Alignment.TopEnd).width(6.dp),
                            thumb = {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            MaterialTheme.colorScheme.primary,
                                            shape = RoundedCornerShape(4.dp)
                                        )
                                )
                            }
                        )

                    }
                }

            },
            onError = { message -> }
        )
    }

}

/**
 * Draws one result as a card: a title built from the team names, a PDF button in the actions slot,
 * the date and game label as content, and a footer with the commission icon, recall button and
 * deviceName. Neither button acts on the result itself; each only invokes the lambda the caller
 * passed.
 */
@Composable
fun DeletedMatchListItem(
    result: ResultTblModel,
    deviceName: String,
    modifier: Modifier,
    onPdfClick: () -> Unit,
    recall : () -> Unit
) {
    // As in the search text, a null team is appended as an empty string.
    val title = buildString {
        append(result.team1 ?: "")
        // gameId 3 gives "team1 team2"; every other id gives "team1 Vs team2".
        if (result.gameId != 3) append(" Vs ") else append(" ")
        append(result.team2 ?: "")
    }

    // The Int argument is a percentage, so each corner's radius is 18 percent of the card's
    // smaller side.
    AppCard(
        modifier = modifier,
        title = title,
        shape = RoundedCornerShape(18),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surface),
        actions = {
            AppIconButton(
                onClick = {
                    onPdfClick()
                },
                modifier = Modifier
                    .focusProperties { canFocus = false },
                icon = {
                    Image(
                        imageVector = Icons.Default.PictureAsPdf,
                        contentDescription = "pdf",
                        modifier = Modifier,
                        colorFilter = ColorFilter.tint(
                            MaterialTheme.colorScheme.onSurface
                        )
                    )
                }
            )
        },
        content = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null date shows as an empty string while keeping its place in the row.
                AppText(
                    text = result.resultDate ?: "",
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = Color.Gray,
                        fontSize = 12.sp
                    ),
                    fontWeight = FontWeight.W500
                )
                // Ids 1 and 2 have their own labels. Any other id, 3 included, falls through to
                // the recallFailure string resource.
                val gameName = when (result.gameId) {
                    1 -> stringResource(Res.string.odi_t_twenty)
                    2 -> stringResource(Res.string.test)
                    else -> stringResource(Res.string.recallFailure)
                }
                // The label is wrapped in spaced parentheses, for example "( label )".
                AppText(
                    text = "( $gameName )",
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 12.sp
                    )
                )
            }
        },
        footer = {
            Column(
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only isCommission equal to 1 shows the on icon; null or any other value
                    // shows the off icon.
                    Icon(
                        painter = painterResource(
                            if (result.isCommission == null || result.isCommission != 1) Res.drawable.ic_commission_off else Res.drawable.ic_commission_on
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // In MatchListDeleted, recall stores this result as the one to recall and
                    // opens the confirmation dialog. The recall itself happens only when the
                    // dialog is confirmed.
                    AppIconButton(
                        onClick = {
                            recall()
                        },
                        modifier = Modifier
                            .focusProperties { canFocus = false },
                        icon = {
                            Icon(
                                painter = painterResource(Res.drawable.icMatchListRecall),
                                contentDescription = "recall",
                                modifier = Modifier,
                            )
                        }
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
                // deviceName has no line limit but is held in a fixed 10dp by 80dp box, so longer
                // text wraps within that width and is clipped by the height.
                AppText(
                    text = deviceName,
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = Color.Gray,
                        fontSize = 11.5.sp
                    ),
                    fontWeight = FontWeight.W500,
                    maxLines = Int.MAX_VALUE,
                    modifier = Modifier.size(
                        width = 10.dp,
                        height = 80.dp
                    )
                )
            }
        }
    )
}
