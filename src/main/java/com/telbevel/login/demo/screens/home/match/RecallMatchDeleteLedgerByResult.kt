/*
 * Holds two keys and a ResultTblModel so a ledger delete that uses the result's id can be called
 * later from a suspend call.
 */
package com.telbevel.login.demo.screens.home.match

import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

class RecallMatchDeleteLedgerByResult(
    private val viewModel: MatchListViewModel,
    private val primaryKey: String,
    private val secondaryKey: String,
    private val resultTbl: ResultTblModel
) {
    suspend fun runAsync(coroutineScope: CoroutineScope) :Int{
        // The id is read when runAsync is called and passed both on its own and inside the whole
        // result.
        val resultId = resultTbl.resultId
          return viewModel.deleteLedgerWithResultIdFromCollection(
            primaryKey,
            secondaryKey,
            "LedgerTBL",
            "TransactionID",
            resultId,
            resultTbl
        )
    }
}
