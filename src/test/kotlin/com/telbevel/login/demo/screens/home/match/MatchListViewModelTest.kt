package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.data.AppDatabase
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.auth.SignInFixture
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.buildQuery
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.repository.HawalaRepoImpl
import com.telbevel.login.demo.data.repository.LedgerRepoImpl
import com.telbevel.login.demo.data.repository.PartyRepoImpl
import com.telbevel.login.demo.data.repository.ResultRepoImpl
import com.telbevel.login.demo.data.repository.TransactionRepoImpl
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.generatePdf
import com.telbevel.login.demo.screens.home.match.homeList.HomeList
import com.telbevel.login.demo.screens.home.match.homeList.HomeListGameBottomSheetContentClosure3x1x1x8x1x1
import com.telbevel.login.demo.screens.home.match.homeList.HomeListHomeListClosure13x4x1x1
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import java.io.File
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import kotlin.time.Clock

/** The match list's jobs through MatchListViewModel over a Room database. */
@OptIn(ExperimentalCoroutinesApi::class)
class MatchListViewModelTest {
    private val dir = File(System.getProperty("java.io.tmpdir"), "match-list-test-${System.nanoTime()}").apply { mkdirs() }
    private val db: AppDatabase = Room.databaseBuilder<AppDatabase>(File(dir, "test.db").path)
        .setDriver(BundledSQLiteDriver())
        .build()
    private val preferences = Preferences(PreferenceDataStoreFactory.create { File(dir, "test.preferences_pb") })
    private lateinit var viewModel: MatchListViewModel

    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault()).toString()

    private val main = UnconfinedTestDispatcher()

    @BeforeTest
    fun setUp() {
        Dispatchers.setMain(main)
        viewModel = MatchListViewModel(
            ResultRepoImpl(db.resultDao()),
            PartyRepoImpl(db.partyDao()),
            TransactionRepoImpl(db.transactionDao()),
            LedgerRepoImpl(db.ledgerDao()),
            HawalaRepoImpl(db.hawalaDao()),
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

    private fun match(id: String, date: String = "$today 10:00:00", isActive: Int = 1, gameId: Int = 1) =
        ResultTblModel(resultId = id, gameId = gameId, isActive = isActive, team1 = "India", team2 = "Australia", resultDate = date)

    /** Runs [action] and waits for the effect it emits. */
    private fun effectOf(action: () -> Unit): MatchListViewModel.Effect = runBlocking {
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effect.first() }
        action()
        withTimeout(10_000) { effect.await() }
    }

    private fun <T> successOf(state: kotlinx.coroutines.flow.StateFlow<RequestState<T>>): T = runBlocking {
        withTimeout(10_000) { (state.first { it is RequestState.Success } as RequestState.Success).data }
    }

    private val activeQuery = "SELECT * FROM ResultTBL WHERE IsActive = 1 AND IsVisible = 1 AND substr(ResultDate, 1, 10) BETWEEN '"
    private val activeAll = "SELECT * FROM ResultTBL WHERE IsActive = 1  AND IsVisible = 1 ORDER BY ResultID DESC"

    @Test
    fun openMatchesOfThePeriodAreListed() = runBlocking {
        db.resultDao().insert(match("a"))
        db.resultDao().insert(match("old", date = "2001-01-01 10:00:00"))
        db.resultDao().insert(match("declared", isActive = 0))
        viewModel.loadMatchListByQuery(TimePeriod.TODAY.buildQuery("", "", activeQuery, "' AND '", "' ORDER BY ResultID DESC", activeAll), false)
        assertEquals(listOf("a"), successOf(viewModel.matchListByQueryRequestState).map { it.resultId })
    }

    /** The list draws a match's card through its row closure (as the window does) and a click opens it. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theMatchListDrawsAMatchAndOpensIt() = runComposeUiTest {
        runBlocking { db.resultDao().insert(match("a")) }
        var opened: ResultTblModel? = null
        setContent { HomeList({ opened = it }, viewModel, {}, null, preferences, isSession = false) }
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("India Vs Australia").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("India Vs Australia").performClick()
        assertEquals("a", opened?.resultId)
    }

    @Test
    fun periodQueryRules() {
        assertEquals(activeAll, TimePeriod.ALL.buildQuery("x", "y", activeQuery, "' AND '", "'", activeAll))
        assertEquals(
            "${activeQuery}2024-01-01' AND '2024-01-31'",
            TimePeriod.CUSTOM.buildQuery("2024-01-01", "2024-01-31", activeQuery, "' AND '", "'", activeAll)
        )
        assertEquals("${activeQuery}$today' AND '$today'", TimePeriod.TODAY.buildQuery(null, null, activeQuery, "' AND '", "'", activeAll))
    }

    // The period picked on the match list is stored, also when none was stored before.
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun thePickedPeriodIsStoredWhenNoneWasBefore() = runComposeUiTest {
        setContent { HomeList({}, viewModel, {}, null, preferences, isSession = false) }
        onNodeWithText(TimePeriod.THIS_MONTH.label).performClick()
        onNodeWithText(TimePeriod.TODAY.label).performClick()
        waitUntil(timeoutMillis = 10_000) { runBlocking { preferences.getLastHomeTimePeriodFlow().first() } == TimePeriod.TODAY.name }
    }

    /** The coroutines that the view model's scope is running. */
    private fun collectors() = viewModel.viewModelScope.coroutineContext.job.children.count()

    private fun waitFor(done: () -> Boolean) = runBlocking { withTimeout(10_000) { while (!done()) delay(10) } }

    @Test
    fun aNewQueryReleasesTheCollectorOfTheLastOne() {
        val before = collectors()
        val todayQuery = TimePeriod.TODAY.buildQuery("", "", activeQuery, "' AND '", "'", activeAll)
        viewModel.loadMatchListByQuery(activeAll, false)
        viewModel.loadMatchListByQuery(todayQuery, false)
        viewModel.loadMatchHistoryListByQuery(activeAll, false)
        viewModel.loadMatchHistoryListByQuery(todayQuery, false)
        waitFor { collectors() == before + 2 }
    }

    @Test
    fun resubscribingToTheOpenMatchesKeepsOneCollector() {
        val before = collectors()
        repeat(2) {
            val screen = CoroutineScope(Dispatchers.Default).launch { viewModel.matchListAll.collect {} }
            waitFor { viewModel._matchListAll.subscriptionCount.value == 1 }
            screen.cancel()
            // The screen stays away past the five seconds, so the sharing stops
            waitFor { main.scheduler.advanceTimeBy(6_000); viewModel._matchListAll.subscriptionCount.value == 0 }
        }
        waitFor { collectors() == before + 1 }
    }

    @Test
    fun theSessionListKeepsOnlySessions() = runBlocking {
        db.resultDao().insert(match("m"))
        viewModel.loadMatchListByQuery(activeAll, isSessionQuery = true, isAllQuery = false)
        val state = withTimeout(10_000) { viewModel.matchListByQueryRequestStateAll.first { it !is RequestState.Loading } }
        assertTrue(state is RequestState.Error)
        db.resultDao().insert(match("s", gameId = 3))
        assertEquals(listOf("s"), withTimeout(10_000) {
            (viewModel.matchListByQueryRequestStateAll.first { it is RequestState.Success } as RequestState.Success).data
        }.map { it.resultId })
    }

    @Test
    fun addingNeedsThePaidFlag() = runBlocking {
        preferences.login(UserInfo(isActive = true))
        preferences.saveApplicationModel(ApplicationModel(isActive = true))
        val selected = mutableStateOf<ResultTblModel?>(match("x"))
        val sheetOpen = mutableStateOf(false)
        val gate = HomeListHomeListClosure13x4x1x1(preferences, SnackbarHostState(), selected, sheetOpen)
        // Unpaid, the gate ends in its internet message (which a headless run cannot show)
        runCatching { withTimeout(2_000) { gate(this) } }
        assertFalse(sheetOpen.value)

        preferences.putBoolean("IsPaidVersion", true)
        gate(this)
        assertTrue(sheetOpen.value)
        assertNull(selected.value)

        val effect = effectOf { viewModel.addMatch(match("new")) }
        assertTrue(effect is MatchListViewModel.Effect.AddResult && effect.result > 0)
        assertEquals("India", db.resultDao().getById("new")?.team1)
        assertEquals(1, withTimeout(10_000) { preferences.getMatchAndSessionFlow().first { it == 1 } })
    }

    // The Game tab's sheet (merged list: not the session list, so no forced type) saves the chosen
    // Session type; the merged list shows it beside the matches.
    @Test
    fun aSessionAddedFromTheGameTabIsListed() = runBlocking {
        db.resultDao().insert(match("m"))
        HomeListGameBottomSheetContentClosure3x1x1x8x1x1(
            false, true, null, preferences, viewModel, SheetState(true, { 1f }, { 1f }, SheetValue.Expanded),
            mutableStateOf("India"), mutableStateOf("10 Over"), mutableStateOf(3), mutableStateOf(1)
        ).invoke(this)
        viewModel.loadMatchListByQuery(activeAll, false)
        // The sheet adds the session in the background; the list shows it once it is stored.
        val session = withTimeout(10_000) {
            (viewModel.matchListByQueryRequestState.first { it is RequestState.Success && it.data.size == 2 } as RequestState.Success).data
        }.single { it.resultId != "m" }
        assertEquals(Triple(3, "India", "10 Over"), Triple(session.gameId, session.team1, session.team2))
    }

    /** Online mode: a backup/restore login with CRUD rights mirrors the writes to Firestore. */
    private suspend fun goOnline(): String {
        val userId = "mlist-${System.nanoTime()}"
        System.setProperty("connectivity.url", SignInFixture.baseUrl + "/generate_204")
        preferences.login(UserInfo(isBackupRestore = true, isCrud = true))
        preferences.putBoolean("IsUserLogin", true)
        preferences.putString("UserID", userId)
        return userId
    }

    private fun remote(userId: String, table: String) =
        Firebase.firestore.collection("ElbeZa_DeviceList").document(userId).collection(table)

    @Test
    fun anOnlineAddIsMirroredToFirestore() = runBlocking {
        val userId = goOnline()
        assertEquals(MatchListViewModel.Effect.AddResult(1), effectOf { viewModel.addMatch(match("o")) })
        val doc = remote(userId, "ResultTBL").document("o").get()
        assertEquals("India", doc.get<String>("Team1"))
    }

    @Test
    fun editingUpdatesTheMatch() = runBlocking {
        db.resultDao().insert(match("e"))
        val effect = effectOf { viewModel.updateMatch(match("e").copy(team2 = "England")) }
        assertEquals(MatchListViewModel.Effect.UpdateResult(1), effect)
        assertEquals("England", db.resultDao().getById("e")?.team2)
    }

    @Test
    fun anOnlineEditOfAMatchWithoutAThirdTeamIsMirrored() = runBlocking {
        val userId = goOnline()
        db.resultDao().insert(match("oe"))
        val effect = effectOf { viewModel.updateMatch(match("oe").copy(team2 = "England", team3 = null)) }
        assertEquals(MatchListViewModel.Effect.UpdateResult(1), effect)
        assertEquals("England", remote(userId, "ResultTBL").document("oe").get().get<String>("Team2"))
    }

    @Test
    fun onlyTheMasterEditsWhenTheMasterDecides() = runBlocking {
        preferences.login(UserInfo(isMaster = false, editDeleteByMaster = true))
        db.resultDao().insert(match("e"))
        assertEquals(MatchListViewModel.Effect.EditDeletedByMasterOnly, effectOf { viewModel.updateMatch(match("e").copy(team2 = "England")) })
        assertEquals("Australia", db.resultDao().getById("e")?.team2)
    }

    @Test
    fun deletingHidesTheMatch() = runBlocking {
        db.resultDao().insert(match("d"))
        assertEquals(MatchListViewModel.Effect.DeleteResult(1), effectOf { viewModel.deleteMatch(match("d")) })
        val row = db.resultDao().getById("d")!!
        assertEquals(0, row.isVisible)
        assertTrue(row.deviceId.startsWith(", "))
    }

    @Test
    fun pdfOfAMatchAndTheMessageWithoutEntries() = runBlocking {
        val home = System.getProperty("user.home")
        System.setProperty("user.home", dir.path)
        try {
            val result = match("p", gameId = 2)
            db.resultDao().insert(result)
            val empty = CompletableDeferred<Boolean>()
            viewModel.loadResultDetails(result, { _, _ -> empty.complete(false) }, { empty.complete(true) })
            assertTrue(withTimeout(10_000) { empty.await() })

            db.partyDao().insertParty(PartyModel(partyID = "p1", partyName = "Ravi"))
            db.transactionDao().insert(TransactionTblModel(partyId = "p1", resultId = "p", amount = 1000.0, rate = 80.0, winnerTeam = "India"))
            val file = CompletableDeferred<File>()
            viewModel.loadResultDetails(result, { entries, sessions -> launchPdf(entries, sessions, result, file) }, { file.completeExceptionally(AssertionError("empty")) })
            val pdf = withTimeout(10_000) { file.await() }
            assertEquals(dir.path, pdf.parent)
            assertEquals("%PDF", pdf.readBytes().copyOf(4).decodeToString())
            // A Test's soda is printed once, among the match's (not again as a session run), with its Draw figure.
            val text = com.lowagie.text.pdf.parser.PdfTextExtractor(com.lowagie.text.pdf.PdfReader(pdf.path)).getTextFromPage(1)
            assertEquals(1 to true, Regex("1000.0 80.0").findAll(text).count() to ("Draw:" in text))
        } finally {
            System.setProperty("user.home", home)
        }
    }

    private fun launchPdf(
        entries: List<com.telbevel.login.demo.data.match.MatchEntryListModel>,
        sessions: List<com.telbevel.login.demo.data.session.SessionSodaModel>,
        result: ResultTblModel,
        file: CompletableDeferred<File>
    ) = runBlocking { file.complete(generatePdf(entries, sessions, result)) }

    @Test
    fun historyListsDeclaredMatches() = runBlocking {
        db.resultDao().insert(match("open"))
        db.resultDao().insert(match("declared", isActive = 0))
        viewModel.loadMatchHistoryListByQuery("SELECT * FROM ResultTBL WHERE IsActive = 0 AND  IsVisible = 1 ORDER BY ResultID DESC", false)
        assertEquals(listOf("declared"), successOf(viewModel.matchHistoryListByQueryRequestState).map { it.resultId })
    }

    /** A declared result with one soda, its hawala row, and a plain and a commission ledger row. */
    private suspend fun declared(id: String, gameId: Int): ResultTblModel {
        val result = match(id, isActive = 0, gameId = gameId)
        db.resultDao().insert(result)
        db.transactionDao().insert(TransactionTblModel(transactionId = "t-$id", partyId = "p1", resultId = id, amount = 100.0))
        db.hawalaDao().insertHawala(HawalaModel(resultId = id, fromPartyId = "p1", toPartyId = "1", amount = 100.0))
        db.ledgerDao().insertLedger(LedgerTableModel(transactionID = "t-$id", amount = 100.0))
        db.ledgerDao().insertLedger(LedgerTableModel(transactionID = "t-$id", amount = 2.0, isCommission = 1))
        return result
    }

    @Test
    fun recallingAMatchRemovesItsHawalaAndLedger() = runBlocking {
        val result = declared("r", gameId = 1)
        assertEquals(MatchListViewModel.Effect.RecallResultTbl(2), effectOf { viewModel.recallMatch(result) })
        assertEquals(1, db.resultDao().getById("r")?.isActive)
        assertTrue(db.hawalaDao().getHawalasByResultId("r").isEmpty())
        assertTrue(db.ledgerDao().getByTransactionIds(listOf("t-r")).isEmpty())
    }

    @Test
    fun recallingAMatchWithoutHawalaRowsStillRemovesItsLedger() = runBlocking {
        val result = declared("n", gameId = 1)
        db.hawalaDao().deleteHawalasByResultId("n")
        assertEquals(MatchListViewModel.Effect.RecallResultTbl(2), effectOf { viewModel.recallMatch(result) })
        assertTrue(db.ledgerDao().getByTransactionIds(listOf("t-n")).isEmpty())
    }

    @Test
    fun anOnlineRecallRemovesTheHawalaMirror() = runBlocking {
        val userId = goOnline()
        val result = declared("or", gameId = 1)
        remote(userId, "HawalaTBL").document("h1").set(mapOf("HawalaID" to "h1", "ResultID" to "or"))
        effectOf { viewModel.recallMatch(result) }
        assertFalse(remote(userId, "HawalaTBL").document("h1").get().exists)
        assertEquals(1, db.resultDao().getById("or")?.isActive)
    }

    @Test
    fun recallingASessionKeepsItsCommissionLedger() = runBlocking {
        val result = declared("s", gameId = 3)
        assertEquals(MatchListViewModel.Effect.RecallResultTbl(1), effectOf { viewModel.recallMatch(result) })
        assertEquals(listOf(1), db.ledgerDao().getByTransactionIds(listOf("t-s")).map { it.isCommission })
    }
}
