/*
 * Drives a login and registration screen. Intents from the UI enter through handleIntent and
 * update an immutable LoginState held in a MutableStateFlow. One-shot effects such as snackbars
 * and navigation leave through a rendezvous channel exposed as a Flow. On creation it listens to a
 * Firestore document, caches it in Preferences and sets configReady. Login reads that cached model
 * to choose between a direct Firestore query and AuthApi, and both paths end in
 * handleLoginSuccess, which writes session data before emitting success and navigation.
 */
package com.telbevel.login.demo.screens.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.cricket.util.Constants
import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.auth.UserInfoFirebase
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.DeleteRecordsRepo
import com.telbevel.login.demo.domain.auth.AuthApi
import com.telbevel.login.demo.isNetworkAvailable
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class LoginViewModel(
    internal val preferences: Preferences,
    private val deleteRecordsRepo: DeleteRecordsRepo,
    private val authApi: AuthApi
) : ViewModel() {

    /**
     * Writable inside the module, while the UI reads only the read-only uiStateFlow view below.
     */
    internal val uiState = MutableStateFlow(LoginState())
    val uiStateFlow: StateFlow<LoginState> = uiState.asStateFlow()

    /**
     * Holds only the snapshot collector started by observeAppData; cancelling it before
     * relaunching keeps a single Firestore listener alive.
     */
    private var loginJob: Job? = null

    /**
     * With RENDEZVOUS nothing is buffered, so each send suspends the sending coroutine until a
     * collector receives it, and receiveAsFlow hands each effect to exactly one collector.
     */
    private val effectChannel = Channel<LoginEffect>(Channel.RENDEZVOUS)
    val effectFlow: Flow<LoginEffect> = effectChannel.receiveAsFlow()

    init {
        // Starts at construction so configReady can settle before the user submits the form.
        observeAppData()
    }

    fun handleIntent(intent: LoginIntent) {
        when (intent) {
            is LoginIntent.OnUserNameChanged -> {
                // The error flag follows emptiness on every keystroke: clearing the field to ""
                // sets userNameError to true, and typing "a" clears it.
                uiState.update { it.copy(userName = intent.value, userNameError = intent.value.isEmpty()) }
            }
            is LoginIntent.OnPasswordChanged -> {
                uiState.update { it.copy(password = intent.value, passwordError = intent.value.isEmpty()) }
            }
            is LoginIntent.OnConfirmPasswordChanged -> {
                uiState.update { it.copy(confirmPassword = intent.value, confirmPasswordError = intent.value.isEmpty()) }
            }
            is LoginIntent.OnSecureCodeChanged -> {
                uiState.update { it.copy(secureCode = intent.value, secureCodeError = intent.value.isEmpty()) }
            }
            // Login and register take no arguments; they read the typed fields from the current
            // state.
            LoginIntent.OnLoginClicked -> login()
            LoginIntent.OnRegisterClicked -> register()
            LoginIntent.TogglePasswordVisibility -> {
                uiState.update { it.copy(passwordVisible = !it.passwordVisible) }
            }
            LoginIntent.ToggleConfirmPasswordVisibility -> {
                uiState.update { it.copy(confirmPasswordVisible = !it.confirmPasswordVisible) }
            }
            LoginIntent.ToggleRegisteringMode -> {
                uiState.update { it.copy(isRegistering = !it.isRegistering) }
            }
            LoginIntent.OnForgotPasswordClicked -> {
                uiState.update { it.copy(showForgotPasswordDialog = true) }
            }
            is LoginIntent.OnResetPasswordConfirmed -> resetPassword(intent.userName, intent.newPassword)
            LoginIntent.DismissForgotPasswordDialog -> {
                uiState.update { it.copy(showForgotPasswordDialog = false) }
            }
            // Triggered by the screen to prefill fields from the stored account, when that option
            // is enabled.
            LoginIntent.LoadInitialData -> restoreSavedCredentials()
        }
    }

    private fun isMatchingCredential(first: String, second: String): Boolean {
        // True only when both strings are non-empty and equal, e.g. ("abc","abc") gives true,
        // ("abc","abd") gives false and ("","") gives false.
        return first.orEmpty() != "" && second.orEmpty() != "" && first.orEmpty() == second.orEmpty();
    }

    //Application Ads Observe
    private fun observeAppData() {
        loginJob?.cancel()
        loginJob = viewModelScope.launch {
            // Reset on each run so the UI waits until this coroutine reports readiness again.
            uiState.update { it.copy(configReady = false) }

            // Without a network the listener is skipped and the screen is marked ready at once,
            // leaving any previously cached model in place.
            if (!isNetworkAvailable()) {
                uiState.update { it.copy(configReady = true) }
                return@launch
            }

            // snapshots is a continuous Flow; collectLatest cancels handling of an older snapshot
            // if a newer one arrives during the save.
            Firebase.firestore.document(Constants.applicationAdsDocumentPath())
                .snapshots
                .catch { error ->
                    error.printStackTrace()
                    // After an error the flow completes, but configReady is still set so the
                    // screen is not blocked.
                    uiState.update { state -> state.copy(configReady = true) }
                }
                .collectLatest { snapshot ->
                    if (snapshot.exists) {
                        // Only an existing document overwrites the cached model; a missing one
                        // keeps the old cache yet still marks the screen ready.
                        preferences.saveApplicationModel(snapshot.data<ApplicationModel>())
                    }
                    uiState.update { state -> state.copy(configReady = true) }
                }
        }
    }

    private fun restoreSavedCredentials() {
        viewModelScope.launch {
            try {
                if (!preferences.getShowLoginCredentials()) return@launch
                // "UserID" holds the uuid written by handleLoginSuccess, and it is used here as
                // the document id.
                val savedUserName = preferences.getString("UserID", "")
                if (savedUserName.isEmpty()) return@launch

                val firestore = Firebase.firestore
                val userDoc = firestore.collection("ElbeZa_DeviceList")
                    .document(savedUserName)
                    .get()

                if (userDoc.exists) {
                    val userInfo: UserInfoFirebase = userDoc.data()
                    // Both the user name and the password fields are filled from the stored
                    // document.
                    uiState.update { it.copy(userName = userInfo.userName, password = userInfo.password) }
                }
            } catch (e: Exception) {
                // Any failure is printed and ignored, so the fields keep their current values.
                e.printStackTrace()
            }
        }
    }

    private fun login() {
        // Validation runs synchronously before any coroutine starts; only the first empty field is
        // flagged, because an empty user name returns before the password is checked.
        val currentState = uiStateFlow.value
        val currentUserName = currentState.userName
        val currentPassword = currentState.password

        if (currentUserName.isEmpty()) {
            uiState.update { it.copy(userNameError = true) }
            return
        }

        if (currentPassword.isEmpty()) {
            uiState.update { it.copy(passwordError = true) }
            return
        }

        viewModelScope.launch {
            // Every exit path of this coroutine below, including handleLoginSuccess, clears
            // isLoading again.
            uiState.update { it.copy(isLoading = true) }

            if (!isNetworkAvailable()) {
                effectChannel.send(LoginEffect.ShowSnackbar("No internet connection,Please try again later."))
                uiState.update { it.copy(isLoading = false) }
                return@launch
            }

            val appModel = preferences.getApplicationModel()
            // When no model has been cached, the server counts as active and the AuthApi path is
            // used; only an explicit false switches to querying Firestore directly.
            val isServerActive = appModel?.isServerActiveKey ?: true

            if (!isServerActive) {
                val snap = Firebase.firestore.collection("ElbeZa_DeviceList")
                    .where {
                        ("userName" equalTo currentUserName) and
                        ("password" equalTo currentPassword)
                    }
                    .limit(1)
                    .get()

                val userDoc = snap.documents.firstOrNull()
                val userInfoFirebase: UserInfoFirebase? = userDoc?.data<UserInfoFirebase>()
                // Three cases share this test: no match shows "No User Found", an active match
                // logs in, and an inactive match falls to the else branch.
                if (userInfoFirebase == null || userInfoFirebase.isActive) {
                    if (userInfoFirebase != null) {
                        val userInfo = UserInfo(
                            isActive = userInfoFirebase.isActive,
                            userName = userInfoFirebase.userName,
                            uuid = userInfoFirebase.uuid,
                            licenseCount = userInfoFirebase.deviceCount,
                            loginDeviceCount = userInfoFirebase.loginDeviceCount,
                            isDemoUser = userInfoFirebase.isDemoUser,
                            isBackupRestore = userInfoFirebase.isBackupRestore,
                            expireDate = userInfoFirebase.expireDate ?: ""
                        )
                        handleLoginSuccess(currentUserName, currentPassword, userInfo)
                        return@launch
                    }
                    effectChannel.send(LoginEffect.ShowSnackbar("No User Found,Please try again later."))
                } else {
                    effectChannel.send(LoginEffect.ShowSnackbar("User is not active, please contact support."))
                }
                uiState.update { it.copy(isLoading = false) }
            } else {
                // Any state other than Success or Error only stops the spinner, with no message.
                when (val result = authApi.fetchUserInfo(currentUserName, currentPassword)) {
                    is RequestState.Error -> {
                        effectChannel.send(LoginEffect.ShowSnackbar(result.message))
                        uiState.update { it.copy(isLoading = false) }
                    }
                    is RequestState.Success -> handleLoginSuccess(currentUserName, currentPassword, result.data)
                    else -> {
                        uiState.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }

    private suspend fun handleLoginSuccess(username: String, password: String, userInfo: UserInfo) {
        val now: Clock = Clock.System
        // Stored as epoch milliseconds.
        preferences.setLastLoginTimestamp(now.now().toEpochMilliseconds())

        val isChanged = preferences.getString("UserID", "") != userInfo.uuid
        if (isChanged) {
            deleteRecordsRepo.countTransactionRecords()
        }

        val demoUser = userInfo.isDemoUser
        // The real demo flag is kept under "IsDemo", with "IsPaidVersion" as its inverse, while
        // the UserInfo saved by login always has isDemoUser forced to false.
        preferences.putBoolean("IsDemo", demoUser)
        val updateUser = userInfo.copy(isDemoUser = false)
        preferences.login(updateUser)
        preferences.putString("UserID", userInfo.uuid)
        preferences.putBoolean("IsPaidVersion", !demoUser)

        // Completes before "IsUserLogin" is set, so that flag is written only after this step
        // returns.
        onSuccessNew(username, password, updateUser, demoUser)
        preferences.putBoolean("IsUserLogin", true)
        uiState.update { it.copy(isLoading = false) }
        // Because the channel is rendezvous, each send waits for the collector; the 280 ms pause
        // gives the snackbar time to appear before navigation.
        effectChannel.send(LoginEffect.ShowSnackbar("Login Successful"))
        delay(280)
        effectChannel.send(LoginEffect.NavigateToHome)
    }

    private suspend fun onSuccessNew(username: String, password: String, userInfo: UserInfo, demoUser: Boolean) {
        // Runs on the Default dispatcher, and handleLoginSuccess suspends until it finishes.
        withContext(Dispatchers.Default) {
            LoginViewModelOnSuccessNew2(userInfo, demoUser, username, password).invokeTyped(this)
        }
    }

    private fun register() {
        val currentState = uiStateFlow.value
        val currentUserName = currentState.userName
        val currentPassword = currentState.password
        val currentConfirmPassword = currentState.confirmPassword
        val currentSecureCode = currentState.secureCode

        // All four flags are set in one update so every invalid field shows at once; the confirm
        // flag is true when the confirmation is empty or differs, e.g. password "a1" with
        // confirmation "a2".
        uiState.update {
            it.copy(
                userNameError = currentUserName.isEmpty(),
                passwordError = currentPassword.isEmpty(),
                confirmPasswordError = currentConfirmPassword.isEmpty() ||
                        !isMatchingCredential(currentPassword, currentConfirmPassword),
                secureCodeError = currentSecureCode.isEmpty()
            )
        }

        // Reads back the flags just written and stops if any is set.
        if (uiStateFlow.value.userNameError ||
            uiStateFlow.value.passwordError ||
            uiStateFlow.value.confirmPasswordError ||
            uiStateFlow.value.secureCodeError) return

        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }

            if (!isNetworkAvailable()) {
                effectChannel.send(LoginEffect.ShowSnackbar("No internet connection,Please try again later."))
                uiState.update { it.copy(isLoading = false) }
                return@launch
            }
            
            // Registration goes through changePassword with the secure code; on success, only the
            // confirmation and code are cleared, so the user name and password remain for the
            // login form and the mode switches back to login.
            when (val result = authApi.changePassword(currentUserName, currentPassword, currentSecureCode)) {
                is RequestState.Success -> {
                    uiState.update {
                        it.copy(
                            confirmPassword = "",
                            secureCode = "",
                            isLoading = false,
                            isRegistering = false
                        )
                    }
                    effectChannel.send(LoginEffect.ShowSnackbar("Registration Successful, please login to continue"))
                }
                is RequestState.Error -> {
                    effectChannel.send(LoginEffect.ShowSnackbar(result.message))
                    uiState.update { it.copy(isLoading = false) }
                }
                else -> {
                    uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Leaves isLoading and the dialog flag untouched; the dialog is dismissed only by its own
     * intent.
     */
    private fun resetPassword(userName: String, password: String) {
        viewModelScope.launch {

            if (!isNetworkAvailable()) {
                effectChannel.send(LoginEffect.ShowSnackbar("No internet connection,Please try again later."))
                return@launch
            }

            // Firestore is updated only after revokeSession succeeds, and the record is matched by
            // user name alone.
            when (val result = authApi.revokeSession(userName, password)) {
                is RequestState.Success -> {
                    val querySnapshot = Firebase.firestore.collection("ElbeZa_DeviceList")
                        .where { "userName" equalTo userName }
                        .limit(1)
                        .get()
                    
                    // When no record matches, nothing is written, yet the success message below is
                    // still sent.
                    if (querySnapshot.documents.isNotEmpty()) {
                        val docRef = querySnapshot.documents.first().reference
                        docRef.updateFields {
                            "password" to password
                        }
                    }

                    effectChannel.send(LoginEffect.ShowSnackbar("Password reset successfully."))
                    // Launches its own coroutine, and refills the fields only when showing saved
                    // credentials is enabled and a UserID is stored.
                    restoreSavedCredentials()
                }
                is RequestState.Error -> {
                    effectChannel.send(LoginEffect.ShowSnackbar(result.message))
                }
                else -> {}
            }
        }
    }

}
