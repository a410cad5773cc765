package com.telbevel.login.demo.screens.home.more

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.telbevel.login.demo.NetworkConnectivityObserver
import com.telbevel.login.demo.data.AppDatabase
import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.data.auth.SignInFixture
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.auth.createClient
import com.telbevel.login.demo.data.auth.repo.AuthApiImpl
import com.telbevel.login.demo.data.delete.DeleteRecordsRepoImpl
import com.telbevel.login.demo.data.repository.MainRepoImpl
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.MainViewModel
import com.telbevel.login.demo.screens.login.viewmodel.LoginEffect
import com.telbevel.login.demo.screens.login.viewmodel.LoginIntent
import com.telbevel.login.demo.screens.login.viewmodel.LoginViewModel
import io.ktor.client.engine.cio.CIO
import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

/** The rule that raises the subscription-expiry alert (MainViewModel.getAndroidDeviceId). */
@OptIn(ExperimentalCoroutinesApi::class)
class ExpiryAlertTest {
    private val dir = File(System.getProperty("java.io.tmpdir"), "expiry-test-${System.nanoTime()}").apply { mkdirs() }
    private val db = Room.databaseBuilder<AppDatabase>(File(dir, "test.db").path).setDriver(BundledSQLiteDriver()).build()
    private val preferences = Preferences(PreferenceDataStoreFactory.create { File(dir, "test.preferences_pb") })
    private val viewModel: MainViewModel

    init {
        // Main never runs here, so the view model's own start-up check stays out of the way.
        Dispatchers.setMain(StandardTestDispatcher())
        viewModel = MainViewModel(
            MainRepoImpl(db.partyDao(), db.partyGameDao(), db.resultDao(), db.transactionDao(), db.ledgerDao(), db.hawalaDao()),
            preferences, NetworkConnectivityObserver()
        )
    }

    @AfterTest
    fun tearDown() {
        viewModel.viewModelScope.cancel()
        Dispatchers.resetMain()
        db.close()
        dir.deleteRecursively()
    }

    private suspend fun paidUntil(days: Int) {
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        preferences.login(UserInfo(uuid = "u1", isDemoUser = false, expireDate = today.plus(DatePeriod(days = days)).toString()))
        preferences.putBoolean("IsPaidVersion", true)
    }

    /** The alert the check raises for a screen that is listening, or null. */
    private suspend fun check(): MainViewModel.UiEvent? = coroutineScope {
        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.uiEventFlow.first() }
        viewModel.getAndroidDeviceId(preferences)
        yield()
        if (event.isCompleted) event.await() else null.also { event.cancel() }
    }

    @Test
    fun nearExpiryWarnsOnceADayAndExpiryEndsThePaidPlan() = runBlocking {
        paidUntil(3)
        val warning = MainViewModel.UiEvent.ShowExpiryAlert(
            "Plan Expiration Notice", "Your plan expires in 3 days. Renew now to keep enjoying premium features.", "OK", "Later"
        )
        assertEquals(warning, check())
        assertEquals(null, check())

        paidUntil(-1)
        assertEquals("Renew Now", (check() as MainViewModel.UiEvent.ShowExpiryAlert).positiveText)
        assertFalse(preferences.getBoolean("IsPaidVersion", true))
    }

    @Test
    fun theSeededExpiringAccountsLogInRaisesTheWarning() = runBlocking {
        // The log-in screen runs its jobs at once; the view model's start-up check stays queued.
        Dispatchers.setMain(Dispatchers.Unconfined)
        preferences.saveApplicationModel(ApplicationModel(cricketHisabApi = SignInFixture.baseUrl))
        val login = LoginViewModel(preferences, DeleteRecordsRepoImpl(db.cleanupDao()), AuthApiImpl(createClient(CIO.create()), preferences))
        login.handleIntent(LoginIntent.OnUserNameChanged("expiring"))
        login.handleIntent(LoginIntent.OnPasswordChanged("expiring123"))
        login.handleIntent(LoginIntent.OnLoginClicked)
        assertEquals(LoginEffect.ShowSnackbar("Login Successful"), withTimeout(20_000) { login.effectFlow.first() })

        // accounts.txt gives it +10: ten days from the day of log-in.
        assertEquals("Your plan expires in 10 days. Renew now to keep enjoying premium features.", (check() as MainViewModel.UiEvent.ShowExpiryAlert).message)
        assertFalse(preferences.getBoolean("IsPaidVersion", true))
    }
}
