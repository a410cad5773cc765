package com.telbevel.login.demo.screens.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telbevel.login.demo.screens.login.viewmodel.LoginEffect
import com.telbevel.login.demo.screens.login.viewmodel.LoginIntent
import com.telbevel.login.demo.screens.login.viewmodel.LoginState
import com.telbevel.login.demo.screens.login.viewmodel.LoginViewModel
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import com.telbevel.login.demo.screens.login.`ComposableSingletons$LoginScreenKt` as Singletons

// This file is not named LoginScreen.kt: the Compose compiler would then generate a class named
// ComposableSingletons$LoginScreenKt, which ComposableSingletonsLoginScreenKt.kt declares already.

/**
 * Log-in / register screen: collects [LoginViewModel]'s state, sends the user's actions to it as
 * [LoginIntent]s and acts on its [LoginEffect]s.
 */
@Composable
fun LoginScreen(
    onNavigateToHome: () -> Unit,
    viewModel: LoginViewModel = koinViewModel(),
) {
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    LaunchedEffect(Unit) {
        viewModel.handleIntent(LoginIntent.LoadInitialData)
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                // The snackbar runs on its own, so the next effect is taken at once.
                is LoginEffect.ShowSnackbar -> launch { snackbarHostState.showSnackbar(effect.message) }
                LoginEffect.NavigateToHome -> onNavigateToHome()
            }
        }
    }

    LoginContent(state, viewModel::handleIntent, snackbarHostState)
}

@Composable
fun LoginContent(
    state: LoginState,
    onIntent: (LoginIntent) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            MorphingBlobBox(Modifier.size(260.dp).align(Alignment.TopCenter))
            Column(
                modifier = Modifier.widthIn(max = 420.dp).verticalScroll(rememberScrollState()).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    if (state.isRegistering) "Register" else "Login",
                    style = MaterialTheme.typography.headlineMedium,
                )
                OutlinedTextField(
                    value = state.userName,
                    onValueChange = { onIntent(LoginIntent.OnUserNameChanged(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = Singletons.`lambda$1310370080`,
                    leadingIcon = Singletons.`lambda$1006512545`,
                    isError = state.userNameError,
                    singleLine = true,
                )
                AnimatedVisibility(state.userNameError, content = Singletons.`lambda$-1485155170`)
                PasswordField(
                    value = state.password,
                    onValueChange = { onIntent(LoginIntent.OnPasswordChanged(it)) },
                    visible = state.passwordVisible,
                    onToggle = { onIntent(LoginIntent.TogglePasswordVisibility) },
                    isError = state.passwordError,
                    placeholder = Singletons.`lambda$1526955543`,
                    leadingIcon = Singletons.`lambda$1577640536`,
                )
                AnimatedVisibility(state.passwordError, content = Singletons.`lambda$-618249707`)
                AnimatedVisibility(state.isRegistering) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        PasswordField(
                            value = state.confirmPassword,
                            onValueChange = { onIntent(LoginIntent.OnConfirmPasswordChanged(it)) },
                            visible = state.confirmPasswordVisible,
                            onToggle = { onIntent(LoginIntent.ToggleConfirmPasswordVisibility) },
                            isError = state.confirmPasswordError,
                            placeholder = Singletons.`lambda$1213542758`,
                            leadingIcon = Singletons.`lambda$1687520679`,
                        )
                        OutlinedTextField(
                            value = state.secureCode,
                            onValueChange = { onIntent(LoginIntent.OnSecureCodeChanged(it)) },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = Singletons.`lambda$1059769703`,
                            isError = state.secureCodeError,
                            singleLine = true,
                        )
                        AnimatedVisibility(state.secureCodeError, content = Singletons.`lambda$126857573`)
                    }
                }
                if (!state.isRegistering) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton(
                            onClick = { onIntent(LoginIntent.OnForgotPasswordClicked) },
                            content = Singletons.`lambda$-1918916925`,
                        )
                    }
                }
                Button(
                    onClick = {
                        onIntent(if (state.isRegistering) LoginIntent.OnRegisterClicked else LoginIntent.OnLoginClicked)
                    },
                    enabled = state.configReady && !state.isLoading,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                ) {
                    if (state.isLoading) AnimatedDots() else Text(if (state.isRegistering) "Register" else "Login")
                }
                TextButton(onClick = { onIntent(LoginIntent.ToggleRegisteringMode) }) {
                    Text(if (state.isRegistering) "Already registered? Login" else "First time? Register with your secure code")
                }
            }
        }
    }
    if (state.showForgotPasswordDialog) ForgotPasswordDialog(onIntent)
}

@Composable
private fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    visible: Boolean,
    onToggle: () -> Unit,
    isError: Boolean,
    placeholder: @Composable () -> Unit,
    leadingIcon: @Composable () -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = {
            IconButton(onClick = onToggle) {
                Icon(
                    if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    if (visible) "Hide password" else "Show password",
                )
            }
        },
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        isError = isError,
        singleLine = true,
    )
}

/** The "Forget Password?" dialog: a user name and a new password typed twice. */
@Composable
private fun ForgotPasswordDialog(onIntent: (LoginIntent) -> Unit) {
    var userName by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    val valid = userName.isNotBlank() && newPassword.isNotEmpty() && newPassword == confirmPassword

    AlertDialog(
        onDismissRequest = { onIntent(LoginIntent.DismissForgotPasswordDialog) },
        title = { Text("Reset Password") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(userName, { userName = it }, placeholder = Singletons.`lambda$648289662`, singleLine = true)
                OutlinedTextField(
                    newPassword, { newPassword = it },
                    placeholder = Singletons.`lambda$-1495083275`,
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
                OutlinedTextField(
                    confirmPassword, { confirmPassword = it },
                    placeholder = Singletons.`lambda$58004086`,
                    visualTransformation = PasswordVisualTransformation(),
                    isError = confirmPassword.isNotEmpty() && confirmPassword != newPassword,
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onIntent(LoginIntent.OnResetPasswordConfirmed(userName.trim(), newPassword))
                    onIntent(LoginIntent.DismissForgotPasswordDialog)
                },
                enabled = valid,
                content = Singletons.`lambda$1408292505`,
            )
        },
        dismissButton = {
            TextButton(
                onClick = { onIntent(LoginIntent.DismissForgotPasswordDialog) },
                content = Singletons.`lambda$516903080`,
            )
        },
    )
}
