/*
 * The PDF export of the reports (game report, profit and loss, a party's sodas). Its callers import
 * it from the root package, so it is declared there. The PDF is written with OpenPDF into
 * pdfFolder() (Documents, else the home folder) and its file is returned.
 */
package com.telbevel.login.demo

import com.cricket.util.DateConverters
import com.cricket.util.extensions.formatAmount
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Font
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.Phrase
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private fun partyTitle(report: PartyReportModel): String {
    val party = report.partyWithGame
    return when {
        (party?.party?.isTP ?: 0) == 1 -> "${party?.party?.partyName.orEmpty()} (TP)"
        party?.partyGame?.tpID.isNullOrEmpty() -> party?.party?.partyName.orEmpty()
        else -> "${party?.party?.partyName.orEmpty()} (P)"
    }
}

/** Writes [title] and one row per line of [rows] (a row's cells side by side) into [name].pdf. */
private fun writeTable(name: String, title: String, header: List<String>, rows: List<List<String>>): File {
    val file = File(pdfFolder(), name.replace(Regex("[\\\\/:*?\"<>|]"), "_") + ".pdf")
    val document = Document(PageSize.A4, 24f, 24f, 24f, 24f)
    PdfWriter.getInstance(document, FileOutputStream(file))
    document.open()
    document.add(Paragraph(title, Font(Font.HELVETICA, 16f, Font.BOLD)))
    document.add(Paragraph(" "))
    val table = PdfPTable(header.size).apply { widthPercentage = 100f }
    val bold = Font(Font.HELVETICA, 11f, Font.BOLD)
    val plain = Font(Font.HELVETICA, 10f)
    header.forEach { table.addCell(PdfPCell(Phrase(it, bold))) }
    rows.forEach { row ->
        row.forEachIndexed { index, cell ->
            table.addCell(PdfPCell(Phrase(cell, plain)).apply {
                if (index == row.lastIndex) horizontalAlignment = Element.ALIGN_RIGHT
            })
        }
    }
    document.add(table)
    document.close()
    return file
}

/** The party-wise profit or loss of a report, one row a party, and their total. */
suspend fun createGameReportPdf(list: List<PartyReportModel>): File = withContext(Dispatchers.IO) {
    val date = DateConverters.currentDate()
    writeTable(
        "Game Report $date",
        "Game Report ($date)",
        listOf("Party", "Amount"),
        list.map { listOf(partyTitle(it), it.amount.formatAmount()) } +
            listOf(listOf("Total", list.sumOf { it.amount }.formatAmount()))
    )
}

/** One party's sodas within the chosen matches: its match sodas, then its session sodas. */
suspend fun createGameReportPdf(
    report: PartyReportModel,
    selectedPartyList: List<SelectedPartyModel>,
    selectedPartyDetailList: List<SelectedPartyModel>
): File = withContext(Dispatchers.IO) {
    val name = partyTitle(report)
    val rows = (selectedPartyList + selectedPartyDetailList).mapNotNull { soda ->
        val transaction = soda.transactionTblModel ?: return@mapNotNull null
        val result = soda.resultTblModel
        val team = when (transaction.winnerTeam) {
            "Team1" -> result?.team1
            "Team2" -> result?.team2
            else -> transaction.winnerTeam
        }
        listOf(
            listOf(result?.team1, result?.team2).filterNot { it.isNullOrEmpty() }.joinToString(" Vs "),
            "${if (transaction.isLagai == 1) "L" else "K"} ${team.orEmpty()}",
            "${transaction.amount.formatAmount()} X ${transaction.rate}",
            soda.amount.formatAmount()
        )
    }
    writeTable(
        "$name ${DateConverters.currentDate()}",
        "$name: ${report.amount.formatAmount()}",
        listOf("Match", "Soda", "Amount X Rate", "Commission"),
        rows
    )
}
