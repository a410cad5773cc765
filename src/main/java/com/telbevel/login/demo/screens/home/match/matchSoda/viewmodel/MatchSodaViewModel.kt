/*
 * Holds the match soda screen's state as state flows and performs its writes to transactions,
 * results, ledger rows and hawala rows. The init block keeps several flows in step with stored
 * preferences, and the party list follows the party repository. Writes consult the stored login
 * response. Some methods refuse a non-master user with EditDeletedByMasterOnly. When
 * backup/restore is on, the IsUserLogin flag is set and isNetworkAvailable passes, a change is
 * also written to Firestore, or ReadOnly is sent if isCrud is not true. Declaring a result chains
 * bhag ledger rows, commission ledger rows, hawala netting and an optional upload, and outcomes
 * reach the UI as Effect values.
 */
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import com.cricket.util.DateConverters
import com.telbevel.login.demo.FireStoreManager
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.isNetworkAvailable
import kotlinx.coroutines.sync.withLock
import com.telbevel.login.demo.data.party.PartyModel
import kotlin.math.max
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.combine
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.data.match.AmountFooter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.map
import com.telbevel.login.demo.data.auth.UserInfo
import kotlinx.coroutines.delay
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.party.PartyKeyModel

/**
 * Most repositories and many state flows are internal, and this view model is passed to
 * MatchCommissionLedgerCalculation and to the closure classes, so code outside this class can read
 * and write them. hawalaRepo is private.
 */
class MatchSodaViewModel(
    internal val transactionRepo: TransactionRepo,
    internal val resultRepo: ResultRepo,
    internal val partyRepo: PartyRepo,
    internal val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    internal val preferences: Preferences
): ViewModel() {
    /**
     * partyList, parties and partiesState are three read-only views of this one flow. parties and
     * partiesState always show its current value. partyList only follows it while it has a
     * collector.
     */
    val partyListState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    internal val partyCodeSelectedState = MutableStateFlow(false)
    val smartAmount = MutableStateFlow(false)
    /**
     * Each stateIn with WhileSubscribed(5000) copies its source only while collected, stopping 5 s
     * after the last collector leaves. Reading .value of such a view with no collector can give
     * its initial or last copied value rather than the source's current one.
     */
    val partyList: StateFlow<RequestState<List<PartyWithGame>>> = partyListState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),RequestState.Loading)
    private val loading = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = loading.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),false)

    private val dialogVisibleState = MutableStateFlow(false)

    val updatingState: StateFlow<Boolean> = dialogVisibleState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),false)
    internal val headersState = MutableStateFlow<ImmutableList<String>>(Constants.defaultAmountList())
    val headers: StateFlow<ImmutableList<String>> = headersState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),Constants.defaultAmountList())
    /**
     * Fed by observeMatchIsClassicUi from matchIsClassicUIFlow, so saving reports that
     * preference's value.
     */
    internal val savingState = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = savingState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),false)
    /**
     * Overwritten by each lastTeamInitialFlow emission in observeLastTeamInitial, so a typed query
     * is replaced whenever that preference emits. addTransaction and updateTransaction call
     * storeLastTeamInitial with the winner team.
     */
    internal val searchQueryState = MutableStateFlow("")
    val searchQuery: StateFlow<String> = searchQueryState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),"")
    // Match Entry List State
    internal val matchEntriesState = MutableStateFlow<RequestState<List<MatchEntryListModel>>>(RequestState.Loading)

    /**
     * A plain asStateFlow view, so its value is always current. getTransactionList reads it
     * directly, with or without a collector.
     */
    val matchEntries: StateFlow<RequestState<List<MatchEntryListModel>>> = matchEntriesState.asStateFlow()
    /**
     * resetState zeroes balance and tax but leaves total, paid and discount as they are.
     */
    internal val totalState = MutableStateFlow(0.0)
    val total: StateFlow<Double> = totalState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),0.0)
    internal val paidState = MutableStateFlow(0.0)
    val paid: StateFlow<Double> = paidState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),0.0)
    internal val balanceState = MutableStateFlow(0.0)
    val balance: StateFlow<Double> = balanceState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),0.0)
    internal val discountState = MutableStateFlow(0.0)
    val discount: StateFlow<Double> = discountState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),0.0)
    internal val taxState = MutableStateFlow(0.0)
    val tax: StateFlow<Double> = taxState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),0.0)
    // Third Party Information State
    internal var thirdPartyRowsState = MutableStateFlow<List<ThirdPartyRow>>(emptyList())
    /**
     * bhagCalcForThirdParty groups these rows by tpPartyID. resetState empties the backing list.
     */
    private val thirdPartyRows: StateFlow<List<ThirdPartyRow>> = thirdPartyRowsState.asStateFlow()
    // Third Party Information State
    private var thirdPartyInfoState = MutableStateFlow<List<ThirdPartyInfo>>(emptyList())
    /**
     * Replaced as a whole at the end of each bhagCalcForThirdParty run, with one ThirdPartyInfo
     * per distinct tpPartyID.
     */
    val thirdPartyInfos: StateFlow<List<ThirdPartyInfo>> = thirdPartyInfoState.asStateFlow()
    // Selected Result
    internal val selectedResultState = MutableStateFlow<ResultTblModel?>(null)
    val selectedResult: StateFlow<ResultTblModel?> = selectedResultState.stateIn(viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),null)
    private var getJob: Job? = null
    /**
     * Channel() has no buffer, so send suspends until a collector of effect takes the value. Every
     * method that sends an Effect pauses there, holding any lock it has taken, until the UI
     * collects it. receiveAsFlow hands each Effect to one collector only.
     */
    internal val effects = Channel<Effect>()
    val effect: Flow<Effect> = effects.receiveAsFlow()

    /**
     * Properties declared below this block are initialized after it runs, because Kotlin runs
     * initializers in textual order. The observers started here only touch state declared above
     * it, so a new observer should not read the later properties synchronously.
     */
    init {
        observePartyList()
        observeSmartAmount()
        observePartyCodeSelection()
        observeAmountList()
        observeMatchIsClassicUi()
        observeLastTeamInitial()
    }

    /**
     * Held by addTransaction, so concurrent adds run one after another. Updates and deletes take
     * other locks and can interleave with an add.
     */
    private val addMutex = Mutex()

    /**
     * Held by updateTransaction around its write. The master-only check before it runs outside the
     * lock.
     */
    private val resultLock = Mutex()

    /**
     * Held by uploadToRemote from reading local ledger and hawala rows until deleting them, so two
     * uploads do not overlap.
     */
    private val hawalaLock = Mutex()

    // Private mutable state
    val checkedStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private val checkedStatesFlow: StateFlow<Map<String, Boolean>> = checkedStates.asStateFlow()

    private val checkedStatesLock = Mutex()

    private val logger: KLogger = KotlinLogging.logger {}

    private val transactionLock = Mutex()

    private val ledgerLock = Mutex()

    /**
     * Each emission is a plain assignment, so a query the user typed is lost as soon as the stored
     * last team initial emits again.
     */
    fun observeLastTeamInitial() {
        viewModelScope.launch {
            preferences.lastTeamInitialFlow.collectLatest { searchQueryState.value = it }
        }
    }

    /**
     * Each preference emission overwrites savingState. No method in this class sets it otherwise.
     */
    fun observeMatchIsClassicUi() {
        viewModelScope.launch {
            preferences.matchIsClassicUIFlow.collectLatest { savingState.value = it }
        }
    }

    fun observeAmountList() {
        viewModelScope.launch {
            // Until the preference emits, headers hold Constants.defaultAmountList().
            preferences.amountListFlow.collectLatest { headersState.value = it }
        }
    }

    fun observePartyList() {
        viewModelScope.launch {
            // Each state of the repository flow replaces the last. An error in the repository flow
            // ends this coroutine, and partyList keeps its last value.
            partyRepo.observePartiesWithGames().collectLatest { partyListState.value = it }
        }
    }





    val labels: StateFlow<ImmutableList<String>> = MutableStateFlow<ImmutableList<String>>(persistentListOf())

    /**
     * Shows its initial value until a subscriber starts collection and the preference emits.
     */
    val currencySymbolFlow = preferences.currencySymbolFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = ""
    )

    // ── Backing Transaction List State ────────────────────────────────────────



    private val amountState2 = MutableStateFlow(0.0)

    /**
     * Backed by amountState2, which resetState sets back to 0.0 together with amountFlow and
     * balanceState2.
     */
    val amount: StateFlow<Double> = amountState2.asStateFlow()

    private val amountFlow = MutableStateFlow(0.0)
    private val balanceState2 = MutableStateFlow(0.0)




    fun observePartyCodeSelection() {
        viewModelScope.launch {
            preferences.partyCodeFlow.collectLatest {
                // A new closure object is built for each partyCodeFlow value and invoked with it.
                // collectLatest cancels a run still suspended when the next value arrives.
                MatchSodaViewModelGetPartyCodeSelectionClosure1x1(this@MatchSodaViewModel).invoke(it)
            }
        }
    }

    fun observeSmartAmount() {
        viewModelScope.launch {
            preferences.smartAmountFlow.collectLatest {
                // Same pattern as observePartyCodeSelection: a fresh closure per smartAmountFlow
                // value, cancelled by collectLatest if a newer value comes before it finishes.
                MatchSodaViewModelGetSmartAmountClosure1x1(this@MatchSodaViewModel).invoke(it)
            }
        }
    }

    /**
     * Clears the state tied to one match: the entry list goes back to Loading, third-party lists
     * are emptied, the selected result becomes null and the amount and balance values return to
     * 0.0. Headers, search query, total, paid and discount are not touched.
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
     * Works on a snapshot of matchEntries, with null from getSuccessData treated as empty. Rows
     * whose isDelete is not 0 are removed, then entries left with no rows are dropped. Example: an
     * entry with rows flagged 0 and 1 keeps one row, and one with only flagged-1 rows disappears.
     */
    suspend fun getTransactionList(): List<MatchEntryListModel> {
        return withContext(Dispatchers.Default) {
            val models = matchEntries.value.getSuccessData().orEmpty()
            models.map {
                it.copy(
                    arrRecordPerParty = it.arrRecordPerParty.orEmpty().filter { it.isDelete == 0 }
                )
            }.filterNot {
                it.arrRecordPerParty.isNullOrEmpty()
            }
        }
    }

    fun deleteTransactions(partyId: String, resultId: String) {
        //delete single result row all transactions
        viewModelScope.launch {
            val loginResponse = preferences.getLoginResponse()
            // Passes when the login response is null, the user is master, or editDeleteByMaster is
            // false. Only a non-master with editDeleteByMaster true gets EditDeletedByMasterOnly.
            // This matches the checks in updateTransaction, deleteTransaction and
            // toggleTransactionVerified.
            if(loginResponse?.isMaster != false ||loginResponse?.editDeleteByMaster == false){
                // With backup/restore off, or with the login/network check failing, only the local
                // status update runs. Online with isCrud true, it updates locally and then upserts
                // to Firestore. Online without isCrud, ReadOnly is sent and nothing changes
                // locally.
                if(loginResponse?.isBackupRestore == true) {
                    val isLogin =
                        preferences.getBoolean("IsUserLogin", false) && isNetworkAvailable()
                    if(isLogin){
                        if(loginResponse.isCrud == true){
                            //delete single result row all transactions
                            //local database delete
                            val dateTime = DateConverters.formatDateTime(DateConverters.now())
                            val localDeleteCount = transactionRepo.updateTransactionStatus(partyId, resultId,dateTime)
                            // send waits on the unbuffered channel, so the Firestore upsert below
                            // starts only after the UI has taken this effect.
                            effects.send(Effect.DeleteMainResult(localDeleteCount))
                            //firestore delete: the party's rows of this result, as now flagged locally
                            val userId = preferences.getString("UserID", "")
                            val deleted = transactionRepo.getTransactionsByMatch(resultId).filter { it.partyId == partyId }
                            FireStoreManager.upsertBatchIntoCollection(
                                "UserID", userId, "TransactionTBL", "TransactionID",
                                deleted.map { FireStoreManager.transactionToMap(it) }
                            )
                        }else{
                            effects.send(Effect.ReadOnly)
                        }
                    }else{
                        val dateTime = DateConverters.formatDateTime(DateConverters.now())
                        val localDeleteCount = transactionRepo.updateTransactionStatus(partyId, resultId,dateTime)
                        effects.send(Effect.DeleteMainResult(localDeleteCount))
                    }
                }else{
                    val dateTime = DateConverters.formatDateTime(DateConverters.now())
                    //local delete count here
                    val localDeleteCount = transactionRepo.updateTransactionStatus(partyId, resultId,dateTime)
                    effects.send(Effect.DeleteMainResult(localDeleteCount))
                }
            }else{
                effects.send(Effect.EditDeletedByMasterOnly)
            }
        }
    }

    private val partyWithGameState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Idle)

    private val stringListFlow: StateFlow<ImmutableList<String>> = MutableStateFlow(persistentListOf())

    private val textFlow: StateFlow<String> = MutableStateFlow("")

    internal val valueFlow = MutableStateFlow(0.0)


    // Serializes transaction updates
    val mutex = Mutex()

    // ═══════════════════════════════════════════════════════════════
    // ACTIONS
    // ═══════════════════════════════════════════════════════════════

    /**
     * Soft-delete a transaction; with backup/restore enabled, a logged-in user on a
     * supported platform also has the change mirrored to Firestore.
     */
    fun deleteTransaction(transaction: TransactionTblModel) {
        viewModelScope.launch {
            preferences.getLoginResponse()?.let {
                // A null login response skips this check. The refusal happens before the lock is
                // taken.
                if(!it.isMaster && it.editDeleteByMaster){
                    effects.send(Effect.EditDeletedByMasterOnly)
                    return@launch
                }
            }

            // The login response is read again inside the lock, so the branch below follows its
            // state at this point, not at the check above.
            mutex.withLock {
                val pref = preferences.getLoginResponse()
                val currentDate = DateConverters.formatDateTime(DateConverters.now())
                // The platform id is appended to the existing deviceId on every delete. Example:
                // "d1" becomes "d1, d2", and deleting that copy again would add another suffix.
                val updated = transaction.copy(
                    isDelete = 1,
                    deleteTime = currentDate,
                    deviceId = transaction.deviceId + ", " + getPlatformId(preferences)
                )

                if (pref?.isBackupRestore == true) {
                    if (preferences.getBoolean("IsUserLogin", false) && isNetworkAvailable()) {
                        if (!(pref.isCrud ?: false)) {
                            // return@launch from inside withLock still releases the mutex, because
                            // withLock unlocks in a finally block. On this path no local change is
                            // made.
                            effects.send(Effect.ReadOnly); return@launch
                        }

                        val result = transactionRepo.updateTransaction(updated)
                        effects.send(Effect.DeleteResult(result))

                        // Firebase backup
                        val tableName = "TransactionTBL"
                        val columnName = "TransactionID"
                        val columnId = transaction.transactionId
                        // Only IsDelete, DeleteTime and DeviceID are sent under the transaction's
                        // id, so the other remote fields keep their values.
                        val hashMap = hashMapOf<String, Any>()
                        hashMap["IsDelete"] = updated.isDelete
                        hashMap["DeleteTime"] = updated.deleteTime
                        hashMap["DeviceID"] = updated.deviceId
                        val userId = preferences.getString("UserID", "")
                        FireStoreManager.updateIntoCollectionBatch("UserID", userId, tableName, columnName, columnId, hashMap)
                    } else {
                        val result = transactionRepo.updateTransaction(updated)
                        effects.send(Effect.DeleteResult(result))
                    }
                } else {
                    val result = transactionRepo.updateTransaction(updated)
                    effects.send(Effect.DeleteResult(result))
                }
            }
        }
    }


    fun addTransaction(transaction: TransactionTblModel) {
        viewModelScope.launch {
            addMutex.withLock {
                val winnerTeam = transaction.winnerTeam.orEmpty()
                // Runs before any permission check, so an add answered with ReadOnly still updates
                // the stored last team initial.
                preferences.storeLastTeamInitial(winnerTeam)

                val loginResponse = preferences.getLoginResponse()
                val isBackupRestore =
                    loginResponse?.isBackupRestore ?: false

                // Restored backups are written remotely; otherwise the transaction goes to the local repo
                if (isBackupRestore &&
                    preferences.getBoolean("IsUserLogin", false) &&
                    isNetworkAvailable()
                ) {
                    // isCrud must be exactly true. false or null sends ReadOnly and inserts
                    // nothing, locally or remotely.
                    if (loginResponse?.isCrud == true) {
                        val userId =
                            preferences.getString("UserID", "")

                        // Inserts locally first and mirrors to Firestore only for a positive id.
                        // AddResult carries the local insert's id even when the Firestore write
                        // failed.
                        val newId =
                            addIntoTransactionCollection(
                                "UserID",
                                userId,
                                "TransactionTBL",
                                "TransactionID",
                                transaction
                            )

                        effects.send(Effect.AddResult(newId))
                    } else {
                        effects.send(Effect.ReadOnly)
                    }
                } else {
                    // With backup/restore off, or the login/network check failing, only the local
                    // insert happens and its id goes into AddResult.
                    val newId =
                        transactionRepo.insertTransaction(transaction)

                    effects.send(Effect.AddResult(newId))
                }
            }
        }
    }





    private lateinit var _partiesState2: StateFlow<ImmutableList<String>>
    private lateinit var _message : StateFlow<String?>

    fun updateTransaction(transaction: TransactionTblModel) {
        viewModelScope.launch {
            val loginResponse = preferences.getLoginResponse()
            // Stored before the master-only check, so a refused update still changes the stored
            // last team initial.
            preferences.storeLastTeamInitial(transaction.winnerTeam?:"")
            if (loginResponse != null && !loginResponse.isMaster && loginResponse.editDeleteByMaster) {
                effects.send(Effect.EditDeletedByMasterOnly)
                return@launch
            }
            // Serializes updates against each other only. addTransaction and deleteTransaction
            // hold different locks.
            resultLock.withLock {
                // Re-read under the lock, so the online/offline branch follows the response at
                // this point.
                val loginResponse2 = preferences.getLoginResponse()
                // Logged-in backup/restore users on a supported platform update the remote collection
                if(loginResponse2?.isBackupRestore==true && preferences.getBoolean("IsUserLogin",false)&& isNetworkAvailable()){
                    if(loginResponse2.isCrud==true){
                        val uid = preferences.getString("UserID", "")
                        val res = updateIntoTransactionCollection(
                            collectionPath = "UserID", documentId = uid,
                            subcollectionPath = "TransactionTBL",
                            subdocumentId = "TransactionID",
                            transaction = transaction)

                        effects.send(
                            Effect.UpdateResult(res)
                        )
                    }
                    else{
                        effects.send(Effect.ReadOnly)
                    }

                }
                else {
                    // Offline or without backup/restore, the local update count alone is reported.
                    val res = transactionRepo.updateTransaction(transaction)
                    effects.send(
                        Effect.UpdateResult(res)
                    )
                }
            }
        }
    }


    // Replaces the last entry with the same transaction id (if any) and appends the given one
    private fun upsertTransaction(
        list: MutableList<TransactionTblModel>,
        transaction: TransactionTblModel
    ) {
        // index stays -1 when no entry shares the id, in which case the transaction is only
        // appended.
        var index = -1
        val iterator = list.listIterator(list.size)
        while (iterator.hasPrevious()) {
            val item = iterator.previous()
            if (item.transactionId == transaction.transactionId) {
                // After previous(), nextIndex() is the index of the item just returned. With ids
                // [x, y, z] and an incoming y, the scan sees z and then y at index 1, and y is
                // removed. The new copy is then appended, giving [x, z, y]. Only the last matching
                // entry is removed.
                index = iterator.nextIndex()
                break
            }
        }
        if (index != -1) {
            list.removeAt(index)
        }
        list.add(transaction)
    }



    val booleanState: StateFlow<Boolean> = dialogVisibleState


    private val messages = Channel<String>()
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
        // finalTotal is never below 0, so a negative limit counts every nonzero total as exceeded.
        val limitAmount = party.limitAmount ?: 0.0
        if (limitAmount == 0.0) return@withContext false

        // Load transactions with their results for all three games, one after another
        val game1 = transactionRepo.getTransactionsWithResults(partyId, 1)
        // The game 1 and game 2 lists are mutable so the pending transaction can be upserted into
        // them. The game 3 list is used as stored.
        val txn1 = game1.map { it.transaction }.toMutableList()
        // The pending transaction's own result joins, so a party's first soda on this match counts.
        val res1 = game1.map { it.result } + resultModel
        val game2 = transactionRepo.getTransactionsWithResults(partyId, 2)
        val txn2 = game2.map { it.transaction }.toMutableList()
        val res2 = game2.map { it.result } + resultModel
        val game3 = transactionRepo.getTransactionsWithResults(partyId, 3)
        val txn3 = game3.map { it.transaction }
        val res3 = game3.map { it.result }

        // Put the pending transaction into the list of its game
        when (resultModel.gameId) {
            // upsertTransaction replaces a stored copy with the same transactionId, so editing an
            // existing soda counts it once, with its new values.
            1 -> upsertTransaction(txn1, transaction)
            2 -> upsertTransaction(txn2, transaction)
        }

        // Early exit if there are no relevant transactions at all, the pending one included
        if (txn1.isEmpty() && txn2.isEmpty() && txn3.isEmpty()) return@withContext false

        // Build per-game match entries
        val first = getPartyWiseMatchEntryListLimit(txn1, res1)
        val second = getPartyWiseMatchEntryListLimit(txn2, res2)
        val checkNumbers = buildCheckNumbers(txn3, res3)

        // 1Game aggregation

        val firstGameAmount = first.takeIf { it.isNotEmpty() }?.sumOf { e ->
            val f = e.amountFooter
            // First game: larger of left and right amount, negatives count as 0
            val l = (f?.amountLeft ?: 0.0)
            val r = (f?.amountRight ?: 0.0)
            max(l, r).coerceAtLeast(0.0)
        } ?: 0.0
        // toLong truncates toward zero: 1249.9 becomes 1249.
        val firstGameTotal = firstGameAmount.toLong()

        // 2Game aggregation
        val secondGameAmount = second.takeIf { it.isNotEmpty() }?.sumOf { e ->
            val f = e.amountFooter
            val l = (f?.amountLeft ?: 0.0)
            val r = (f?.amountRight ?: 0.0)
            val c = (f?.amountCenter ?: 0.0)
            max(l, max(r, c)).coerceAtLeast(0.0)
        } ?: 0.0
        val secondGameTotal = secondGameAmount.toLong()

        // 3Game: smallest positive check amount
        val checkTotal = checkNumbers.mapNotNull { it.amount.takeIf { it > 0.0 } }
            .minOrNull()?.toLong() ?: 0L

        // Example: game 1 footers (left 500, right -200) and (left -50, right -80) add 500 + 0. A
        // game 2 footer (left 100, right 300, center -50) adds 300. Check amounts -100, 250 and
        // 400 give 250. finalTotal is 1050, which against a limit of 1000 returns true. Exactly
        // 1000 would return false.
        val finalTotal = firstGameTotal + secondGameTotal + checkTotal

        // Exceeded only when the grand total crosses the configured party limit
        finalTotal > (limitAmount.toLong())
    }



    // Flips the verified flag; with backup/restore on and a logged-in user, the change is also synced remotely.
    fun toggleTransactionVerified(transaction: TransactionTblModel) {
        viewModelScope.launch {
            val loginResponse = preferences.getLoginResponse()
            if (loginResponse != null && !loginResponse.isMaster && loginResponse.editDeleteByMaster) {
                effects.send(Effect.EditDeletedByMasterOnly)
                return@launch
            }

            // Flips 0 to 1 and 1 to 0. Any other stored value v becomes 1 - v.
            val updatedTransaction = transaction.copy(
                isVerified = 1 - transaction.isVerified
            )
            val isBackupRestore = loginResponse?.isBackupRestore ?: false

            // On the online path the local update happens inside
            // updateIntoTransactionIsVerifyCollection. No Effect reports a successful toggle on
            // any path, only the refusals.
            if (isBackupRestore && preferences.getBoolean("IsUserLogin", false) && isNetworkAvailable()) {
                if (loginResponse?.isCrud == true) {
                    val userId = preferences.getString("UserID", "")
                    updateIntoTransactionIsVerifyCollection("UserID", userId, "TransactionTBL", "TransactionID", updatedTransaction)
                } else {
                    effects.send(Effect.ReadOnly)
                }
                return@launch
            }

            // Offline, or with backup/restore off, only the local row is updated, and its count is
            // discarded.
            transactionRepo.updateTransaction(updatedTransaction)
        }
    }

    // Updates the transaction locally and, if any row changed, mirrors it to the remote collection.
    suspend fun updateIntoTransactionCollection(
        collectionPath: String,
        documentId: String,
        subcollectionPath: String,
        subdocumentId: String,
        transaction: TransactionTblModel
    ): Int {
        val result = transactionRepo.updateTransaction(transaction)
        // A count of 0 skips Firestore and leaves the remote copy alone. The count is returned
        // either way. No try/catch wraps this call, so a Firestore exception reaches
        // updateTransaction's coroutine after the local row has changed, and no UpdateResult is
        // sent.
        if (result > 0) {
            FireStoreManager.updateIntoCollectionBatch(
                collectionPath,
                documentId,
                subcollectionPath,
                subdocumentId,
                transaction.transactionId,
                hashMapOf<String, Any?>(
                    "PartyID" to transaction.partyId,
                    "ResultID" to transaction.resultId,
                    "Amount" to transaction.amount,
                    "Rate" to transaction.rate,
                    "Winner" to transaction.winnerTeam.orEmpty(),
                    "IsLagai" to transaction.isLagai,
                    "TransactionTime" to transaction.transactionTime.orEmpty(),
                    "DeviceID" to transaction.deviceId,
                    "IsUpdate" to transaction.isUpdate,
                    "IsDelete" to transaction.isDelete,
                    "UpdateTime" to transaction.updateTime,
                    "DeleteTime" to transaction.deleteTime
                )
            )
        }
        return result
    }

    /**
     * Same local-then-remote order as updateIntoTransactionCollection. The remote update carries
     * IsVerified alone, so the other remote fields are not touched.
     */
    suspend fun updateIntoTransactionIsVerifyCollection(
        collectionPath: String,
        documentId: String,
        subcollectionPath: String,
        subdocumentId: String,
        transaction: TransactionTblModel
    ): Int {
        val result = transactionRepo.updateTransaction(transaction)
        if (result > 0) {
            FireStoreManager.updateIntoCollectionBatch(
                collectionPath,
                documentId,
                subcollectionPath,
                subdocumentId,
                transaction.transactionId,
                hashMapOf<String, Any?>(
                    "IsVerified" to transaction.isVerified
                )
            )
        }
        return result
    }



    /**
     * As addTransaction calls it, field1 to field4 are the key name, the stored user id, the
     * subcollection name and the id field name. The remote document is keyed by the transaction's
     * id.
     */
    suspend fun addIntoTransactionCollection(
        field1: String,
        field2: String,
        field3: String,
        field4: String,
        obj: TransactionTblModel
    ): Long {
        val result = transactionRepo.insertTransaction(obj)

        // Mirror the transaction to Firestore only when the local insert succeeded
        if (result > 0) {
            try {
                // IsVerified is always sent as 0, whatever obj holds. Null winner and time are
                // sent as empty strings.
                val dataMap = hashMapOf(
                    "PartyID" to obj.partyId,
                    "ResultID" to obj.resultId,
                    "Amount" to obj.amount,
                    "Rate" to obj.rate,
                    "Winner" to (obj.winnerTeam ?: ""),
                    "IsLagai" to obj.isLagai,
                    "TransactionTime" to (obj.transactionTime ?: ""),
                    "TransactionID" to obj.transactionId,
                    "IsVerified" to 0,
                    "DeviceID" to obj.deviceId,
                    "IsUpdate" to obj.isUpdate,
                    "IsDelete" to obj.isDelete,
                    "UpdateTime" to obj.updateTime,
                    "DeleteTime" to obj.deleteTime
                )

                FireStoreManager.upsertIntoCollectionBatch(
                    field1,
                    field2,
                    field3,
                    field4,
                    obj.transactionId,
                    dataMap
                )
            } catch (e: Exception) {
                // A Firestore failure is only printed. The local insert stands and its id is
                // returned.
                e.printStackTrace()
                println("Error while inserting transaction into Firestore: ${e.message}")
            }
        }

        return result
    }

    suspend fun updateIntoResultCollection(
        field1: String,
        field2: String,
        field3: String,
        field4: String,
        resultTblModel: ResultTblModel
    ): Int {
        val result = resultRepo.updateResult(resultTblModel)

        if (result > 0) {

            // Null fields get defaults here: empty team, winner and date strings, IsCommission,
            // IsActive and IsVisible 1, Amount 0.0. UpdateTime is sent as epoch milliseconds.
            val dataMap = hashMapOf(
                "ResultID" to resultTblModel.resultId,
                "Team1" to (resultTblModel.team1 ?: ""),
                "Team2" to (resultTblModel.team2 ?: ""),
                "Team3" to (resultTblModel.team3 ?: ""),
                "GameID" to resultTblModel.gameId,
                "IsCommission" to (resultTblModel.isCommission ?: 1),
                "IsActive" to (resultTblModel.isActive ?: 1),
                "Winner" to (resultTblModel.winnerTeam ?: ""),
                "Amount" to (resultTblModel.amount ?: 0.0),
                "ResultDate" to (resultTblModel.resultDate ?: ""),
                "IsVisible" to (resultTblModel.isVisible ?: 1),
                "DeviceID" to resultTblModel.deviceId,

                "UpdateTime" to resultTblModel.updateTime.toEpochMilliseconds(),
            )

            try {

                // An upsert writes the whole map under the result's id. An exception is caught and
                // printed, so the local update count is still returned.
                FireStoreManager.upsertIntoCollectionBatch(
                    field1,
                    field2,
                    field3,
                    field4,
                    resultTblModel.resultId,
                    dataMap
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return result
    }

    suspend fun updateIntoResultCollectionForCommi(
        field1: String,
        field2: String,
        field3: String,
        field4: String,
        resultTblModel: ResultTblModel
    ): Int {
        // Called with the result's id and its commission flag, with null turned into 1. The count
        // it returns decides whether Firestore is touched.
        val result = resultRepo.deleteResultsForMatch(
            resultTblModel.resultId, resultTblModel.isCommission ?: 1
        )

        if (result > 0) {

            val dataMap = hashMapOf<String, Any?>(

                "IsCommission" to (resultTblModel.isCommission ?: 1)

            )

            try {

                // Only IsCommission is sent, and only when that repository call reported at least
                // one row.
                FireStoreManager.updateIntoCollectionBatch(
                    field1,
                    field2,
                    field3,
                    field4,
                    resultTblModel.resultId,
                    dataMap
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return result
    }



    /**
     * Like partiesState below, a live view of partyListState. isLoading and isDialogVisible are
     * live views of the flows behind busy and updatingState.
     */
    val parties: StateFlow<RequestState<List<PartyWithGame>>> = partyListState.asStateFlow()
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()
    val isDialogVisible: StateFlow<Boolean> = dialogVisibleState.asStateFlow()
    val checkingState = MutableStateFlow<Boolean>(false)
    val isChecking: StateFlow<Boolean> = checkingState.asStateFlow()




    suspend fun getPartyWiseMatchEntryListLimit(
        transactions: List<TransactionTblModel>,
        results: List<ResultTblModel>,
    ): List<MatchEntryListModel> {

        if (transactions.isEmpty()) return emptyList()

        /* ---------- 1. Pre-index results ---------- */
        val resultById: Map<String, ResultTblModel> =
            results.associateBy { it.resultId }

        /* ---------- 2. Pre-group transactions ---------- */
        val transactionsByParty =
            transactions.groupBy { it.partyId }

        val modelList = mutableListOf<MatchEntryListModel>()

        // groupBy keeps first-appearance order, so the result lists parties, and within each party
        // its results, in input order. Example: three transactions of one party on two results
        // give two entries.
        for ((partyId, partyTransactions) in transactionsByParty) {

            if (partyId.isBlank()) continue

            // Blank party ids and parties the repository cannot find are skipped with all their
            // transactions. One repository lookup is made per distinct party.
            val party = partyRepo.getPartyWithGame(partyId)
                ?: continue

            /* ---------- 3. Pre-group by resultId ---------- */
            val transactionsByResult =
                partyTransactions.groupBy { it.resultId }

            for ((resultId, resultTransactions) in transactionsByResult) {

                // Transactions whose result is not in results are dropped. limitedAmountCheck
                // appends the pending result so that its transactions are kept.
                val result = resultById[resultId] ?: continue

                val amountFooter =
                    calculateFooter(
                        transactions = resultTransactions,
                        party = party,
                        result = result
                    )

                modelList.add(
                    MatchEntryListModel().apply {
                        this.partyModel = party
                        this.arrRecordPerParty = resultTransactions
                        // calculateFooter may return null, which leaves amountFooter null, and
                        // limitedAmountCheck then counts that entry as 0. Otherwise left, center
                        // and right are set in that order on the same footer object that each
                        // helper receives.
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






    private val checkingFlow: StateFlow<Boolean> = checkingState.asStateFlow()




    //checkNumbers
    suspend fun buildCheckNumbers(
        transactions: List<TransactionTblModel>,
        results: List<ResultTblModel>
    ): List<CheckNumberModel> {

        if (transactions.isEmpty()) return mutableListOf()

        // If results hold the same id twice, the later result wins.
        val resultMap: MutableMap<String, ResultTblModel> = mutableMapOf()
        for (result in results) {
            resultMap[result.resultId] = result
        }

        // Groups keep first-seen order. A group whose resultId is missing from results is skipped
        // whole below.
        val grouped: MutableMap<String, MutableList<TransactionTblModel>> = mutableMapOf()
        for (txn in transactions) {
            val key : String = txn.resultId
            val list : MutableList<TransactionTblModel> = if (grouped.containsKey(key)) grouped[key]!! else mutableListOf<TransactionTblModel>()
            list.add(txn)
            grouped[key] = list
        }

        val finalTransactions = mutableListOf<CheckNumberModel>()

        grouped.forEach { (resultId, group) ->
            val result = resultMap[resultId] ?: return@forEach

            // Only winnerTeam values that parse as Int set the range. Below, a transaction whose
            // winnerTeam does not parse adds nothing to any run.
            val validRuns = group.mapNotNull {
                it.winnerTeam?.toIntOrNull()
            }

            if (validRuns.isEmpty()) return@forEach

            // Check numbers span four runs either side of the entered range
            val minRun = validRuns.min() - 4
            // Example: winners 45 and 50 give runs 41 through 54, 14 CheckNumberModel rows for
            // this result.
            val maxRun = validRuns.max() + 4

            val checkNumberAmounts = mutableListOf<CheckNumberModel>()


            for (run in minRun..maxRun) {
                val runObj = CheckNumberModel()
                runObj.run = run
                // Queried once per run with the same resultId. The run equal to the latest
                // transaction's parsed winnerTeam is flagged isLastRecord, and if that winner lies
                // outside the range no run is flagged.
                val lastRecord = transactionRepo.getLatestTransaction(resultId)

                if (lastRecord?.winnerTeam?.toIntOrNull() == run) {

                    runObj.isLastRecord = true

                }
                checkNumberAmounts.add(runObj)
            }

            group.forEach { txn ->

                val party = partyRepo.getPartyWithGame(txn.partyId) ?: return@forEach

                // A transaction whose party cannot be found is skipped. A missing tpBhag counts as
                // 0, which removes the bhag share from every formula below.
                val tp = party.partyGame?.tpBhag ?: 0.0

                val winner = txn.winnerTeam?.toIntOrNull()

                // Every transaction of the group adds to every run's amount, so each run ends with
                // the sum over all of them.
                checkNumberAmounts.forEach { runObj ->
                    if(winner==null){
                        return@forEach
                    }
                    val run =  runObj.run
                    val sessionCommi =computeSessionCommission(party,txn,result)


                    // For a run at or above the winner, lagai adds amount times rate and removes
                    // the bhag share of that, while khai does the reverse. Below the winner, lagai
                    // loses amount and khai gains it, with the bhag share counter-adjusted.
                    // Example: lagai, amount 100, rate 2, tp 10, no session commission, winner 50:
                    // run 52 gets 200 - 20 = 180 and run 48 gets -100 + 10 = -90.
                    if (txn.isLagai == 1) {
                        if (winner <= run) {
                            runObj.amount += (txn.amount * txn.rate + sessionCommi)
                            runObj.amount -= (txn.amount *txn.rate * tp / 100)
                        } else {
                            runObj.amount -= txn.amount
                            runObj.amount += sessionCommi
                            runObj.amount += (txn.amount * tp / 100)
                        }
                    } else {
                        if (winner <= run) {
                            runObj.amount -= (txn.amount * txn.rate)
                            runObj.amount += sessionCommi
                            runObj.amount += (txn.amount *txn.rate* tp / 100)
                        } else {
                            runObj.amount += (txn.amount + sessionCommi)
                            runObj.amount -= (txn.amount * tp / 100)
                        }
                    }
                }
            }

            // Each result adds its own run range, so with several results the list holds one range
            // after another. limitedAmountCheck takes the smallest positive amount across all of
            // them.
            finalTransactions.addAll(checkNumberAmounts)
        }
        return finalTransactions
    }



    /**
     * Called once per run and transaction in buildCheckNumbers. A null party or a missing
     * partyGame gives a session rate of 0, and so no commission.
     */
    private suspend fun computeSessionCommission(
        party: PartyWithGame?,
        txn: TransactionTblModel,
        result: ResultTblModel
    ): Double {
        return withContext(Dispatchers.Default) {
            val gameType = result.gameId
            val rate = txn.rate ?: 0.0
            val sessionRate = party?.partyGame?.sessionCommission ?: 0.0

            // There is a commission only for a session (gameId 3) with rate >= 90 and sessionRate > 0, and
            // it does not depend on txn.amount. Rate 90 with sessionRate 1.8 gives 1.8 / 0.9 =
            // 2.0.
            if (gameType == 3) {
                if (rate >= 90 && sessionRate > 0) {
                    val stakePerWin = (rate / 100.0)
                    sessionRate / stakePerWin
                } else {
                    0.0
                }
            } else {
                0.0
            }
        }
    }







    private var activeJob: Job? = null
    // The running getPartyWiseMatchEntryList job; a newer call cancels it, so it can't finish last.
    internal var partyWiseEntryJob: Job? = null
    private var bhagJob: Job? = null

    fun bhagCalcForThirdParty() {
        // An earlier run still going would finish last with the previous rows.
        bhagJob?.cancel()
        bhagJob = viewModelScope.launch(Dispatchers.Default) {

            val bhagfull = mutableListOf<ThirdPartyInfo>()
            // Distinct tpPartyID values in first-seen order. With no rows the loop is skipped and
            // an empty list is published.
            val partyIDs = thirdPartyRows.value
                .map { it.tpPartyID }
                .toSet()

            // One summed footer per third party
            for (partyID in partyIDs) {

                // A party the repository cannot find is still listed, with a default
                // PartyWithGame.
                val partyWithGame = partyRepo
                    .getPartyWithGame(partyID)
                    ?: PartyWithGame()

                val tpGroup = thirdPartyRows.value
                    .filter { it.tpPartyID.contentEquals(partyID) }
                // Each footer field is summed on its own. Example: two rows with amountLeft 100
                // and -40 give 60.
                val tpAll = tpGroup.map { it.amountFooter }

                bhagfull.add(
                    ThirdPartyInfo(
                        party = partyWithGame,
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
                        arrThirdPartyRow = tpGroup
                    )
                )
            }

            // Assigned only after all parties are summed, so collectors see the whole list at
            // once, and a run cancelled before this line publishes nothing.
            thirdPartyInfoState.value = bhagfull
        }
    }


    suspend fun buildDeviceNameCache(
        list: List<MatchEntryListModel>,
        preferences: Preferences
    ): Map<String, String> = coroutineScope {
        // The closure runs inside coroutineScope, so any coroutines it starts there finish before
        // the map is returned. The preferences parameter shadows the property of the same name.
        MatchSodaViewModelBuildDeviceNameCacheClosure2(list, preferences).invoke(this)
    }


    suspend fun filterListMain(
        query: String,
        visibleRowsState: Int,
        list: List<MatchEntryListModel>
    ): List<MatchEntryListModel> = withContext(Dispatchers.Default) {
        // The closure runs on Dispatchers.Default and is handed this view model as well as the
        // query, row count and list.
        MatchSodaViewModelFilterListMainClosure2(
            query,
            visibleRowsState,
            list,
            this@MatchSodaViewModel
        ).invoke(this)
    }



    fun getResultByResultId(resultId: String) {

        // Stops the previous result observation, so only one result is followed at a time.
        activeJob?.cancel()

        activeJob = viewModelScope.launch {

            // Null emissions are dropped. A newer result cancels the inner flow still working on
            // the previous one, and collectLatest cancels an unfinished handler, so only the
            // newest result's pair is applied.
            resultRepo.observeResult(resultId)
                .filterNotNull()
                .flatMapLatest { result ->
                    flow {
                        MatchSodaViewModelGetResultByResultIdInvokeSuspendInlinedFlatMapLatestClosure1x1(
                            this@MatchSodaViewModel
                        ).invoke(this, result)
                    }
                }
                .flowOn(Dispatchers.Default)
                .collectLatest { (result, listOfMatch) ->
                    MatchSodaViewModelGetResultByResultIdClosure1x2(this@MatchSodaViewModel)
                        .invoke(result to listOfMatch)
                }
        }
    }

    val partiesState = partyListState.asStateFlow()



    /**
     * Trimmed party names, without exact duplicates, sorted ignoring case with a stable sort.
     * Example: " X", "x" and "Y" give "X", "x", "Y", because distinct is case-sensitive. Any state
     * other than Success gives an empty list.
     */
    private val filterOptions: StateFlow<ImmutableList<String>> =
        partyListState.map<RequestState<List<PartyWithGame>>, ImmutableList<String>> {
            when (it) {
                is RequestState.Success -> it.data.map { it.party?.partyName.orEmpty().trim() }
                    .distinct()
                    .sortedBy { it.lowercase() }
                    .toImmutableList()

                else -> persistentListOf()
            }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), persistentListOf())
    
    /**
     * Held by declareMatch for a whole declaration, so two declarations run one after another.
     * Inside it, doCalculations takes calculationMutex and uploadToRemote takes hawalaLock, in
     * that order.
     */
    private val cacheLock = Mutex()

    fun declareMatch(
        resultModel: ResultTblModel,
        onDone: () -> Unit,
        onError: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            cacheLock.withLock {
                val dbKey = "UserID"
                val dbName = preferences.getString(dbKey, "")
                val loginResponse = preferences.getLoginResponse()
                val backupRestoreMode = loginResponse?.isBackupRestore == true
                // In online backup-restore mode the result goes to the remote collection,
                // otherwise it is updated locally.
                if (backupRestoreMode && preferences.getBoolean("IsUserLogin", false) && isNetworkAvailable()) {
                    if (loginResponse.isCrud == true) {
                        // Taken from the current screen state before the result row is updated,
                        // and passed unchanged to doCalculations.
                        val matchEntryList = getMatchList()
                        val updatedId = updateIntoResultCollection(
                            dbKey,
                            dbName,
                            "ResultTBL",
                            "ResultID",
                            resultModel
                        )
                        // Ledger and hawala work runs only after the result update reported a
                        // positive count. A count of 0 calls onError and skips it.
                        if (updatedId > 0) {
                            doCalculations(
                                resultModel,
                                matchEntryList,
                                loginResponse,
                                dbKey,
                                dbName
                            )
                            // withContext in doCalculations returns to viewModelScope's dispatcher
                            // before this call. The local branch switches to Main explicitly.
                            // onDone is called only on the read-only branch.
                            onSuccess.invoke()
                        } else {
                            onError.invoke("Failed to update result.")
                        }
                    } else {
                        effects.send(Effect.ReadOnly)
                        onDone.invoke()
                    }
                } else {
                    val matchEntryList = getMatchList()
                    val updatedCount = resultRepo.updateResult(resultModel)
                    if (updatedCount > 0) {
                        doCalculations(
                            resultModel,
                            matchEntryList,
                            loginResponse,
                            dbKey,
                            dbName
                        )
                        withContext(Dispatchers.Main) {
                            onSuccess.invoke()
                        }
                    } else {
                        onError.invoke("Failed to update result.")
                    }
                }
            }
        }
    }

    private val _parties = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Idle)
    private val nameList: StateFlow<ImmutableList<String>> = MutableStateFlow(persistentListOf())
    private val currentText: StateFlow<String> = MutableStateFlow("")

    private val updateMutex: Mutex = Mutex()
    private val calculationMutex: Mutex = Mutex()


    // Drops deleted transactions, then the entries that have none left.
    suspend fun getMatchList() : List<MatchEntryListModel> = withContext(Dispatchers.Default) {
        (matchEntriesState.value.getSuccessDataOrNull() ?: emptyList()).map { entry ->
            entry.copy(arrRecordPerParty = (entry.arrRecordPerParty ?: emptyList()).filter {
                it.isDelete == 0
            })
        }.filter {
            it.arrRecordPerParty?.isNotEmpty() == true
        }
    }
    private suspend fun doCalculations(resultModel: ResultTblModel, matchList: List<MatchEntryListModel>, details: UserInfo?,
        userApiServiceImpl: String?,
        userApiUpdateServiceImpl: String?
    ) {
        withContext(Dispatchers.Default) {
            // Mutex is not reentrant, so code running under this lock must not call doCalculations
            // again or it will wait forever.
            calculationMutex.withLock {
                // calculateBhag inserts the ledger rows that hawalaCalculationForMatch later sums
                // through its LedgerTBL query, so the hawala step must come after it.
                calculateBhag(resultModel)
                matchCommissionCalculationForLedgerTable(resultModel,matchList)
                // A fixed 100 ms pause between the commission step and hawala netting.
                delay(100)
                hawalaCalculationForMatch(resultModel)
                val isBackupEnable = details?.isBackupRestore ?: false
                // Local ledger and hawala rows are written in every case above. These returns only
                // decide whether anything follows.
                if (!isBackupEnable) {
                    return@withContext
                }
                val isLogin = preferences.getBoolean("IsUserLogin", false)
                if (!isLogin) {
                    return@withContext
                }
                if (!isNetworkAvailable()) {
                    return@withContext
                }

                if (details?.isCrud ?: false) {
                    // As declareMatch calls it, userApiServiceImpl carries the key name and
                    // userApiUpdateServiceImpl the stored user id. A null value becomes an empty
                    // string.
                    uploadToRemote(resultModel , userApiServiceImpl.orEmpty() ,userApiUpdateServiceImpl.orEmpty())
                } else {
                    withContext(Dispatchers.Main) {
                        // Without isCrud, the closure runs on Main with this view model instead of
                        // uploading, and the local rows stay.
                        MatchSodaViewModelDoCalculationsClosure2x1x1(this@MatchSodaViewModel).invoke(this)
                    }

                }
            }
        }
    }




    private suspend fun uploadToRemote(
        resultModel: ResultTblModel, userId: String, userValue: String
    ): Unit = withContext(Dispatchers.Default) {
        // Only non-deleted transactions of this result are used, one per transactionId. Their
        // ledger rows, and the hawalas the repository returns for the result id, form the upload.
        hawalaLock.withLock {
            // Retrieve local data
            val transactions = transactionRepo.getTransactionsByMatch(
                resultModel.resultId
            ).filter { it.isDelete == 0 }.distinctBy { it.transactionId }
            val transactionIds = transactions.map { it.transactionId }
            // Ledger rows are looked up by transaction id, so rows linked to deleted transactions
            // are not uploaded or cleared.
            val ledgerEntries = ledgerRepo.getLedgerEntriesByIds(transactionIds)
            val hawalas = hawalaRepo.getHawalasForParty(resultModel.resultId)

            // Convert local data to maps for Firestore upload
            val ledgerMaps = ledgerEntries.map { FireStoreManager.ledgerToMap(it) }
            val hawalaMaps = hawalas.map { FireStoreManager.hawalaToMap(it) }

            // Launch parallel uploads with structured concurrency
            coroutineScope {
                // coroutineScope waits for every upload the closure starts. If one throws, the
                // exception leaves here and the local deletes below are skipped, so the rows stay
                // for a later attempt.
                MatchSodaViewModelUploadToRemoteClosure2x1x1(
                    userId,
                    userValue,
                    ledgerMaps,
                    hawalaMaps
                ).invoke(this)
            }

            // After successful uploads, delete the local records
            ledgerRepo.clearLedgerEntries(ledgerEntries.map { it.ledgerID })
            hawalaRepo.deleteHawalasByIds(hawalas.map { it.hawalaId })
        }
    }


    @OptIn(ExperimentalUuidApi::class)
    internal fun createLedgerEntry(fromPartyId: String,toPartyId: String,amount: Double, transactionId: String,
                          transactionDate: String,
                          commission: Int, tPCommission: Int, tPBhag: Int, deviceId: String, partyId: String = ""
    ):LedgerTableModel{
        return LedgerTableModel().apply {
            // A fresh random id per call, so running a calculation again adds new rows rather than
            // reusing old ids. partyID defaults to empty.
            ledgerID = Uuid.random().toString()
            fromPartyID = fromPartyId
            toPartyID = toPartyId
            this.amount=amount
            this.transactionID = transactionId
            this.transactionDate = transactionDate
            this.isCommission = commission
            isTPCommission = tPCommission
            isTPBhag = tPBhag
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

            for (transaction in matchTransactions) {
                // Transactions with an empty partyId, or whose party cannot be found, produce no
                // ledger rows.
                if (transaction.partyId.isEmpty()) continue

                val partyWithGame =
                    partyRepo.getPartyWithGame(transaction.partyId) ?: continue

                // 3. Determine correct amount
                val amount = if (transaction.isLagai == 1) {
                    // A winning lagai gives the lagai amount and a losing one minus the khai
                    // amount. Khai is the mirror: a matching winner gives minus the lagai amount,
                    // otherwise plus the khai amount. Winner teams are compared as exact strings.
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
                // A negative amount flows from party "1" to the party, and otherwise from the
                // party to "1". An amount of exactly 0 still yields a main row of 0 from the party
                // to "1", with no bhag row.
                var bhagAmount = 0.0
                val hasBhag = if (bhagCommission > 0) {
                    // Example: finalAmount 1000 with tpBhag 20 gives bhagAmount 200, a main row of
                    // 800 and a bhag row of 200.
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
                        transactionDate = transaction.transactionTime.orEmpty(),
                        commission = 0,
                        tPCommission = 0,
                        tPBhag = if (hasBhag) 1 else 0,
                        deviceId = deviceId
                    )
                )

                // 7. Bhag ledger entry (only once)
                if (bhagAmount > 0) {
                    // The bhag row follows the main row's direction with tpID taking the place of
                    // "1": tpID pays the party when "1" pays, and the party pays tpID when it pays
                    // "1".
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
                            transactionDate = transaction.transactionTime.orEmpty(),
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
                // All rows for the result are inserted in one call, and nothing is inserted when
                // no transaction qualified.
                ledgerRepo.insertLedgerEntries(ledgerEntries)
            }
        }
    }

    private suspend fun matchCommissionCalculationForLedgerTable(soda: ResultTblModel, transition: List<MatchEntryListModel>) {
         withContext(Dispatchers.Default) {
            MatchCommissionLedgerCalculation(soda,this@MatchSodaViewModel,transition).startSuspend()
         }
    }

    // Sums the ledger amounts of this result per from/to party pair and settles them
    private suspend fun hawalaCalculationForMatch(resultModel: ResultTblModel) {
        withContext(Dispatchers.Default) {
            val ledgerRows = ledgerRepo.getLedgerBetween(
                "\nSELECT \n    lt.FromPartyID AS fromPartyID,\n    lt.ToPartyID AS toPartyId,\n    SUM(lt.Amount) AS totalAmount\nFROM LedgerTBL lt\nJOIN TransactionTBL t \n    ON lt.TransactionID = t.TransactionID\nJOIN ResultTBL r \n    ON t.ResultID = r.ResultID\nWHERE r.ResultID = ?\nGROUP BY lt.FromPartyID, lt.ToPartyID\n",
                resultModel.resultId
            )
            // The query gives one summed amount per distinct from/to pair over this result's
            // ledger rows, so each direction appears at most once.
            setLedgerFromToAmountCal(ledgerRows, resultModel)
        }
    }



    private suspend fun setLedgerFromToAmountCal(
        ledgers: List<com.telbevel.login.demo.data.ledger.LedgerFromToAmountModel>,
        resultModel: com.telbevel.login.demo.data.match.ResultTblModel
    ) {
        withContext(kotlinx.coroutines.Dispatchers.Default) {
            val ledgerNetMap = HashMap<PartyKeyModel, Double>()

            for (ledger in ledgers) {
                // Only flows with party id "1" on one side are netted. Rows between two other
                // parties are skipped.
                if (ledger.fromPartyID!= "1" && ledger.toPartyId != "1") {
                    continue
                }

                // Generate pair keys for netting opposing party flows.
                val partyPair1 = PartyKeyModel(ledger.fromPartyID,ledger.toPartyId)
                val partyPair2 = PartyKeyModel(ledger.toPartyId,ledger.fromPartyID)

                // The first direction seen for a pair is stored as is. When the reverse direction
                // arrives, the two are netted into one entry.
                if (!ledgerNetMap.keys.contains(partyPair1) && !ledgerNetMap.keys.contains(partyPair2)) {
                    // Create a new ledger entry if no entry exists for this pair in either direction
                    ledgerNetMap[partyPair1] = ledger.totalAmount
                } else {
                    // Update the amount by subtracting the total amount from the existing entry
                    if (ledger.totalAmount > ledgerNetMap[partyPair2]!!) {
                        // Example: P to "1" 500 is stored, then "1" to P 700 arrives: 700 > 500,
                        // so "1" to P 200 is stored and P to "1" removed.
                        ledgerNetMap[partyPair1] = ledger.totalAmount - ledgerNetMap[partyPair2]!!
                        ledgerNetMap.remove(partyPair2)
                    } else {
                        // Example: P to "1" 500 is stored, then "1" to P 300 arrives, leaving P to
                        // "1" 200. Equal amounts leave an entry of 0.
                        ledgerNetMap[partyPair2] = ledgerNetMap[partyPair2]!! - ledger.totalAmount
                    }
                }
            }
            val hawalaModelList = ArrayList<HawalaModel>()
            val deviceId = getPlatformId(preferences)
            // Every remaining map entry becomes one hawala row with a new random id, including
            // pairs whose net came to 0.
            ledgerNetMap.entries.forEach { entry ->
                val hawalaModel = HawalaModel().apply {
                    hawalaId = kotlin.uuid.Uuid.random().toString()
                    fromPartyId = entry.key.fromPartyId
                    toPartyId = entry.key.toPartyId
                    amount = entry.value
                    isManualEntry = 0
                    resultId = resultModel.resultId
                    description =  "${resultModel.team1} vs ${resultModel.team2} Declared"
                    // Every row of one run gets the current date and time, formatted by
                    // DateConverters.
                    dateTimeStamp = DateConverters.currentDate() + " " + DateConverters.formatTime(DateConverters.currentTime())
                    isVisible = 1
                    this.deviceId = deviceId
                }
                // Track aggregated hawala transfers between party nets.
                hawalaModelList.add(hawalaModel)
            }

            if (hawalaModelList.isNotEmpty()) {
                // Inserted in one call, and skipped when nothing was netted.
                hawalaRepo.insertHawalas(hawalaModelList)
            }

        }
    }

    /**
     * Runs updateCommissionForUser in viewModelScope. No Effect reports the outcome here.
     */
    fun updateCommission(resultModel: ResultTblModel, isCommission: Boolean) {
        viewModelScope.launch {
            updateCommissionForUser(resultModel, isCommission)
        }
    }
    fun updateMatchEntryIsVerify(data: MatchEntryListModel, isAutoPlus: Boolean) {
        viewModelScope.launch {
            // The copies are built on Dispatchers.Default before the login response is read.
            val models = withContext(Dispatchers.Default) {
                verifiedTransactionCopies(
                    data,
                    isAutoPlus
                )
            }

            val searchByKey = "UserID"
            val userId = preferences.getString(searchByKey, defaultValue = "")
            val loginInfo = preferences.getLoginResponse()
            // Entries are synced to Firestore only when backup restore is on,
            // the user is logged in and the platform check passes.
            val needsLogin = loginInfo?.isBackupRestore == true && preferences.getBoolean(
                "IsUserLogin",
                defaultValue = false
            ) && isNetworkAvailable()

            // Offline, or with backup/restore off, the copies are only written locally.
            if (!needsLogin) {
                transactionRepo.insertTransactions(models)
                return@launch
            }

            // With isCrud true, the copies are written locally and then upserted to Firestore by
            // transaction id. Otherwise ReadOnly is sent and nothing is written, locally or
            // remotely.
            if (loginInfo.isCrud == true) {
                transactionRepo.insertTransactions(models)
                val data = models.map {
                    FireStoreManager.transactionToMap(it, )
                }
                FireStoreManager.upsertBatchIntoCollection(
                    userId = searchByKey,
                    columnName = userId,
                    documentName = "TransactionTBL",
                    dataName = "TransactionID",
                    data = data,
                )

            } else {
                effects.send(Effect.ReadOnly)
            }
        }
    }


    /**
     * One-shot outcomes sent through effects. AddResult carries a local insert id, UpdateResult,
     * DeleteResult and DeleteMainResult carry repository counts, and the two objects report
     * refusals.
     */
    sealed class Effect {

        data class AddResult(val result: Long?) : Effect()
        data class UpdateResult(val result: Int?) : Effect()
        data class DeleteResult(val result: Int?) : Effect()
        data class DeleteMainResult(val result: Int?) : Effect()
        data object EditDeletedByMasterOnly : Effect()
        data object ReadOnly : Effect()
    }



}
