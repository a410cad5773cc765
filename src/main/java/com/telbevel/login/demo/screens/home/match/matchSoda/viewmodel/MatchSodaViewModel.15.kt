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
    internal val loading = MutableStateFlow(false)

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
            item.fromParty = prevId?.prevID
            item.toParty = nextId?.nextID
            // Skips rows where either side is unresolved, or both resolve to the same party id, so
            // no entry ever moves money from a party to itself.
            if (!item.fromParty.isNullOrEmpty() && !item.toParty.isNullOrEmpty()
                && prevId?.prevID != nextId?.nextID
            ) {
                // Party ids can differ while the names match; those pairs are also skipped below.
                val fromPartyWithGame =
                    partyRepo.getPartyWithGame(item.fromParty!!)
                val toPartyWithGame = partyRepo.getPartyWithGame(item.toParty!!)
                // Prevent duplicate player entries in the hawala calcuation
                if (fromPartyWithGame?.partyEntity?.partyName != toPartyWithGame?.partyEntity?.partyName) {
                    ledgerEntryCreation(ledgerList, prevId, nextId, item)
                }
            }
        }
        // Every accepted row goes into one insert call; nothing is written when no row qualifies.
        if (ledgerList.isNotEmpty()) {
            ledgerRepo.insertLedgerEntries(ledgerList)
        }
    }


    private suspend fun ledgerEntryCreation(
        ledgerList: ArrayList<LedgerTableModel>, prevId: PrevIDModel?, nextId: NextIDModel?,
        item: LedgerTableEntryRow
    ) {
        // Hawala entries carry transaction id "0", today's date, zero commission flags and an
        // empty party id, unlike per-transaction entries.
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
            ledgerList.add(this)
        }
    }

    @OptIn(ExperimentalUuidApi::class)
    internal fun createLedgerEntry(fromPartyId: String,toPartyId: String,amount: Double, transactionId: String,
                          transactionDate: String,
                          commission: Int, tPCommission: Int, tPBhag: Int, deviceId: String, partyId: String = ""
    ):LedgerTableModel{
        return LedgerTableModel().apply {
            // Each entry gets a fresh random id, so calling this twice with the same inputs yields
            // two distinct rows.
            ledgerID = Uuid.random().toString()
            fromPartyID = fromPartyId
            toPartyID = toPartyId
            this.amount=amount
            this.transactionID = transactionId
            this.transactionDate = transactionDate
            this.commission = commission
            TPCommission = tPCommission
            TPBhag = tPBhag
            this.deviceId = deviceId
            this.partyID = partyId
        }
    }


    private suspend fun calculateBhag(
        resultModel: ResultTblModel
    ) {
        withContext(Dispatchers.Default) {
            val ledgerEntries = arrayListOf<LedgerTableModel>()

            // 1. Get only non-deleted transactions
            val matchTransactions = transactionRepo
                .getTransactionsByMatch(resultModel.resultId)
                .filter { it.isDelete == 0 }

            val deviceId = getPlatformId(preferences)

            // Transactions with an empty party id, or whose party cannot be loaded, produce no
            // ledger rows.
            for (transaction in matchTransactions) {
                if (transaction.partyId.isEmpty()) continue

                val partyWithGame =
                    partyRepo.getPartyWithGame(transaction.partyId) ?: continue

                // 3. Determine correct amount
                val amount = if (transaction.isLagai == 1) {
                    // A lagai bet that matches the winner earns the lagai amount and a losing one
                    // owes the khai amount; a khai bet is the mirror, so the sign gives the
                    // payment direction.
                    if (transaction.winnerTeam == resultModel.winnerTeam) {
                        calculateLagaiAmount(transaction)
                    } else {
                        -calculateKhaiAmount(transaction)
                    }
                } else {
                    if (transaction.winnerTeam == resultModel.winnerTeam) {
                        -calculateLagaiAmount(transaction)
                    } else {
                        calculateKhaiAmount(transaction)
                    }
                }

                // 4. Resolve direction
                val (fromParty, toParty, finalAmount) =
                    if (amount < 0) Triple(
                        "1",
                        partyWithGame.partyGame?.partyID ?: "",
                        -amount
                    )
                    else Triple(
                        partyWithGame.partyGame?.partyID ?: "",
                        "1",
                        amount
                    )

                // 5. Apply Bhag if exists
                val bhagCommission = partyWithGame.partyGame?.tpBhag ?: 0.0
                // Bhag is a percentage of the positive amount; for 1000 with tpBhag 10, bhagAmount
                // is 100, the main entry carries 900 and the bhag entry 100. A tpBhag of zero or
                // below leaves the full amount and flag 0.
                var bhagAmount = 0.0
                val hasBhag = if (bhagCommission > 0) {
                    bhagAmount = finalAmount * bhagCommission / 100
                    true
                } else {
                    false
                }

                // 6. Main ledger entry
                ledgerEntries.add(
                    createLedgerEntry(
                        fromPartyId = fromParty,
                        toPartyId = toParty,
                        amount = finalAmount - bhagAmount,
                        transactionId = transaction.transactionId,
                        transactionDate = transaction.transactionTime,
                        commission = 0,
                        tPCommission = 0,
                        tPBhag = if (hasBhag) 1 else 0,
                        deviceId = deviceId
                    )
                )

                // 7. Bhag ledger entry (only once)
                if (bhagAmount > 0) {
                    // The bhag share keeps the direction of the main entry: when "1" pays the
                    // party, it comes from tpID to the party; otherwise it goes from the party to
                    // tpID.
                    ledgerEntries.add(
                        createLedgerEntry(
                            fromPartyId = if (fromParty == "1")
                                partyWithGame.partyGame?.tpID ?: ""
                            else fromParty,
                            toPartyId = if (fromParty == "1")
                                toParty
                            else partyWithGame.partyGame?.tpID ?: "",
                            amount = bhagAmount,
                            transactionId = transaction.transactionId,
                            transactionDate = transaction.transactionTime,
                            commission = 0,
                            tPCommission = 0,
                            tPBhag = if (hasBhag) 1 else 0,
                            deviceId = deviceId
                        )
                    )
                }
            }

            // 8. Insert once
            if (ledgerEntries.isNotEmpty()) {
                // All entries for the match are written in a single insert after the loop.
                ledgerRepo.insertLedgerEntries(ledgerEntries)
            }
        }
    }

    private suspend fun matchCommissionCalculationForLedgerTable(soda: ResultTblModel, transition: List<MatchEntryListModel>) {
         withContext(Dispatchers.Default) {
            // The shared calculation receives this view model so it can use its repositories and
            // preferences.
            matchCommissionCalculationForLedgerTable2(soda,this@MatchSodaViewModel,transition)
         }
    }

    // Sums the ledger amounts of this result per from/to party pair and settles them
    private suspend fun hawalaCalculationForMatch(resultModel: ResultTblModel) {
        withContext(Dispatchers.Default) {
            // Totals are summed per distinct from/to pair, limited to ledger rows whose
            // transaction belongs to this result.
            val ledgerRows = ledgerRepo.getLedgerTotals(
                "\nSELECT \n    lt.FromPartyID AS fromPartyID,\n    lt.ToPartyID AS toPartyId,\n    SUM(lt.Amount) AS totalAmount\nFROM LedgerTBL lt\nJOIN TransactionTBL t \n    ON lt.TransactionID = t.TransactionID\nJOIN ResultTBL r \n    ON t.ResultID = r.ResultID\nWHERE r.ResultID = ?\nGROUP BY lt.FromPartyID, lt.ToPartyID\n",
                resultModel.resultId
            )
            // Each summed pair becomes at most one hawala entry.
            setLedgerFromToAmountCal(ledgerRows, resultModel)
        }
    }

}
