/*
 * Repository that hands every transaction read and write to TransactionDao and returns its results
 * unchanged, except for the two observe methods. Those turn the DAO's live query into a flow of
 * RequestState values: Loading first, then Success or Error for each list the DAO emits. The
 * raw-query methods take a complete SQL string from the caller and wrap it in RoomRawQuery without
 * binding any arguments.
 */
package com.telbevel.login.demo.data.repository

import androidx.room.RoomRawQuery
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.dao.TransactionDao
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.match.TransactionWithResult
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class TransactionRepoImpl(
    private val transactionDao: TransactionDao
) : TransactionRepo {

    override suspend fun insertTransaction(
        transaction: TransactionTblModel
    ): Long = transactionDao.insert(transaction)

    override suspend fun updateTransaction(
        transaction: TransactionTblModel
    ): Int = transactionDao.update(transaction)

    override suspend fun insertTransactions(
        transactions: List<TransactionTblModel>
    ): Int = transactionDao.updateAll(transactions)

    override suspend fun updateTransactionStatus(
        transactionId: String,
        status: String,
        updatedAt: String
    ): Int = transactionDao.markDeleted(transactionId, status, updatedAt)

    override suspend fun getTransactionsByMatch(
        matchRefId: String
    ): List<TransactionTblModel> =
        transactionDao.getByResultId(matchRefId)

    /**
     * The caller must supply the full SQL text, since no arguments are bound here; the returned
     * rows are whatever the DAO maps from that statement.
     */
    override suspend fun getTransactionsByParty(query:String): List<TransactionTblModel> {
        return transactionDao.getByRawQuery(RoomRawQuery(query))
    }

    /**
     * The return is nullable, so callers must handle the case where the query matches nothing.
     */
    override suspend fun getTransactionById(query:String): TransactionTblModel? {
        return transactionDao.getLatestByRawQuery(
            RoomRawQuery(
                query
            )
        )
    }

    override suspend fun getLatestTransaction(matchRefId: String): TransactionTblModel? =
        transactionDao.getLatestByResultId(matchRefId)

    override suspend fun getTransactionsWithResults(
        matchRefId: String,
        deleteStates: Int
    ): List<TransactionWithResult> =
        transactionDao.getActiveWithResults(matchRefId,deleteStates)

    /**
     * mapLatest cancels work on an older list when a newer one arrives, and flowOn moves all of
     * the upstream stages onto Dispatchers.Default.
     */
    override fun observeTransactions(
        matchRefId: String
    ): Flow<RequestState<List<TransactionTblModel>>> =
        transactionDao
            .observeByResultId(matchRefId)
            .mapLatest { list ->
                if (list.isEmpty()) {
                    // An empty list becomes an Error rather than an empty Success, so observers
                    // never receive Success with zero rows.
                    RequestState.Error("No data found")
                } else {
                    RequestState.Success(list)
                }
            }
            .onStart {
                // onStart emits Loading before the DAO's first list, so every collector sees
                // Loading first.
                emit(RequestState.Loading)
            }
            .catch {
                // catch sits after onStart, so exceptions from the DAO flow or from the mapping
                // become one final Error emission, and then the flow completes.
                emit(RequestState.Error(it.message ?: "Unknown error"))
            }
            .flowOn(Dispatchers.Default)

    override fun observeTransactionsByParty(query:String): Flow<RequestState<List<TransactionTblModel>>> =
        transactionDao
            .observeByRawQuery(RoomRawQuery(query))
            .mapLatest { list ->
                if (list.isEmpty()) {
                    // The message includes the raw query text, so observers can tell which query
                    // returned no rows.
                    RequestState.Error("No data found for query: $query")
                } else {
                    RequestState.Success(list)
                }
            }
            .onStart {
                emit(RequestState.Loading)
            }
            .catch {
                emit(RequestState.Error(it.message ?: "Unknown error"))
            }
            .flowOn(Dispatchers.Default)
}
