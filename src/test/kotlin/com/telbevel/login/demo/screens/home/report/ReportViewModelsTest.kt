package com.telbevel.login.demo.screens.home.report

import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.cricket.data.models.RequestState
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.AppDatabase
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.repository.LedgerRepoImpl
import com.telbevel.login.demo.data.repository.MainRepoImpl
import com.telbevel.login.demo.data.repository.PartyRepoImpl
import com.telbevel.login.demo.data.repository.ResultRepoImpl
import com.telbevel.login.demo.data.repository.TransactionRepoImpl
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.GameReportDetailGameReportDetailClosure6x1x1x1x1
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel.GameReportViewModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty.viewmodel.TpDetailViewModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel.SelectedPartyDetailViewModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.list.GameListQuery
import com.telbevel.login.demo.screens.home.report.screens.gamereport.list.viewmodel.GameViewModel
import com.telbevel.login.demo.screens.home.report.screens.profitlossreport.profitLossQuery
import com.telbevel.login.demo.screens.home.report.screens.profitlossreport.viewmodel.ProfitLossViewModel
import java.io.File
import java.util.concurrent.Executors
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

/** The reports through the report view-models over a Room file holding declared matches. */
class ReportViewModelsTest {
    private val dir = File(System.getProperty("java.io.tmpdir"), "report-test-${System.nanoTime()}").apply { mkdirs() }
    private val mainThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val db = Room.databaseBuilder<AppDatabase>(File(dir, "report.db").path).setDriver(BundledSQLiteDriver()).build()
    private val partyRepo = PartyRepoImpl(db.partyDao())
    private val ledgerRepo = LedgerRepoImpl(db.ledgerDao())
    private val resultRepo = ResultRepoImpl(db.resultDao())
    private val transactionRepo = TransactionRepoImpl(db.transactionDao())
    private val viewModels = mutableListOf<ViewModel>()
    private val today = DateConverters.currentDate()

    private fun <T : ViewModel> T.kept() = also { viewModels += it }
    private fun <T> Flow<T>.await(test: (T) -> Boolean) = runBlocking { withTimeout(10_000) { first(test) } }
    private fun report(id: String) = PartyReportModel(runBlocking { partyRepo.getPartyWithGame(id) })
    private fun List<PartyReportModel>.amounts() = associate { it.partyWithGame?.party?.partyName to it.amount }

    @BeforeTest
    fun setUp() = runBlocking {
        Dispatchers.setMain(mainThread)
        val repo = MainRepoImpl(db.partyDao(), db.partyGameDao(), db.resultDao(), db.transactionDao(), db.ledgerDao(), db.hawalaDao())
        repo.saveParties(listOf(
            PartyModel(partyID = "1", partyName = "SELF"),
            PartyModel(partyID = "p1", partyName = "Ravi"),
            PartyModel(partyID = "p2", partyName = "Amit"),
            PartyModel(partyID = "tp", partyName = "Tara", isTP = 1)
        ))
        repo.savePartyGames(listOf(PartyGameModel(partyGameID = "g1", partyID = "p1", matchCommission = 2.0, sessionCommission = 1.0, tpID = "tp")))
        repo.saveResults(listOf(
            ResultTblModel(resultId = "r1", gameId = 1, isActive = 0, team1 = "IND", team2 = "AUS", resultDate = "$today 10:00:00 AM"),
            ResultTblModel(resultId = "r2", gameId = 3, isActive = 0, team1 = "IND 6 Over", resultDate = "$today 11:00:00 AM"),
            ResultTblModel(resultId = "r3", gameId = 1, isActive = 1, team1 = "ENG", team2 = "NZ", resultDate = "$today 12:00:00 PM"),
            ResultTblModel(resultId = "r4", gameId = 1, isActive = 0, team1 = "SA", team2 = "WI", resultDate = "2020-01-05 10:00:00 AM")
        ))
        repo.saveTransactions(listOf(
            TransactionTblModel(transactionId = "t1", partyId = "p1", resultId = "r1", amount = 1000.0, rate = 0.9, winnerTeam = "Team1", transactionTime = "$today 10:05:00 AM"),
            TransactionTblModel(transactionId = "t2", partyId = "p1", resultId = "r2", amount = 500.0, rate = 1.0, winnerTeam = "40", isLagai = 0, transactionTime = "$today 11:05:00 AM"),
            TransactionTblModel(transactionId = "t3", partyId = "p2", resultId = "r1", amount = 200.0, rate = 1.0, winnerTeam = "Team2"),
            TransactionTblModel(transactionId = "t4", partyId = "p1", resultId = "r4", amount = 100.0, rate = 1.0),
            TransactionTblModel(transactionId = "t5", partyId = "p1", resultId = "r3", amount = 100.0, rate = 1.0)
        ))
        repo.saveLedger(listOf(
            LedgerTableModel(ledgerID = "l1", fromPartyID = "p1", toPartyID = "1", amount = 900.0, transactionID = "t1", partyID = "p1"),
            LedgerTableModel(ledgerID = "l2", fromPartyID = "1", toPartyID = "p1", amount = 300.0, transactionID = "t2", partyID = "p1"),
            LedgerTableModel(ledgerID = "l3", fromPartyID = "p2", toPartyID = "1", amount = 200.0, transactionID = "t3", partyID = "p2"),
            LedgerTableModel(ledgerID = "l4", fromPartyID = "1", toPartyID = "p1", amount = 18.0, transactionID = "t1", isCommission = 1, partyID = "p1"),
            LedgerTableModel(ledgerID = "l5", fromPartyID = "1", toPartyID = "tp", amount = 40.0, transactionID = "t1", isTPCommission = 1, partyID = "p1"),
            LedgerTableModel(ledgerID = "l6", fromPartyID = "1", toPartyID = "tp", amount = 10.0, transactionID = "t2", isTPCommission = 1, partyID = "p1"),
            LedgerTableModel(ledgerID = "l7", fromPartyID = "p1", toPartyID = "1", amount = 1000.0, transactionID = "t4", partyID = "p1"),
            LedgerTableModel(ledgerID = "l8", fromPartyID = "p1", toPartyID = "1", amount = 70.0, transactionID = "t5", partyID = "p1")
        ))
    }

    @AfterTest
    fun close() {
        // Waits for queries under way, so that none steps on the closed database (a native crash).
        runBlocking { viewModels.forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() } }
        Dispatchers.resetMain()
        mainThread.close()
        db.close()
        dir.deleteRecursively()
    }

    @Test
    fun j31GameReportSumsEachPartyOverTheChosenDeclaredMatches() {
        val games = GameViewModel(resultRepo).kept()
        games.fetchGameList(GameListQuery(mutableStateOf(TimePeriod.THIS_MONTH), mutableStateOf(""), mutableStateOf("")).query())
        assertEquals(listOf("r2", "r1"), games.gameList.await { it.isNotEmpty() }.map { it.resultTblModel?.resultId })

        val none = CompletableDeferred<String>()
        games.goToDetailScreen(onEmpty = { none.complete("none chosen") }, onSelected = { none.complete(it) })
        assertEquals("none chosen", runBlocking { none.await() })

        games.selectAllGameList()
        games.gameList.await { list -> list.all { it.isCheck } }
        val ids = CompletableDeferred<String>()
        games.goToDetailScreen(onEmpty = {}, onSelected = { ids.complete(it) })

        val report = GameReportViewModel(ledgerRepo, partyRepo, transactionRepo, resultRepo).kept()
        report.getGameReport(runBlocking { ids.await() })
        val state = report.partyReportState.await { it is RequestState.Success }
        assertEquals<Map<String?, Double>>(
            mapOf("Ravi" to 300.0 + 18.0 - 900.0, "SELF" to 900.0 + 200.0 - 300.0 - 18.0 - 50.0, "Amit" to -200.0, "Tara" to 50.0),
            state.getSuccessData().amounts()
        )
    }

    @Test
    fun anotherPeriodReplacesTheListAlsoWhenResultsChangeLater() {
        val games = GameViewModel(resultRepo).kept()
        fun query(period: TimePeriod) = GameListQuery(mutableStateOf(period), mutableStateOf(""), mutableStateOf("")).query()
        games.fetchGameList(query(TimePeriod.THIS_MONTH))
        games.gameList.await { it.size == 2 }
        games.fetchGameList(query(TimePeriod.ALL))
        games.gameList.await { it.size == 3 }
        runBlocking { resultRepo.insertResult(ResultTblModel(resultId = "r5", gameId = 1, isActive = 0, team1 = "PAK", resultDate = "$today 09:00:00 AM")) }
        val list = games.gameList.await { list -> list.any { it.resultTblModel?.resultId == "r5" } }
        runBlocking { kotlinx.coroutines.delay(300) }
        assertEquals(listOf("r2", "r1", "r5", "r4"), games.gameList.value.map { it.resultTblModel?.resultId })
        assertEquals(4, list.size)
    }

    @Test
    fun gameReportIsExportedAsAPdfInTheDocumentsFolder() {
        val home = System.getProperty("user.home")
        System.setProperty("user.home", dir.path)
        try {
            val reports = listOf(PartyReportModel(runBlocking { partyRepo.getPartyWithGame("p1") }, -582.0))
            runBlocking { GameReportDetailGameReportDetailClosure6x1x1x1x1(mutableStateOf(RequestState.Success(reports))).invoke(this) }
            assertEquals("%PDF", File(dir, "Game Report $today.pdf").readBytes().take(4).map { it.toInt().toChar() }.joinToString(""))
        } finally {
            System.setProperty("user.home", home)
        }
    }

    @Test
    fun j32PartyLedgerBreakdownListsEachCounterpartAndKind() {
        val report = GameReportViewModel(ledgerRepo, partyRepo, transactionRepo, resultRepo).kept()
        report.fetchLedgerTableModelListForBottomSheet(report("p1"), "r1,r2")
        val rows = report.bottomSheetModelsState.await { it.isNotEmpty() }
        assertEquals<List<Triple<String?, Double, Int?>>>(
            listOf(Triple("SELF", -300.0, 0), Triple("SELF", -18.0, 1), Triple("SELF", 900.0, 0)),
            rows.map { Triple(it.partyModel?.party?.partyName, it.amount, it.ledgerTableModel?.isCommission) }
        )
        assertEquals("r1", rows.last().resultTblModel?.resultId)
    }

    @Test
    fun j33PartysSodasWithinTheChosenMatchesCarryTheirCommission() {
        val preferences = Preferences(PreferenceDataStoreFactory.create { File(dir, "prefs.preferences_pb") })
        val detail = SelectedPartyDetailViewModel(transactionRepo, partyRepo, resultRepo, preferences).kept()
        detail.fetchMatchListSelectedParty("r1,r2", report("p1"))
        detail.fetchSessionListSelectedParty("r1,r2", report("p1"))
        val matches = detail.selectedPartyStateFlow.await { it is RequestState.Success }.getSuccessData()
        val sessions = detail.sessionStateFlow.await { it is RequestState.Success }.getSuccessData()
        assertEquals(listOf("t1" to 18.0), matches.map { it.transactionTblModel?.transactionId to it.amount })
        assertEquals(listOf("t2" to 5.0), sessions.map { it.transactionTblModel?.transactionId to it.amount })
        assertEquals(emptyList(), runBlocking { detail.filterListMain("", 2, matches) })
        assertEquals(matches, runBlocking { detail.filterListMain("indvs", 1, matches) })
    }

    @Test
    fun j34PartnerDetailSumsThePartnersCommissionOverTheMatches() {
        val tp = TpDetailViewModel(ledgerRepo, partyRepo).kept()
        tp.fetchLedgerTableModelList(report("tp"), "r1,r2")
        val rows = tp.state.await { it is RequestState.Success }.getSuccessData()
        assertEquals(listOf("Ravi" to 50.0), rows.map { it.partyModel?.party?.partyName to it.amount })
    }

    @Test
    fun j35ProfitAndLossTakesTheDeclaredMatchesOfThePeriod() {
        val profitLoss = ProfitLossViewModel(ledgerRepo, partyRepo).kept()
        fun query(period: TimePeriod) = runBlocking { profitLossQuery(true, mutableStateOf(period), mutableStateOf(""), mutableStateOf("")) }
        profitLoss.getProfitLossAndCommissionReport(query(TimePeriod.THIS_MONTH))
        assertEquals(-582.0, profitLoss.reportState.await { it is RequestState.Success }.getSuccessData().amounts()["Ravi"])
        profitLoss.getProfitLossAndCommissionReport(query(TimePeriod.ALL))
        assertEquals(-1582.0, profitLoss.reportState.await { (it as? RequestState.Success)?.data?.amounts()?.get("Ravi") != -582.0 && it is RequestState.Success }.getSuccessData().amounts()["Ravi"])
    }

    @Test
    fun j36CommissionReportKeepsOnlyTheCommissionRows() {
        val commission = ProfitLossViewModel(ledgerRepo, partyRepo).kept()
        commission.getProfitLossAndCommissionReport(runBlocking { profitLossQuery(false, mutableStateOf(TimePeriod.THIS_MONTH), mutableStateOf(""), mutableStateOf("")) })
        assertEquals<Map<String?, Double>>(
            mapOf("SELF" to -68.0, "Ravi" to 18.0, "Tara" to 50.0),
            commission.reportState.await { it is RequestState.Success }.getSuccessData().amounts()
        )
    }
}
