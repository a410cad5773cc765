package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences,
) : ViewModel() {

    // ── limit check ───────────────────────────────────────────────────────────
    /** Returns true if adding this transaction would push party over their limit. */
    suspend fun limitedAmountCheck(partyId: String, transaction: TransactionTblModel): Boolean {
        return withContext(Dispatchers.Default) {
            val party = partyRepo.getPartyById(partyId) ?: PartyModel("")
            val limit = party.limitAmount ?: 0.0
            if (limit == 0.0) return@withContext false

            val tWRSession = transactionRepo.getTransactionsWithResults(partyId, 1)
            val transactionsSession = tWRSession.map { it.transaction }
            val resultsSession      = tWRSession.map { it.result }

            val tWRSoda  = transactionRepo.getTransactionsWithResults(partyId, 2)
            val transactionsSoda = tWRSoda.map { it.transaction }
            val resultsSoda      = tWRSoda.map { it.result }

            val tWR = transactionRepo.getTransactionsWithResults(partyId, 3)
            val transactions = tWR.map { it.transaction }.toMutableList()
            val results      = tWR.map { it.result }

            // This check runs before the new transaction is added, so a party with no stored
            // transactions always passes.
            if (transactionsSession.isEmpty() && transactionsSoda.isEmpty() && transactions.isEmpty())
                return@withContext false

            // The new transaction joins only the type 3 list; session and soda totals use stored
            // data.
            upsertTransaction(transactions,transaction)

            val sessionList = getPartyWiseMatchEntryListLimit(
                transactionsSession, resultsSession
            )
            val sodaList = getPartyWiseMatchEntryListLimit(
                transactionsSoda, resultsSoda
            )
            val singleList = buildCheckNumbers(
                transactions, results
            )
            // Each session entry adds its larger footer side, with negatives clamped to zero: left
            // 500 and right -200 add 500.
            val sessionTotal = sessionList.takeIf { it.isNotEmpty() }?.sumOf { (maxOf(it.footer?.amountLeft ?: 0.0, it.footer?.amountRight ?: 0.0)).coerceAtLeast(0.0) }?.toLong()?:0L
            // Soda entries take the largest of the left, right and center footer amounts.
            val sodaTotal = sodaList.takeIf { it.isNotEmpty() }?.sumOf { (maxOf(it.footer?.amountLeft ?: 0.0, maxOf(it.footer?.amountRight ?: 0.0, it.footer?.amountCenter ?: 0.0))).coerceAtLeast(0.0) }?.toLong()?:0L
            // Only the smallest positive amount counts here, not a sum: values 300, -100 and 120
            // give 120.
            val singleTotal = singleList.map { it.amountValue }.filter { it > 0.0 }.minOrNull()?.toLong()?:0L
            val total = sessionTotal+sodaTotal+singleTotal
            // Both sides are truncated to Long, and a total equal to the limit passes.
            total > limit.toLong()
        }
    }
}
