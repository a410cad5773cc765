/*
 * Runs profile actions for the UI and reports each outcome as a one-off effect rather than a
 * return value. Both public calls launch a coroutine in viewModelScope and check connectivity
 * first. With no network they send an error built from the localized internet message and call no
 * backend. The password path asks AuthApi for a boolean and then updates the device's Firestore
 * document, while the backup path forwards a request to UserRepository and passes its RequestState
 * through. The UI must collect effects to receive these results.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.auth.repo.IsBackupChangeRequest
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.UserRepository
import com.telbevel.login.demo.domain.auth.AuthApi
import com.telbevel.login.demo.isNetworkAvailable
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

class ProfileViewModel(
    private val authApi: AuthApi,
    private val preferences: Preferences,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * A default Channel() is rendezvous, so send suspends until a collector takes the effect; an
     * uncollected effect keeps the launched coroutine waiting instead of being dropped.
     */
    private val effectChannel = Channel<Effect>()
    /**
     * receiveAsFlow hands each effect to just one collector, so two collectors would split the
     * effects between them rather than both seeing every one.
     */
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()


    /**
     * Exceptions thrown by verification, the Firestore update or the sends are turned into
     * ChangePasswordResult.Error with the exception message, or a fixed fallback text when the
     * message is null.
     */
    fun changePassword(currentPassword: String, newPassword: String) {
        viewModelScope.launch {
            if (isNetworkAvailable()) {
                try {
                    // A false result leads to the generic error below, and only true continues to
                    // the Firestore step.
                    val success = authApi.verifyCredentials(currentPassword, newPassword)

                    if (success) {
                        // Store the new password on the device's Firestore entry, then report success
                        val loginResponse = preferences.getLoginResponse()
                        val uuid = loginResponse?.uuid ?: ""
                        Firebase.firestore.collection("ElbeZa_DeviceList")
                            .document(uuid)
                            .updateFields {
                                arrayOf(Pair("password", newPassword)).forEach { (field, value) ->
                                    field to value
                                }
                            }

                        effectChannel.send(
                            Effect.PasswordChanged(
                                ChangePasswordResult.Success()
                            )
                        )
                    } else {
                        effectChannel.send(
                            Effect.PasswordChanged(
                                ChangePasswordResult.Error("Failed to change password")
                            )
                        )
                    }
                } catch (e: kotlin.Exception) {
                    val error = e.message ?: "Unknown error occurred"
                    effectChannel.send(Effect.PasswordChanged(ChangePasswordResult.Error(error)))
                }
            } else {
                val internetErrorMsg = getString(Res.string.internet_msg)
                effectChannel.send(
                    Effect.PasswordChanged(
                        ChangePasswordResult.Error(internetErrorMsg)
                    )
                )

            }

        }

    }

    /**
     * There is no try/catch here, so whatever RequestState the repository returns, success or
     * error, is sent unchanged.
     */
    fun isBackupChange(uuid: String, deviceId: String, isBackup: Boolean) {
        viewModelScope.launch {
            if (isNetworkAvailable()) {
                val result = userRepository.updateBackupFlag(
                    request = IsBackupChangeRequest(deviceId, isBackup, uuid)
                )
                effectChannel.send(Effect.IsBackupResult(result))

            } else {
                val internetErrorMsg = getString(Res.string.internet_msg)
                effectChannel.send(Effect.IsBackupResult(RequestState.Error(internetErrorMsg)))
            }
        }
    }

    /**
     * Two effect kinds exist: password-change results and backup-flag results.
     */
    sealed class Effect {
        data class PasswordChanged(val result: ChangePasswordResult) : Effect()
        data class IsBackupResult(val result: RequestState<Boolean>) : Effect()

    }

}
