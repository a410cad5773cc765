/*
 * Writes the logged-in user's details to a Firestore document keyed by the user's uuid in the
 * device-list collection. invokeTyped builds a UserInfoFirebase from the constructor values and
 * today's date, then reads the document. It creates the document if it is absent, and otherwise
 * updates it only when hasUserInfoChanged reports a difference. Any exception is printed and
 * swallowed, so callers never see a failure.
 */
package com.telbevel.login.demo.screens.login.viewmodel

import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.auth.UserInfoFirebase
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlinx.coroutines.CoroutineScope

internal class LoginViewModelOnSuccessNew2(
    private val info: UserInfo,
    private val isDemo: Boolean,
    private val userName: String,
    private val password: String
) {
    suspend fun invokeTyped(receiver: CoroutineScope) {
        try {
            val uid = info.uuid
            // The sixth argument is the registration date, set to today; a null backup-restore
            // flag is stored as false.
            val firestoreObj = UserInfoFirebase(
                info.uuid,
                info.isActive,
                isDemo,
                info.isBackupRestore ?: false,
                info.expireDate,
                DateConverters.currentDate(),
                info.licenseCount,
                info.loginDeviceCount,
                userName,
                password
            )
            val docRef = Firebase.firestore.collection("ElbeZa_DeviceList").document(uid)
            val querySnapshot = docRef.get()
            if (querySnapshot.exists) {
                val existingObj = querySnapshot.data<UserInfoFirebase>()
                // The stored document is only updated when the user info differs from it
                if (firestoreObj.hasUserInfoChanged(existingObj)) {
                    // The update keeps the stored uuid, registration date and user name, and takes
                    // every other field from the new login.
                    Firebase.firestore.collection("ElbeZa_DeviceList").document(uid).update(firestoreObj.copy(existingObj.uuid, firestoreObj.isActive, firestoreObj.isDemoUser, firestoreObj.isBackupRestore,
                        firestoreObj.expireDate, existingObj.registerDate, firestoreObj.deviceCount,
                        firestoreObj.loginDeviceCount, existingObj.userName, firestoreObj.password))
                }
            } else {
                // On first login, the document is created with today as the registration date.
                docRef.set(firestoreObj)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
