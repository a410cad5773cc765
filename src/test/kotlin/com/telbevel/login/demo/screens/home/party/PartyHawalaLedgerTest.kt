package com.telbevel.login.demo.screens.home.party

import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runComposeUiTest
import com.telbevel.login.demo.data.auth.SignInFixture
import com.telbevel.login.demo.LocalIsDark
import com.telbevel.login.demo.LocalThemeMode
import com.telbevel.login.demo.theme.ThemeMode
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.save
import elbeza.composeapp.generated.resources.select_party
import org.jetbrains.compose.resources.stringResource
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.AppDatabase
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.repository.HawalaRepoImpl
import com.telbevel.login.demo.data.repository.PartyGameRepoImpl
import com.telbevel.login.demo.data.repository.PartyRepoImpl
import com.telbevel.login.demo.data.repository.ResultRepoImpl
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.getRoomDatabase
import com.telbevel.login.demo.screens.home.hawala.detail.HawalaDetailHawalaBottomSheetContentClosure4x1x1x10x1x1
import com.telbevel.login.demo.screens.home.hawala.detail.HawalaDetailHawalaDetailClosure19x1x6x1x1x1x3x1x1
import com.telbevel.login.demo.screens.home.hawala.detail.HawalaDetailHawalaDetailClosure19x1x6x1x1x1x3x2x1
import com.telbevel.login.demo.screens.home.hawala.detail.HawalaDetailHawalaDetailClosure5x1x1
import com.telbevel.login.demo.screens.home.hawala.detail.HawalaDetailPartyCodeSectionClosure1x1
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import com.telbevel.login.demo.screens.home.more.partyledger.viewmodel.PartyLedgerViewmodel
import com.telbevel.login.demo.screens.home.party.viewmodel.PartyViewModel
import java.io.File
import java.util.concurrent.Executors
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

/** The party, hawala and party-ledger jobs through PartyViewModel, HawalaViewModel and PartyLedgerViewmodel over a Room file. */
class PartyHawalaLedgerTest {
    private val dir = File(System.getProperty("java.io.tmpdir"), "party-test-${System.nanoTime()}").apply { mkdirs() }
    private val mainThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val db = Room.databaseBuilder<AppDatabase>(File(dir, "test.db").path).setDriver(BundledSQLiteDriver()).build()
    private val preferences = Preferences(PreferenceDataStoreFactory.create { File(dir, "test.preferences_pb") })
    private val partyRepo = PartyRepoImpl(db.partyDao())
    private val hawalaRepo = HawalaRepoImpl(db.hawalaDao())
    private val scopes = mutableListOf<androidx.lifecycle.ViewModel>()

    private val ravi = PartyModel(partyID = "p1", partyName = "Ravi", partyDate = "2026-01-01", partyCode = "R1")
    private val amit = PartyModel(partyID = "p2", partyName = "Amit", partyDate = "2026-01-01", partyCode = "A1")
    private fun game(id: String) = PartyGameModel(partyGameID = "g$id", partyID = id, matchCommission = 2.0)
    private fun hawala(id: String, from: String, to: String, amount: Double, date: String, manual: Int = 0) =
        HawalaModel(hawalaId = id, fromPartyId = from, toPartyId = to, amount = amount, isManualEntry = manual,
            resultId = "r1", dateTimeStamp = date, isVisible = 1)

    @BeforeTest
    fun main() {
        // The hawala's save asks the connectivity check first: the sign-in stand-in answers it.
        System.setProperty("connectivity.url", SignInFixture.baseUrl + "/generate_204")
        Dispatchers.setMain(mainThread)
    }

    @AfterTest
    fun close() {
        // Waits for queries under way, so that none steps on the closed database (a native crash).
        runBlocking { scopes.forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() } }
        Dispatchers.resetMain()
        mainThread.close()
        db.close()
        System.clearProperty("connectivity.url")
        dir.deleteRecursively()
    }

    private suspend fun <T> Flow<T>.await(done: (T) -> Boolean): T = withTimeout(10_000) { first { done(it) } }

    private suspend fun saveParties() {
        listOf(ravi, amit).forEach { partyRepo.insertParty(it); db.partyGameDao().insertPartyGame(game(it.partyID)) }
    }

    private fun partyViewModel() = PartyViewModel(partyRepo, PartyGameRepoImpl(db.partyGameDao()), preferences).also { scopes += it }
    private fun hawalaViewModel() = HawalaViewModel(hawalaRepo, partyRepo, preferences).also { scopes += it }
    private fun ledgerViewModel() = PartyLedgerViewmodel(partyRepo, hawalaRepo, ResultRepoImpl(db.resultDao())).also { scopes += it }

    @Test
    fun j42PartiesAreListedWithoutSelfAndCash() = runBlocking {
        saveParties()
        partyRepo.insertParty(PartyModel(partyID = "1", partyName = "SELF"))
        val list = partyViewModel().stateFlow.await { it is RequestState.Success }.getSuccessData()
        assertEquals(setOf("Ravi", "Amit"), list.map { it.party?.partyName }.toSet())
    }

    @Test
    fun j43APartyWithAnEmptyNameIsAddedWithItsCommission() = runBlocking {
        val viewModel = partyViewModel()
        fun text(value: String) = mutableStateOf(value)
        // The sheet's save: empty name, code X, limited to 5000, session 3, TP commissions left empty.
        PartyScreenPartyBottomSheetContentClosure8x1x1x7x1x1(
            null, preferences, "5000", true, viewModel, text(" "), text("X"), mutableStateOf(false),
            text("2"), text("3"), text(""), text(""), text(""), text(""), text(""), text(""), mutableStateOf(false),
            mutableIntStateOf(1), mutableIntStateOf(1)
        ).invoke(this)
        assertEquals(PartyViewModel.Effect.AddResult(1), viewModel.effects.first())
        val row = viewModel.stateFlow.await { s -> s is RequestState.Success && s.data.any { it.partyGame != null } }
            .getSuccessData().single()
        assertEquals(listOf<Any?>("", "X", 5000.0, 1), listOf(row.party?.partyName, row.party?.partyCode, row.party?.limitAmount, row.party?.isLimited))
        assertEquals(listOf<Any?>(row.party?.partyID, 2.0, 3.0, 1), row.partyGame.let { listOf(it?.partyID, it?.matchCommission, it?.sessionCommission, it?.isTakeCommission) })
    }

    @Test
    fun j44APartyIsEdited() = runBlocking {
        saveParties()
        val viewModel = partyViewModel()
        viewModel.updatePartyTable(ravi.copy(partyName = "Ravi K"), game("p1").copy(matchCommission = 1.5))
        assertEquals(PartyViewModel.Effect.UpdateResult(1), viewModel.effects.first())
        val row = viewModel.stateFlow.await { s -> s is RequestState.Success && s.data.any { it.party?.partyName == "Ravi K" && it.partyGame?.matchCommission == 1.5 } }
            .getSuccessData().first { it.party?.partyID == "p1" }
        assertEquals(1.5, row.partyGame?.matchCommission)
    }

    /** The sheet's third party is picked among the TP parties and saved as that party's id. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun j44TheThirdPartyIsPickedAmongTheTpParties() {
        runBlocking { saveParties(); partyRepo.insertParty(PartyModel(partyID = "tp", partyName = "Tejas", partyDate = "2026-01-01", partyCode = "TJ", isTP = 1)) }
        // The save's snackbar then reads its text for the screen's density, which a headless run lacks.
        runCatching { runComposeUiTest {
            var none = ""
            var save = ""
            setContent {
                none = stringResource(Res.string.select_party)
                save = stringResource(Res.string.save)
                CompositionLocalProvider(LocalThemeMode provides ThemeMode.LIGHT, LocalIsDark provides false) {
                    PartyScreen(false, {}, remember { FocusRequester() }, partyViewModel(), preferences)
                }
            }
            waitUntil(timeoutMillis = 20_000) { onAllNodesWithText("Ravi").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("Ravi").performClick()
            onNodeWithText(none).performClick()
            onNodeWithText("Tejas (TJ)").performClick()
            onNodeWithText(save).performScrollTo().performClick()
            waitUntil(timeoutMillis = 10_000) { runBlocking { partyRepo.getPartyWithGame("p1") }?.partyGame?.tpID == "tp" }
        } }
        assertEquals("tp", runBlocking { partyRepo.getPartyWithGame("p1") }?.partyGame?.tpID)
    }

    @Test
    fun j37HawalaBalancesOfAllPartiesIncludingSelfAndCash() = runBlocking {
        saveParties()
        hawalaRepo.insertHawalas(listOf(hawala("h1", "p1", "p2", 500.0, "2026-01-02"), hawala("h2", "p2", "1", 200.0, "2026-01-03")))
        val viewModel = hawalaViewModel()
        viewModel.getHawalaList()
        val totals = viewModel.partyReports.await { it is RequestState.Success }.getSuccessData()
            .associate { it.partyWithGame?.party?.partyID to it.amount }
        assertEquals<Map<String?, Double>>(mapOf("p1" to 500.0, "p2" to -700.0, "1" to 200.0, "2" to 0.0), totals)
    }

    @Test
    fun j38APartysPassbookCarriesItsRunningBalanceNewestFirst() = runBlocking {
        saveParties()
        hawalaRepo.insertHawalas(listOf(
            hawala("h1", "p1", "p2", 500.0, "2026-01-02 10:00:00 AM"),
            hawala("h2", "p2", "p1", 200.0, "2026-01-03 10:00:00 AM"),
            hawala("h3", "p1", "1", 50.0, "2026-01-04 10:00:00 AM")
        ))
        val viewModel = hawalaViewModel()
        val party = PartyWithGame(ravi, game("p1"))
        viewModel.getHawalaListByQuery("SELECT * FROM HawalaTBL WHERE IsVisible = 1 AND (FromPartyID = 'p1' OR ToPartyID = 'p1')", party)
        val rows = viewModel.hawalaList.await { it is RequestState.Success }.getSuccessData()
        assertEquals(listOf("h3" to 250.0, "h2" to 300.0, "h1" to 500.0), rows.map { it.hawalaId to it.balance })
        viewModel.resetHawalaList()
        viewModel.getHawalaListByQuery("SELECT * FROM HawalaTBL WHERE IsVisible = 1 ", null)
        assertEquals(3, viewModel.hawalaList.await { it is RequestState.Success }.getSuccessData().size)
    }

    @Test
    fun theHawalaListWithoutAPartyShowsEachRowsBalanceAfterItsAmount() = runBlocking {
        saveParties()
        hawalaRepo.insertHawalas(listOf(hawala("h1", "p1", "p2", 500.0, "2026-01-02 10:00:00 AM"), hawala("h2", "p2", "p1", 200.0, "2026-01-03 10:00:00 AM")))
        val viewModel = hawalaViewModel()
        viewModel.getHawalaListByQuery("SELECT * FROM HawalaTBL WHERE IsVisible = 1 ", null)
        val rows = viewModel.hawalaList.await { it is RequestState.Success }.getSuccessData()
        // As in a party's passbook: the balance shown is the previous balance plus the row's amount.
        assertEquals(rows.map { it.balance }, rows.map { it.pevBalance!! + it.amount!! })
    }

    @Test
    fun j39j40j41AManualHawalaIsAddedVerifiedAndDeleted() = runBlocking {
        saveParties()
        val viewModel = hawalaViewModel()
        viewModel.parties.await { it.size == 2 }
        // The add sheet's save: Ravi pays Amit 1,500.
        HawalaDetailHawalaBottomSheetContentClosure4x1x1x10x1x1(
            preferences, viewModel, mutableStateOf(PartyWithGame(ravi)), mutableStateOf(PartyWithGame(amit)),
            mutableStateOf("1,500"), mutableStateOf(" rent ")
        ).invoke(this)
        assertEquals(HawalaViewModel.Effect.AddResult(1), viewModel.effects.first())
        val saved = db.hawalaDao().getAllHawalas().single()
        assertEquals(listOf<Any?>("p1", "p2", 1500.0, 1, "rent", 1), listOf(saved.fromPartyId, saved.toPartyId, saved.amount, saved.isManualEntry, saved.description, saved.isVisible))
        viewModel.getHawalaListByQuery("SELECT * FROM HawalaTBL WHERE IsVisible = 1 ", null)
        val shown = viewModel.hawalaList.await { it is RequestState.Success }.getSuccessData().single()
        // The row's verify check, twice.
        HawalaDetailHawalaDetailClosure19x1x6x1x1x1x3x2x1(viewModel, shown).invoke()
        assertEquals(HawalaViewModel.Effect.UpdateResult(1), viewModel.effects.first())
        assertEquals(1, db.hawalaDao().getAllHawalas().single().isVerified)
        HawalaDetailHawalaDetailClosure19x1x6x1x1x1x3x2x1(viewModel, shown.copy(isVerified = 1)).invoke()
        assertEquals(HawalaViewModel.Effect.UpdateResult(1), viewModel.effects.first())
        assertEquals(0, db.hawalaDao().getAllHawalas().single().isVerified)
        // The row's delete, then the dialog's confirm.
        val selected = mutableStateOf<HawalaModel?>(null)
        val dialog = mutableStateOf(false)
        HawalaDetailHawalaDetailClosure19x1x6x1x1x1x3x1x1(shown, selected, dialog).invoke()
        assertEquals(true, dialog.value)
        HawalaDetailHawalaDetailClosure5x1x1(viewModel, SnackbarHostState(), selected, dialog).invoke(this)
        assertEquals(HawalaViewModel.Effect.DeleteResult(1), viewModel.effects.first())
        assertEquals(0, db.hawalaDao().getAllHawalas().single().isVisible)
    }

    @Test
    fun j39ANewDatabaseHoldsSelfAndCashAndTheHawalaFindsCash() = runBlocking {
        val fresh = getRoomDatabase(Room.databaseBuilder<AppDatabase>(File(dir, "new.db").path).setDriver(BundledSQLiteDriver()))
        assertEquals("SELF", fresh.partyDao().getPartyById("1")?.partyCode)
        // The manual hawala's party field, given the hint's "CASH".
        val parties = HawalaViewModel(HawalaRepoImpl(fresh.hawalaDao()), PartyRepoImpl(fresh.partyDao()), preferences)
            .also { scopes += it }.selectableParties.await { it.isNotEmpty() }
        val code = mutableStateOf("")
        val name = mutableStateOf("")
        HawalaDetailPartyCodeSectionClosure1x1("CASH", parties, code, name).invoke(this)
        assertEquals("CASH" to "CASH", code.value to name.value)
        fresh.close()
    }

    @Test
    fun aPartysBalanceLeavesOutManualAndCashRows() = runBlocking {
        hawalaRepo.insertHawalas(listOf(
            hawala("h1", "p2", "p1", 300.0, "2026-01-02"),
            hawala("h2", "p1", "p2", 100.0, "2026-01-03"),
            hawala("h3", "p2", "p1", 40.0, "2026-01-03", manual = 1),
            hawala("h4", "2", "p1", 60.0, "2026-01-03")
        ))
        assertEquals(200.0, ledgerViewModel().getBalance("p1"))
    }

    @Test
    fun j45TheLedgerListsBalancesThenOneStatementWithARunningBalance() = runBlocking {
        saveParties()
        db.resultDao().insert(ResultTblModel(resultId = "r1", gameId = 1, team1 = "IND", team2 = "AUS"))
        hawalaRepo.insertHawalas(listOf(hawala("h1", "p2", "p1", 300.0, "2026-01-02 10:00:00 AM"), hawala("h2", "p1", "p2", 100.0, "2026-01-03 10:00:00 AM")))
        val viewModel = ledgerViewModel()
        viewModel.getPartyList()
        val balances = viewModel.partyList.await { it is RequestState.Success }.getSuccessData()
            .map { it.partyWithGame.party?.partyID to it.remainingBalance }
        assertEquals(listOf("p2" to -200.0, "p1" to 200.0), balances)
        viewModel.setSelectedParty(PartyWithGame(ravi, game("p1")))
        viewModel.getPartyLedgerListByQuery("SELECT * FROM HawalaTBL WHERE IsVisible = 1", "", "p1")
        val rows = viewModel.ledger.await { it is RequestState.Success }.getSuccessData()
        assertEquals(listOf(300.0 to 300.0, -100.0 to 200.0), rows.map { it.amount to it.balance })
        assertEquals("IND Vs AUS", rows.first().gameName)
    }

    @Test
    fun aStatementFromADateOpensWithTheBalanceBeforeIt() = runBlocking {
        db.resultDao().insert(ResultTblModel(resultId = "r1", gameId = 3, team1 = "IND", team2 = "20 over"))
        hawalaRepo.insertHawalas(listOf(hawala("h1", "p2", "p1", 300.0, "2026-01-02 10:00:00 AM"), hawala("h2", "p1", "p2", 100.0, "2026-01-05 10:00:00 AM")))
        val viewModel = ledgerViewModel()
        viewModel.setSelectedParty(PartyWithGame(ravi, game("p1")))
        viewModel.getPartyLedgerListByQuery("SELECT * FROM HawalaTBL WHERE IsVisible = 1 AND substr(DateTimeStamp, 1, 10) >= '2026-01-04'", "2026-01-04", "p1")
        assertEquals(listOf(-100.0 to 200.0), viewModel.ledger.await { it is RequestState.Success }.getSuccessData().map { it.amount to it.balance })
    }
}
