/*
 * Keeps a device list as observable state and reports the outcome of three per-device flag changes
 * as one-time effects. Collecting deviceDetail triggers loadDeviceDetail, which sets Loading and
 * then stores the repository result. Each request method checks the network first. Offline, it
 * sends an Error carrying the localized no-internet message and skips the repository. Online, it
 * sends the repository's result through the effect channel.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.data.auth.repo.DeviceDetail
import com.telbevel.login.demo.data.auth.repo.DeviceInfoIsActiveResponse
import com.telbevel.login.demo.data.auth.repo.IsActiveChangeRequest
import com.telbevel.login.demo.data.auth.repo.IsCurdChangeRequest
import com.telbevel.login.demo.data.auth.repo.IsMasterChangeRequest
import com.telbevel.login.demo.domain.UserRepository
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

class DeviceDetailViewModel(private val repository: UserRepository) : ViewModel() {

    private val _deviceDetail = MutableStateFlow<RequestState<List<DeviceDetail>>>(RequestState.Loading)
    /**
     * onStart runs each time sharing starts. With WhileSubscribed(5000), a new collector arriving
     * more than 5 seconds after the last one left triggers a fresh load.
     */
    val deviceDetail: StateFlow<RequestState<List<DeviceDetail>>> = _deviceDetail
        .onStart { loadDeviceDetail() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RequestState.Loading)

    /**
     * Each subtype wraps the result of one request method, so a collector can tell which change
     * the result belongs to.
     */
    sealed class Effect {
        data class IsMasterResult(val result: RequestState<Boolean>) : Effect()
        data class IsCurdResult(val result: RequestState<Boolean>) : Effect()
        data class IsActiveResult(val result: RequestState<DeviceInfoIsActiveResponse>) : Effect()
    }

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the effect. With
     * receiveAsFlow, each effect goes to only one collector and is not replayed later.
     */
    private val effectChannel = Channel<Effect>()
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Each call launches its own coroutine, and earlier ones are not cancelled. If calls overlap,
     * whichever finishes last sets the final state.
     */
    fun loadDeviceDetail() {

        viewModelScope.launch {

            // Trigger loading
            _deviceDetail.value = RequestState.Loading

            // The repository call starts only after Loading has been set for 300 ms.
            delay(300)

            val result = repository.getDevices()

            _deviceDetail.value = result

        }
    }

    /**
     * Unlike the other two requests, the flag value here is a String and no device name is sent.
     */
    fun requestMasterChange(deviceId: String, value: String) {
        viewModelScope.launch {
            if (isNetworkAvailable()) {
                val result = repository.updateMasterFlag(IsMasterChangeRequest(deviceId, value))
                effectChannel.send(Effect.IsMasterResult(result))
            } else {
                effectChannel.send(Effect.IsMasterResult(RequestState.Error(getString(Res.string.internet_msg))))
            }
        }
    }
    fun requestCurdChange(deviceId: String, deviceName: String, value: Boolean) {
        viewModelScope.launch {
            if (isNetworkAvailable()) {
                val result = repository.updateCurdFlag(IsCurdChangeRequest(deviceId, value, deviceName))
                effectChannel.send(Effect.IsCurdResult(result))
            } else {
                effectChannel.send(Effect.IsCurdResult(RequestState.Error(getString(Res.string.internet_msg))))
            }
        }
    }

    fun requestActiveChange(deviceId: String, deviceName: String, value: Boolean) {
        viewModelScope.launch {
            if (isNetworkAvailable()) {
                val result = repository.updateActiveStatus(IsActiveChangeRequest(deviceId, value, deviceName))
                effectChannel.send(Effect.IsActiveResult(result))
            } else {
                effectChannel.send(Effect.IsActiveResult(RequestState.Error(getString(Res.string.internet_msg))))

            }
        }
    }
}
