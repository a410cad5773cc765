/*
 * Orders party report rows by amount, smallest first; sortPartiesAndCreatePdf uses it before
 * building the PDF.
 */
package com.telbevel.login.demo.screens.home.report.screens.profitlossreport

import com.telbevel.login.demo.data.game.PartyReportModel

internal class PartyAmountComparator : Comparator<PartyReportModel> {
    override fun compare(a: PartyReportModel, b: PartyReportModel): Int {
        return compareValues(a.amount, b.amount)
    }
}
