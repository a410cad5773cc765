package com.telbevel.login.demo

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.telbevel.login.demo.datastore.Preferences
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class StartRulesTest {
    private fun preferences() =
        Preferences(PreferenceDataStoreFactory.create { Files.createTempDirectory("prefs").resolve("p.preferences_pb").toFile() })

    private fun at(text: String) = LocalDateTime.parse(text).toInstant(TimeZone.currentSystemDefault())

    @Test
    fun dailyLogoutHoldsUntilFiveTheNextMorning() = runBlocking {
        val prefs = preferences()
        assertFalse(checkDailyLogout(prefs, at("2026-12-18T04:00")), "no log-in stored")

        prefs.setLastLoginTimestamp(at("2026-12-17T23:30").toEpochMilliseconds())
        prefs.putBoolean("IsUserLogin", true)
        assertTrue(checkDailyLogout(prefs, at("2026-12-18T04:59")))
        assertFalse(checkDailyLogout(prefs, at("2026-12-18T05:01")))
        assertFalse(prefs.getBoolean("IsUserLogin", true), "the log-in flag is cleared")
    }

    @Test
    fun updateOfferedOnlyForANewerVersion() = runBlocking {
        val document = Firebase.firestore.document("AndroidApps/ElbeZa")
        var offered: String? = null
        document.set(mapOf("WinCricketHisabAppVersion" to "1.0.25", "WinCricketHisabAppUrl" to "http://127.0.0.1/app"), merge = true)
        UpdateManager().checkForUpdate { offered = it }
        assertNull(offered, "the same version as the program's")

        document.set(mapOf("WinCricketHisabAppVersion" to "1.0.26"), merge = true)
        UpdateManager().checkForUpdate { offered = it }
        document.set(mapOf("WinCricketHisabAppVersion" to "1.0.25"), merge = true)
        assertEquals("http://127.0.0.1/app", offered)
    }
}
