package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MatchSodaViewModel(
    val transactionRepo: TransactionRepo,
    val resultRepo: ResultRepo,
    val partyRepo: PartyRepo,
    val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    val preferences: Preferences,
) : ViewModel() {

    val partiesState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    val parties: StateFlow<RequestState<List<PartyWithGame>>> = partiesState.asStateFlow()
    val loading = MutableStateFlow<Boolean>(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()
    val dialogVisibleState = MutableStateFlow<Boolean>(false)
    val isDialogVisible: StateFlow<Boolean> = dialogVisibleState.asStateFlow()
    val headersState = MutableStateFlow<ImmutableList<String>>(persistentListOf())
    val headers: StateFlow<ImmutableList<String>> = headersState.asStateFlow()
    val checkingState = MutableStateFlow<Boolean>(false)
    val isChecking: StateFlow<Boolean> = checkingState.asStateFlow()
    val searchQueryState = MutableStateFlow("")
    val searchQuery: StateFlow<String> = searchQueryState.asStateFlow()

    // Match entries
    val matchEntriesState = MutableStateFlow<RequestState<List<MatchEntryListModel>>>(RequestState.Loading)

    // Amount States
    val amountState2 = MutableStateFlow<Double>(0.0)


    /**
     * Builds one entry per (party, result) pair found in transactions.
     */
    suspend fun getPartyWiseMatchEntryListLimit(
        transactions: List<TransactionTblModel>,
        results: List<ResultTblModel>,
    ): List<MatchEntryListModel> {

        // Empty input returns at once without touching partyRepo.
        if (transactions.isEmpty()) return emptyList()

        /* ---------- 1. Pre-index results ---------- */
        val resultById: Map<String, ResultTblModel> =
            results.associateBy { it.resultId }

        /* ---------- 2. Pre-group transactions ---------- */
        val transactionsByParty =
            transactions.groupBy { it.partyId }

        val modelList = mutableListOf<MatchEntryListModel>()

        // groupBy keeps first-seen key order, so entries follow the order in which parties and
        // then results first appear in transactions.
        for ((partyId, partyTransactions) in transactionsByParty) {

            // Blank party ids are skipped before any repository lookup.
            if (partyId.isBlank()) continue

            // One lookup per party rather than per transaction. If the party is not found, all of
            // its transactions are left out.
            val party = partyRepo.getPartyWithGame(partyId)
                ?: continue

            /* ---------- 3. Pre-group by resultId ---------- */
            val transactionsByResult =
                partyTransactions.groupBy { it.resultId }

            for ((resultId, resultTransactions) in transactionsByResult) {

                // Transactions whose resultId matches no result are dropped silently. If several
                // results share an id, associateBy keeps the last one.
                val result = resultById[resultId] ?: continue

                val amountFooter =
                    calculateMatchFooter(
                        allTransactions = resultTransactions,
                        party = party,
                        result = result
                    )

                modelList.add(
                    MatchEntryListModel().apply {
                        this.party = party
                        this.transactions = resultTransactions
                        // A null footer stays null and the three amounts are skipped. The amounts
                        // are set one after another on the same object, so the center calculation
                        // already sees amountLeft, and the right sees both.
                        this.amountFooter = amountFooter?.apply {
                            amountLeft =
                                calculateLeftFooterAmount(this, party)
                            amountCenter =
                                calculateCenterFooterAmount(this, party)
                            amountRight =
                                calculateRightFooterAmount(this, party)
                        }
                    }
                )
            }
        }

        return modelList
    }


}
