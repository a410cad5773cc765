package com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DeleteForever
import androidx.compose.material.icons.rounded.SportsCricket
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.cricket.util.AppListItem
import com.cricket.util.AppText
import com.cricket.util.AppTextField
import com.cricket.util.AppTopBar
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords.viewmodel.DeleteRecordsViewModel
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.delete_all_history_record_msg
import elbeza.composeapp.generated.resources.delete_all_history_record_msg_party
import elbeza.composeapp.generated.resources.delete_all_record_msg
import elbeza.composeapp.generated.resources.delete_all_records
import elbeza.composeapp.generated.resources.delete_game_history_records
import elbeza.composeapp.generated.resources.delete_game_history_records_party
import elbeza.composeapp.generated.resources.delete_records
import elbeza.composeapp.generated.resources.enter_number
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import kotlin.random.Random

internal fun getUserInfo(state: State<UserInfo?>): UserInfo? = state.value
internal fun setConfirmDialogOpen(state: MutableState<Boolean>, open: Boolean) { state.value = open }
internal fun setDeleteHistoryDialogOpen(state: MutableState<Boolean>, open: Boolean) { state.value = open }
internal fun setPartyDialogOpen(state: MutableState<Boolean>, open: Boolean) { state.value = open }
internal fun setPartyConfirmDialogOpen(state: MutableState<Boolean>, open: Boolean) { state.value = open }
internal fun setWithoutPartyDialogOpen(state: MutableState<Boolean>, open: Boolean) { state.value = open }

/**
 * Delete records: delete everything, delete the game history, or delete the game
 * history but keep the parties; each asks for the number it shows before it deletes.
 */
@Composable
fun DeletedRecordsList(
    canGoBack: Boolean,
    onBack: () -> Unit,
    externalFocusRequester: FocusRequester? = null,
    viewModel: DeleteRecordsViewModel = koinViewModel(),
    preferences: Preferences = koinInject()
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val focusRequester = externalFocusRequester ?: remember { FocusRequester() }
    val userInfoState = preferences.getLoginResponseFlow().collectAsState(initial = null)
    val deleting by viewModel.deletingState.collectAsState()
    val confirmAll = remember { mutableStateOf(false) }
    val confirmHistory = remember { mutableStateOf(false) }
    val askParty = remember { mutableStateOf(false) }
    val confirmParty = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            val message = when (effect) {
                is DeleteRecordsViewModel.Effect.DeleteAllRecords -> "All records deleted"
                is DeleteRecordsViewModel.Effect.DeleteGameHistoryRecords -> "Game history deleted"
                is DeleteRecordsViewModel.Effect.DeleteGameHistoryRecordsWithoutParty -> "Game history deleted, parties kept"
                DeleteRecordsViewModel.Effect.NotFound -> "No records found"
                DeleteRecordsViewModel.Effect.ReadOnly -> "Read only: this device may not delete"
                DeleteRecordsViewModel.Effect.DeletedOnly -> "Records are kept while backup and restore is on"
            }
            snackbarHostState.showCustomSnackbar(message)
        }
    }

    Scaffold(
        topBar = { AppTopBar(stringResource(Res.string.delete_records), onBack = onBack, canGoBack = canGoBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().focusRequester(focusRequester), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (deleting) LinearProgressIndicator(Modifier.padding(12.dp))
            AppListItem(
                onClick = { scope.launch(block = DeletedRecordsListDeletedRecordsListClosure24x1x3x1x1(preferences, snackbarHostState, userInfoState, confirmAll)) },
                title = stringResource(Res.string.delete_all_records),
                leading = { Icon(Icons.Rounded.DeleteForever, null) }
            )
            AppListItem(
                onClick = { scope.launch(block = DeletedRecordsListDeletedRecordsListClosure24x1x1x1x1(preferences, snackbarHostState, userInfoState, confirmHistory)) },
                title = stringResource(Res.string.delete_game_history_records),
                leading = { Icon(Icons.Rounded.SportsCricket, null) }
            )
            AppListItem(
                onClick = { scope.launch(block = DeletedRecordsListDeletedRecordsListClosure24x1x2x1x1(preferences, snackbarHostState, userInfoState, askParty)) },
                title = stringResource(Res.string.delete_game_history_records_party),
                leading = { Icon(Icons.Rounded.SportsCricket, null) }
            )
        }
    }

    if (confirmAll.value) NumberConfirmDialog(
        stringResource(Res.string.delete_all_records), stringResource(Res.string.delete_all_record_msg),
        onDismiss = { confirmAll.value = false },
        onConfirm = { confirmAll.value = false; viewModel.deleteAllRecords() }
    )
    if (confirmHistory.value) NumberConfirmDialog(
        stringResource(Res.string.delete_game_history_records), stringResource(Res.string.delete_all_history_record_msg),
        onDismiss = { confirmHistory.value = false },
        onConfirm = { scope.launch(block = DeletedRecordsListDeletedRecordsListClosure8x1x1x1(snackbarHostState, viewModel, confirmHistory)) }
    )
    if (askParty.value) {
        AlertDialog(
            onDismissRequest = { scope.launch(block = DeletedRecordsListDeletedRecordsListClosure16x1x1(askParty)) },
            title = { AppText(stringResource(Res.string.delete_game_history_records_party)) },
            text = { AppText(stringResource(Res.string.delete_all_history_record_msg_party)) },
            confirmButton = {
                TextButton(onClick = {
                    askParty.value = false
                    scope.launch(block = DeletedRecordsListDeletedRecordsListClosure5x1x1x1(snackbarHostState, confirmParty))
                }) { AppText("Continue") }
            },
            dismissButton = { TextButton(onClick = { askParty.value = false }) { AppText("Cancel") } }
        )
    }
    if (confirmParty.value) NumberConfirmDialog(
        stringResource(Res.string.delete_game_history_records_party), stringResource(Res.string.delete_all_history_record_msg_party),
        onDismiss = { scope.launch(block = DeletedRecordsListDeletedRecordsListClosure20x1x1(confirmParty)) },
        onConfirm = { confirmParty.value = false; viewModel.deleteGameHistoryRecordsWithoutParty() }
    )
}

/** Asks for the number it shows before [onConfirm] runs. */
@Composable
private fun NumberConfirmDialog(title: String, message: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val number = remember { Random.nextInt(1000, 10000).toString() }
    var typed by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { AppText(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AppText(message)
                AppText("${stringResource(Res.string.enter_number)}: $number")
                AppTextField(value = typed, onValueChange = { typed = it })
            }
        },
        confirmButton = { TextButton(onClick = onConfirm, enabled = typed == number) { AppText("Delete") } },
        dismissButton = { TextButton(onClick = onDismiss) { AppText("Cancel") } }
    )
}
