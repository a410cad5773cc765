package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.screens.home.more.setting.SettingsScreenSettingsScreenClosure4x1x1
import com.telbevel.login.demo.screens.home.more.setting.viewmodel.SettingViewModel
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

/**
 * The settings through SettingViewModel: each value is read back under the name its reader
 * (the soda screens, login, restore, App) uses, then from the switch's own StateFlow.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class SettingViewModelTest {
    private lateinit var device: SignedInDevice
    private lateinit var vm: SettingViewModel

    @BeforeTest
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        device = SignedInDevice(SignedInDevice.newAccount())
        vm = SettingViewModel(device.preferences, device.userRepository)
    }

    @AfterTest
    fun tearDown() {
        vm.viewModelScope.cancel()
        Dispatchers.resetMain()
        System.clearProperty("connectivity.url")
    }

    /**
     * Waits until [read] gives [expected]. Each read is a fresh one, as the readers make it: a
     * subscription begun while the setter's write is still running can miss that write, so the
     * view model's StateFlows are subscribed only once the writes are in.
     */
    private suspend fun <T> settles(expected: T, read: suspend () -> T) =
        assertEquals(expected, withTimeout(10_000) { var v = read(); while (v != expected) { delay(20); v = read() }; v })

    private suspend fun <T> shows(expected: T, state: kotlinx.coroutines.flow.StateFlow<T>) =
        assertEquals(expected, withTimeout(10_000) { state.first { it == expected } })

    @Test
    fun eachEntrySwitchReachesItsReader() = runBlocking {
        val prefs = device.preferences
        // Every value is the opposite of what is stored before the first change.
        vm.setMatchIsClassicUi(true)
        vm.setSessionIsClassicUi(true)
        vm.setPartySelection(true)
        vm.setSessionYes(true)
        vm.saveSmartAmount(true)
        vm.setShowLoginCredentials(false)
        vm.setTenDayData(false)
        settles(true) { prefs.matchIsClassicUIFlow.first() }
        settles(true) { prefs.getSessionIsClassicUIFlow().first() }
        settles(true) { prefs.partyCodeFlow.first() }
        settles(true) { prefs.sessionSodaYesFlow.first() }
        settles(true) { prefs.smartAmountFlow.first() }
        settles(false) { prefs.getShowLoginCredentials() }
        settles(false) { prefs.getIsTenDayData() }

        shows(true, vm.matchClassicUi)
        shows(true, vm.sessionClassicUi)
        shows(true, vm.partySelection)
        shows(true, vm.sessionEnabled)
        shows(true, vm.smartAmount)
        shows(false, vm.showLoginCredentials)
        shows(false, vm.tenDayData)
    }

    @Test
    fun quickAmountButtonsReachTheSodaScreens() = runBlocking {
        vm.saveAmountList(listOf("500", "1000", "5000"))
        settles(listOf("500", "1000", "5000")) { device.preferences.amountListFlow.first() }
        shows(listOf("500", "1000", "5000"), vm.amountList)
    }

    @Test
    fun winAndLossColoursReachTheApp() = runBlocking {
        vm.setWinColor(0xFF2E7D32)
        vm.setLossColor(0xFFC62828)
        settles(0xFF2E7D32) { device.preferences.winColorFlow.first() }
        settles(0xFFC62828) { device.preferences.lossColorFlow.first() }
        shows(0xFF2E7D32, vm.winColor)
        shows(0xFFC62828, vm.lossColor)
    }

    @Test
    fun editAndDeleteByMasterIsSetForTheAccount() = runBlocking {
        vm.editDeletedChange("2468", true)
        assertEquals(SettingViewModel.Effect.EditDeletedResult(RequestState.Success(true)), withTimeout(20_000) { vm.effects.first() })
        assertEquals(true, (device.authApi.fetchUserInfo(device.user, "pw") as RequestState.Success).data.editDeleteByMaster)

        // On success the screen flips the stored flag (its snackbar then waits to be dismissed).
        val shown = launch { SettingsScreenSettingsScreenClosure4x1x1(device.preferences, SnackbarHostState()).invoke(this) }
        settles(true) { device.preferences.getLoginResponse()?.editDeleteByMaster }
        shown.cancel()
    }
}
