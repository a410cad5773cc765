package com.telbevel.login.demo.data.auth

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.datastore.Preferences
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import com.cricket.util.Constants
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import signin.SignInServer

/** Starts the sign-in stand-in once for the tests, on a free port, and makes fresh settings. */
object SignInFixture {
    init {
        // The stand-in keeps its accounts in a file of its own here, not in the user's data folder.
        System.setProperty("signin.state", File(Files.createTempDirectory("signin").toFile(), "signin-state.json").path)
    }

    val baseUrl: String by lazy {
        System.setProperty("signin.port", ServerSocket(0).use { it.localPort }.toString())
        SignInServer.ensureStarted().also { url ->
            // The app-config document may have been read before this port was chosen.
            runBlocking {
                Firebase.firestore.document(Constants.applicationAdsDocumentPath()).set(mapOf("CricketHisabApi" to "$url/"), merge = true)
            }
        }
    }

    fun newAccount(secureCode: String = "2468", password: String? = "secret"): String =
        "user${System.nanoTime()}".also { SignInServer.addAccount(it, secureCode, password) }

    /** Settings in a temporary file, with the API host pointed at [apiHost]. */
    fun preferences(apiHost: String = baseUrl): Preferences {
        val file = File(Files.createTempDirectory("prefs").toFile(), "test.preferences_pb")
        return Preferences(PreferenceDataStoreFactory.create(produceFile = { file })).also {
            runBlocking { it.saveApplicationModel(ApplicationModel(cricketHisabApi = apiHost)) }
        }
    }
}
