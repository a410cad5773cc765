package com.cricket.util

import com.telbevel.login.demo.data.game.PartyReportModel
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares the reports as text, one "party: amount" line each. On the desktop, sharing is putting
 * the text on the system clipboard.
 */
suspend fun sharePartyReports(reports: List<PartyReportModel>) = withContext(Dispatchers.IO) {
    val text = reports.joinToString("\n") { report ->
        val amount = report.amount
        val shown = if (amount % 1.0 == 0.0) amount.toLong().toString() else "%.2f".format(amount)
        "${report.partyWithGame?.party?.partyName.orEmpty()}: $shown"
    }
    Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(text), null)
}
