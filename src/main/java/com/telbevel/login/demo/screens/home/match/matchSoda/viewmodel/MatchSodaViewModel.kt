package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.cricket.util.Constants
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import com.telbevel.login.demo.data.thirdparty.ThirdPartyRow
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex

class MatchSodaViewModel(
    internal val transactionRepo: TransactionRepo,
    internal val resultRepo: ResultRepo,
    internal val partyRepo: PartyRepo,
    internal val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    internal val preferences: Preferences
): ViewModel() {
    val partyListState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    /**
     * The source is a MutableStateFlow, so its value survives when sharing stops 5 seconds after
     * the last subscriber leaves. Collectors see Loading until the first party list arrives.
     */
    val partyList: StateFlow<RequestState<List<PartyWithGame>>> = partyListState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),RequestState.Loading)
    private val loading = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = loading.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),false)

    private val dialogVisibleState = MutableStateFlow(false)

    val updatingState: StateFlow<Boolean> = dialogVisibleState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),false)
    private val headersState = MutableStateFlow<ImmutableList<String>>(Constants.defaultHeaders())
    val headers: StateFlow<ImmutableList<String>> = headersState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),Constants.defaultHeaders())
    private val savingState = MutableStateFlow(false)
    /**
     * Set only from the stored classic-UI preference in observeMatchIsClassicUi.
     */
    val saving: StateFlow<Boolean> = savingState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),false)
    private val searchQueryState = MutableStateFlow("")
    val searchQuery: StateFlow<String> = searchQueryState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),"")
    // Match Entry List State
    private val matchEntriesState = MutableStateFlow<RequestState<List<MatchEntryListModel>>>(RequestState.Loading)

    /**
     * Unlike the other public states, this exposes the source directly, so it reads the current
     * value even when nothing is collecting.
     */
    val matchEntries: StateFlow<RequestState<List<MatchEntryListModel>>> = matchEntriesState.asStateFlow()
    private val totalState = MutableStateFlow(0.0)
    val total: StateFlow<Double> = totalState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),0.0)
    private val paidState = MutableStateFlow(0.0)
    val paid: StateFlow<Double> = paidState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),0.0)
    private val balanceState = MutableStateFlow(0.0)
    val balance: StateFlow<Double> = balanceState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),0.0)
    private val discountState = MutableStateFlow(0.0)
    val discount: StateFlow<Double> = discountState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),0.0)
    private val taxState = MutableStateFlow(0.0)
    val tax: StateFlow<Double> = taxState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),0.0)
    // Third Party Information State
    private var thirdPartyRowsState = MutableStateFlow<List<ThirdPartyRow>>(emptyList())
    private val thirdPartyRows: StateFlow<List<ThirdPartyRow>> = thirdPartyRowsState.asStateFlow()
    // Third Party Information State
    private var thirdPartyInfoState = MutableStateFlow<List<ThirdPartyInfo>>(emptyList())
    val thirdPartyInfos: StateFlow<List<ThirdPartyInfo>> = thirdPartyInfoState.asStateFlow()
    // Selected Result
    private val selectedResultState = MutableStateFlow<ResultTblModel?>(null)
    val selectedResult: StateFlow<ResultTblModel?> = selectedResultState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),null)
    private var getJob: Job? = null
    /**
     * The default channel is a rendezvous: send suspends until a collector takes the effect, and
     * each effect goes to only one collector of effect.
     */
    private val effects = Channel<Effect>()
    val effect: Flow<Effect> = effects.receiveAsFlow()

    /**
     * Kotlin runs this block in declaration order, before the mutexes, checkedStates and logger
     * below are set. Anything these observers touch must be declared above this block.
     */
    init {
        observePartyList()
        observeSmartAmount()
        observePartyCodeSelection()
        observeAmountList()
        observeMatchIsClassicUi()
        observeLastTeamInitial()
    }

    private val addMutex = Mutex()

    private val resultLock = Mutex()

    private val hawalaLock = Mutex()

    // Private mutable state
    private val checkedStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private val checkedStatesFlow: StateFlow<Map<String, Boolean>> = checkedStates.asStateFlow()

    private val checkedStatesLock = Mutex()

    private val logger: KLogger = KotlinLogging.logger {}

    private val transactionLock = Mutex()

    private val ledgerLock = Mutex()

    /**
     * Each call starts another collector in viewModelScope. init already calls it once.
     */
    fun observeLastTeamInitial() {
        viewModelScope.launch {
            // Until the preference emits, searchQuery stays an empty string.
            preferences.lastTeamInitialFlow.collectLatest { searchQueryState.value = it }
        }
    }

    fun observeMatchIsClassicUi() {
        viewModelScope.launch {
            preferences.matchIsClassicUIFlow.collectLatest { savingState.value = it }
        }
    }

    fun observeAmountList() {
        viewModelScope.launch {
            // Until the preference emits, headers hold Constants.defaultHeaders().
            preferences.amountListFlow.collectLatest { headersState.value = it }
        }
    }

    fun observePartyList() {
        viewModelScope.launch {
            // This only ever sets Success. An error in the repository flow ends this coroutine,
            // and partyList keeps its last value.
            partyRepo.observePartiesWithGames().collectLatest { partyListState.value = RequestState.Success(it) }
        }
    }

}
