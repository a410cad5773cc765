/*
 * Implements DeleteRecordsRepo by passing each call straight to CleanupDao, so every list and
 * count comes from the DAO unchanged.
 */
package com.telbevel.login.demo.data.delete

import com.telbevel.login.demo.data.dao.CleanupDao
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.domain.DeleteRecordsRepo
import kotlin.time.Clock

class DeleteRecordsRepoImpl(private val cleanupDao: CleanupDao) : DeleteRecordsRepo {

    override suspend fun getResultsAndCount(): Pair<List<ResultTblModel>, Int> {
        // Passes the current instant from Clock.System, so the DAO receives the time of each call.
        val result = cleanupDao.clearGameHistoryAndGetResults(Clock.System.now())
        return result
    }

    override suspend fun countMatchRecords(): Int {
        return cleanupDao.deleteAllExceptParties()
    }

    override suspend fun countTransactionRecords(): Int {
        return cleanupDao.nukeEverything()
    }
}
