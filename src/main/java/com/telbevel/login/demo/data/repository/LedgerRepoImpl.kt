/*
 * Implements LedgerRepo on top of a Room DAO. Most methods hand their arguments straight to
 * LedgerDao, while the raw-SQL readers first wrap caller-supplied SQL in a RoomRawQuery.
 * observeLedger turns the DAO's live stream into RequestState values. The class keeps no state
 * beyond the DAO.
 */
package com.telbevel.login.demo.data.repository

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.dao.LedgerDao
import com.telbevel.login.demo.data.ledger.LedgerFromToAmountModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.domain.LedgerRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class LedgerRepoImpl(private val ledgerDao: LedgerDao) : LedgerRepo {

    override suspend fun insertLedgerEntry(ledgerEntry: LedgerTableModel) =
        ledgerDao.insertLedger(ledgerEntry)

    override suspend fun insertLedgerEntries(ledgerEntries: List<LedgerTableModel>) =
        ledgerDao.insertLedgers(ledgerEntries)

    override suspend fun deleteLedgerForParty(resultId: String) =
        ledgerDao.deleteByResultId(resultId)

    /**
     * Not a count: this delegates to deleteByResultTransactions, which deletes the ledger rows of
     * the result's transactions, and returns the number deleted.
     */
    override suspend fun countLedgerForParty(resultId: String) =
        ledgerDao.deleteByResultTransactions(resultId = resultId)

    override suspend fun deleteLedgerEntry(transactionId: String) =
        ledgerDao.deleteByTransactionId(transactionId)

    override suspend fun deleteLedgerEntries(transactionIds: List<String>) =
        ledgerDao.deleteByTransactionIds(transactionIds)

    override suspend fun getLedgerEntriesByIds(ids: List<String>): List<LedgerTableModel> =
        ledgerDao.getByTransactionIds(ids)

    /**
     * The SQL runs as given with no bound arguments, so any filter values must already be in the
     * text.
     */
    override suspend fun getLedgerByParty(sql: String): List<LedgerTableModel> {
        val query = RoomRawQuery(
            sql = sql
        )

        return ledgerDao.rawQueryLedgers(query)

    }

    /**
     * Only parameter 1 (SQLite indexes are 1-based) is bound, as text from bindValue, so the SQL
     * should hold one matching placeholder.
     */
    override suspend fun getLedgerBetween(sql: String, bindValue: String): List<LedgerFromToAmountModel> {

        val query = RoomRawQuery(
            sql = sql,
            onBindStatement = { statement ->
                statement.bindQueryText(bindValue)
            }
        )

        return ledgerDao.rawQueryFromToAmounts(query)

    }

    private fun SQLiteStatement.bindQueryText(value: String) {
        bindText(index = 1, value = value)
    }

    override suspend fun clearLedgerEntries(ids: List<String>) {
        // With an empty list it returns early and never calls markLedgersSynced.
        if (ids.isEmpty()) return
        ledgerDao.markLedgersSynced(ids)
    }

    override fun observeLedger(sql: String): Flow<RequestState<List<LedgerTableModel>>> {
        val query = RoomRawQuery(sql = sql)

        // The stream emits Loading first. mapLatest drops work on an older list when a newer one
        // arrives. An empty result becomes an Error naming the query, not an empty Success.
        // Upstream exceptions become an Error, falling back to "Unknown error" when the message is
        // null. The upstream work and mapping run on Dispatchers.Default.
        return ledgerDao.observeRawLedgers(query)
            .mapLatest { ledger ->
                if (ledger.isEmpty()) {
                    RequestState.Error("No Ledger data found for query: $sql")
                } else {
                    RequestState.Success(ledger)
                }
            }
            .onStart { emit(RequestState.Loading) }
            .catch { e -> emit(RequestState.Error(e.message ?: "Unknown error")) }
            .flowOn(Dispatchers.Default)
    }

}
