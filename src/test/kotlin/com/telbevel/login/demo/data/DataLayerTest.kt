package com.telbevel.login.demo.data

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.sqlite.execSQL
import com.telbevel.login.demo.MIGRATION_1_2
import com.telbevel.login.demo.data.delete.DeleteRecordsRepoImpl
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.repository.HawalaRepoImpl
import com.telbevel.login.demo.data.repository.LedgerRepoImpl
import com.telbevel.login.demo.data.repository.MainRepoImpl
import com.telbevel.login.demo.data.repository.PartyRepoImpl
import com.telbevel.login.demo.data.repository.ResultRepoImpl
import com.telbevel.login.demo.data.repository.TransactionRepoImpl
import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.test.runTest

class DataLayerTest {
    private val dir = File(System.getProperty("java.io.tmpdir"), "data-layer-test-${System.nanoTime()}")
    private val db: AppDatabase = Room.databaseBuilder<AppDatabase>(File(dir.apply { mkdirs() }, "test.db").path)
        .setDriver(BundledSQLiteDriver())
        .build()
    private val mainRepo = MainRepoImpl(
        db.partyDao(), db.partyGameDao(), db.resultDao(), db.transactionDao(), db.ledgerDao(), db.hawalaDao()
    )

    @AfterTest
    fun close() {
        db.close()
        dir.deleteRecursively()
    }

    @Test
    fun partyWithItsGamesIsSavedAndReadBack() = runTest {
        mainRepo.saveParties(listOf(PartyModel(partyID = "p1", partyName = "Ravi")))
        mainRepo.savePartyGames(listOf(PartyGameModel(partyGameID = "g1", partyID = "p1", matchCommission = 2.5)))
        assertEquals(listOf("Ravi"), mainRepo.getAllParties().map { it.partyName })
        assertEquals(2.5, mainRepo.getAllPartyGames().single().matchCommission)
        assertEquals("g1", PartyRepoImpl(db.partyDao()).getPartyWithGame("p1")?.partyGame?.partyGameID)
    }

    @Test
    fun resultIsSavedAndReadBack() = runTest {
        val resultRepo = ResultRepoImpl(db.resultDao())
        resultRepo.insertResult(ResultTblModel(resultId = "r1", team1 = "IND", team2 = "AUS", winnerTeam = "IND"))
        resultRepo.deleteResultsForMatch("r1", 0)
        assertEquals("IND" to 0, resultRepo.getResultByMatch("r1")?.let { it.winnerTeam to it.isCommission })
    }

    @Test
    fun sodaTransactionsAreSavedAndReadBack() = runTest {
        mainRepo.saveTransactions(listOf(
            TransactionTblModel(transactionId = "t1", partyId = "p1", resultId = "r1", amount = 1000.0, rate = 0.9),
            TransactionTblModel(transactionId = "t2", partyId = "p1", resultId = "r1", amount = 500.0, rate = 1.1, isLagai = 0)
        ))
        assertEquals(1500.0, mainRepo.getAllTransactions().sumOf { it.amount })
    }

    @Test
    fun softDeleteMarksThePartysTransactionsOfAResult() = runTest {
        val transactionRepo = TransactionRepoImpl(db.transactionDao())
        transactionRepo.insertTransaction(TransactionTblModel(transactionId = "t1", partyId = "p1", resultId = "r1"))
        transactionRepo.insertTransaction(TransactionTblModel(transactionId = "t2", partyId = "p2", resultId = "r1"))
        assertEquals(1, transactionRepo.updateTransactionStatus("p1", "r1", "18/12/2026 10:00"))
        assertEquals(listOf("t1" to 1, "t2" to 0), transactionRepo.getTransactionsByMatch("r1").map { it.transactionId to it.isDelete }.sortedBy { it.first })
    }

    @Test
    fun ledgerAndHawalaRowsAreSavedBalancedAndMarkedSynced() = runTest {
        val ledgerRepo = LedgerRepoImpl(db.ledgerDao())
        val hawalaRepo = HawalaRepoImpl(db.hawalaDao())
        ledgerRepo.insertLedgerEntries(listOf(LedgerTableModel(ledgerID = "l1", transactionID = "t1", partyID = "p1", amount = -900.0)))
        hawalaRepo.insertHawalas(listOf(
            HawalaModel(hawalaId = "h1", fromPartyId = "p1", toPartyId = "p2", amount = 900.0, isVisible = 1),
            HawalaModel(hawalaId = "h2", fromPartyId = "p2", toPartyId = "p1", amount = 300.0, isVisible = 1)
        ))
        assertEquals(listOf(-900.0), ledgerRepo.getLedgerEntriesByIds(listOf("t1")).map { it.amount })
        assertEquals(600.0, hawalaRepo.getHawalaBalance("p2"))

        ledgerRepo.clearLedgerEntries(listOf("l1"))
        hawalaRepo.deleteHawalasByIds(listOf("h1"))
        assertEquals(listOf(1), mainRepo.getAllLedger().map { it.isSynced })
        assertEquals(setOf("h1" to 1, "h2" to 0), mainRepo.getAllHawalas().map { it.hawalaId to it.isSynced }.toSet())
    }

    @Test
    fun recordsAreRemovedThroughTheCleanupDao() = runTest {
        val deleteRepo = DeleteRecordsRepoImpl(db.cleanupDao())
        mainRepo.saveParties(listOf(PartyModel(partyID = "p1")))
        mainRepo.saveResults(listOf(ResultTblModel(resultId = "r1", isActive = 0), ResultTblModel(resultId = "r2")))
        mainRepo.saveTransactions(listOf(TransactionTblModel(partyId = "p1", resultId = "r1")))

        val (hidden, count) = deleteRepo.getResultsAndCount()
        assertEquals(listOf("r1") to 1, hidden.map { it.resultId } to count)

        assertEquals(3, deleteRepo.countMatchRecords())
        assertEquals(0, mainRepo.getAllTransactions().size)
        assertEquals(1, mainRepo.getAllParties().size)
    }

    @Test
    fun aSodaJustAfterMidnightIsOlderThanOneInTheMorning() = runTest {
        val transactionRepo = TransactionRepoImpl(db.transactionDao())
        transactionRepo.insertTransaction(TransactionTblModel(transactionId = "t1", resultId = "r1", transactionTime = "2025-01-05 12:30:00 AM"))
        transactionRepo.insertTransaction(TransactionTblModel(transactionId = "t2", resultId = "r1", transactionTime = "2025-01-05 01:00:00 AM"))
        assertEquals("t2", transactionRepo.getLatestTransaction("r1")?.transactionId)
        assertEquals(listOf("t2", "t1"), transactionRepo.getTransactionsByMatch("r1").map { it.transactionId })
    }

    @Test
    fun upgradingFromVersionOneKeepsLedgerRowsWithoutATransaction() {
        val connection = BundledSQLiteDriver().open(File(dir, "v1.db").path)
        connection.execSQL("CREATE TABLE TransactionTBL (TransactionID INTEGER PRIMARY KEY AUTOINCREMENT, PartyID INTEGER NOT NULL, ResultID INTEGER NOT NULL, Amount REAL, Rate REAL, Winner TEXT, IsLagai INTEGER, TransactionTime TEXT, IsVerified INTEGER)")
        connection.execSQL("CREATE TABLE LedgerTBL (LedgerID INTEGER PRIMARY KEY AUTOINCREMENT, FromPartyID INTEGER, ToPartyID INTEGER, Amount REAL, TransactionID INTEGER, IsCommission INTEGER, IsTPCommission INTEGER, IsTPBhag INTEGER, PartyID INTEGER)")
        connection.execSQL("INSERT INTO TransactionTBL (PartyID, ResultID, Amount) VALUES (3, 1, 1000.0)")
        connection.execSQL("INSERT INTO LedgerTBL (FromPartyID, ToPartyID, Amount, TransactionID) VALUES (3, 1, 20.0, 1), (3, 1, 500.0, NULL)")
        MIGRATION_1_2.migrate(connection)
        val amounts = connection.prepare("SELECT Amount FROM LedgerTBL ORDER BY Amount").use { statement ->
            buildList { while (statement.step()) add(statement.getDouble(0)) }
        }
        connection.close()
        assertEquals(listOf(20.0, 500.0), amounts)
    }
}
