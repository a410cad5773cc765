package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.screens.home.more.profile.ChangePasswordResult
import com.telbevel.login.demo.screens.home.more.profile.ProfileScreenProfileScreenClosure14x1x1x13x1x1
import com.telbevel.login.demo.screens.home.more.profile.ProfileScreenProfileScreenClosure8x1x1
import com.telbevel.login.demo.screens.home.more.profile.ProfileViewModel
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.MemoryStore
import dev.gitlive.firebase.firestore.firestore
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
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
import signin.SignInServer

/** The profile's jobs through ProfileViewModel and the profile's own closures, on the sign-in stand-in. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class ProfileViewModelTest {
    private lateinit var device: SignedInDevice
    private lateinit var vm: ProfileViewModel

    @BeforeTest
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        device = SignedInDevice(SignedInDevice.newAccount())
        vm = ProfileViewModel(device.authApi, device.preferences, device.userRepository)
    }

    @AfterTest
    fun tearDown() {
        vm.viewModelScope.cancel()
        Dispatchers.resetMain()
        System.clearProperty("connectivity.url")
    }

    private suspend fun nextEffect() = withTimeout(20_000) { vm.effects.first() }

    @Test
    fun profileShowsTheSignedInDemoAccount() = runBlocking {
        val info = device.preferences.getLoginResponseFlow().first()!!
        assertEquals(device.user, info.userName)
        assertTrue(info.uuid.isNotEmpty())
        assertFalse(device.preferences.getBooleanFlow("IsPaidVersion", false).first())
    }

    @Test
    fun passwordChangesWithTheRightCurrentOneAndANewOneOnlyAndOutlivesARestart() = runBlocking {
        vm.changePassword("wrong", "pw2")
        assertEquals(ProfileViewModel.Effect.PasswordChanged(ChangePasswordResult.Error("Old password is incorrect")), nextEffect())
        vm.changePassword("pw", "")
        assertEquals(ProfileViewModel.Effect.PasswordChanged(ChangePasswordResult.Error("Password is required")), nextEffect())

        vm.changePassword("pw", "pw2")
        assertEquals(ProfileViewModel.Effect.PasswordChanged(ChangePasswordResult.Success()), nextEffect())
        val uuid = device.preferences.getLoginResponse()!!.uuid
        assertEquals("pw2", Firebase.firestore.collection("ElbeZa_DeviceList").document(uuid).get().get<String>("password"))

        // The service keeps the new password and this device's session across its restart.
        SignInServer.stop()
        SignInServer.ensureStarted()
        assertTrue(device.userRepository.getDevices() is RequestState.Success)
        assertTrue(device.authApi.fetchUserInfo(device.user, "pw2") is RequestState.Success)

        // Firestore keeps the device's document across its restart too, so the next change finds it.
        MemoryStore.load()
        vm.changePassword("pw2", "pw3")
        assertEquals(ProfileViewModel.Effect.PasswordChanged(ChangePasswordResult.Success()), nextEffect())
    }

    @Test
    fun backupSwitchTurnsCloudBackupOnForTheAccount() = runBlocking {
        val uuid = device.preferences.getLoginResponse()!!.uuid
        vm.isBackupChange(uuid, device.preferences.getDeviceId(), true)
        assertEquals(ProfileViewModel.Effect.IsBackupResult(RequestState.Success(true)), nextEffect())
        assertEquals(true, (device.authApi.fetchUserInfo(device.user, "pw") as RequestState.Success).data.isBackupRestore)

        // On success the screen flips the stored flag (its snackbar then waits to be dismissed).
        val shown = launch { ProfileScreenProfileScreenClosure8x1x1(device.preferences, SnackbarHostState(), mutableStateOf(false)).invoke(this) }
        withTimeout(10_000) { while (device.preferences.getLoginResponse()?.isBackupRestore != true) delay(20) }
        shown.cancel()
    }

    @Test
    fun logoutClearsTheSessionBeforeLeaving() = runBlocking {
        var left = false
        ProfileScreenProfileScreenClosure14x1x1x13x1x1(device.preferences) { left = true }.invoke(this)
        assertTrue(left)
        assertFalse(device.preferences.getBoolean("IsUserLogin", true))
        assertNull(device.preferences.getLoginResponse())
    }
}
