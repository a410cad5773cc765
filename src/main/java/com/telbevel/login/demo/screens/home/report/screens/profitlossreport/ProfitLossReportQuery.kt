/*
 * Builds the profit/loss SQL by passing the period's buildQuery two escaped date bounds and four
 * SQL fragments. Prefix, separator and suffix form a date-filtered query only when joined as
 * prefix, from, separator, to, suffix. The fourth fragment is a complete query with no date range.
 * Every variant sums Amount per FromPartyID and ToPartyID pair, over ledger rows whose results
 * have IsActive = 0 and IsVisible = 1.
 */
package com.telbevel.login.demo.screens.home.report.screens.profitlossreport

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.buildQuery

// Unless all entries are requested, only commission ledger rows are selected.
internal suspend fun profitLossQuery(
    includeAllEntries: Boolean,
    periodState: MutableState<TimePeriod>,
    fromState: MutableState<String>,
    toState: MutableState<String>
): String {
    // Prefix and separator are the same in both branches; only the suffix and the undated query
    // add the commission filter. Bounds are compared as text with the first ten characters of
    // ResultDate, so they must use that same format for BETWEEN to match the intended days.
    // Escaping keeps a quote within its literal: a bound of 1'2 becomes 1''2, and the fragment's
    // closing quote still ends the string.
    return periodState.value.buildQuery(
        quoteLiteral(fromState.value),
        quoteLiteral(toState.value),
        if (includeAllEntries) "SELECT lb.LedgerID, lb.FromPartyID, lb.ToPartyID, sum(lb.Amount) as Amount, lb.TransactionID, lb.IsCommission, lb.IsTPCommission, lb.IsTPBhag, lb.PartyID, lb.DeviceID from LedgerTBL lb INNER JOIN  TransactionTBL ts ON ts.TransactionID = lb.TransactionID INNER JOIN ResultTBL r on r.ResultID = ts.ResultID WHERE r.ResultID IN(SELECT ResultID From ResultTBL WHERE IsActive = 0 AND IsVisible = 1 AND substr(ResultDate, 1, 10) BETWEEN ('"
        else "SELECT lb.LedgerID, lb.FromPartyID, lb.ToPartyID, sum(lb.Amount) as Amount, lb.TransactionID, lb.IsCommission, lb.IsTPCommission, lb.IsTPBhag, lb.PartyID, lb.DeviceID from LedgerTBL lb INNER JOIN  TransactionTBL ts ON ts.TransactionID = lb.TransactionID INNER JOIN ResultTBL r on r.ResultID = ts.ResultID WHERE r.ResultID IN(SELECT ResultID From ResultTBL WHERE IsActive = 0 AND IsVisible = 1 AND substr(ResultDate, 1, 10) BETWEEN ('",
        if (includeAllEntries) "') AND ('" else "') AND ('",
        if (includeAllEntries) "')) group by lb.FromPartyID, lb.ToPartyID"
        else "')) AND (lb.IsCommission = 1 OR lb.IsTPCommission = 1) group by lb.FromPartyID, lb.ToPartyID",
        if (includeAllEntries) "SELECT lb.LedgerID, lb.FromPartyID, lb.ToPartyID, sum(lb.Amount) as Amount, lb.TransactionID, lb.IsCommission, lb.IsTPCommission, lb.IsTPBhag, lb.PartyID, lb.DeviceID from LedgerTBL lb INNER JOIN  TransactionTBL ts ON ts.TransactionID = lb.TransactionID INNER JOIN ResultTBL r on r.ResultID = ts.ResultID WHERE r.ResultID IN(SELECT ResultID From ResultTBL WHERE IsActive = 0 AND IsVisible = 1) group by lb.FromPartyID, lb.ToPartyID"
        else "SELECT lb.LedgerID, lb.FromPartyID, lb.ToPartyID, sum(lb.Amount) as Amount, lb.TransactionID, lb.IsCommission, lb.IsTPCommission, lb.IsTPBhag, lb.PartyID, lb.DeviceID from LedgerTBL lb INNER JOIN  TransactionTBL ts ON ts.TransactionID = lb.TransactionID INNER JOIN ResultTBL r on r.ResultID = ts.ResultID WHERE r.ResultID IN(SELECT ResultID From ResultTBL WHERE IsActive = 0 AND IsVisible = 1) AND (lb.IsCommission = 1 OR lb.IsTPCommission = 1) group by lb.FromPartyID, lb.ToPartyID"
    )
}

// Doubles single quotes so the value stays inside its quoted SQL string literal.
private fun quoteLiteral(value: String): String = value.replace("'", "''")
