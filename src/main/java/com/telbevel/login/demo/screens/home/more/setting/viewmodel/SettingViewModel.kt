/*
 * Mirrors stored settings from Preferences as StateFlows for the UI and writes user changes back
 * through one coroutine per setter in viewModelScope. Each StateFlow shows its initial value until
 * the preference flow first emits, and stops collecting five seconds after its last subscriber
 * leaves, so a quick recomposition or configuration change keeps it alive. editDeletedChange is
 * the only call that leaves the device: it checks connectivity, calls the repository or builds an
 * error, and hands the outcome to the screen once through the effects channel.
 */
package com.telbevel.login.demo.screens.home.more.setting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.cricket.util.Constants
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.auth.repo.EditDeletedChangeRequest
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.UserRepository
import com.telbevel.login.demo.isNetworkAvailable
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

class SettingViewModel(
    private val preferences: Preferences,
    val userRepository: UserRepository
) : ViewModel() {

    /**
     * Created with no capacity, so send suspends until a collector takes the effect. Unlike a
     * StateFlow, a delivered result is not replayed to later collectors, and with receiveAsFlow
     * each effect reaches only one collector.
     */
    private val _effects = Channel<Effect>()
    val effects: Flow<Effect> = _effects.receiveAsFlow()

    // ✅ StateFlow for smart amount toggle
    val sessionEnabled: StateFlow<Boolean> =
        preferences.sessionSodaYesFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)


    // ✅ StateFlow for amount list (converted to ImmutableList)
    val amountList: StateFlow<ImmutableList<String>> =
        preferences.amountListFlow
            .map { it.toImmutableList() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Constants.defaultAmountList())

    // ✅ StateFlow for partyCode value
    val matchClassicUi: StateFlow<Boolean> =
        preferences.matchIsClassicUIFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val sessionClassicUi: StateFlow<Boolean> =
        preferences.getSessionIsClassicUIFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val showLoginCredentials: StateFlow<Boolean> =
        preferences.getShowLoginCredentialsFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Reads and writes the stored partyCode value; setPartySelection writes it through
     * setPartyCode.
     */
    val partySelection: StateFlow<Boolean> =
        preferences.partyCodeFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Starts as true rather than false, so the UI treats ten-day data as on until the stored value
     * arrives.
     */
    val tenDayData: StateFlow<Boolean> =
        preferences.tenDaysDataFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * Also defaults to true before the first emission; saveSmartAmount writes the same preference.
     */
    val smartAmount: StateFlow<Boolean> =
        preferences.smartAmountFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * Stays null until the preference flow emits.
     */
    val winColor: StateFlow<Long?> =
        preferences.winColorFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val lossColor: StateFlow<Long?> =
        preferences.lossColorFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val userInfo: StateFlow<UserInfo?> =
        preferences.getLoginResponseFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * amountList sees the new list only when preferences.amountListFlow emits it again.
     */
    fun saveAmountList(list:List<String>) {
        viewModelScope.launch {
            preferences.saveAmountList(list)
        }
    }
    fun setSessionYes(enable:Boolean) {
        viewModelScope.launch {
            preferences.storeSessionSodaYes(enable)
        }
    }
    fun setPartySelection(isEnable:Boolean) {
        viewModelScope.launch {
            preferences.setPartyCode(isEnable)
        }
    }
    fun setShowLoginCredentials(enable:Boolean) {
        viewModelScope.launch {
            preferences.setShowLoginCredentials(enable)
        }
    }
    fun setTenDayData(enable:Boolean) {
        viewModelScope.launch {
            preferences.setTenDaysData(enable)
        }
    }
    fun setMatchIsClassicUi(enable:Boolean) {
        viewModelScope.launch {
            preferences.setMatchIsClassicUI(enable)
        }
    }
    fun setSessionIsClassicUi(enable:Boolean) {
        viewModelScope.launch {
            preferences.setSessionIsClassicUI(enable)
        }
    }

    fun setWinColor(color:Long) {
        viewModelScope.launch {
            preferences.setWinColor(color)
        }
    }

    fun setLossColor(color:Long) {
        viewModelScope.launch {
            preferences.setLossColor(color)
        }
    }

    fun saveSmartAmount(smartAmount: Boolean) {
        viewModelScope.launch {
            preferences.setSmartAmount(smartAmount)
        }
    }



    /**
     * EditDeletedResult is the only effect so far, so a `when` over Effect needs a single branch.
     */
    sealed class Effect {

        data class EditDeletedResult(
            val result: RequestState<Boolean>
        ) : Effect()
    }

    /**
     * partyCode is sent as secureCode and status as editDeleteByMaster. For example, ("A1", true)
     * builds EditDeletedChangeRequest(editDeleteByMaster = true, secureCode = "A1").
     */
    fun editDeletedChange(partyCode:String,status: Boolean) {
        viewModelScope.launch {
            // If there is no connection, the request is skipped and the result becomes an Error,
            // so the screen always gets exactly one result per call.
            val result = if (isNetworkAvailable()) {
                val editDeletedChange = EditDeletedChangeRequest(
                    editDeleteByMaster = status,
                    secureCode = partyCode
                )
                userRepository.updateEditDeletedFlag(editDeletedChange)
            } else {
                // getString is a suspend call, which is why the localized message is loaded inside
                // the launched coroutine.
                RequestState.Error(getString(Res.string.internet_msg))
            }
            // This suspends until the screen collects the effect; if the ViewModel is cleared
            // first, the coroutine is cancelled and the result is dropped.
            _effects.send(Effect.EditDeletedResult(result))
        }
    }
}
