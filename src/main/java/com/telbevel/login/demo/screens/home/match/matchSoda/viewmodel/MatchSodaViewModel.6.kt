package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlin.math.max
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class MatchSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) :
    ViewModel() {

    val partiesState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Idle)
    /**
     * Read-only view of the same flow.
     */
    val partiesState2: StateFlow<RequestState<List<PartyWithGame>>> = partiesState

    private val loading = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = loading

    private val dialogVisibleState = MutableStateFlow(false)
    val booleanState: StateFlow<Boolean> = dialogVisibleState

    private val headersState = MutableStateFlow<ImmutableList<String>>(persistentListOf())
    private val filterOptions: StateFlow<ImmutableList<String>> = headersState

    private val messages = Channel<String>()
    /**
     * The rendezvous channel suspends senders until this flow collects. StateFlow drops a value
     * equal to the current one, so a repeated message shows once.
     */
    private val messageFlow = messages.receiveAsFlow().stateIn(viewModelScope, SharingStarted.Lazily, "")


    /**
     * Returns true if the final party total would cross the party limit
     * after combining current entries and the pending transaction.
     */
    suspend fun limitedAmountCheck(
        partyId: String,
        resultModel: ResultTblModel,
        transaction: TransactionTblModel
    ): Boolean = withContext(Dispatchers.Default) {

        // Resolve party and limit; treat 0 as "no limit set"
        val party = partyRepo.getPartyById(partyId) ?: PartyModel("")
        // A null limit falls back to 0.0, which means no limit.
        val limitAmount = party.limitAmount ?: 0.0
        if (limitAmount == 0.0) return@withContext false

        // Load transactions with their results for all three games, one after another
        val game1 = transactionRepo.getTransactionsWithResults(partyId, 1)
        // Kept mutable so the pending transaction can be merged in; the game 3 list is never
        // changed.
        val txn1 = game1.map { it.transaction }.toMutableList()
        val res1 = game1.map { it.result }
        val game2 = transactionRepo.getTransactionsWithResults(partyId, 2)
        val txn2 = game2.map { it.transaction }.toMutableList()
        val res2 = game2.map { it.result }
        val game3 = transactionRepo.getTransactionsWithResults(partyId, 3)
        val txn3 = game3.map { it.transaction }
        val res3 = game3.map { it.result }

        // Early exit if there are no relevant transactions at all
        if (txn1.isEmpty() && txn2.isEmpty() && txn3.isEmpty()) return@withContext false

        // Put the pending transaction into the list of its game
        when (resultModel.gameId) {
            // Only game 1 and game 2 take the pending transaction; any other gameId leaves the
            // loaded lists unchanged.
            1 -> txn1.upsertTransaction(transaction)
            2 -> txn2.upsertTransaction(transaction)
        }

        // Build per-game match entries
        val first = getPartyWiseMatchEntryListLimit(txn1, res1)
        val second = getPartyWiseMatchEntryListLimit(txn2, res2)
        val checkNumbers = buildCheckNumbers(txn3, res3)

        // 1Game aggregation

        val firstGameAmount = first.takeIf { it.isNotEmpty() }?.sumOf { e ->
            val f = e.footer
            // First game: larger of left and right amount, negatives count as 0
            val l = (f?.amountLeft ?: 0.0)
            val r = (f?.amountRight ?: 0.0)
            // Negative footers add nothing: left -50, right -20 counts 0; left 30, right -10
            // counts 30.
            max(l, r).coerceAtLeast(0.0)
        } ?: 0.0
        val firstGameTotal = firstGameAmount.toLong()

        // 2Game aggregation
        val secondGameAmount = second.takeIf { it.isNotEmpty() }?.sumOf { e ->
            val f = e.footer
            val l = (f?.amountLeft ?: 0.0)
            val r = (f?.amountRight ?: 0.0)
            val c = (f?.amountCenter ?: 0.0)
            // Same rule over three sides: left 10, right 40, center 25 counts 40.
            max(l, max(r, c)).coerceAtLeast(0.0)
        } ?: 0.0
        val secondGameTotal = secondGameAmount.toLong()

        // 3Game: smallest positive check amount
        val checkTotal = checkNumbers.mapNotNull { it.amountValue.takeIf { it > 0.0 } }
            .minOrNull()?.toLong() ?: 0L

        // Each game is truncated to Long on its own before adding, so 10.6 and 20.7 give 10 + 20 =
        // 30, not 31. The limit is truncated too, and the check is strict: total 500 against limit
        // 500.9 is not exceeded.
        val finalTotal = firstGameTotal + secondGameTotal + checkTotal

        // Exceeded only when the grand total crosses the configured party limit
        finalTotal > (limitAmount.toLong())
    }

}
