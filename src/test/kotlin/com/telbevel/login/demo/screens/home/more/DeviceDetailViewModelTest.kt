package com.telbevel.login.demo.screens.home.more

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.LocalIsDark
import com.telbevel.login.demo.LocalThemeMode
import com.telbevel.login.demo.data.auth.repo.DeviceDetail
import com.telbevel.login.demo.screens.home.more.profile.DeviceDetailViewModel
import com.telbevel.login.demo.screens.home.more.profile.DeviceList
import com.telbevel.login.demo.theme.ThemeMode
import java.util.concurrent.Executors
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

/** Managing the account's devices through DeviceDetailViewModel, on the sign-in stand-in. */
class DeviceDetailViewModelTest {
    private val mainThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private lateinit var first: SignedInDevice
    private lateinit var second: SignedInDevice
    private lateinit var vm: DeviceDetailViewModel

    @BeforeTest
    fun setUp() {
        // A real thread: the list's loading pause is a real delay.
        Dispatchers.setMain(mainThread)
        val user = SignedInDevice.newAccount()
        first = SignedInDevice(user)
        second = SignedInDevice(user)
        vm = DeviceDetailViewModel(first.userRepository)
    }

    @AfterTest
    fun tearDown() {
        // The sharing's stop timer runs on the main thread: it must end before Main is reset.
        runBlocking { vm.viewModelScope.coroutineContext.job.cancelAndJoin() }
        Dispatchers.resetMain()
        mainThread.close()
        System.clearProperty("connectivity.url")
    }

    /** The list the screen shows once it holds what [done] asks. */
    private suspend fun devices(done: (List<DeviceDetail>) -> Boolean = { true }): List<DeviceDetail> = withTimeout(20_000) {
        vm.loadDeviceDetail()
        (vm.deviceDetail.first { it is RequestState.Success && done(it.data) } as RequestState.Success).data
    }

    private suspend fun secondDevice(): DeviceDetail = devices().single { it.deviceId == second.preferences.getDeviceId() }

    private suspend fun nextEffect() = withTimeout(20_000) { vm.effects.first() }

    @Test
    fun listsTheAccountsDevicesUnderTheIdsMoreShows() = runBlocking {
        val list = devices { it.size == 2 }
        // More's Device ID row copies this id: it is the one the service knows this device by.
        val firstId = first.preferences.getDeviceId()
        assertEquals(firstId, first.preferences.getDeviceId())
        assertEquals(setOf(firstId, second.preferences.getDeviceId()), list.map { it.deviceId }.toSet())
        assertEquals(firstId, list.single { it.isMaster }.deviceId)
    }

    @Test
    fun masterMovesToTheDeviceChosenWithTheSecureCode() = runBlocking {
        val secondId = second.preferences.getDeviceId()
        vm.requestMasterChange(secondId, "2468")
        assertEquals(DeviceDetailViewModel.Effect.IsMasterResult(RequestState.Success(true)), nextEffect())
        assertEquals(secondId, devices { list -> list.single { it.isMaster }.deviceId == secondId }.single { it.isMaster }.deviceId)
    }

    @Test
    fun modifyRightsAreTakenFromADevice() = runBlocking<Unit> {
        val target = secondDevice()
        vm.requestCurdChange(target.deviceId, target.deviceName, false)
        assertEquals(DeviceDetailViewModel.Effect.IsCurdResult(RequestState.Success(true)), nextEffect())
        devices { list -> list.single { it.deviceId == target.deviceId }.isCrud == false }
    }

    @Test
    fun aDeactivatedDeviceCannotSignInAgain() = runBlocking {
        val target = secondDevice()
        vm.requestActiveChange(target.deviceId, target.deviceName, false)
        assertEquals(false, assertIs<DeviceDetailViewModel.Effect.IsActiveResult>(nextEffect()).result.getSuccessData().isActive)
        devices { list -> list.single { it.deviceId == target.deviceId }.isDeviceActive == false }
        assertEquals(RequestState.Error("This device has been deactivated"), second.authApi.fetchUserInfo(second.user, "pw"))
    }

    /** This device can't deactivate itself: its own IsActive chip gives the first commit's message and changes nothing. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun thisDeviceCannotDeactivateItself() = runComposeUiTest {
        val mine = runBlocking { first.preferences.getDeviceId() }
        val row = runBlocking { devices { it.size == 2 } }.indexOfFirst { it.deviceId == mine }
        setContent {
            CompositionLocalProvider(LocalThemeMode provides ThemeMode.LIGHT, LocalIsDark provides false) {
                DeviceList(true, {}, viewModel = vm, preferences = first.preferences)
            }
        }
        waitUntil(timeoutMillis = 20_000) { onAllNodesWithText("IsActive").fetchSemanticsNodes().size == 2 }
        onAllNodesWithText("IsActive")[row].performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Cannot perform this action on the same device.").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(true, runBlocking { devices() }.single { it.deviceId == mine }.isDeviceActive)
    }
}
