package com.telbevel.login.demo.screens.home

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.NetworkConnectivityObserver
import com.telbevel.login.demo.data.AppDatabase
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.repository.MainRepoImpl
import com.telbevel.login.demo.datastore.Preferences
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import java.io.File
import java.util.concurrent.Executors
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** B1 app configuration, B6 push and B5 restore through MainViewModel, Room files and the Firestore stand-in. */
class MainViewModelSyncTest {
    private val dir = File(System.getProperty("java.io.tmpdir"), "sync-test-${System.nanoTime()}").apply { mkdirs() }
    private val mainThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val databases = mutableListOf<AppDatabase>()
    private val viewModels = mutableListOf<MainViewModel>()
    private val uid = "user-${System.nanoTime()}"
    private val user = UserInfo(uuid = uid, userName = "ravi", isBackupRestore = true, isCrud = true)

    private val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
    private val result = ResultTblModel(resultId = "r-new", gameId = 1, isCommission = 0, isActive = 0, amount = 100.0, team1 = "IND", team2 = "AUS", team3 = "", winnerTeam = "IND", resultDate = "$today 10:00:00 AM", updateTime = Instant.fromEpochMilliseconds(1_000))
    private val oldResult = result.copy(resultId = "r-old", resultDate = "2020-01-05 10:00:00 AM")
    private val transaction = TransactionTblModel(transactionId = "t-new", partyId = "p1", resultId = "r-new", amount = 1000.0, rate = 0.9, winnerTeam = "IND", transactionTime = "$today 10:05:00 AM")
    private val oldTransaction = transaction.copy(transactionId = "t-old", resultId = "r-old", transactionTime = "2020-01-05 10:05:00 AM")
    private val party = PartyModel(partyID = "p1", partyName = "Ravi", partyDate = "2020-01-01", remarks = "", partyCode = "R1")
    private val partyGame = PartyGameModel(partyGameID = "g1", partyID = "p1", matchCommission = 2.5)
    private val ledger = LedgerTableModel(ledgerID = "l-new", fromPartyID = "p1", toPartyID = "", amount = -900.0, transactionID = "t-new", partyID = "p1", transactionDate = "$today 10:05:00 AM")
    private val hawala = HawalaModel(hawalaId = "h1", fromPartyId = "p1", toPartyId = "p2", amount = 50.0, isManualEntry = 1, resultId = "", description = "cash", dateTimeStamp = "2020-01-05")

    @BeforeTest
    fun main() = Dispatchers.setMain(mainThread)

    @AfterTest
    fun close() {
        viewModels.forEach { it.viewModelScope.cancel() }
        Dispatchers.resetMain()
        mainThread.close()
        databases.forEach { it.close() }
        dir.deleteRecursively()
    }

    private fun repository(name: String): MainRepoImpl {
        val db = Room.databaseBuilder<AppDatabase>(File(dir, "$name.db").path).setDriver(BundledSQLiteDriver()).build()
        databases += db
        return MainRepoImpl(db.partyDao(), db.partyGameDao(), db.resultDao(), db.transactionDao(), db.ledgerDao(), db.hawalaDao())
    }

    /** A logged-in device of the user; with restore on, its listeners start as the view model does. */
    private suspend fun device(name: String, repository: MainRepoImpl, restore: Boolean, tenDays: Boolean = false): MainViewModel {
        val preferences = Preferences(PreferenceDataStoreFactory.create { File(dir, "$name.preferences_pb") })
        preferences.setTenDaysData(tenDays)
        if (restore) {
            preferences.putString("UserID", uid)
            preferences.putBoolean("IsUserLogin", true)
            preferences.login(user)
        }
        return MainViewModel(repository, preferences, NetworkConnectivityObserver()).also { viewModels += it }
    }

    private suspend fun pushFromFirstDevice() {
        val local = repository("first")
        local.saveResults(listOf(result, oldResult))
        local.saveTransactions(listOf(transaction, oldTransaction))
        local.saveParties(listOf(party))
        local.savePartyGames(listOf(partyGame))
        local.saveLedger(listOf(ledger))
        local.saveHawalas(listOf(hawala))
        device("first", local, restore = false).safeParallelUpdate(user, uid)
    }

    private suspend fun <T> eventually(read: suspend () -> T, done: (T) -> Boolean): T = withTimeout(20_000) {
        var value = read()
        while (!done(value)) {
            delay(100)
            value = read()
        }
        value
    }

    @Test
    fun theAppConfigDocumentIsSavedIntoPreferences() = runBlocking {
        val viewModel = device("first", repository("first"), restore = false)
        val api = eventually({ viewModel.preferences.getApplicationModel()?.cricketHisabApi }) { it != null }
        assertTrue(api!!.startsWith("http://127.0.0.1:"), api)
    }

    @Test
    fun pushThenRestoreIntoAnEmptyDatabaseGivesTheSameRows() = runBlocking {
        pushFromFirstDevice()
        val restored = repository("second")
        device("second", restored, restore = true)

        assertEquals(listOf(result, oldResult), eventually({ restored.getAllResults().sortedBy { it.resultId } }) { it.size == 2 })
        assertEquals(listOf(transaction, oldTransaction), eventually({ restored.getAllTransactions().sortedBy { it.transactionId } }) { it.size == 2 })
        assertEquals(listOf(party), eventually({ restored.getAllParties() }) { it.isNotEmpty() })
        assertEquals(listOf(partyGame), eventually({ restored.getAllPartyGames() }) { it.isNotEmpty() })
        assertEquals(listOf(ledger.ledgerID to -900.0), eventually({ restored.getAllLedger() }) { it.isNotEmpty() }.map { it.ledgerID to it.amount })
        assertEquals(listOf(hawala.copy(isSynced = 1)), eventually({ restored.getAllHawalas() }) { it.isNotEmpty() })
    }

    @Test
    fun tenDayRestoreBringsOnlyTheNewerRows() = runBlocking {
        pushFromFirstDevice()
        val restored = repository("second")
        device("second", restored, restore = true, tenDays = true)

        eventually({ restored.getAllParties() }) { it.isNotEmpty() }
        assertEquals(listOf("r-new"), eventually({ restored.getAllResults() }) { it.isNotEmpty() }.map { it.resultId })
        assertEquals(listOf("t-new"), eventually({ restored.getAllTransactions() }) { it.isNotEmpty() }.map { it.transactionId })
    }

    @Test
    fun aDocumentChangedInFirestoreReachesRoomThroughTheListener() = runBlocking {
        pushFromFirstDevice()
        val restored = repository("second")
        device("second", restored, restore = true)
        eventually({ restored.getAllResults() }) { it.size == 2 }

        Firebase.firestore.collection("ElbeZa_DeviceList").document(uid).collection("ResultTBL").document("r-new")
            .update(mapOf("Winner" to "AUS"))

        assertEquals("AUS", eventually({ restored.getAllResults().single { it.resultId == "r-new" }.winnerTeam }) { it == "AUS" })
    }

    @Test
    fun eachChangedResultIsWrittenToItsOwnDocument() = runBlocking {
        val remote = Firebase.firestore.collection("ElbeZa_DeviceList").document(uid).collection("ResultTBL")
        listOf(result, oldResult).forEach { remote.document(it.resultId).set(mapOf("ResultID" to it.resultId, "Winner" to "IND")) }
        val changed = listOf(result.copy(winnerTeam = "AUS"), oldResult.copy(winnerTeam = "ENG"))
        FireStoreManager.updateIntoResultFirestore(listOf(result, oldResult), changed, "ResultID", result.resultId, "ResultTBL", uid)
        assertEquals(listOf("AUS", "ENG"), changed.map { remote.document(it.resultId).get().get<String>("Winner") })
    }
}
