package com.telbevel.login.demo.data

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.telbevel.login.demo.data.delete.DeleteRecordsRepoImpl
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.repository.MainRepoImpl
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
        assertEquals("g1", db.partyDao().getPartiesWithGames().single().partyGame?.partyGameID)
    }

    @Test
    fun resultIsSavedAndReadBack() = runTest {
        mainRepo.saveResults(listOf(ResultTblModel(resultId = "r1", team1 = "IND", team2 = "AUS", winnerTeam = "IND")))
        assertEquals("IND", db.resultDao().getById("r1").winnerTeam)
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
    fun ledgerAndHawalaRowsAreSavedAndMarkedSynced() = runTest {
        mainRepo.saveLedger(listOf(LedgerTableModel(ledgerID = "l1", partyID = "p1", amount = -900.0)))
        mainRepo.saveHawalas(listOf(HawalaModel(hawalaId = "h1", fromPartyId = "p1", toPartyId = "p2", amount = 900.0)))
        mainRepo.deleteLedgerByIds(listOf("l1"))
        mainRepo.deleteHawalasByIdList(listOf("h1"))
        assertEquals(listOf(-900.0 to 1), mainRepo.getAllLedger().map { it.amount to it.isSynced })
        assertEquals(listOf(900.0 to 1), mainRepo.getAllHawalas().map { it.amount to it.isSynced })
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
}
