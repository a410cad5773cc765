/*
 * Holds two keys and a ResultTblModel so a view model delete can be run later from a suspend call.
 */
package com.telbevel.login.demo.screens.home.match

import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

class RecallMatchDeleteHawala(
    private val viewModel: MatchListViewModel,
    private val primaryKey: String,
    private val secondaryKey: String,
    private val resultTbl: ResultTblModel
) {
    suspend fun runAsync(coroutineScope: CoroutineScope) :Int{
        // The table and field names are fixed strings here, and the view model's Int result is
        // returned unchanged.
        return viewModel.deleteIntoHawalaCollection(
            primaryKey,
            secondaryKey,
            "HawalaTBL",
            "ResultID",
            resultTbl
        )
    }
}
