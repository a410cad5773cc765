/*
 * Builds the SQL text for listing results from three shared Compose states. It reads each state's
 * current value on every call.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.list

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.buildQuery

internal class GameListQuery(
    private val period: MutableState<TimePeriod>,
    private val queryText: MutableState<String>,
    private val toDateText: MutableState<String>
) {
    /**
     * Passes both texts, escaped, plus a split dated select and an undated select to the period's
     * buildQuery.
     */
    fun query(): String {
        return period.value.buildQuery(
            sqlLiteral(queryText.value),
            sqlLiteral(toDateText.value),
            "SELECT * FROM ResultTBL WHERE IsActive = 0 AND IsVisible = 1 AND substr(ResultDate, 1, 10) BETWEEN ('",
            "') AND ('",
            "') ORDER BY ResultDate DESC",
            "SELECT * From ResultTBL WHERE IsActive = 0 AND IsVisible = 1 ORDER BY ResultDate DESC"
        )
    }

    /**
     * Doubles single quotes so the text stays inside a SQL literal, e.g. O'Neil becomes O''Neil.
     */
    private fun sqlLiteral(value: String): String = value.replace("'", "''")
}
