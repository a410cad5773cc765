package com.telbevel.login.demo.screens.login.viewmodel

import com.telbevel.login.demo.data.auth.SignInFixture
import com.telbevel.login.demo.data.auth.createClient
import com.telbevel.login.demo.data.auth.repo.AuthApiImpl
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.DeleteRecordsRepo
import io.ktor.client.engine.cio.CIO
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

/** The log-in screen's jobs through LoginViewModel, against the sign-in stand-in. */
class LoginViewModelTest {
    private val client = createClient(CIO.create())

    private val noRecords = object : DeleteRecordsRepo {
        override suspend fun countMatchRecords() = 0
        override suspend fun countTransactionRecords() = 0
        override suspend fun getResultsAndCount() = emptyList<ResultTblModel>() to 0
    }

    @BeforeTest
    fun mainDispatcher() = Dispatchers.setMain(Dispatchers.Unconfined)

    @AfterTest
    fun resetMainDispatcher() = Dispatchers.resetMain()

    private fun viewModel(preferences: Preferences) =
        LoginViewModel(preferences, noRecords, AuthApiImpl(client, preferences))

    private fun LoginViewModel.type(userName: String, password: String) {
        handleIntent(LoginIntent.OnUserNameChanged(userName))
        handleIntent(LoginIntent.OnPasswordChanged(password))
    }

    private suspend fun LoginViewModel.nextEffect(): LoginEffect = withTimeout(20_000) { effectFlow.first() }

    private suspend fun LoginViewModel.snackbar(): String = (nextEffect() as LoginEffect.ShowSnackbar).message

    private suspend fun LoginViewModel.logIn(userName: String, password: String): String {
        type(userName, password)
        handleIntent(LoginIntent.OnLoginClicked)
        return snackbar()
    }

    @Test
    fun logInWithRightPasswordStoresTheDemoUserAndGoesHome() = runBlocking {
        val user = SignInFixture.newAccount(password = "pw1")
        val preferences = SignInFixture.preferences()
        val vm = viewModel(preferences)
        assertEquals("Login Successful", vm.logIn(user, "pw1"))
        assertEquals(LoginEffect.NavigateToHome, vm.nextEffect())
        assertTrue(preferences.getBoolean("IsUserLogin", false))
        assertTrue(preferences.getBoolean("IsDemo", false))
        assertFalse(preferences.getBoolean("IsPaidVersion", true))
    }

    @Test
    fun logInWithWrongPasswordShowsTheServersMessage() = runBlocking {
        val user = SignInFixture.newAccount(password = "pw1")
        val preferences = SignInFixture.preferences()
        assertEquals("Invalid username or password", viewModel(preferences).logIn(user, "nope"))
        assertFalse(preferences.getBoolean("IsUserLogin", false))
    }

    @Test
    fun logInWithAnEmptyFieldMarksItAndSendsNothing() {
        val vm = viewModel(SignInFixture.preferences())
        vm.type("someone", "")
        vm.handleIntent(LoginIntent.OnLoginClicked)
        assertTrue(vm.uiStateFlow.value.passwordError)
        assertFalse(vm.uiStateFlow.value.isLoading)
    }

    @Test
    fun registerWithSecureCodeSetsThePassword() = runBlocking {
        val user = SignInFixture.newAccount(secureCode = "1357", password = null)
        val vm = viewModel(SignInFixture.preferences())
        vm.handleIntent(LoginIntent.ToggleRegisteringMode)
        vm.type(user, "first")
        vm.handleIntent(LoginIntent.OnConfirmPasswordChanged("first"))
        vm.handleIntent(LoginIntent.OnSecureCodeChanged("1357"))
        vm.handleIntent(LoginIntent.OnRegisterClicked)
        assertEquals("Registration Successful, please login to continue", vm.snackbar())
        assertFalse(vm.uiStateFlow.value.isRegistering)
        assertEquals("Login Successful", vm.logIn(user, "first"))
    }

    @Test
    fun resetForgottenPasswordLetsTheNewOneIn() = runBlocking {
        val user = SignInFixture.newAccount(password = "old")
        val vm = viewModel(SignInFixture.preferences())
        vm.handleIntent(LoginIntent.OnResetPasswordConfirmed(user, "new"))
        assertEquals("Password reset successfully.", vm.snackbar())
        assertEquals("Login Successful", vm.logIn(user, "new"))
    }

    @Test
    fun savedCredentialsAreFilledInOnTheNextStart() = runBlocking {
        val user = SignInFixture.newAccount(password = "pw2")
        val preferences = SignInFixture.preferences()
        val first = viewModel(preferences)
        assertEquals("Login Successful", first.logIn(user, "pw2"))
        assertEquals(LoginEffect.NavigateToHome, first.nextEffect())

        val next = viewModel(preferences)
        next.handleIntent(LoginIntent.LoadInitialData)
        val state = withTimeout(10_000) { next.uiStateFlow.first { it.userName.isNotEmpty() } }
        assertEquals(user to "pw2", state.userName to state.password)
    }
}
