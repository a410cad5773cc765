/*
 * The hawala PDF exports (the balances list and one passbook). Callers import them from the root
 * package, so they are declared there. Written with OpenPDF into pdfFolder(), as generatePdf does.
 */
package com.telbevel.login.demo

import com.lowagie.text.Document
import com.lowagie.text.Font
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.Phrase
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private fun writeHawalaPdf(name: String, title: String, header: List<String>, rows: List<List<String>>): File {
    val file = File(pdfFolder(), name.replace(Regex("[\\\\/:*?\"<>|]"), "_") + ".pdf")
    val document = Document(PageSize.A4, 24f, 24f, 24f, 24f)
    PdfWriter.getInstance(document, FileOutputStream(file))
    document.open()
    document.add(Paragraph(title, Font(Font.HELVETICA, 16f, Font.BOLD)))
    val table = PdfPTable(header.size).apply { widthPercentage = 100f; setSpacingBefore(8f) }
    header.forEach { table.addCell(PdfPCell(Phrase(it, Font(Font.HELVETICA, 11f, Font.BOLD)))) }
    rows.forEach { row -> row.forEach { table.addCell(PdfPCell(Phrase(it, Font(Font.HELVETICA, 10f)))) } }
    document.add(table)
    document.close()
    return file
}

/** The hawala balances of the given parties: one row a party. */
suspend fun createHawalaPdf(list: List<PartyReportModel>): File = withContext(Dispatchers.IO) {
    writeHawalaPdf(
        "Hawala ${DateConverters.currentDate()}", "Hawala",
        listOf("Party", "Amount"),
        list.map { listOf(it.partyWithGame?.party?.partyName.orEmpty(), it.amount.toString()) }
    )
}

/**
 * One passbook: its rows (date, from, to, amount, balance) under the party's total. With
 * [showEmptyOnly] (no party chosen) the balance column stays empty.
 */
suspend fun createHawalaPdf(partyReport: PartyReportModel, data: List<HawalaModelToDisplay>, showEmptyOnly: Boolean): File =
    withContext(Dispatchers.IO) {
        val name = partyReport.partyWithGame?.party?.partyName ?: "Hawala"
        writeHawalaPdf(
            "$name ${DateConverters.currentDate()}", "$name: ${partyReport.amount}",
            listOf("Date", "From", "To", "Amount", "Balance"),
            data.map {
                listOf(
                    DateConverters.formatDateTime(it.dateTimeStamp),
                    it.fromParty?.party?.partyName.orEmpty(),
                    it.toParty?.party?.partyName.orEmpty(),
                    (it.amount ?: 0.0).toString(),
                    if (showEmptyOnly) "" else (it.balance ?: 0.0).toString()
                )
            }
        )
    }

/** The delete dialog's go-ahead: a confirmed delete goes through where the platform runs writes. */
suspend fun confirmDelete(): Boolean = isNetworkAvailable()
