package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras

import com.telbevel.login.demo.ClipboardUtil
import androidx.compose.runtime.State
import com.cricket.data.models.RequestState
import com.cricket.util.extensions.formatAmount
import com.telbevel.login.demo.data.game.GameReportModel
import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares a party's sodas within the chosen matches as text: its name and total, then one line per
 * match soda and per session soda (match, side, amount x rate, commission). On the desktop,
 * sharing is putting the text on the system clipboard, as sharePartyReports does.
 */
suspend fun shareSelectedPartyReport(
    gameReportModel: GameReportModel,
    selectedParties: RequestState<List<SelectedPartyModel>>,
    party: RequestState<List<SelectedPartyModel>>
) = withContext(Dispatchers.IO) {
    val report = gameReportModel.partyReport
    val lines = mutableListOf("${report?.partyWithGame?.party?.partyName.orEmpty()}: ${(report?.amount ?: 0.0).formatAmount()}")
    (selectedParties.getSuccessDataOrNull().orEmpty() + party.getSuccessDataOrNull().orEmpty()).forEach { soda ->
        val result = soda.resultTblModel
        val transaction = soda.transactionTblModel ?: return@forEach
        val match = listOf(result?.team1, result?.team2).filterNot { it.isNullOrEmpty() }.joinToString(" Vs ")
        val side = if (transaction.isLagai == 1) "L" else "K"
        val team = when (transaction.winnerTeam) {
            "Team1" -> result?.team1
            "Team2" -> result?.team2
            else -> transaction.winnerTeam
        }
        lines += "$match ${team.orEmpty()} $side ${transaction.amount.formatAmount()} x ${transaction.rate} = commission ${soda.amount.formatAmount()}"
    }
    ClipboardUtil.copyToClipboard(lines.joinToString("\n"))
}

/** Reads the party's match sodas as last collected. */
internal fun getSelectedPartyListState(
    state: State<RequestState<List<SelectedPartyModel>>>
): RequestState<List<SelectedPartyModel>> = state.value

/** Reads the party's session sodas as last collected. */
internal fun getSelectedPartyDetailState(
    state: State<RequestState<List<SelectedPartyModel>>>
): RequestState<List<SelectedPartyModel>> = state.value
