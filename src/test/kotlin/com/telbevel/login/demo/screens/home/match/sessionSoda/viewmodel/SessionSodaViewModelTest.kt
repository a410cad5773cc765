package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.AppDatabase
import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.data.auth.SignInFixture
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.data.repository.HawalaRepoImpl
import com.telbevel.login.demo.data.repository.LedgerRepoImpl
import com.telbevel.login.demo.data.repository.PartyRepoImpl
import com.telbevel.login.demo.data.repository.ResultRepoImpl
import com.telbevel.login.demo.data.repository.TransactionRepoImpl
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x3x1
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionAllSodaSessionAllSodaClosure5x1x1x1
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionSodaSessionSodaClosure17x1x3x1x1
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionSodaSessionSodaClosure8x1x1x1
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.saveSessionSoda
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel.Effect
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.screens.home.match.sessionSoda.SodaEntryBar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.update
import kotlinx.collections.immutable.toImmutableList
import org.jetbrains.compose.resources.stringResource
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class SessionSodaViewModelTest {
    private lateinit var dir: File
    private lateinit var main: ExecutorCoroutineDispatcher
    private lateinit var db: AppDatabase
    private lateinit var prefs: Preferences
    private lateinit var vm: SessionSodaViewModel

    @BeforeTest
    fun setUp() {
        dir = Files.createTempDirectory("ssoda").toFile()
        main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        Dispatchers.setMain(main)
        db = Room.databaseBuilder<AppDatabase>(File(dir, "test.db").path)
            .setDriver(BundledSQLiteDriver())
            .build()
        prefs = Preferences(PreferenceDataStoreFactory.create { File(dir, "test.preferences_pb") })
        vm = SessionSodaViewModel(
            TransactionRepoImpl(db.transactionDao()),
            ResultRepoImpl(db.resultDao()),
            PartyRepoImpl(db.partyDao()),
            LedgerRepoImpl(db.ledgerDao()),
            HawalaRepoImpl(db.hawalaDao()),
            prefs,
        )
    }

    @AfterTest
    fun tearDown() {
        // Waits for queries under way, so that none steps on the closed database (a native crash).
        runBlocking { vm.viewModelScope.coroutineContext.job.cancelAndJoin() }
        db.close()
        Dispatchers.resetMain()
        main.close()
        dir.deleteRecursively()
    }

    private suspend fun party(id: String, sessionCommission: Double = 0.0) {
        db.partyDao().insertParty(PartyModel(partyID = id, partyName = id, partyCode = id))
        db.partyGameDao().insertPartyGame(PartyGameModel(partyGameID = "g$id", partyID = id, sessionCommission = sessionCommission))
    }

    private suspend fun session(isCommission: Int = 0): ResultTblModel {
        val result = ResultTblModel(gameId = 3, isCommission = isCommission, team1 = "10 Over", team2 = "IND")
        db.resultDao().insert(result)
        return result
    }

    private fun soda(partyId: String, result: ResultTblModel, run: String, lagai: Int, amount: Double = 100.0) =
        TransactionTblModel(partyId = partyId, resultId = result.resultId, amount = amount, rate = 1.0,
            winnerTeam = run, isLagai = lagai, transactionTime = "10:00 AM")

    private suspend fun effect(): Effect = withTimeout(10_000) { vm.effectsFlow.first() }

    private suspend fun enter(txn: TransactionTblModel, result: ResultTblModel) {
        vm.addSessionSoda(txn, result)
        assertTrue((effect() as Effect.AddResult).result!! > 0)
        // The sender lets go of its add lock just after handing the effect over; a second entry
        // sent before that would be dropped, as a double tap is.
        delay(100)
    }

    private suspend fun ledgerOf(vararg txns: TransactionTblModel) =
        db.ledgerDao().getByTransactionIds(txns.map { it.transactionId })

    // The entry sheet opens behind the paid flag (set here by the test); its save (the party's
    // limit check, then the add) stores the soda with its session-commission ledger row (2% of
    // 1000, owed by "1").
    @Test
    fun enterSessionSoda() = runBlocking {
        prefs.putBoolean("IsPaidVersion", true)
        prefs.login(UserInfo())
        prefs.saveApplicationModel(ApplicationModel())
        val showSheet = mutableStateOf(false)
        SessionSodaSessionSodaClosure17x1x3x1x1(prefs, SnackbarHostState(), mutableStateOf(null), mutableStateOf(null), showSheet)
            .invoke(this)
        assertTrue(showSheet.value)
        party("p1", sessionCommission = 2.0)
        val result = session(isCommission = 1)
        val focusManager = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        val sheetState = SheetState(true, { 1f }, { 1f }, SheetValue.Expanded)
        saveSessionSoda(this, soda("p1", result, "50", 1, amount = 1000.0), null, result, prefs, vm, focusManager, null, {},
            true, FocusRequester(), mutableStateOf(""), mutableStateOf(false), sheetState, {})
        assertTrue((effect() as Effect.AddResult).result!! > 0)
        val txn = db.transactionDao().getByResultId(result.resultId).single()
        assertEquals(Triple("50", 1, 1000.0), Triple(txn.winnerTeam, txn.isLagai, txn.amount))
        val ledger = ledgerOf(txn).single()
        assertEquals(20.0, ledger.amount)
        assertEquals("1", ledger.fromPartyID)
        assertEquals("p1", ledger.toPartyID)
    }

    // Rule: while no page collects the effects (the check graph shown), a second soda entered in
    // the bar is stored too, not dropped behind the first one's add lock.
    @Test
    fun sodasAreStoredWhileNoPageCollects() = runBlocking {
        party("p1")
        val result = session()
        vm.addSessionSoda(soda("p1", result, "50", 1), result)
        delay(300)
        vm.addSessionSoda(soda("p1", result, "52", 0), result)
        withTimeout(10_000) { while (db.transactionDao().getByResultId(result.resultId).size < 2) delay(20) }
    }

    // An edit rewrites the row and rebuilds its commission ledger.
    @Test
    fun editSessionSoda() = runBlocking {
        party("p1", sessionCommission = 2.0)
        val result = session(isCommission = 1)
        val txn = soda("p1", result, "50", 1, amount = 1000.0)
        enter(txn, result)
        vm.updateSessionSoda(txn.copy(amount = 2000.0), result)
        assertEquals(1, (effect() as Effect.UpdateResult).result)
        assertEquals(2000.0, db.transactionDao().getByResultId(result.resultId).single().amount)
        assertEquals(listOf(40.0), ledgerOf(txn).map { it.amount })
    }

    // A delete confirmed in the row's dialog (its closure; online through the sign-in
    // stand-in's probe) marks the row deleted and drops its ledger rows.
    @Test
    fun deleteSessionSoda() = runBlocking {
        party("p1", sessionCommission = 2.0)
        val result = session(isCommission = 1)
        val txn = soda("p1", result, "50", 1)
        enter(txn, result)
        SignInFixture.baseUrl
        val showDialog = mutableStateOf(true)
        SessionAllSodaSessionAllSodaClosure5x1x1x1(SnackbarHostState(), showDialog, mutableStateOf(txn), vm).invoke(this)
        assertEquals(1, (effect() as Effect.DeleteResult).result)
        assertTrue(!showDialog.value)
        assertEquals(1, db.transactionDao().getByResultId(result.resultId).single().isDelete)
        assertTrue(ledgerOf(txn).isEmpty())
    }

    // Rule: where edits are the master's alone, another user's delete is refused and the row stays.
    @Test
    fun deleteByNonMasterIsRefused() = runBlocking {
        party("p1")
        val result = session()
        val txn = soda("p1", result, "50", 1)
        enter(txn, result)
        prefs.login(UserInfo(isMaster = false, editDeleteByMaster = true))
        vm.deleteTransaction(txn)
        assertEquals(Effect.EditDeletedByMasterOnly, effect())
        assertEquals(0, db.transactionDao().getByResultId(result.resultId).single().isDelete)
    }

    // Deleting a party's sodas leaves the other party's.
    @Test
    fun deletePartySessionSodas() = runBlocking {
        party("p1", sessionCommission = 2.0)
        party("p2", sessionCommission = 2.0)
        val result = session(isCommission = 1)
        val a = soda("p1", result, "50", 1)
        val b = soda("p1", result, "52", 0)
        val c = soda("p2", result, "50", 1)
        listOf(a, b, c).forEach { enter(it, result) }
        vm.deleteSessionTransactions("p1", result.resultId)
        assertEquals(2, (effect() as Effect.DeleteMainResult).result)
        val deleted = db.transactionDao().getByResultId(result.resultId).associate { it.transactionId to it.isDelete }
        assertEquals(mapOf(a.transactionId to 1, b.transactionId to 1, c.transactionId to 0), deleted)
        assertEquals(listOf(c.transactionId), ledgerOf(a, b, c).map { it.transactionID })
    }

    // A tap on the row (its closure) verifies it: the flag flips and the row stays.
    @Test
    fun verifySessionSoda() = runBlocking {
        party("p1")
        val result = session()
        val txn = soda("p1", result, "50", 1)
        enter(txn, result)
        SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x3x1(vm, txn).invoke()
        withTimeout(10_000) {
            while (db.transactionDao().getByResultId(result.resultId).single().isVerified != 1) delay(20)
        }
        assertEquals(0, db.transactionDao().getByResultId(result.resultId).single().isDelete)
    }

    // A party's VERIFY ALL (the party page's switch) verifies its live sodas, not a deleted
    // one, and a second tap clears them.
    @Test
    fun verifyAllOfAParty() = runBlocking {
        party("p1")
        val result = session()
        val a = soda("p1", result, "50", 1)
        val b = soda("p1", result, "52", 0)
        listOf(a, b).forEach { enter(it, result) }
        val flags = suspend { db.transactionDao().getByResultId(result.resultId).associate { it.transactionId to it.isVerified } }
        val entry = SessionSodaModel(transactionTblModelArrayList = listOf(a, b.copy(isDelete = 1)))
        vm.updateMatchEntryIsVerify(entry, true)
        assertEquals(mapOf(a.transactionId to 1, b.transactionId to 0), flags())
        vm.updateMatchEntryIsVerify(entry, false)
        assertEquals(mapOf(a.transactionId to 0, b.transactionId to 0), flags())
    }

    // Rule: the party's limit counts a first soda on a session too: 30,000 over a 20,000 limit is
    // refused, 5,000 passes.
    @Test
    fun aFirstSodaOverThePartysLimitIsCaught() = runBlocking {
        db.partyDao().insertParty(PartyModel(partyID = "p1", partyName = "p1", partyCode = "p1", limitAmount = 20000.0))
        db.partyGameDao().insertPartyGame(PartyGameModel(partyGameID = "gp1", partyID = "p1"))
        val result = session()
        assertTrue(vm.limitedAmountCheck("p1", result, soda("p1", result, "50", 1, amount = 30000.0)))
        assertFalse(vm.limitedAmountCheck("p1", result, soda("p1", result, "50", 1, amount = 5000.0)))
    }

    // Rule: a soda picked for editing while another one was being edited shows its own party
    // code, so its update keeps its party.
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun editingAnotherSodaKeepsItsParty() = runComposeUiTest {
        val result = ResultTblModel(gameId = 3)
        val parties = listOf("p1", "p2").map { PartyWithGame(party = PartyModel(partyID = it, partyCode = it)) }.toImmutableList()
        val editing = mutableStateOf(soda("p1", result, "50", 1))
        var updated: TransactionTblModel? = null
        var update = ""
        startKoin { modules(module { single { prefs } }) }
        try {
            setContent {
                update = stringResource(Res.string.update)
                SodaEntryBar(runFocus = FocusRequester(), result = result, partyList = parties, isSmartAmount = false,
                    isYes = false, transaction = editing.value, onAdd = {}, onUpdate = { updated = it }, onClear = {}, viewModel = vm)
            }
            waitForIdle()
            editing.value = soda("p2", result, "52", 0)
            waitForIdle()
            onNodeWithText(update).performClick()
            waitUntil(timeoutMillis = 10_000) { updated != null }
            assertEquals("p2", updated?.partyId)
        } finally {
            stopKoin()
        }
    }

    // The session book lists the party's sodas and the check graph spans the runs around them.
    @Test
    fun sessionBookAndCheckGraph() = runBlocking {
        party("p1")
        val result = session()
        enter(soda("p1", result, "50", 1), result)
        vm.getSessionList(result.resultId, result)
        val book = withTimeout(10_000) { vm.selectedClientList.first { it is RequestState.Success } }
        assertEquals(listOf("p1"), (book as RequestState.Success).data.map { it.partyModel?.party?.partyID })
        val graph = withTimeout(10_000) { vm.checkNumberList.first { it is RequestState.Success } }
        assertEquals((46..54).toList(), (graph as RequestState.Success).data.map { it.run })
    }

    // Rule: at each run a Yes soda wins amount x rate from its run up and loses the amount below
    // it; a No soda the reverse; commission the book gives (isTakeCommission 0) counts against it.
    @Test
    fun checkGraphProfitAndLossPerRun() = runBlocking {
        party("p1", sessionCommission = 2.0)
        val result = session(isCommission = 1)
        val yes = soda("p1", result, "50", 1)
        val no = soda("p1", result, "52", 0)
        val rows = vm.addCheckNumberModelArrayRecordsLimit(listOf(yes, no), listOf(result)).associate { it.run to it.amount }
        assertEquals((46..56).toList(), rows.keys.toList())
        assertEquals(-100.0 - 2 + 100.0 - 2, rows[49])
        assertEquals(100.0 - 2 + 100.0 - 2, rows[50])
        assertEquals(100.0 - 2 - 100.0 - 2, rows[52])
    }

    private suspend fun declare(result: ResultTblModel, run: String) {
        val done = CompletableDeferred<Unit>()
        vm.declareMatch(result.copy(winnerTeam = run, isActive = 0), {}, { done.complete(Unit) })
        withTimeout(10_000) { done.await() }
    }

    // Above the line a Yes soda's party pays the book and a No soda's party is
    // paid; below the line the reverse. Each pair is netted into one hawala row.
    @Test
    fun declareSessionAboveAndBelowTheLine() = runBlocking {
        party("p1")
        party("p2")
        for ((run, yesPays) in listOf("55" to true, "45" to false)) {
            val result = session()
            val yes = soda("p1", result, "50", 1)
            val no = soda("p2", result, "50", 0)
            enter(yes, result)
            enter(no, result)
            declare(result, run)
            val ledger = ledgerOf(yes, no).map { Triple(it.fromPartyID, it.toPartyID, it.amount) }.toSet()
            val expected = if (yesPays) setOf(Triple("p1", "1", 100.0), Triple("1", "p2", 100.0))
            else setOf(Triple("1", "p1", 100.0), Triple("p2", "1", 100.0))
            assertEquals(expected, ledger)
            val hawala = db.hawalaDao().getHawalasByResultId(result.resultId).map { Triple(it.fromPartyId, it.toPartyId, it.amount) }.toSet()
            assertEquals(expected, hawala)
        }
    }

    // A new session added from the session screen (its closure; online through the sign-in
    // stand-in's probe) is a gameId 3 result with the two names.
    @Test
    fun addSession() = runBlocking {
        SignInFixture.baseUrl
        SessionSodaSessionSodaClosure8x1x1x1(SnackbarHostState(), mutableStateOf("10 Over"), mutableStateOf("IND"), mutableStateOf(true), vm)
            .invoke(this)
        assertTrue((effect() as Effect.AddResult).result!! > 0)
        val added = db.resultDao().getAllAscending().single()
        assertEquals(Triple(3, "10 Over", "IND"), Triple(added.gameId, added.team1, added.team2))
    }
}
