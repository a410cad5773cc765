package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.AmountFooter
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import com.telbevel.login.demo.data.thirdparty.ThirdPartyRow
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchSodaViewModel(
    val transactionRepo: TransactionRepo,
    val resultRepo: ResultRepo,
    val partyRepo: PartyRepo,
    val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,

    val preferences: Preferences,

    ) : ViewModel() {


    val _partiesState =
        MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Idle)
    val partiesState: StateFlow<RequestState<List<PartyWithGame>>> = _partiesState
    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy
    private val _booleanState = MutableStateFlow(false)
    val booleanState: StateFlow<Boolean> = _booleanState


    val headersState = MutableStateFlow<ImmutableList<String>>(persistentListOf())
    /**
     * This is the same flow object as headersState, so writes to headersState appear here.
     */
    val filterOptions: StateFlow<ImmutableList<String>> = headersState

    val balanceState2 = MutableStateFlow(0.0)
    private val thirdPartyRows: StateFlow<List<ThirdPartyRow>> = MutableStateFlow<List<ThirdPartyRow>>(emptyList())
    private var thirdPartyInfoState = MutableStateFlow<List<ThirdPartyInfo>>(emptyList())

    private var activeJob: Job? = null

    /**
     * Rows are grouped by tpPartyID and each field is summed. For example, two rows for one party
     * with amountLeft 100 and 50 give one entry with amountLeft 150, and its list holds both rows.
     */
    fun bhagCalcForThirdParty() {
        viewModelScope.launch(Dispatchers.Default) {

            val bhagfull = mutableListOf<ThirdPartyInfo>()
            // The set keeps each party id once. No rows gives an empty result list.
            val partyIDs = thirdPartyRows.value
                .map { it.tpPartyID }
                .toSet()

            // One summed footer per third party
            for (partyID in partyIDs) {

                // An unknown party falls back to a default PartyWithGame, so its rows still get a
                // footer.
                val partyWithGame = partyRepo
                    .getPartyWithGame(partyID)
                    ?: PartyWithGame()

                val tpGroup = thirdPartyRows.value
                    .filter { it.tpPartyID.contentEquals(partyID) }
                val tpAll = tpGroup.map { it.amountFooter }

                bhagfull.add(
                    ThirdPartyInfo(
                        partyWithGame = partyWithGame,
                        amountFooter = AmountFooter(
                            amountLeft = tpAll.sumOf { it.amountLeft },
                            amountRight = tpAll.sumOf { it.amountRight },
                            amountCenter = tpAll.sumOf { it.amountCenter },

                            commiLeft = tpAll.sumOf { it.commiLeft },
                            commiRight = tpAll.sumOf { it.commiRight },
                            commiCenter = tpAll.sumOf { it.commiCenter },

                            tpCommiLeft = tpAll.sumOf { it.tpCommiLeft },
                            tpCommiRight = tpAll.sumOf { it.tpCommiRight },
                            tpCommiCenter = tpAll.sumOf { it.tpCommiCenter },

                            bhagLeft = tpAll.sumOf { it.bhagLeft },
                            bhagRight = tpAll.sumOf { it.bhagRight },
                            bhagCenter = tpAll.sumOf { it.bhagCenter },

                            bhagCommiLeft = tpAll.sumOf { it.bhagCommiLeft },
                            bhagCommiRight = tpAll.sumOf { it.bhagCommiRight },
                            bhagCommiCenter = tpAll.sumOf { it.bhagCommiCenter }
                        ),
                        list = tpGroup
                    )
                )
            }

            // The whole list is assigned at once, so observers never see a partial set.
            thirdPartyInfoState.value = bhagfull
        }
    }


    suspend fun buildDeviceNameCache(
        list: List<MatchEntryListModel>,
        preferences: Preferences
    ): Map<String, String> = coroutineScope {
        buildDeviceNameMap(list, preferences)
    }


    suspend fun filterListMain(
        query: String,
        visibleRowsState: Int,
        list: List<MatchEntryListModel>
    ): List<MatchEntryListModel> = withContext(Dispatchers.Default) {
        filterListMainBlock(
            query = query,
            filterMode = visibleRowsState,
            list = list,
            viewModel = this@MatchSodaViewModel
        )
    }



    fun getResultByResultId(resultId: String) {

        // Cancel the previous observation first so only one result is ever collected, and an older
        // result cannot overwrite the state for the new id.
        activeJob?.cancel()

        activeJob = viewModelScope.launch {

            // Null emissions are skipped. A new result cancels the previous matches flow, and
            // collectLatest drops unfinished handling of older pairs. flowOn moves only the
            // upstream work to Default; collection stays on the viewModelScope dispatcher.
            resultRepo.observeResult(resultId)
                .filterNotNull()
                .flatMapLatest { result ->
                    resultWithMatchesFlow(
                        result = result,
                        viewModel = this@MatchSodaViewModel
                    )
                }
                .flowOn(Dispatchers.Default)
                .collectLatest { (result, listOfMatch) ->
                    getResultByResultIdBlock(
                        result1 = result,
                        listOfMatch = listOfMatch,
                        viewModel = this@MatchSodaViewModel
                    )
                }
        }
    }

}
