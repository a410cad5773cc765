package com.telbevel.login.demo.screens.home.more

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.telbevel.login.demo.data.AppDatabase
import com.telbevel.login.demo.data.auth.SignInFixture
import com.telbevel.login.demo.data.delete.DeleteRecordsRepoImpl
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords.viewmodel.DeleteRecordsViewModel
import java.io.File
import com.telbevel.login.demo.data.auth.UserInfo
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.assertTrue
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

/** The Delete Records screen's three deletions, online and without backup, over Room and the Firestore stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
class DeleteRecordsViewModelTest {
    private val dir = File(System.getProperty("java.io.tmpdir"), "delete-test-${System.nanoTime()}").apply { mkdirs() }
    private val db: AppDatabase = Room.databaseBuilder<AppDatabase>(File(dir, "test.db").path).setDriver(BundledSQLiteDriver()).build()
    private val preferences = Preferences(PreferenceDataStoreFactory.create { File(dir, "test.preferences_pb") })

    @AfterTest
    fun tearDown() {
        System.clearProperty("connectivity.url")
        Dispatchers.resetMain()
        db.close()
        dir.deleteRecursively()
    }

    private val uid = "delete-${System.nanoTime()}"

    @BeforeTest
    fun setUp() {
        System.setProperty("connectivity.url", SignInFixture.baseUrl + "/generate_204")
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    private fun table(name: String) = Firebase.firestore.collection("ElbeZa_DeviceList").document(uid).collection(name)

    @Test
    fun deleteAllRecordsClearsRoom() = runBlocking {
        db.partyDao().insertParty(PartyModel(partyID = "p1", partyName = "Ravi"))
        db.resultDao().insert(ResultTblModel(resultId = "r1", team1 = "A", team2 = "B"))
        val viewModel = DeleteRecordsViewModel(DeleteRecordsRepoImpl(db.cleanupDao()), preferences)

        viewModel.deleteAllRecords()
        val effect = withTimeout(10_000) { viewModel.effects.first() }

        assertIs<DeleteRecordsViewModel.Effect.DeleteAllRecords>(effect)
        assertEquals(null, db.partyDao().getPartyById("p1"))
    }

    @Test
    fun gameHistoryHidesDeclaredMatchesHereAndInTheCloud() = runBlocking {
        preferences.putString("UserID", uid)
        db.resultDao().insert(ResultTblModel(resultId = "declared", gameId = 1, isActive = 0, isVisible = 1, team1 = "A", team2 = "B"))
        db.resultDao().insert(ResultTblModel(resultId = "open", gameId = 1, isActive = 1, isVisible = 1, team1 = "C", team2 = "D"))
        val viewModel = DeleteRecordsViewModel(DeleteRecordsRepoImpl(db.cleanupDao()), preferences)

        viewModel.deleteGameHistoryRecords()

        assertEquals(DeleteRecordsViewModel.Effect.DeleteGameHistoryRecords(1), withTimeout(10_000) { viewModel.effects.first() })
        assertEquals(0, db.resultDao().getById("declared").isVisible)
        assertEquals(1, db.resultDao().getById("open").isVisible)
        assertEquals(0, table("ResultTBL").document("declared").get().get<Int>("IsVisible"))
    }

    @Test
    fun gameHistoryWithoutPartiesKeepsThePartiesHereAndInTheCloud() = runBlocking {
        preferences.login(UserInfo(uuid = uid))
        table("PartyTBL").document("p1").set(mapOf("PartyID" to "p1"))
        table("ResultTBL").document("r1").set(mapOf("ResultID" to "r1"))
        db.partyDao().insertParty(PartyModel(partyID = "p1", partyName = "Ravi"))
        db.resultDao().insert(ResultTblModel(resultId = "r1", team1 = "A", team2 = "B"))
        val viewModel = DeleteRecordsViewModel(DeleteRecordsRepoImpl(db.cleanupDao()), preferences)

        viewModel.deleteGameHistoryRecordsWithoutParty()

        assertIs<DeleteRecordsViewModel.Effect.DeleteGameHistoryRecordsWithoutParty>(withTimeout(10_000) { viewModel.effects.first() })
        assertEquals("Ravi", db.partyDao().getPartyById("p1")?.partyName)
        assertTrue(db.resultDao().getAllAscending().isEmpty())
        assertEquals(listOf("p1"), table("PartyTBL").get().documents.map { it.id })
        assertTrue(table("ResultTBL").get().documents.isEmpty())
    }

    @Test
    fun aSignedInBackupDeviceDeletesNothing() = runBlocking {
        preferences.putBoolean("IsUserLogin", true)
        preferences.login(UserInfo(uuid = uid, isBackupRestore = true, isCrud = false))
        db.partyDao().insertParty(PartyModel(partyID = "p1", partyName = "Ravi"))
        val viewModel = DeleteRecordsViewModel(DeleteRecordsRepoImpl(db.cleanupDao()), preferences)

        viewModel.deleteAllRecords()

        assertEquals(DeleteRecordsViewModel.Effect.ReadOnly, withTimeout(10_000) { viewModel.effects.first() })
        assertEquals("Ravi", db.partyDao().getPartyById("p1")?.partyName)
    }
}
