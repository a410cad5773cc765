/*
 * The PDF export of one match or session and the platform info hook of the list's top bar.
 * Callers in several folders import them from the root package, so they are declared there.
 * The PDF is written with OpenPDF into the user's Documents folder (the home folder when there is
 * none) and its path is returned.
 */
package com.telbevel.login.demo

import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Font
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.Phrase
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.SessionSodaModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The folder the PDFs go to: ~/Documents when it exists, else the home folder. */
fun pdfFolder(): File {
    val home = File(System.getProperty("user.home"))
    val documents = File(home, "Documents")
    return if (documents.isDirectory) documents else home
}

/**
 * Writes the entries of one match (party-wise sodas with their footers), or of a session (gameId 3:
 * party-wise runs), into "<team1> vs <team2> <date>.pdf". Deleted sodas are left out, as they are
 * from the footers.
 */
suspend fun generatePdf(
    playerList: List<MatchEntryListModel>,
    sessionSodaModel: List<SessionSodaModel>,
    resultTblModel: ResultTblModel,
): File = withContext(Dispatchers.IO) {
    val title = listOf(resultTblModel.team1, resultTblModel.team2)
        .filter { !it.isNullOrBlank() }
        .joinToString(if (resultTblModel.gameId == 3) " " else " vs ")
    val date = resultTblModel.resultDate.orEmpty().take(10)
    val fileName = "$title $date".trim().replace(Regex("[\\\\/:*?\"<>|]"), "_").ifEmpty { "match" }
    val file = File(pdfFolder(), "$fileName.pdf")

    val document = Document(PageSize.A4, 24f, 24f, 24f, 24f)
    PdfWriter.getInstance(document, FileOutputStream(file))
    document.open()
    val bold = Font(Font.HELVETICA, 11f, Font.BOLD)
    val plain = Font(Font.HELVETICA, 10f)
    document.add(Paragraph(title, Font(Font.HELVETICA, 16f, Font.BOLD)))
    document.add(Paragraph(date, plain))

    playerList.takeIf { resultTblModel.gameId != 3 }.orEmpty().forEach { entry ->
        document.add(Paragraph(partyTitle(entry.partyModel), bold).apply { spacingBefore = 10f })
        val table = sodaTable(
            listOf("Team", "L/K", "Amount", "Rate", "Time"),
            entry.arrRecordPerParty.orEmpty(),
            plain
        ) { t -> listOf(t.winnerTeam.orEmpty(), if (t.isLagai == 1) "L" else "K", t.amount.toString(), t.rate.toString(), t.transactionTime.orEmpty()) }
        document.add(table)
        entry.amountFooter?.let { footer ->
            val third = if (resultTblModel.gameId == 2) "Draw" else resultTblModel.team3.orEmpty()
            val teams = listOf(resultTblModel.team1.orEmpty(), resultTblModel.team2.orEmpty(), third)
            val amounts = listOf(footer.amountLeft, footer.amountRight, footer.amountCenter)
            val line = teams.zip(amounts)
                .filterIndexed { index, (team, _) -> index < 2 || team.isNotBlank() }
                .joinToString("   ") { (team, amount) -> "$team: $amount" }
            document.add(Paragraph(line, bold))
        }
    }

    sessionSodaModel.takeIf { resultTblModel.gameId == 3 }.orEmpty().forEach { session ->
        document.add(Paragraph(partyTitle(session.partyModel), bold).apply { spacingBefore = 10f })
        document.add(
            sodaTable(
                listOf("Run", "Y/N", "Amount", "Rate", "Time"),
                session.transactionTblModelArrayList,
                plain
            ) { t -> listOf(t.winnerTeam.orEmpty(), if (t.isLagai == 1) "Y" else "N", t.amount.toString(), t.rate.toString(), t.transactionTime.orEmpty()) }
        )
    }
    document.close()
    file
}

private fun partyTitle(party: PartyWithGame?): String =
    listOfNotNull(party?.party?.partyName, party?.party?.partyCode?.takeIf { it.isNotBlank() }?.let { "($it)" })
        .joinToString(" ")

private fun sodaTable(
    headers: List<String>,
    rows: List<TransactionTblModel>,
    font: Font,
    cells: (TransactionTblModel) -> List<String>,
): PdfPTable {
    val table = PdfPTable(headers.size)
    table.widthPercentage = 100f
    headers.forEach { table.addCell(PdfPCell(Phrase(it, Font(Font.HELVETICA, 10f, Font.BOLD)))) }
    rows.filter { it.isDelete == 0 }.forEach { row ->
        cells(row).forEach { text ->
            table.addCell(PdfPCell(Phrase(text, font)).apply { horizontalAlignment = Element.ALIGN_LEFT })
        }
    }
    return table
}

/**
 * Puts this platform's and the app's description on the system clipboard (the list's top bar then
 * says it was copied). Does nothing on a machine without a display.
 */
fun showPlatformInfo() {
    val info = "${System.getProperty("os.name")} ${System.getProperty("os.version")} (${System.getProperty("os.arch")}), " +
        "Java ${System.getProperty("java.version")}"
    ClipboardUtil.copyToClipboard(info)
}
