package com.telbevel.login.demo.screens.home.more.setting

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import com.telbevel.login.demo.data.auth.repo.UserRepositoryImpl
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.more.setting.viewmodel.SettingViewModel
import java.nio.file.Files
import java.util.concurrent.Executors
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

/** J58-J60: each setting is written by its setter and read back under its own name. */
class SettingViewModelTest {
    private val mainThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private lateinit var vm: SettingViewModel

    private fun <T> Flow<T>.await(value: T) = runBlocking { withTimeout(10_000) { first { it == value } } }

    @BeforeTest
    fun setUp() {
        Dispatchers.setMain(mainThread)
        val prefs = Preferences(PreferenceDataStoreFactory.create { Files.createTempDirectory("prefs").resolve("s.preferences_pb").toFile() })
        vm = SettingViewModel(prefs, UserRepositoryImpl(io.ktor.client.HttpClient(), prefs))
    }

    @AfterTest
    fun tearDown() {
        vm.viewModelScope.cancel()
        Dispatchers.resetMain()
        mainThread.close()
    }

    @Test
    fun eachSwitchReadsItsOwnSetting() {
        vm.setMatchIsClassicUi(true)
        vm.matchClassicUi.await(true)
        vm.setPartySelection(true)
        vm.partySelection.await(true)
        vm.setSessionYes(true)
        vm.sessionEnabled.await(true)
        vm.setTenDayData(false)
        vm.tenDayData.await(false)
        vm.saveSmartAmount(false)
        vm.smartAmount.await(false)
        vm.saveAmountList(listOf("500", "1000"))
        vm.amountList.await(listOf("500", "1000"))
        vm.setWinColor(0xFF2E7D32)
        vm.winColor.await(0xFF2E7D32)
    }
}
