package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.AppDatabase
import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.match.AmountFooter
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.repository.HawalaRepoImpl
import com.telbevel.login.demo.data.repository.LedgerRepoImpl
import com.telbevel.login.demo.data.repository.PartyRepoImpl
import com.telbevel.login.demo.data.repository.ResultRepoImpl
import com.telbevel.login.demo.data.repository.TransactionRepoImpl
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.AmountRowTestExpandable
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.MatchSodaMatchSodaClosure16x1x3x1x1
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModelGetResultByResultIdClosure1x2
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateFooter
import java.io.File
import java.util.concurrent.Executors
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

@OptIn(ExperimentalCoroutinesApi::class)
class MatchSodaViewModelTest {
    private val dir = File(System.getProperty("java.io.tmpdir"), "match-soda-test-${System.nanoTime()}").apply { mkdirs() }
    private val db: AppDatabase = Room.databaseBuilder<AppDatabase>(File(dir, "test.db").path)
        .setDriver(BundledSQLiteDriver())
        .build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val preferences = Preferences(
        PreferenceDataStoreFactory.create(scope = scope, produceFile = { File(dir, "test.preferences_pb") })
    )
    private val vm: MatchSodaViewModel
    private val effects = mutableListOf<MatchSodaViewModel.Effect>()

    private val result = ResultTblModel(resultId = "r1", gameId = 1, team1 = "India", team2 = "Australia", isActive = 1)
    private val soda = TransactionTblModel(
        transactionId = "t1", partyId = "p1", resultId = "r1", amount = 1000.0, rate = 80.0,
        winnerTeam = "Team1", isLagai = 1, transactionTime = "2026-12-18 10:00:00"
    )

    init {
        Dispatchers.setMain(main)
        vm = MatchSodaViewModel(
            TransactionRepoImpl(db.transactionDao()), ResultRepoImpl(db.resultDao()), PartyRepoImpl(db.partyDao()),
            LedgerRepoImpl(db.ledgerDao()), HawalaRepoImpl(db.hawalaDao()), preferences
        )
        scope.launch { vm.effect.collect { synchronized(effects) { effects.add(it) } } }
        runBlocking {
            db.partyDao().insertParty(PartyModel(partyID = "p1", partyName = "Ravi"))
            db.partyGameDao().insertPartyGame(PartyGameModel(partyGameID = "g1", partyID = "p1"))
            db.resultDao().insert(result)
        }
    }

    @AfterTest
    fun close() {
        // Waits for queries under way, so that none steps on the closed database (a native crash).
        runBlocking { vm.viewModelScope.coroutineContext.job.cancelAndJoin(); scope.coroutineContext.job.cancelAndJoin() }
        db.close()
        Dispatchers.resetMain()
        main.close()
        dir.deleteRecursively()
    }

    private suspend fun <T> waitFor(what: suspend () -> T?): T = withTimeout(5_000) {
        var value = what()
        while (value == null) {
            delay(20); value = what()
        }
        value
    }

    private suspend fun stored(id: String) = db.transactionDao().getByResultId("r1").single { it.transactionId == id }

    private suspend fun enter(t: TransactionTblModel = soda) {
        vm.addTransaction(t)
        waitFor { db.transactionDao().getByResultId("r1").firstOrNull { it.transactionId == t.transactionId } }
    }

    @Test
    fun enteringASodaNeedsThePaidFlag() = runBlocking {
        preferences.login(UserInfo(userName = "demo", isActive = true))
        preferences.saveApplicationModel(ApplicationModel(isActive = true))
        val dialog = mutableStateOf(false)
        val openEntry = MatchSodaMatchSodaClosure16x1x3x1x1(
            preferences, SnackbarHostState(), mutableStateOf(null), mutableStateOf(null), dialog
        )
        preferences.putBoolean("IsPaidVersion", true)
        openEntry(this)
        assertTrue(dialog.value)

        enter()
        assertEquals(1000.0, stored("t1").amount)
        assertEquals("Team1", preferences.lastTeamInitialFlow.first())
        waitFor { synchronized(effects) { effects.filterIsInstance<MatchSodaViewModel.Effect.AddResult>().firstOrNull() } }
        Unit
    }

    @Test
    fun editingASodaStoresTheNewAmount() = runBlocking {
        enter()
        vm.updateTransaction(soda.copy(amount = 2500.0, rate = 90.0))
        waitFor { stored("t1").takeIf { it.amount == 2500.0 } }
        assertEquals(90.0, stored("t1").rate)
    }

    @Test
    fun deletingASodaFlagsIt() = runBlocking {
        enter()
        vm.deleteTransaction(stored("t1"))
        waitFor { stored("t1").takeIf { it.isDelete == 1 } }
        assertTrue(stored("t1").deleteTime.isNotEmpty())
    }

    @Test
    fun deletingAPartysSodasFlagsOnlyThatPartyInThatMatch() = runBlocking {
        db.partyDao().insertParty(PartyModel(partyID = "p2", partyName = "Amit"))
        enter()
        enter(soda.copy(transactionId = "t2"))
        enter(soda.copy(transactionId = "t3", partyId = "p2"))
        vm.deleteTransactions("p1", "r1")
        waitFor { stored("t2").takeIf { it.isDelete == 1 } }
        assertEquals(1, stored("t1").isDelete)
        assertEquals(0, stored("t3").isDelete)
    }

    @Test
    fun verifyingASodaTogglesItsFlag() = runBlocking {
        enter()
        vm.toggleTransactionVerified(stored("t1"))
        waitFor { stored("t1").takeIf { it.isVerified == 1 } }
        vm.toggleTransactionVerified(stored("t1"))
        waitFor { stored("t1").takeIf { it.isVerified == 0 } }
        vm.updateMatchEntryIsVerify(MatchEntryListModel(arrRecordPerParty = listOf(stored("t1"))), true)
        waitFor { stored("t1").takeIf { it.isVerified == 1 } }
        Unit
    }

    @Test
    fun commissionCanBeSwitchedOffAndOn() = runBlocking {
        vm.updateCommission(result.copy(), false)
        waitFor { db.resultDao().getById("r1").takeIf { it.isCommission == 0 } }
        vm.updateCommission(result.copy(), true)
        waitFor { db.resultDao().getById("r1").takeIf { it.isCommission == 1 } }
        Unit
    }

    private suspend fun declare(winner: String, gameId: Int = 1) {
        vm.getResultByResultId("r1")
        waitFor { vm.matchEntries.value.takeIf { it is RequestState.Success } }
        var done = false
        vm.declareMatch(result.copy(gameId = gameId, isActive = 0, winnerTeam = winner), {}, { error(it) }, { done = true })
        waitFor { done.takeIf { it } }
    }

    @Test
    fun declaringAResultWritesLedgerAndHawala() = runBlocking {
        enter()
        declare("Team1")
        assertEquals(0, db.resultDao().getById("r1").isActive)
        val ledger = db.ledgerDao().getAllLedgers().single()
        assertEquals("p1" to "1", ledger.fromPartyID to ledger.toPartyID)
        assertEquals(800.0, ledger.amount)
        val hawala = db.hawalaDao().getHawalasByResultId("r1").single()
        assertEquals("p1" to "1", hawala.fromPartyId to hawala.toPartyId)
        assertEquals(800.0, hawala.amount)
        assertEquals("India vs Australia Declared", hawala.description)
    }

    @Test
    fun aLostLagaiIsOwedTheOtherWay() = runBlocking {
        enter()
        declare("Team2")
        val ledger = db.ledgerDao().getAllLedgers().single()
        assertEquals("1" to "p1", ledger.fromPartyID to ledger.toPartyID)
        assertEquals(1000.0, ledger.amount)
        assertEquals(1000.0, db.hawalaDao().getHawalasByResultId("r1").single().amount)
    }

    @Test
    fun aDrawLosesEverySodaOnATeam() = runBlocking {
        enter()
        enter(soda.copy(transactionId = "t2", isLagai = 0, winnerTeam = "Team2", amount = 500.0, rate = 90.0))
        declare("Draw", gameId = 2)
        // The lagai on Team1 loses its 1000; the khai against Team2 keeps its 500.
        val hawala = db.hawalaDao().getHawalasByResultId("r1").single()
        assertEquals("1" to "p1", hawala.fromPartyId to hawala.toPartyId)
        assertEquals(500.0, hawala.amount)
    }

    @Test
    fun declaringWritesTheWinnersCommissionOfAWholeBook() = runBlocking {
        // 3% on a Test, taken by the party, on its book as a whole (entry-wise loss off).
        db.partyGameDao().insertPartyGame(PartyGameModel(partyGameID = "g1", partyID = "p1", testCommission = 3.0, isTakeCommission = 1, isEntryViseLoss = 0))
        db.resultDao().insert(result.copy(gameId = 2))
        enter(soda.copy(winnerTeam = "Team2", amount = 20000.0, rate = 120.0))
        enter(soda.copy(transactionId = "t2", isLagai = 0, amount = 8000.0, rate = 75.0))
        declare("Team2", gameId = 2)
        // Team2 wins: the lagai gains 24000 and the khai keeps 8000, 3% of 32000 (the draw's is 360).
        val commission = db.ledgerDao().getAllLedgers().single { it.isCommission == 1 }
        assertEquals(Triple("p1", "1", 960.0), Triple(commission.fromPartyID, commission.toPartyID, commission.amount))
    }

    @Test
    fun positionAfterLagaiAndKhaiSodas() = runBlocking {
        val party = PartyWithGame(PartyModel(partyID = "p1"), PartyGameModel(partyID = "p1"))
        val footer = calculateFooter(
            listOf(soda, soda.copy(transactionId = "t2", isLagai = 0, amount = 500.0, rate = 90.0)),
            party,
            result.copy(isCommission = 0)
        )
        // Team1 wins: the lagai gains 800, the khai on Team1 pays 450. Team2 wins: -1000 and +500.
        assertEquals(350.0, footer.amountLeft)
        assertEquals(-500.0, footer.amountRight)
        assertEquals(0.0, footer.amountCenter)
    }

    @Test
    fun footerTotalsAddUpEveryParty() = runBlocking {
        db.partyDao().insertParty(PartyModel(partyID = "p2", partyName = "Amit"))
        db.partyGameDao().insertPartyGame(PartyGameModel(partyGameID = "g2", partyID = "p2"))
        enter()
        enter(soda.copy(transactionId = "t2", partyId = "p2", isLagai = 0, amount = 200.0, rate = 50.0))
        vm.getResultByResultId("r1")
        val entries = waitFor { (vm.matchEntries.value as? RequestState.Success)?.data?.takeIf { it.size == 2 } }
        assertEquals(listOf(800.0, -100.0), entries.map { it.amountFooter?.amountLeft })
        assertEquals(700.0, waitFor { vm.balanceState.value.takeIf { it != 0.0 } })
        assertEquals(-800.0, vm.totalState.value)
    }

    @Test
    fun aMatchWithNoSodasShowsNoTotals() = runBlocking {
        enter()
        vm.getResultByResultId("r1")
        waitFor { vm.balanceState.value.takeIf { it != 0.0 } }
        db.resultDao().insert(result.copy(resultId = "r2"))
        vm.getResultByResultId("r2")
        waitFor { vm.matchEntries.value.takeIf { it is RequestState.Error } }
        val footer = listOf(vm.balanceState, vm.totalState, vm.paidState, vm.taxState, vm.discountState).map { it.value }
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 0.0), footer)
    }

    @Test
    fun theSodaBookFindsAPartyAndOneSide() = runBlocking {
        db.partyDao().insertParty(PartyModel(partyID = "p2", partyName = "Amit"))
        db.partyGameDao().insertPartyGame(PartyGameModel(partyGameID = "g2", partyID = "p2", tpID = "p1", tpBhag = 10.0))
        enter()
        enter(soda.copy(transactionId = "t2", partyId = "p2", isLagai = 0, amount = 200.0, rate = 50.0))
        vm.getResultByResultId("r1")
        val entries = waitFor { (vm.matchEntries.value as? RequestState.Success)?.data?.takeIf { it.size == 2 } }
        assertEquals(listOf("Amit"), vm.filterListMain("ami", 0, entries).map { it.partyModel?.party?.partyName })
        assertEquals(listOf("t2"), vm.filterListMain("", 2, entries).flatMap { it.arrRecordPerParty.orEmpty() }.map { it.transactionId })
        // Amit gives a tenth of his book to p1: the partnership page lists it under p1.
        val share = waitFor { vm.thirdPartyInfos.value.singleOrNull() }
        assertEquals("p1", share.party.party?.partyID)
        assertEquals(-10.0, share.amountFooter.bhagLeft)
    }

    // Rule: a match with no sodas, opened while the previous match's book is still being built,
    // shows no book, not the previous match's sodas and totals.
    @Test
    fun aMatchWithNoSodasShowsNoBookOfThePreviousMatch() = runBlocking {
        val collect = MatchSodaViewModelGetResultByResultIdClosure1x2(vm)
        withContext(main) {
            collect(result to RequestState.Success(listOf(soda)))
            collect(result.copy(resultId = "r2") to RequestState.Error("No Data Found"))
        }
        delay(500)
        assertTrue(vm.matchEntries.value is RequestState.Error)
        assertEquals(0.0, vm.balanceState.value)
    }

    @Test
    fun aSodaOverThePartysLimitIsCaught() = runBlocking {
        db.partyDao().updateParty(PartyModel(partyID = "p1", partyName = "Ravi", limitAmount = 1500.0))
        // With no soda stored yet, the first one counts: 2000 at 80 stands at 1600.
        assertTrue(vm.limitedAmountCheck("p1", result, soda.copy(amount = 2000.0)))
        enter()
        // The larger side counts: the stored lagai stands at 800 if Team1 wins; another 1000 at 80
        // makes 1600 there, over the 1500 limit, while 500 more makes 1200.
        assertTrue(vm.limitedAmountCheck("p1", result, soda.copy(transactionId = "t2")))
        assertFalse(vm.limitedAmountCheck("p1", result, soda.copy(transactionId = "t2", amount = 500.0)))
    }

    @Test
    fun theEntryChecksRefuseAnEmptyAmountAndAWrongTeam() {
        val parties = kotlinx.collections.immutable.persistentListOf(PartyWithGame(party = PartyModel(partyID = "p1", partyCode = "R1")))
        fun check(team: String, amount: String, code: String = "r1") = validate(
            mutableStateOf(team), 'I', 'A', null, mutableStateOf("L"), false,
            mutableStateOf(amount), mutableStateOf("80"), mutableStateOf(code), parties
        )
        assertEquals("Enter Amount", check("I", ""))
        assertEquals("Type I/A only", check("X", "1000"))
        assertEquals("Invalid Party Code", check("A", "1000", "zz"))
        assertEquals(null, check("i", "1,000"))
    }

    @Test
    fun theEntryBarSavesThroughItsSaver() = runBlocking {
        db.partyDao().updateParty(PartyModel(partyID = "p1", partyName = "Ravi", partyCode = "R1", limitAmount = 1500.0))
        val error = mutableStateOf<String?>(null)
        val amount = mutableStateOf("")
        suspend fun save(team: String, typed: String, smart: Boolean = false, edit: TransactionTblModel? = null) {
            amount.value = typed
            MatchSodaEntrySaver(
                edit, result, edit != null, preferences, vm, { vm.updateTransaction(it) }, 'I', 'A', null,
                { vm.addTransaction(it) }, "", FocusRequester(), mutableStateOf(team), mutableStateOf("L"), smart,
                amount, mutableStateOf("80"), mutableStateOf("r1"),
                persistentListOf(PartyWithGame(party = PartyModel(partyID = "p1", partyCode = "R1"))), error, mutableStateOf("")
            ).runSuspend()
        }
        save("A", "")
        assertEquals("Enter Amount", error.value)
        save("A", "1,000")
        val saved = waitFor { db.transactionDao().getByResultId("r1").firstOrNull() }
        assertEquals("Team2" to 1000.0, saved.winnerTeam to saved.amount)
        assertTrue(!saved.transactionTime.isNullOrEmpty() && saved.deviceId.isNotEmpty())
        // A smart amount keeps its decimals: 1,200.5 more at 80 on Team2 makes 1760, over the 1500 limit.
        save("a", "1,200.5", smart = true)
        assertEquals("Amount of this party is Exceeded Limit", error.value)
        save("I", "500", edit = saved)
        val edited = waitFor { stored(saved.transactionId).takeIf { it.isUpdate == 1 } }
        assertEquals("Team1" to 500.0, edited.winnerTeam to edited.amount)
        assertTrue(edited.updateTime.isNotEmpty())
    }

    // Picking another soda to edit while one is open shows that soda's party, so Update keeps it.
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun anotherSodaPickedForEditShowsItsOwnParty() = runComposeUiTest {
        val parties = persistentListOf(
            PartyWithGame(party = PartyModel(partyID = "p1", partyCode = "R1")),
            PartyWithGame(party = PartyModel(partyID = "p2", partyCode = "R2"))
        )
        val editing = mutableStateOf(soda)
        val runFocus = FocusRequester()
        startKoin { modules(module { single { preferences } }) }
        try {
            setContent {
                MatchSodaEntryBar(
                    runFocus = runFocus, result = result, partyList = parties, isSmartAmount = false,
                    transaction = editing.value, onAdd = {}, onUpdate = {}, onClear = {}, viewModel = vm
                )
            }
            onNode(hasSetTextAction() and hasText("R1")).assertExists()
            editing.value = soda.copy(transactionId = "t2", partyId = "p2")
            onNode(hasSetTextAction() and hasText("R2")).assertExists()
        } finally {
            stopKoin()
        }
    }

    // A Test match's TP footer shows its totals in the header's order (Team1, Team2, Draw), as its
    // bhag row does, collapsed and expanded.
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theTestFooterTotalsKeepTheTeamsOrder() = runComposeUiTest {
        setContent {
            AmountRowTestExpandable(AmountFooter(amountLeft = 100.0, amountRight = 200.0, amountCenter = 300.0, bhagRight = 20.0, bhagCenter = 30.0), Modifier)
        }
        fun x(text: String) = onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode().positionInRoot.x
        assertTrue(x("100") < x("220") && x("220") < x("330"))
        onNodeWithText("220").performClick()
        waitForIdle()
        assertTrue(x("220") < x("330") && x("20") < x("30"))
    }
}
