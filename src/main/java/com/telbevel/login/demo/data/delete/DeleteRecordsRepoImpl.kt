package com.telbevel.login.demo.data.delete

import com.telbevel.login.demo.data.CleanupDao
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.domain.DeleteRecordsRepo

/**
 * Passes every call straight to CleanupDao; no caching or filtering happens here, so counts
 * reflect the database at call time.
 */
class DeleteRecordsRepoImpl(private val cleanupDao: CleanupDao) : DeleteRecordsRepo {

    /**
     * The Int is whatever the DAO pairs with the list; this layer does not recount it.
     */
    override suspend fun getResultsAndCount(): Pair<List<ResultTblModel>, Int> {
        val result = cleanupDao.getResultsAndCount()
        return result
    }

    override suspend fun countMatchRecords(): Int {
        return cleanupDao.countMatchRecords()
    }

    override suspend fun countTransactionRecords(): Int {
        return cleanupDao.countTransactionRecords()
    }
}
