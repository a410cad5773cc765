package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.cricket.util.Constants
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {

    val mutablePartyList = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    /**
     * The upstream is kept alive for 5 seconds after the last subscriber leaves, so a quick
     * re-subscription, such as on rotation, reuses the current value without restarting. The same
     * applies to the other stateIn flows below.
     */
    val partyListState = mutablePartyList.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RequestState.Loading)

    private val mutableSmartAmount = MutableStateFlow(false)
    val smartAmountState = mutableSmartAmount.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    private val mutablePartyCodeSelection = MutableStateFlow(false)
    val partyCodeSelectionState = mutablePartyCodeSelection.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    private val mutableAmountList = MutableStateFlow<ImmutableList<String>>(Constants.defaultAmountList())
    val amountListState = mutableAmountList.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), Constants.defaultAmountList())

    private val mutableSessionSodaYes = MutableStateFlow(false)
    val sessionSodaYesState = mutableSessionSodaYes.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    private val mutableIsClassicUi = MutableStateFlow(false)
    val isClassicUi: StateFlow<Boolean> = mutableIsClassicUi.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    private val mutableSelectedClientList = MutableStateFlow<RequestState<List<SessionSodaModel>>>(RequestState.Loading)
    /**
     * This read-only view mirrors the source directly, with no WhileSubscribed timeout.
     */
    val selectedClientList = mutableSelectedClientList.asStateFlow()

    private val checkNumberListState = MutableStateFlow<RequestState<List<CheckNumberModel>>>(RequestState.Loading)
    val checkNumberList = checkNumberListState.asStateFlow()

    // ------------------- Effects -------------------
    private val effects = Channel<Effect>()
    /**
     * The Channel has default rendezvous capacity, so send suspends until a collector takes the
     * effect. receiveAsFlow hands each effect to only one collector.
     */
    val effectsFlow = effects.receiveAsFlow()

    // ---------------------------- Selected result ---------------------------
    private val _selectedResult = MutableStateFlow<ResultTblModel?>(null)
    val selectedResult = _selectedResult.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // --------------------------- JOB ---------------------------
    private var collectJob: Job? = null

    // --------------------------- Init ---------------------------
    init {

        // Each call launches a collector in viewModelScope that runs until the ViewModel is
        // cleared. Calling one of these again later starts a second collector writing the same
        // state.
        getPartyList()
        getSmartAmount()
        getPartyCodeSelection()

        getAmountList()
        getSessionSodaYes()

        getSessionIsClassicUi()
    }

    /**
     * Property initializers run in textual order, so these mutexes and _selections are still null
     * while init runs. Code reached from init must not touch them.
     */
    private val addGameMutex = Mutex()

    private val addTransactionMutex = Mutex()

    private val addHawalaTransactionMutex = Mutex()

    // ---------------------------- Selections ---------------------------
    private val _selections = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private val selections = _selections.asStateFlow()
    private val declareBestMutex = Mutex()
    private val addSessionMutex = Mutex()
    private val updateMutex = Mutex()

    // ---------------------------- observers ----------------------------
    fun getSessionIsClassicUi() {
        viewModelScope.launch {
            // The block only assigns a value, so collectLatest behaves like collect here. A newer
            // emission cancels a block that is still running.
            preferences.partyCodeIsClassicUrlFlow.collectLatest { isClassic ->
                mutableIsClassicUi.value = isClassic
            }
        }
    }

    fun getAmountList() {
        viewModelScope.launch {
            preferences.amountListFlow.collectLatest { dm ->
                mutableAmountList.value = dm
            }
        }
    }

    fun getSessionSodaYes() {
        viewModelScope.launch {
            preferences.sessionSodaYesFlow.collectLatest { dm -> mutableSessionSodaYes.value = dm }
        }
    }

    fun getPartyList() {
        viewModelScope.launch {
            partyRepo.observePartiesWithGames().collectLatest { state -> mutablePartyList.value = state }
        }
    }

    fun getPartyCodeSelection() {
        viewModelScope.launch {
            preferences.partyCodeFlow.collectLatest { dm -> mutablePartyCodeSelection.value = dm }
        }
    }

    fun getSmartAmount() {
        viewModelScope.launch {
            preferences.smartAmountFlow.collectLatest { dm ->
                mutableSmartAmount.value = dm
            }
        }
    }

    // ---------------------------- Close/cleanup ----------------------------
    fun resetState() {
        // This resets only the per-session lists and the selected result to their initial values.
        // The party list, preference-backed state, selections and collectJob stay as they are.
        mutableSelectedClientList.value = RequestState.Loading
        checkNumberListState.value = RequestState.Loading
        _selectedResult.value = null
    }
}
