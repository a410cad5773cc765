/*
 * Turns a list of ledger rows into ledger records for one result and stores them. For each row,
 * getPrevNextAmount resolves a previous and a next party id, and both are written back onto the
 * row. A record is built only when both ids are present, differ, and belong to parties with
 * different names. Records are collected in one list and inserted in a single batch at the end.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.getPlatformId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class MatchSodaViewModel(
    internal val transactionRepo: TransactionRepo,
    internal val resultRepo: ResultRepo,
    internal val partyRepo: PartyRepo,
    internal val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    internal val preferences: Preferences
) : ViewModel() {
    internal suspend fun setLedgerFromToAmountCal(
        list: List<LedgerTableEntryRow>,
        resultModel: ResultTblModel
    ) {
        val ledgerList = arrayListOf<LedgerTableModel>()
        list.forEach { item ->
            val (prevId, nextId) = getPrevNextAmount(
                preferences,
                resultRepo,
                partyRepo, resultModel, item
            )
            // Both fields are overwritten for every row, including rows that produce no record, so
            // callers see the resolved ids or null afterwards.
            item.fromParty = prevId?.prevID
            item.toParty = nextId?.nextID
            // Example: prev "A" and next "A" give no record; prev "A" and next "B" go on to the
            // name check.
            if (!item.fromParty.isNullOrEmpty() && !item.toParty.isNullOrEmpty()
                && prevId?.prevID != nextId?.nextID
            ) {
                // The non-null assertions depend on the isNullOrEmpty checks above. If both
                // lookups return null, both names are null and equal, so no record is created.
                val fromPartyWithGame =
                    partyRepo.getPartyWithGame(item.fromParty!!)
                val toPartyWithGame = partyRepo.getPartyWithGame(item.toParty!!)
                // Prevent duplicate player entries in the hawala calcuation
                if (fromPartyWithGame?.partyEntity?.partyName != toPartyWithGame?.partyEntity?.partyName) {
                    ledgerEntryCreation(ledgerList, prevId, nextId, item)
                }
            }
        }
        // Skips the repository call when no row qualified.
        if (ledgerList.isNotEmpty()) {
            ledgerRepo.insertLedgerEntries(ledgerList)
        }
    }


    private suspend fun ledgerEntryCreation(
        ledgerList: ArrayList<LedgerTableModel>, prevId: PrevIDModel?, nextId: NextIDModel?,
        item: LedgerTableEntryRow
    ) {
        // The empty-string fallbacks are never reached from setLedgerFromToAmountCal, because both
        // ids were checked first.
        createLedgerEntry(
            fromPartyId = prevId?.prevID ?: "",
            toPartyId = nextId?.nextID ?: "",
            amount = item.totalAmount,
            transactionId = "0",
            transactionDate = getToday00(),
            0,
            0,
            0,
            getPlatformId(preferences),
            ""
        ).apply {
            // Only collects the record; storing it is left to the caller's batch insert.
            ledgerList.add(this)
        }
    }
}
