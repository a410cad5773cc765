package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.cricket.data.models.RequestState
import com.cricket.util.AppListItem
import com.cricket.util.AppText
import com.cricket.util.AppTextField
import com.cricket.util.AppTopBar
import com.telbevel.login.demo.BuildKonfig
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.change_password
import elbeza.composeapp.generated.resources.profile
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The profile: the account's details, each with a copy action; the backup switch; the
 * change-password dialog; the devices button; and log-out, which ends with [openProfileDetail]
 * (the way back to the login screen).
 */
@Composable
fun ProfileScreen(
    canBack: Boolean,
    onBackClick: () -> Unit,
    openProfileDetail: () -> Unit,
    openDevices: () -> Unit = {},
    first: FocusRequester,
    viewModel: ProfileViewModel = koinViewModel(),
    preferences: Preferences = koinInject()
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val userInfoState = preferences.getLoginResponseFlow().collectAsState(initial = null)
    val userInfo = userInfoState.value
    val deviceIdState = produceState<String?>(null) { value = preferences.getDeviceId() }
    val isPaid by preferences.getBooleanFlow("IsPaidVersion", false).collectAsState(initial = false)
    val safeLoading = remember { mutableStateOf(false) }
    var changingPassword by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { ProfileScreenProfileScreenClosure11x1x1(first).invoke(this) }
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is ProfileViewModel.Effect.IsBackupResult -> when (effect.result) {
                    is RequestState.Success -> ProfileScreenProfileScreenClosure8x1x1(preferences, snackbarHostState, safeLoading).invoke(this)
                    is RequestState.Error -> ProfileScreenProfileScreenClosure8x1x2(snackbarHostState, effect.result).invoke(this)
                    else -> Unit
                }
                is ProfileViewModel.Effect.PasswordChanged -> when (val result = effect.result) {
                    is ChangePasswordResult.Success -> snackbarHostState.showCustomSnackbar(result.message)
                    is ChangePasswordResult.Error -> snackbarHostState.showCustomSnackbar(result.message)
                }
            }
        }
    }

    Scaffold(
        topBar = { AppTopBar(stringResource(Res.string.profile), onBack = onBackClick, canGoBack = canBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).focusRequester(first),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            AnimatedVisibility(safeLoading.value, content = animatedWavyProgress)
            CopyRow("User name", userInfo?.userName.orEmpty()) {
                scope.launch(block = ProfileScreenProfileScreenClosure14x1x1x1x1x1x1(snackbarHostState, userInfoState))
            }
            CopyRow("Secure code", userInfo?.secureCode.orEmpty()) {
                scope.launch(block = ProfileScreenProfileScreenClosure14x1x1x6x1x1x1x1(snackbarHostState, userInfoState))
            }
            CopyRow("App version", BuildKonfig.APP_VERSION) {
                scope.launch(block = ProfileScreenProfileScreenClosure14x1x1x7x1x1x1(BuildKonfig.APP_VERSION, snackbarHostState))
            }
            CopyRow("Device ID", deviceIdState.value.orEmpty()) {
                scope.launch(block = ProfileScreenProfileScreenClosure14x1x1x8x1x1x1(snackbarHostState, deviceIdState))
            }
            AppListItem(
                title = "Subscription",
                subtitle = if (!isPaid) "Demo (unpaid)" else "Paid until ${userInfo?.expireDate.orEmpty()}",
                leading = personIcon
            )
            AppListItem(
                title = "Cloud backup and restore",
                leading = devicesIcon,
                trailingContent = {
                    Switch(
                        checked = userInfo?.isBackupRestore == true,
                        onCheckedChange = { on ->
                            scope.launch {
                                viewModel.isBackupChange(userInfo?.uuid.orEmpty(), preferences.getDeviceId(), on)
                            }
                        }
                    )
                }
            )
            OutlinedButton(onClick = { changingPassword = true }, modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp), content = changePasswordText)
            OutlinedButton(onClick = openDevices, modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) { AppText("Devices") }
            Button(
                onClick = { scope.launch(block = ProfileScreenProfileScreenClosure14x1x1x13x1x1(preferences, openProfileDetail)) },
                modifier = Modifier.fillMaxWidth().padding(12.dp)
            ) { AppText("Logout") }
        }
    }

    if (changingPassword) {
        var current by remember { mutableStateOf("") }
        var new by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { changingPassword = false },
            title = { AppText(stringResource(Res.string.change_password)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    AppTextField(value = current, onValueChange = { current = it }, label = { AppText("Current password") },
                        visualTransformation = PasswordVisualTransformation())
                    AppTextField(value = new, onValueChange = { new = it }, label = { AppText("New password") },
                        visualTransformation = PasswordVisualTransformation())
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    changingPassword = false
                    viewModel.changePassword(current, new)
                }) { AppText("Confirm") }
            },
            dismissButton = { TextButton(onClick = { changingPassword = false }) { AppText("Cancel") } }
        )
    }
}

@Composable
private fun CopyRow(title: String, value: String, onCopy: () -> Unit) {
    AppListItem(
        title = title,
        subtitle = value,
        trailingContent = { IconButton(onClick = onCopy, content = copyIcon) }
    )
}
