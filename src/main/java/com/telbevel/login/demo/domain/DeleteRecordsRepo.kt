/*
 * Declares suspend counts of match and transaction records, plus results paired with a count.
 */
package com.telbevel.login.demo.domain

import com.telbevel.login.demo.data.match.ResultTblModel

interface DeleteRecordsRepo {
    suspend fun countMatchRecords(): Int
    suspend fun countTransactionRecords(): Int
    suspend fun getResultsAndCount(): Pair<List<ResultTblModel>, Int>
}
