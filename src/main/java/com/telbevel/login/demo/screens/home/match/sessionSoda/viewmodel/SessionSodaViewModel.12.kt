package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateCenterFooterAmount
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateFooter
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateLeftFooterAmount
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateRightFooterAmount
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {

    private val partyListState =
        MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Idle)
    private val partyList: StateFlow<RequestState<List<PartyWithGame>>> =
        partyListState.asStateFlow()

    private val busyState = MutableStateFlow(false)
    private val busy: StateFlow<Boolean> = busyState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    private val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val numberListState = MutableStateFlow<ImmutableList<String>>(persistentListOf())
    private val numberList: StateFlow<ImmutableList<String>> = numberListState.asStateFlow()

    private val dialogVisibleState = MutableStateFlow(false)
    private val dialogVisible: StateFlow<Boolean> = dialogVisibleState.asStateFlow()

    private val savedState = MutableStateFlow(false)
    private val saved: StateFlow<Boolean> = savedState.asStateFlow()

    private val mutableSessionSodaList =
        MutableStateFlow<RequestState<List<SessionSodaModel>>>(RequestState.Idle)

    private val checkNumberListState =
        MutableStateFlow<RequestState<List<CheckNumberModel>>>(RequestState.Idle)

    // Builds one entry per party and result, with its footer amounts
    suspend fun getPartyWiseMatchEntryListLimit(
        transactions: List<TransactionTblModel>,
        results: List<ResultTblModel>
    ): List<MatchEntryListModel> {
        // An empty list returns at once, with no repo call.
        if (transactions.isEmpty()) return emptyList()

        // On a duplicate resultId, the later result in the list wins.
        val resultMap = results.associateBy { it.resultId }

        val partyTransactionsMap = transactions.groupBy { it.partyId }

        // Gives one entry per party and result pair, in the order each first appears. Parties A
        // with results r1 and r2, plus B with r1, give three entries: A/r1, A/r2, B/r1.
        return partyTransactionsMap
            .mapNotNull { (partyId, partyTransactions) ->
                if (partyId.isBlank()) return@mapNotNull null

                // The repo is queried once per party rather than once per transaction. A party
                // that is not found drops all of its transactions.
                val party = partyRepo.getPartyWithGame(partyId) ?: return@mapNotNull null

                // Group transactions by resultId
                val resultWiseTransactions =
                    partyTransactions.groupBy { it.resultId }

                // Transactions whose resultId has no match in results are dropped silently, not
                // reported.
                resultWiseTransactions.mapNotNull { (resultId, transactionsForResult) ->

                    val result =
                        resultMap[resultId] ?: return@mapNotNull null

                    val footer = calculateFooter(
                        transactions = transactionsForResult,
                        party = party,
                        result = result
                    )

                    MatchEntryListModel().apply {
                        // The local party shadows the property inside apply, so the property must
                        // be qualified with this.
                        this.party = party
                        this.transactions = transactionsForResult
                        amountFooter = footer

                        // The three side amounts are read from the footer itself, so it must be
                        // assigned first. They are skipped when calculateFooter gives null.
                        amountFooter?.apply {
                            amountLeft = calculateLeftFooterAmount(this, party)
                            amountCenter = calculateCenterFooterAmount(this, party)
                            amountRight = calculateRightFooterAmount(this, party)
                        }
                    }
                }
            }
            .flatten()
    }
}
