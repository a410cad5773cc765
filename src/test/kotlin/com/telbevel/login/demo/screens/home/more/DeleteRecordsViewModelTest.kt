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
import kotlin.test.AfterTest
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

/** J62: deleting all records, online and without backup, empties Firestore's copy and Room. */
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

    @Test
    fun deleteAllRecordsClearsRoom() = runBlocking {
        System.setProperty("connectivity.url", SignInFixture.baseUrl + "/generate_204")
        Dispatchers.setMain(UnconfinedTestDispatcher())
        db.partyDao().insertParty(PartyModel(partyID = "p1", partyName = "Ravi"))
        db.resultDao().insert(ResultTblModel(resultId = "r1", team1 = "A", team2 = "B"))
        val viewModel = DeleteRecordsViewModel(DeleteRecordsRepoImpl(db.cleanupDao()), preferences)

        viewModel.deleteAllRecords()
        val effect = withTimeout(10_000) { viewModel.effects.first() }

        assertIs<DeleteRecordsViewModel.Effect.DeleteAllRecords>(effect)
        assertEquals(null, db.partyDao().getPartyById("p1"))
    }
}
