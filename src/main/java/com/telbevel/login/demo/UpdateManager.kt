/*
 * Reads a Firestore document on the IO dispatcher and compares its version field with a fixed
 * local version. If the remote version is newer, it passes the download URL to the callback on the
 * main thread. Any exception is caught and printed, so the caller gets no callback instead of an
 * error.
 */
package com.telbevel.login.demo

import com.telbevel.login.demo.util.getString
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateManager {
    companion object{
        @JvmField
        var updateStatus = 0
    }

    suspend fun checkForUpdate(onUpdateAvailable: (String) -> Unit) {
        withContext(Dispatchers.IO) {
            try {

                val docRef = Firebase.firestore
                    .document("AndroidApps/ElbeZa")

                val snapshot = docRef.get()
                // A missing document ends the check quietly, with no callback.
                if (!snapshot.exists) return@withContext

                // Extract data
                val remoteVersion = snapshot.getString("WinCricketHisabAppVersion")
                val apkUrl = snapshot.getString("WinCricketHisabAppUrl")
                val localVersion = "1.0.25"
                // Both fields must be non-empty. For example, remote "1.0.26" against "1.0.25"
                // first differs in the third part, and 26 > 25, so the URL is passed on.
                if (remoteVersion.isNotEmpty() && apkUrl.isNotEmpty() && isNewerVersion(
                        remoteVersion,
                        localVersion
                    )
                ) {
                    // The callback runs on the main dispatcher, so it may touch UI state.
                    withContext(Dispatchers.Main) {
                        onUpdateAvailable(apkUrl)
                    }
                }
            } catch (e: Exception) {
                println("UpdateManager ${e.message ?: "Unknown error"}")
            }
        }
    }
}

// Compares dotted version strings part by part; non-numeric or missing parts count as 0.
private fun isNewerVersion(remoteVersion: String, localVersion: String): Boolean {
    val remoteParts = remoteVersion.split(".").map { it.toIntOrNull() ?: 0 }
    val localParts = localVersion.split(".").map { it.toIntOrNull() ?: 0 }

    // The shorter list is padded with zeros: "1.1" against "1.0.25" compares 1 with 1, then 1 with
    // 0, and returns true.
    for (i in 0 until maxOf(remoteParts.size, localParts.size)) {
        val remotePart = remoteParts.getOrElse(i) { 0 }
        val localPart = localParts.getOrElse(i) { 0 }

        if (remotePart != localPart) {
            return remotePart > localPart
        }
    }
    // Equal versions, such as "1.0" and "1.0.0", count as not newer.
    return false
}
