package com.telbevel.login.demo.screens.home.more

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.AppDatabase
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.repository.PartyRepoImpl
import com.telbevel.login.demo.data.repository.ResultRepoImpl
import com.telbevel.login.demo.data.repository.TransactionRepoImpl
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.screens.MatchListDeleted
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel.DeletedRecordViewmodel
import java.io.File
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

/** Deleted matches are listed and can be recalled, through DeletedRecordViewmodel over a Room database. */
@OptIn(ExperimentalCoroutinesApi::class)
class DeletedRecordViewmodelTest {
    private val dir = File(System.getProperty("java.io.tmpdir"), "deleted-test-${System.nanoTime()}").apply { mkdirs() }
    private val db: AppDatabase = Room.databaseBuilder<AppDatabase>(File(dir, "test.db").path)
        .setDriver(BundledSQLiteDriver())
        .build()
    private val preferences = Preferences(PreferenceDataStoreFactory.create { File(dir, "test.preferences_pb") })
    private lateinit var viewModel: DeletedRecordViewmodel

    @BeforeTest
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        viewModel = DeletedRecordViewmodel(
            ResultRepoImpl(db.resultDao()),
            PartyRepoImpl(db.partyDao()),
            TransactionRepoImpl(db.transactionDao()),
            preferences
        )
    }

    @AfterTest
    fun tearDown() {
        // Waits for queries under way, so that none steps on the closed database (a native crash).
        runBlocking { viewModel.viewModelScope.coroutineContext.job.cancelAndJoin() }
        Dispatchers.resetMain()
        db.close()
        dir.deleteRecursively()
    }

    private fun activeIds(): List<String> = runBlocking {
        withTimeout(10_000) { (viewModel.activeResults.first { it is RequestState.Success } as RequestState.Success).data.map { it.resultId } }
    }

    @Test
    fun softDeletedMatchIsListedAndRecalled() = runBlocking {
        db.resultDao().insert(ResultTblModel(resultId = "gone", gameId = 1, isActive = 1, isVisible = 0, team1 = "India", team2 = "Australia"))
        db.resultDao().insert(ResultTblModel(resultId = "shown", gameId = 1, isActive = 1, isVisible = 1, team1 = "India", team2 = "England"))
        viewModel.fetchDeletedMatchList()
        assertEquals(listOf("gone"), activeIds())

        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        viewModel.recallIntoResult(db.resultDao().getById("gone"))
        assertEquals(DeletedRecordViewmodel.Effect.RecallResultTbl(1), withTimeout(10_000) { effect.await() })
        // With nothing left to recall, the repository reports the empty list as an error.
        runBlocking { withTimeout(10_000) { viewModel.activeResults.first { it is RequestState.Error } } }
        assertEquals(1, db.resultDao().getById("gone").isVisible)
    }

    // A row's recall button recalls its own match, with no other button pressed before.
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aRowsRecallButtonRecallsItsOwnMatch() = runComposeUiTest {
        runBlocking { db.resultDao().insert(ResultTblModel(resultId = "gone", gameId = 1, isActive = 1, isVisible = 0, team1 = "India", team2 = "Australia")) }
        viewModel.fetchDeletedMatchList()
        setContent { MatchListDeleted(viewModel, preferences) }
        onNodeWithContentDescription("recall").performClick()
        onNode(hasText("Recall") and hasClickAction()).performClick()
        waitUntil(timeoutMillis = 10_000) { runBlocking { db.resultDao().getById("gone").isVisible } == 1 }
    }
}
