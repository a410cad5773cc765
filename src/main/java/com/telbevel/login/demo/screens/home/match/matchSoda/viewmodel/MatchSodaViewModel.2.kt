package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.cricket.util.DateConverters
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.isPlatformAllowed
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import com.telbevel.login.demo.data.thirdparty.ThirdPartyRow
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex

class MatchSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val preferences: Preferences
) : ViewModel() {
    val partiesState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)

    val mutex = Mutex()

    private val _loading = MutableStateFlow(false)

    val busy: StateFlow<Boolean> = _loading

    val labels: StateFlow<ImmutableList<String>> = MutableStateFlow<ImmutableList<String>>(persistentListOf())

    /**
     * The empty string shows until the first stored value arrives. The upstream stays active for 5
     * seconds after the last subscriber leaves.
     */
    val currencySymbolFlow = preferences.currencySymbolFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = ""
    )

    // ── Backing Transaction List State ────────────────────────────────────────

    private val matchEntriesState = MutableStateFlow<RequestState<List<MatchEntryListModel>>>(RequestState.Loading)

    val matchEntries: StateFlow<RequestState<List<MatchEntryListModel>>> = matchEntriesState.asStateFlow()

    private val amountState2 = MutableStateFlow(0.0)

    val amount: StateFlow<Double> = amountState2.asStateFlow()

    private val amountFlow = MutableStateFlow(0.0)
    private val balanceState2 = MutableStateFlow(0.0)
    private val balanceState = MutableStateFlow(0.0)
    private val taxState = MutableStateFlow(0.0)

    private var thirdPartyRowsState = MutableStateFlow<List<ThirdPartyRow>>(emptyList())
    private var thirdPartyInfoState = MutableStateFlow<List<ThirdPartyInfo>>(emptyList())

    private val selectedResultState = MutableStateFlow<ResultTblModel?>(null)

    /**
     * Each effect reaches one receiver. send suspends only when the buffer is full.
     */
    val effects = Channel<Effect>(Channel.BUFFERED)

    /**
     * Each call launches another collector. collectLatest cancels an unfinished
     * getPartyCodeSelection when a newer party code arrives.
     */
    fun observePartyCodeSelection() {
        viewModelScope.launch {
            preferences.partyCodeFlow.collectLatest {
                getPartyCodeSelection(it)
            }
        }
    }

    /**
     * As above, a newer smart amount cancels the previous getSmartAmount call.
     */
    fun observeSmartAmount() {
        viewModelScope.launch {
            preferences.smartAmountFlow.collectLatest {
                getSmartAmount(it)
            }
        }
    }

    /**
     * This clears only the entry, third-party, result and amount state. partiesState, labels and
     * busy keep their values.
     */
    fun resetState() {
        matchEntriesState.value = RequestState.Loading
        thirdPartyRowsState.value = emptyList()
        thirdPartyInfoState.value = emptyList()
        selectedResultState.value = null
        amountState2.value = 0.0
        amountFlow.value = 0.0
        balanceState2.value = 0.0
        balanceState.value = 0.0
        taxState.value = 0.0
    }

    /**
     * Live transactions are those with isDelete == 0. An entry with 3 transactions where 1 is live
     * keeps only that 1, and an entry left with none is dropped. The result is empty unless
     * matchEntries holds success data.
     */
    suspend fun getTransactionList(): List<MatchEntryListModel> {
        return withContext(Dispatchers.Default) {
            val models = matchEntries.value.getSuccessData().orEmpty()
            models.map {
                it.copy(
                    transactions = it.transactions.orEmpty().filter { it.isDelete == 0 }
                )
            }.filterNot {
                it.transactions.isNullOrEmpty()
            }
        }
    }

    fun deleteTransactions(partyId: String, resultId: String) {
        //delete single result row all transactions
        viewModelScope.launch {
            val loginResponse = preferences.getLoginResponse()
            // Deleting goes ahead when the login response or isMaster is null or not false, or
            // when editDeleteByMaster is false. Otherwise nothing is deleted and only
            // EditDeletedByMasterOnly is sent.
            if(loginResponse?.isMaster != false ||loginResponse?.editDeleteByMaster == false){
                if(loginResponse?.isBackupRestore == true) {
                    val isLogin =
                        preferences.getBoolean("IsUserLogin", false) && isPlatformAllowed()
                    if(isLogin){
                        // Without isCrud, this signed-in path changes nothing locally or remotely
                        // and only reports ReadOnly.
                        if(loginResponse.isCrud == true){
                            //delete single result row all transactions
                            //local database delete
                            val dateTime = DateConverters.toFormattedDateTime(DateConverters.now())
                            val localDeleteCount = transactionRepo.updateTransactionStatus(partyId, resultId,dateTime)
                            // The local count is sent before the Firestore batch starts, so the
                            // screen hears of the local change whatever the remote step does.
                            effects.send(Effect.DeleteMainResult(localDeleteCount))
                            //firestore delete
                            val userId = preferences.getString("UserID", "")
                            FireStoreManager.deleteFromCollectionWithBatchTransition(
                                parentCollection = "UserID",
                                parentId = userId,
                                subCollection = "TransactionTBL",
                                conditionField = "PartyID",
                                conditionValue = partyId,
                                conditionField1 = "ResultID",
                                conditionValue1 = resultId
                            )
                        }else{
                            effects.send(Effect.ReadOnly)
                        }
                    }else{
                        // When not signed in or the platform is not allowed, only the local rows
                        // are updated and Firestore is left alone.
                        val dateTime = DateConverters.toFormattedDateTime(DateConverters.now())
                        val localDeleteCount = transactionRepo.updateTransactionStatus(partyId, resultId,dateTime)
                        effects.send(Effect.DeleteMainResult(localDeleteCount))
                    }
                }else{
                    val dateTime = DateConverters.toFormattedDateTime(DateConverters.now())
                    //local delete count here
                    val localDeleteCount = transactionRepo.updateTransactionStatus(partyId, resultId,dateTime)
                    effects.send(Effect.DeleteMainResult(localDeleteCount))
                }
            }else{
                effects.send(Effect.EditDeletedByMasterOnly)
            }
        }
    }
}
