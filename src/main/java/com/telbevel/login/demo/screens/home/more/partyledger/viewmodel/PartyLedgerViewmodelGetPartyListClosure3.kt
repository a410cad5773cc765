/*
 * Builds the display rows for the selected party's ledger from a list of hawala records, and each
 * row carries its signed amount and a running balance. The opening balance comes from the hawala
 * repository for the start date. The records are then walked in ascending date order, and each
 * one's match result is looked up to build a description. Only records that send money from or to
 * the selected party add a row and change the balance.
 */
package com.telbevel.login.demo.screens.home.more.partyledger.viewmodel

import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.hawala.PartyLedgerToDisplay
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the selected party's ledger rows, carrying a running balance that starts from the
 * party's ([partyId]) balance before [startDate].
 */
@OptIn(ExperimentalUuidApi::class)
internal class PartyLedgerViewmodelGetPartyListClosure3(
    private val startDate: String,
    private val viewmodel: PartyLedgerViewmodel,
    private val partyId: String,
    private val hawalas: List<HawalaModel>,
) : suspend (CoroutineScope) -> List<PartyLedgerToDisplay> {

    override suspend fun invoke(scope: CoroutineScope): List<PartyLedgerToDisplay> {
        // With no start date the running balance starts from 0.0 instead of a stored balance.
        var runningBalance =
            if (startDate.isNotEmpty()) viewmodel.hawalaRepo.getHawalaBalanceBetween(
                partyId,
                startDate
            ) else 0.0

        val ledger = mutableListOf<PartyLedgerToDisplay>()
        // This is read once, so every record in this run is judged against the same party.
        val selectedParty = viewmodel.selectedParty.value

        // Entries in ascending date order, so the running balance accumulates chronologically
        for (record in if (hawalas.isNotEmpty()) hawalas.sortedByDescending { DateConverters.parseDateTime(it.dateTimeStamp) }.reversed() else hawalas) {
            // A record without a resultId is looked up with an empty ID.
            val result = viewmodel.resultRepo.getResultByMatch(record.resultId ?: "")
            // Game IDs 1 and 2 read as "team1 Vs team2" and 3 joins the two team names with a
            // space; any other ID, or no result, gives an empty description.
            val matchDescription = when (result?.gameId) {
                1, 2 -> "${result?.team1} Vs ${result?.team2}"
                3 -> "${result?.team1} ${result?.team2}"
                else -> ""
            }
            val ownParty = selectedParty?.party
            val isDebit = record.fromPartyId == ownParty?.partyID
            val isCredit = record.toPartyId == ownParty?.partyID
            val amount = record.amount ?: 0.0

            // The debit test comes first, so a record whose sender and receiver are both this
            // party counts as outgoing. For example, starting at 100, a debit of 30 leaves 70 and
            // a later credit of 50 gives 120.
            val entryDelta = when {
                isDebit -> -amount
                isCredit -> amount
                else -> null
            }
            // A record that touches neither side adds no row and leaves the running balance
            // unchanged.
            entryDelta?.let { delta ->
                runningBalance += delta
                ledger.add(
                    PartyLedgerToDisplay(
                        id = Uuid.random().toString(),
                        amount = delta,
                        balance = runningBalance,
                        resultId = result?.resultId ?: "",
                        gameName = matchDescription,
                        dateTimeStamp = record.dateTimeStamp?.let {
                            // A missing timestamp is shown as an empty string.
                            DateConverters.formatDateTime(it)
                        } ?: ""
                    )
                )
            }
        }

        return ledger
    }
}
