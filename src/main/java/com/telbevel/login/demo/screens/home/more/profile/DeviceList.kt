package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.data.models.RequestState
import com.cricket.util.AppCard
import com.cricket.util.AppText
import com.cricket.util.AppTextField
import com.cricket.util.AppTopBar
import com.cricket.util.LoadingView
import com.telbevel.login.demo.ClipboardUtil
import com.telbevel.login.demo.data.auth.repo.DeviceDetail
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.getDeviceTypeName
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The account's devices: each with its master, modify and active flags, which this
 * device changes through [DeviceDetailViewModel]. Making a device the master asks for the secure
 * code; this device can't change its own flags.
 */
@Composable
fun DeviceList(
    canGoBack: Boolean,
    onBack: () -> Unit,
    externalFocusRequester: FocusRequester? = null,
    viewModel: DeviceDetailViewModel = koinViewModel(),
    preferences: Preferences = koinInject()
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val focusRequester = externalFocusRequester ?: remember { FocusRequester() }
    val devices by viewModel.deviceDetail.collectAsStateWithLifecycle()
    val thisDevice by produceState("") { value = preferences.getDeviceId() }
    var masterFor by remember { mutableStateOf<DeviceDetail?>(null) }

    LaunchedEffect(Unit) { viewModel.loadDeviceDetail() }
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            val (result, done) = when (effect) {
                is DeviceDetailViewModel.Effect.IsMasterResult -> effect.result to "IsMaster Changed successfully"
                is DeviceDetailViewModel.Effect.IsCurdResult -> effect.result to "Modify Changed successfully"
                is DeviceDetailViewModel.Effect.IsActiveResult -> effect.result to "IsActive Changed successfully"
            }
            when (result) {
                is RequestState.Error -> snackbarHostState.showCustomSnackbar(result.message)
                else -> {
                    snackbarHostState.showCustomSnackbar(done)
                    viewModel.loadDeviceDetail()
                }
            }
        }
    }

    Scaffold(
        topBar = { AppTopBar("Devices", onBack = onBack, canGoBack = canGoBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        when (val state = devices) {
            is RequestState.Success -> LazyColumn(
                Modifier.padding(padding).fillMaxSize().focusRequester(focusRequester),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(state.data, key = { it.deviceId }) { device ->
                    AppCard(Modifier.padding(horizontal = 12.dp)) {
                        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                AppText(device.deviceName.ifEmpty { device.deviceId }, Modifier.weight(1f))
                                IconButton(onClick = {
                                    ClipboardUtil.copyToClipboard(device.deviceId)
                                    scope.launch { snackbarHostState.showCustomSnackbar("Device ID copied to clipboard") }
                                }, content = copyIcon)
                            }
                            AppText("${getDeviceTypeName(device.deviceTypeId)}  ${device.appVersion.orEmpty()}")
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                val same = device.deviceId == thisDevice
                                val refuse = { scope.launch(block = DeviceListDeviceListClosure5x6x1x3(snackbarHostState)) }
                                FilterChip(device.isMaster, onClick = {
                                    if (same) refuse() else masterFor = device
                                }, label = { AppText("IsMaster") })
                                FilterChip(device.isCrud == true, onClick = {
                                    if (same) refuse() else viewModel.requestCurdChange(device.deviceId, device.deviceName, device.isCrud != true)
                                }, label = { AppText("Modify") })
                                FilterChip(device.isDeviceActive == true, onClick = {
                                    if (same) refuse() else viewModel.requestActiveChange(device.deviceId, device.deviceName, device.isDeviceActive != true)
                                }, label = { AppText("IsActive") })
                            }
                        }
                    }
                }
            }
            is RequestState.Error -> Column(Modifier.padding(padding).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AppText(state.message)
                Button(onClick = { viewModel.loadDeviceDetail() }, content = ComposableSingletons.retryButtonContent)
            }
            else -> LoadingView(padding)
        }
    }

    masterFor?.let { device ->
        var code by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { masterFor = null },
            title = ComposableSingletons.enterSecureCodeContent,
            text = { AppTextField(value = code, onValueChange = { code = it }) },
            confirmButton = {
                TextButton(onClick = {
                    masterFor = null
                    viewModel.requestMasterChange(device.deviceId, code)
                }) { AppText("OK") }
            },
            dismissButton = { TextButton(onClick = { masterFor = null }) { AppText("Cancel") } }
        )
    }
}
