package com.telbevel.login.demo.screens.home.more.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Help
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.data.models.RequestState
import com.cricket.util.AppBottomSheet
import com.cricket.util.AppListItem
import com.cricket.util.AppText
import com.cricket.util.AppTextField
import com.cricket.util.AppTopBar
import com.cricket.util.DialogButtons
import com.cricket.util.extensions.stripCommas
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.more.setting.viewmodel.SettingViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.change_amount
import elbeza.composeapp.generated.resources.delete_records
import elbeza.composeapp.generated.resources.deleted_game_records
import elbeza.composeapp.generated.resources.edit_delete_by_master_only
import elbeza.composeapp.generated.resources.help
import elbeza.composeapp.generated.resources.only_ten_day_data
import elbeza.composeapp.generated.resources.secureCode
import elbeza.composeapp.generated.resources.settings
import elbeza.composeapp.generated.resources.smartAmount
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/** An amount of the quick-amount list as a whole number, whatever grouping it was typed with. */
internal fun parseNumericValue(value: String): Long = stripCommas(value).trim().toDoubleOrNull()?.toLong() ?: 0L

private val colorChoices = listOf(0xFF107668, 0xFF2E7D32, 0xFF1565C0, 0xFFC62828, 0xFFE65100, 0xFF6A1B9A)

/**
 * The entry and display settings: each switch writes its preference through
 * [SettingViewModel]; the rows at the end open help, delete records and deleted games.
 */
@Composable
fun SettingsScreen(
    canBack: Boolean,
    onBackClick: () -> Unit,
    onHelpSupport: () -> Unit,
    onDeleteRecords: () -> Unit,
    onDeletedGames: () -> Unit,
    first: FocusRequester,
    viewModel: SettingViewModel = koinViewModel(),
    preferences: Preferences = koinInject()
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val smartAmount by viewModel.smartAmount.collectAsStateWithLifecycle()
    val amountList by viewModel.amountList.collectAsStateWithLifecycle()
    val partySelection by viewModel.partySelection.collectAsStateWithLifecycle()
    val sessionYes by viewModel.sessionEnabled.collectAsStateWithLifecycle()
    val matchClassicUi by viewModel.matchClassicUi.collectAsStateWithLifecycle()
    val sessionClassicUi by viewModel.sessionClassicUi.collectAsStateWithLifecycle()
    val showLoginCredentials by viewModel.showLoginCredentials.collectAsStateWithLifecycle()
    val tenDayData by viewModel.tenDayData.collectAsStateWithLifecycle()
    val winColor by viewModel.winColor.collectAsStateWithLifecycle()
    val lossColor by viewModel.lossColor.collectAsStateWithLifecycle()
    val userInfo by viewModel.userInfo.collectAsStateWithLifecycle()
    var showAmountSheet by remember { mutableStateOf(false) }
    var askSecureCode by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is SettingViewModel.Effect.EditDeletedResult -> when (effect.result) {
                    is RequestState.Success -> SettingsScreenSettingsScreenClosure4x1x1(preferences, snackbarHostState).invoke(this)
                    is RequestState.Error -> SettingsScreenSettingsScreenClosure4x1x2(snackbarHostState, effect.result).invoke(this)
                    else -> Unit
                }
            }
        }
    }

    Scaffold(
        topBar = { AppTopBar(stringResource(Res.string.settings), onBack = onBackClick, canGoBack = canBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).focusRequester(first),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            SwitchRow(stringResource(Res.string.smartAmount), smartAmount, viewModel::saveSmartAmount)
            AppListItem(
                onClick = { showAmountSheet = true },
                title = stringResource(Res.string.change_amount),
                subtitle = amountList.joinToString(", "),
                leading = ComposableSingletonsSettingsScreen.currencyIcon
            )
            SwitchRow("Select party by code", partySelection, viewModel::setPartySelection, ComposableSingletonsSettingsScreen.personIcon)
            SwitchRow("Session entry defaults to Yes", sessionYes, viewModel::setSessionYes, ComposableSingletonsSettingsScreen.stackedChartIcon)
            SwitchRow("Match entry: classic sheet", matchClassicUi, viewModel::setMatchIsClassicUi,
                if (matchClassicUi) ComposableSingletonsSettingsScreen.drawableIcon2 else ComposableSingletonsSettingsScreen.drawableIcon)
            SwitchRow("Session entry: classic sheet", sessionClassicUi, viewModel::setSessionIsClassicUi,
                if (sessionClassicUi) ComposableSingletonsSettingsScreen.drawableIcon4 else ComposableSingletonsSettingsScreen.drawableIcon3)
            SwitchRow("Show login credentials", showLoginCredentials, viewModel::setShowLoginCredentials, ComposableSingletonsSettingsScreen.personIcon2)
            SwitchRow(stringResource(Res.string.only_ten_day_data), tenDayData, viewModel::setTenDayData, ComposableSingletonsSettingsScreen.stackedChartIcon2)
            ColorRow("Win colour", winColor, viewModel::setWinColor)
            ColorRow("Loss colour", lossColor, viewModel::setLossColor)
            SwitchRow(stringResource(Res.string.edit_delete_by_master_only), userInfo?.editDeleteByMaster == true, { askSecureCode = true },
                ComposableSingletonsSettingsScreen.currencyIcon2)
            AppListItem(onClick = onDeleteRecords, title = stringResource(Res.string.delete_records), leading = ComposableSingletonsSettingsScreen.iconWithLabel)
            AppListItem(onClick = onDeletedGames, title = stringResource(Res.string.deleted_game_records), leading = ComposableSingletonsSettingsScreen.iconWithLabel2)
            AppListItem(onClick = onHelpSupport, title = stringResource(Res.string.help), leading = { Icon(Icons.Rounded.Help, null) })
            Row(Modifier.padding(12.dp), content = ComposableSingletonsSettingsScreen.settingsIcon3)
            Column(Modifier.padding(horizontal = 12.dp), content = ComposableSingletonsSettingsScreen.settingsLabel0)
        }
    }

    if (showAmountSheet) {
        val sheetState = rememberModalBottomSheetState()
        val amounts = remember { mutableStateOf(amountList.toList()) }
        var text by remember { mutableStateOf(amountList.joinToString(", ")) }
        AppBottomSheet(onDismiss = { showAmountSheet = false }, sheetState = sheetState) {
            AppText(stringResource(Res.string.change_amount), Modifier.padding(12.dp))
            AppTextField(
                value = text,
                onValueChange = {
                    text = it
                    amounts.value = it.split(' ', ';').flatMap { part -> part.split(",") }.filter { part -> part.isNotBlank() }
                },
                modifier = Modifier.padding(12.dp)
            )
            DialogButtons(
                onCancel = { scope.launch(block = SettingsScreenChangeAmountBottomSheetClosure2x2x1x1(sheetState)).invokeOnCompletion { showAmountSheet = false } },
                onConfirm = {
                    scope.launch(block = SettingsScreenChangeAmountBottomSheetClosure2x3x1x1(viewModel, sheetState, amounts))
                        .invokeOnCompletion { showAmountSheet = false }
                },
                cancelText = "Cancel",
                confirmText = "Save",
                modifier = Modifier.padding(12.dp)
            )
        }
    }

    if (askSecureCode) {
        var code by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { askSecureCode = false },
            title = { AppText(stringResource(Res.string.secureCode)) },
            text = { AppTextField(value = code, onValueChange = { code = it }) },
            confirmButton = {
                TextButton(onClick = {
                    askSecureCode = false
                    viewModel.editDeletedChange(code, !(userInfo?.editDeleteByMaster ?: false))
                }) { AppText("OK") }
            },
            dismissButton = { TextButton(onClick = { askSecureCode = false }) { AppText("Cancel") } }
        )
    }
}

@Composable
private fun SwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit, leading: @Composable (() -> Unit)? = null) {
    AppListItem(
        onClick = { onChange(!checked) },
        title = title,
        leading = leading,
        trailingContent = { Switch(checked = checked, onCheckedChange = onChange) }
    )
}

@Composable
private fun ColorRow(title: String, selected: Long?, onSelect: (Long) -> Unit) {
    AppListItem(
        title = title,
        trailingContent = {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                colorChoices.forEach { argb ->
                    val packed = Color(argb).value.toLong()
                    Box(
                        Modifier.size(if (selected == packed) 28.dp else 22.dp)
                            .background(Color(argb), CircleShape)
                            .clickable { onSelect(packed) }
                    )
                }
            }
        }
    )
}
