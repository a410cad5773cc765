/*
 * Declares transaction storage. Suspend calls insert, update and look up transactions by match,
 * party or id, and join them with results. Two Flows stream a match's or a party's transactions
 * wrapped in RequestState.
 */
package com.telbevel.login.demo.domain

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.match.TransactionWithResult
import kotlinx.coroutines.flow.Flow

interface TransactionRepo {
    suspend fun insertTransaction(transaction: TransactionTblModel): Long
    /**
     * The batch insert returns one Int, not one Long per row as insertTransaction does.
     */
    suspend fun insertTransactions(transactions: List<TransactionTblModel>): Int
    suspend fun updateTransaction(transaction: TransactionTblModel): Int
    /**
     * Status and updatedAt are plain strings, so callers format them before the call.
     */
    suspend fun updateTransactionStatus(transactionId: String, status: String, updatedAt: String): Int
    suspend fun getTransactionsByMatch(matchId: String): List<TransactionTblModel>
    suspend fun getTransactionsByParty(partyId: String): List<TransactionTblModel>
    suspend fun getTransactionById(transactionId: String): TransactionTblModel?
    suspend fun getLatestTransaction(partyId: String): TransactionTblModel?
    suspend fun getTransactionsWithResults(matchId: String, type: Int): List<TransactionWithResult>
    fun observeTransactions(matchId: String): Flow<RequestState<List<TransactionTblModel>>>
    fun observeTransactionsByParty(partyId: String): Flow<RequestState<List<TransactionTblModel>>>
}
