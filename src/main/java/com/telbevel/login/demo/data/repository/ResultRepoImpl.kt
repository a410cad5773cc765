/*
 * Wraps a Room DAO for match result rows, passing single-row writes, lookups and observation
 * straight through. It also turns a caller-supplied SQL string into a stream of loading, success
 * or error states.
 */
package com.telbevel.login.demo.data.repository

import androidx.room.RoomRawQuery
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.dao.ResultDao
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.domain.ResultRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class ResultRepoImpl(private val resultDao: ResultDao) : ResultRepo {

    override suspend fun insertResult(result: ResultTblModel): Long {
        return resultDao.insert(result)
    }

    override suspend fun updateResult(result: ResultTblModel): Int {
        return resultDao.update(result)
    }

    override suspend fun deleteResultsForMatch(
        matchId: String,
        commission: Int
    ): Int {
        return resultDao.updateCommission(matchId, commission)
    }

    override suspend fun getResultByMatch(matchId: String): ResultTblModel? {
        return resultDao.getById(matchId)
    }

    override fun observeResult(matchId: String): Flow<ResultTblModel?> {
        return resultDao.observeById(matchId)
    }

    override fun observeResults(query: String): Flow<RequestState<List<ResultTblModel>>> {

        // The string runs as raw SQL with no bound arguments, so the caller must build the
        // complete statement.
        val rawQuery = RoomRawQuery(query)
        // Loading is emitted first, then Success for each non-empty list and Error for an empty
        // one. Any upstream exception ends the flow with one Error carrying its message, and the
        // work above flowOn runs on Dispatchers.Default.
        return resultDao.observeRawQuery(rawQuery)
            .mapLatest { result ->
                if (result.isNotEmpty()) RequestState.Success(result)
                else RequestState.Error("No data found for resultId: ResultID")
            }
            .onStart { emit(RequestState.Loading) }
            .catch { emit(RequestState.Error(it.message.toString())) }
            .flowOn(Dispatchers.Default)


    }
}
