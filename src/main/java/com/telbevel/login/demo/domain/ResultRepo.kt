/*
 * Declares result storage keyed by match id: suspend insert, update, lookup and delete, plus Flows
 * for one result or a list.
 */
package com.telbevel.login.demo.domain

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.flow.Flow

interface ResultRepo {
    suspend fun insertResult(result: ResultTblModel): Long
    suspend fun updateResult(result: ResultTblModel): Int
    suspend fun deleteResultsForMatch(matchId: String, exceptType: Int): Int
    /**
     * Nullable, so callers must handle a match that has no result.
     */
    suspend fun getResultByMatch(matchId: String): ResultTblModel?
    fun observeResult(matchId: String): Flow<ResultTblModel?>
    fun observeResults(matchId: String): Flow<RequestState<List<ResultTblModel>>>
}
