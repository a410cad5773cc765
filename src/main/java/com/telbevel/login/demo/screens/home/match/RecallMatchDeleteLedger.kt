/*
 * Holds two keys and a ResultTblModel so deleteLedgerWithResultIdFromCollectionSession can be
 * called later from a suspend call.
 */
package com.telbevel.login.demo.screens.home.match

import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

class RecallMatchDeleteLedger(
    private val viewModel: MatchListViewModel,
    private val primaryKey: String,
    private val secondaryKey: String,
    private val resultTbl: ResultTblModel
) {
    suspend fun runAsync(coroutineScope: CoroutineScope) :Int{
        // Unlike the other two deletes, no table or field names are passed, and the Int is
        // returned as given.
        return viewModel.deleteLedgerWithResultIdFromCollectionSession(
            primaryKey,
            secondaryKey,
            resultTbl
        )
    }
}
