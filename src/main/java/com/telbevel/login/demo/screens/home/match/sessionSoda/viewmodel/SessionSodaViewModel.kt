/*
 * Drives the session soda screen: init starts collectors that copy preference and party flows into
 * StateFlows, and the public actions run on viewModelScope with Dispatchers.Default and report
 * back through the buffered effects channel. Updates and deletes stop non-master users when
 * editDeleteByMaster is set. When backup-restore is on, IsUserLogin is set and the network is up,
 * a write goes to the local repository and then to FireStoreManager, but only for isCrud users;
 * others get ReadOnly. Adding, updating or deleting a soda changes TransactionTBL and rebuilds
 * that transaction's commission ledger rows through addLedgerTableModel, while declaring a result
 * books ledger rows, nets them into hawala rows and, when synced, uploads them and clears the
 * local copies. Several actions guard with a Mutex and drop a request that arrives while it is
 * held.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.cricket.util.Constants
import com.cricket.util.DateConverters
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerFromToAmountModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyKeyModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateCenterFooterAmount
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateFooter
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateLeftFooterAmount
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.calculateRightFooterAmount
import java.util.ArrayList
import kotlin.time.ExperimentalTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

// View model for the session soda match screen.
@OptIn(ExperimentalTime::class, ExperimentalUuidApi::class)
class SessionSodaViewModel(
    internal val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    internal val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    internal val preferences: Preferences
) : ViewModel() {

    /**
     * Filled only by getPartyList, which stores each RequestState the repository emits unchanged;
     * the field is public and mutable, so any holder of the view model can overwrite it.
     */
    val mutablePartyList = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    /**
     * The wrapper stays shared while collectors exist and for 5 seconds after the last one leaves,
     * and starts from Loading. The source MutableStateFlow keeps its value regardless, so a
     * subscriber arriving later still gets the latest list.
     */
    val partyListState = mutablePartyList.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RequestState.Loading)

    /**
     * Mirrors preferences.smartAmountFlow through getSmartAmount and starts as false until the
     * first preference value arrives.
     */
    internal val mutableSmartAmount = MutableStateFlow(false)
    val smartAmountState = mutableSmartAmount.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Mirrors preferences.partyCodeFlow through getPartyCodeSelection; false until the stored
     * value is read.
     */
    internal val mutablePartyCodeSelection = MutableStateFlow(false)
    val partyCodeSelectionState = mutablePartyCodeSelection.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Holds Constants.defaultAmountList() until preferences.amountListFlow emits, so the screen
     * always has an amount list to show, even before the stored one loads.
     */
    internal val mutableAmountList = MutableStateFlow<ImmutableList<String>>(Constants.defaultAmountList())
    val amountListState = mutableAmountList.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), Constants.defaultAmountList())

    /**
     * Mirrors preferences.sessionSodaYesFlow through getSessionSodaYes.
     */
    internal val mutableSessionSodaYes = MutableStateFlow(false)
    val sessionSodaYesState = mutableSessionSodaYes.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Mirrors getSessionIsClassicUIFlow; the explicit StateFlow type is the only public view of
     * it.
     */
    internal val mutableIsClassicUi = MutableStateFlow(false)
    val isClassicUi: StateFlow<Boolean> = mutableIsClassicUi.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Starts as Loading and is put back to Loading by resetState; asStateFlow gives a read-only
     * view with no sharing window, so the value is always the current one.
     */
    internal val mutableSelectedClientList = MutableStateFlow<RequestState<List<SessionSodaModel>>>(RequestState.Loading)
    val selectedClientList = mutableSelectedClientList.asStateFlow()

    /**
     * Set to Success by addCheckNumberModelArrayRecords, even when the computed list is empty, and
     * reset to Loading by resetState.
     */
    internal val checkNumberListState = MutableStateFlow<RequestState<List<CheckNumberModel>>>(RequestState.Loading)
    val checkNumberList = checkNumberListState.asStateFlow()

    // ------------------- Effects -------------------
    internal val effects = Channel<Effect>(Channel.BUFFERED)
    /**
     * The Channel is buffered, so a send does not wait for a collector: the soda list page that
     * collects is not composed while another page shows, and a sender waiting there would keep
     * its lock and drop the next soda. receiveAsFlow hands each effect to only one collector.
     */
    val effectsFlow = effects.receiveAsFlow()

    // ---------------------------- Selected result ---------------------------
    internal val _selectedResult = MutableStateFlow<ResultTblModel?>(null)
    /**
     * Cleared to null by resetState; like the other stateIn wrappers it keeps sharing for 5
     * seconds after the last subscriber leaves.
     */
    val selectedResult = _selectedResult.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // --------------------------- JOB ---------------------------
    private var collectJob: Job? = null

    // --------------------------- Init ---------------------------
    init {

        // Each call launches one collector in viewModelScope that lives until the view model is
        // cleared, and calling one of these public getters again adds a second collector on the
        // same source. Properties declared below this block are not yet initialised when it runs,
        // so the launched collectors must not touch them.
        getPartyList()
        getSmartAmount()
        getPartyCodeSelection()

        getAmountList()
        getSessionSodaYes()

        getSessionIsClassicUi()
    }

    /**
     * Guards addSession only: a second addSession call is dropped while the first is still
     * running.
     */
    private val addGameMutex = Mutex()

    private val addTransactionMutex = Mutex()

    private val addHawalaTransactionMutex = Mutex()

    // ---------------------------- Selections ---------------------------
    internal val _selections = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    /**
     * Read-only view of _selections, handed out by getSelectionFlags; writers go through the
     * internal _selections.
     */
    private val selections = _selections.asStateFlow()
    private val declareBestMutex = Mutex()
    private val addSessionMutex = Mutex()
    private val updateMutex = Mutex()

    // ---------------------------- observers ----------------------------
    fun getSessionIsClassicUi() {
        // collectLatest cancels the previous block when a new value arrives; since the block is a
        // plain assignment, every emitted value is still stored.
        viewModelScope.launch {
            preferences.getSessionIsClassicUIFlow().collectLatest { isClassic ->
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

    /**
     * Whatever RequestState the repository flow emits is stored unchanged, so the screen sees the
     * repository's own sequence of states.
     */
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
        // Returns the per-screen lists and the selected result to their starting values;
        // collectJob is left running.
        mutableSelectedClientList.value = RequestState.Loading
        checkNumberListState.value = RequestState.Loading
        _selectedResult.value = null
    }

    /**
     * Toggles the verified flag of one transaction and stores it locally or, for synced isCrud
     * users, locally and remotely; no result effect is sent on success.
     */
    fun updateTransactionIsVerify(transactionModel: TransactionTblModel) {
        viewModelScope.launch(Dispatchers.Default) {
            // A null login response skips the master check below and takes the local path.
            val userLogin = preferences.getLoginResponse()

            if (userLogin != null) {
                // A non-master user whose edits are limited to the master gets
                // EditDeletedByMasterOnly and nothing is written.
                if (!userLogin.isMaster && userLogin.editDeleteByMaster) {
                    effects.send(Effect.EditDeletedByMasterOnly)
                    return@launch
                }
            }
            // Flip the verified flag (stored as 0/1)
            val transaction = transactionModel.copy(
                isVerified = 1 - transactionModel.isVerified
            )

            // The remote path needs backup-restore and the IsUserLogin flag; without network it
            // falls back to the local update, so the change stays only in the local table.
            if (userLogin?.isBackupRestore == true && preferences.getBoolean("IsUserLogin", false)) {
                if (!isNetworkAvailable()) {
                    transactionRepo.updateTransaction(transaction)
                } else {
                    // Online users without isCrud get ReadOnly and the flag is not changed, not
                    // even locally.
                    if (userLogin?.isCrud == true) {
                        val collection = "TransactionTBL"
                        // The helper updates the local row first and pushes only the IsVerified
                        // field, and only when the local update touched a row.
                        updateIntoTransactionIsVerifyCollection(
                            "UserID",
                            preferences.getString("UserID", ""),
                            collection,
                            "TransactionID",
                            transaction
                        )
                    } else {
                        effects.send(Effect.ReadOnly)
                        return@launch
                    }
                }
            } else {
                transactionRepo.updateTransaction(transaction)

            }
        }
    }




    /**
     * Shared by updateSessionSoda and deleteTransaction: while either holds it, a new request from
     * either method returns without doing anything or sending an effect.
     */
    private val transactionMutex = Mutex()


    /**
     * Saves an edited soda, then rebuilds its commission ledger rows when the save touched a row,
     * and sends UpdateResult with the row count.
     */
    fun updateSessionSoda(
        transaction: TransactionTblModel,
        result: ResultTblModel,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val tableID_TransactionTBL = "TransactionTBL"
            val tableID_Column_TransactionTBL = "TransactionID"

            val loginResponse = preferences.getLoginResponse()
            // The == false comparison is only true for a non-null response, which lets
            // loginResponse be used without a null check in the rest of the condition.
            if (loginResponse?.isMaster == false && loginResponse.editDeleteByMaster) {
                effects.send(Effect.EditDeletedByMasterOnly)
                return@launch
            }

            // An update already in progress: ignore this one.
            if (transactionMutex.isLocked) {
                return@launch
            }

            // Everything that writes runs under transactionMutex, so the transaction update and
            // its ledger rebuild finish before the next update or delete can start.
            transactionMutex.withLock {
                val userId = preferences.getString("UserID", "")
                // The online decision is taken once here; being offline, or not a backup-restore
                // user, sends the edit to the local update below.
                if (loginResponse?.isBackupRestore == true && preferences.getBoolean(
                        "IsUserLogin",
                        false
                    ) && isNetworkAvailable()
                ) {
                    // Backup-restore user: update the transaction in the collection
                    if (loginResponse.isCrud == true) {
                        // Returns the local update count; the remote document is pushed only when
                        // that count is above zero.
                        val resUpdateTransactionTBL = updateIntoTransactionCollection(
                            "UserID", userId, tableID_TransactionTBL, tableID_Column_TransactionTBL, transaction
                        )
                        // Ledger rows are rebuilt only when the transaction row changed, so a zero
                        // count leaves the old ledger entries in place.
                        if (resUpdateTransactionTBL > 0) {
                            addLedgerTableModel(
                                "UserID",
                                userId,
                                result,
                                transaction,
                                loginResponse
                            )
                        }
                        // UpdateResult carries the count even when it is 0, so the screen can tell
                        // a missed update from a successful one.
                        effects.send(Effect.UpdateResult(resUpdateTransactionTBL))
                    } else {
                        effects.send(Effect.ReadOnly)
                    }
                } else {
                    // The local path still passes loginResponse, and addLedgerTableModel checks
                    // the same online conditions again before uploading anything.
                    val resUpdateTransactionTBL = transactionRepo.updateTransaction(transaction)
                    if (resUpdateTransactionTBL > 0) {
                        addLedgerTableModel(
                            "UserID",
                            userId,
                            result,
                            transaction,
                            loginResponse
                        )
                    }
                    effects.send(Effect.UpdateResult(resUpdateTransactionTBL))
                }
            }
        }
    }

    // Mutex guarantees only one coroutine adds a session soda at a time.
    private val addSessionLock = Mutex()

    /**
     * Inserts a new soda, then books its commission ledger rows when the insert returned a
     * positive id, and sends AddResult with that id.
     */
    fun addSessionSoda(transactionModel: TransactionTblModel, obj: ResultTblModel) {
        viewModelScope.launch(Dispatchers.Default) {

            // A request that arrives while another one is still running is dropped.
            if (addSessionLock.isLocked) return@launch

            // The insert and the ledger booking run under addSessionLock, so two quick taps cannot
            // insert the same soda twice.
            addSessionLock.withLock {
                val getSavedData = preferences.getLoginResponse()
                val userID = preferences.getString("UserID", "")
                if (getSavedData?.isBackupRestore == true && preferences.getBoolean("IsUserLogin",
                        false) && isNetworkAvailable()) {
                    // getSavedData is non-null here because isBackupRestore == true was required
                    // above.
                    if (getSavedData?.isCrud == true) {
                        // addIntoTransactionCollection returns the local insert id; its remote
                        // upload failures are caught inside it and do not change this value.
                        val result = addIntoTransactionCollection("UserID", userID, "TransactionTBL", "TransactionID", transactionModel)
                        if (result > 0) {
                            // The original model is passed on; if its transactionId is empty,
                            // addLedgerTableModel falls back to the latest transaction stored for
                            // the result.
                            addLedgerTableModel("UserID", userID, obj, transactionModel, getSavedData)
                        }
                        effects.send(Effect.AddResult(result))
                    }else{
                        effects.send(Effect.ReadOnly)   // ← view-only mode
                    }
                }else{
                    // The offline or non-backup path inserts locally and ignores isCrud, so a
                    // read-only user can still add sodas while offline.
                    val result = transactionRepo.insertTransaction(transactionModel)
                    if (result > 0) {
                        addLedgerTableModel("UserID", userID, obj, transactionModel, getSavedData)
                    }
                    effects.send(Effect.AddResult(result))
                }

            }
        }
    }


    // Adds a session (gameId 3) for the two teams, as the match list adds a match: locally, or
    // also into ResultTBL when the online sync is on.
    fun addSession(team1: String, team2: String) {
        // Drops the call while another addSession holds addGameMutex.
        viewModelScope.launch(Dispatchers.Default) {
            if (addGameMutex.isLocked) return@launch
            addGameMutex.withLock {
                val userInfo = preferences.getLoginResponse()
                // Online means backup-restore is on, IsUserLogin is set and the network is up; any
                // other case keeps the session local only.
                val isOnline = userInfo?.isBackupRestore == true &&
                    preferences.getBoolean("IsUserLogin", false) && isNetworkAvailable()
                // Only an online user without isCrud is refused; offline, the session is inserted
                // whatever isCrud holds.
                if (isOnline && userInfo.isCrud != true) {
                    effects.send(Effect.ReadOnly)
                    return@withLock
                }
                // gameId 3 is the value addLedgerTableModel and limitedAmountCheck test for
                // session results; the session is dated with DateConverters.currentDate() and
                // tagged with this device's platform id.
                val session = ResultTblModel(
                    gameId = 3,
                    team1 = team1,
                    team2 = team2,
                    resultDate = DateConverters.currentDate(),
                    deviceId = getPlatformId(preferences),
                )
                // The local insert comes first, and AddResult reports only its value.
                val added = resultRepo.insertResult(session)
                if (added > 0 && isOnline) {
                    // updateIntoResultCollection rewrites the row just inserted and uploads it
                    // only when that update touches a row; its count is not checked here.
                    updateIntoResultCollection("UserID", preferences.getString("UserID", ""), "ResultTBL", "ResultID", session)
                }
                effects.send(Effect.AddResult(added))
            }
        }
    }

    // Deletes the local ledger entry of the transaction and, if anything was removed,
    // its remote copy as well. Returns the number of deleted local rows.
    suspend fun deleteLedgerTableModelWithTransactionId(
        adminId: String,
        clubId: String,
        collectionName: String,
        subCollectionName: String,
        transactionId: String,
    ) = withContext(Dispatchers.Default) {
        // The remote delete is issued only when the local delete removed at least one row; a zero
        // count returns 0 without touching the remote store.
        val deletedCount = ledgerRepo.deleteLedgerEntry(transactionId)

        if (deletedCount > 0) {
            FireStoreManager.deleteFromCollectionWithBatch(
                adminId,
                clubId,
                collectionName,
                subCollectionName,
                transactionId
            )
        }

        // The value of the withContext block, and so of the function, is the local deleted count.
        deletedCount
    }

    /**
     * Rebuilds the commission ledger rows of one transaction: removes the old ones, books session
     * commission, third-party (patti) share and third-party session commission for gameId 3
     * results, then, when synced, uploads the new rows and clears them locally. Returns the id of
     * the last inserted entry, 0 when none were written, or 1 when the result has no commission.
     */
    suspend fun addLedgerTableModel(
        clientId: String,
        branchId: String,
        resultTBLModel: ResultTblModel,
        transactionTBLModel: TransactionTblModel,
        userInfo: UserInfo?
    ): Long = withContext(Dispatchers.Default) {
        // Overwritten by each counted insert, so the returned value is the id of the last one, not
        // of the first.
        var insertedId: Long = 0L
        val deviceId = getPlatformId(preferences)

        // A model with an id is used as it is; otherwise the latest stored transaction of the
        // result is used, and the model itself when none is found.
        val transaction = if (transactionTBLModel.transactionId.isNotEmpty()) {
            transactionTBLModel
        } else {
            transactionRepo.getLatestTransaction(resultTBLModel.resultId) ?: transactionTBLModel
        }
        // Cleanup old ledger entries if needed: remotely when synced, locally otherwise
        if (transactionTBLModel.transactionId.isNotEmpty()) {
            // Old entries are removed only for a transaction that already has an id. Online isCrud
            // users delete locally and then remotely; online users without isCrud delete nothing;
            // everyone else deletes locally only.
            if (userInfo?.isBackupRestore == true &&
                preferences.getBoolean("IsUserLogin", false) && isNetworkAvailable()
            ) {
                if (userInfo.isCrud == true) {
                    deleteLedgerTableModelWithTransactionId(
                        adminId = clientId,
                        clubId = branchId,
                        collectionName = "LedgerTBL",
                        subCollectionName = "TransactionID",
                        transactionId = transactionTBLModel.transactionId,
                    )
                }
            } else {
                ledgerRepo.deleteLedgerEntry(transactionTBLModel.transactionId)
            }
        }

        // Get party game
        val partyWithGame = partyRepo.getPartyWithGame(transaction.partyId) ?: PartyWithGame()
        // Collects each entry booked below for the upload at the end. When the result's
        // isCommission is not 1 the method returns 1L just after this, with the old entries
        // already removed and no new ones written.
        val ledgerEntries = mutableListOf<LedgerTableModel>()
        // Only proceed if commission applies
        if (resultTBLModel.isCommission != 1) return@withContext 1L

        // Determine ID order based on TakeCommission flag
        var firstId = ""
        var secondId = ""
        // A missing partyGame counts as isTakeCommission 0. With 0 the main entry runs from "1" to
        // the party; with any other value it runs from the party to "1".
        if ((partyWithGame.partyGame?.isTakeCommission ?: 0) == 0) {
            firstId = "1"
            secondId = partyWithGame.party?.partyID ?: ""
        } else {
            firstId = partyWithGame.party?.partyID ?: ""
            secondId = "1"
        }

        // Session commission is a percentage of the stake: amount 10,000 with sessionCommission 2
        // gives 200, booked below as one entry unless a patti share is split off first.
        if (resultTBLModel.gameId == 3 && (partyWithGame.partyGame?.sessionCommission ?: 0.0) > 0.0) {
            var amount = (transaction.amount * ((partyWithGame.partyGame?.sessionCommission ?: 0.0) / 100.0))
            // The patti share is split off only when the party game names a third party and
            // isCommiWithPatti is 1 (a null partyGame would count as 1, but a non-empty tpID
            // already needs one).
            if (partyWithGame.partyGame?.tpID?.isNotEmpty() == true) {
                if ((partyWithGame.partyGame?.isCommiWithPatti ?: 1) == 1) {
                    // Continuing the example, tpBhag 25 gives botAmount 50, and the main entry
                    // then carries 150.
                    val botAmount = (amount * (partyWithGame.partyGame?.tpBhag ?: 0.0) / 100)
                    amount -= botAmount // bot ka hissa nikal diya
                        // With isTakeCommission 0 the share runs from the third party to the
                        // party; otherwise it runs from the party to the third party.
                        val pattiFirstId = if (partyWithGame.partyGame?.isTakeCommission == 0)
                            partyWithGame.partyGame?.tpID ?: ""
                        else partyWithGame.party?.partyID ?: ""

                        val pattiSecondId = if (partyWithGame.partyGame?.isTakeCommission == 0)
                            secondId
                        else partyWithGame.partyGame?.tpID ?: ""

                        val pattiEntry = buildLedgerEntry(
                            fromPartyID = pattiFirstId,
                            toPartyID = pattiSecondId,
                            amount = botAmount,
                            transactionID = transaction.transactionId,
                            transactionDate = transactionTBLModel.transactionTime,
                            commission = 1,
                            tpCommission = 0,
                            tpBhag = 0,
                            deviceId = deviceId
                        )
                        ledgerEntries.add(pattiEntry)
                        // Each entry is stored locally as soon as it is built; the patti insert id
                        // is not kept in insertedId.
                        ledgerRepo.insertLedgerEntry(pattiEntry)
                }
            }
            //സെഷൻ കമ്മീഷൻ
            val entry = buildLedgerEntry(
                fromPartyID = firstId,
                toPartyID = secondId,
                amount = amount,
                transactionID = transaction.transactionId,
                transactionDate = transactionTBLModel.transactionTime,
                commission = 1,
                tpCommission = 0,
                tpBhag = 0,
                deviceId = deviceId
            )
            ledgerEntries.add(entry)
            // The main commission entry is always booked once the gameId 3 and sessionCommission
            // checks pass, with or without a patti split.
            insertedId = ledgerRepo.insertLedgerEntry(entry)

        }
        // Third-party session commission
        if (partyWithGame.partyGame != null && (partyWithGame.partyGame?.tpSessionCommi ?: 0.0) > 0.0) {
            // The third-party commission runs to tpID, from the party when isTakeCommission is 1
            // and from "1" otherwise; these reassignments replace the ids used above.
            if (partyWithGame.partyGame?.isTakeCommission == 1) {
                firstId = partyWithGame.party?.partyID ?: ""
                secondId = partyWithGame.partyGame?.tpID ?: ""
            }
            else{
                firstId = "1"
                secondId = partyWithGame.partyGame?.tpID ?: ""
            }
            // The outer check already needs tpSessionCommi above 0, so this check adds only the
            // gameId 3 condition: other games get no third-party entry.
            if (resultTBLModel.gameId == 3 && (partyWithGame.partyGame?.tpSessionCommi ?: 0.0) > 0.0) {
                // Example: amount 10,000 with tpSessionCommi 1 gives an entry of 100, tagged with
                // the party id and tpCommission 1.
                val amount = (transaction.amount * (partyWithGame.partyGame?.tpSessionCommi ?: 0.0) / 100.0)

                val entry = buildLedgerEntry(
                    fromPartyID = firstId,
                    toPartyID = secondId,
                    amount = amount,
                    transactionID = transaction.transactionId,
                    transactionDate = transactionTBLModel.transactionTime,
                    commission = 0,
                    tpCommission = 1,
                    tpBhag = 0,
                    deviceId = deviceId,
                    partyID = partyWithGame.party?.partyID ?: ""
                )
                ledgerEntries.add(entry)
                // Replaces the main entry's id, so when both kinds are booked the method returns
                // the third-party entry's id.
                insertedId = ledgerRepo.insertLedgerEntry(entry)
            }
        }
        // The upload needs backup-restore, IsUserLogin and a network, tested in that order;
        // failing any of them keeps the new entries only in the local table.
        if (userInfo?.isBackupRestore != true ) return@withContext insertedId
        if (!preferences.getBoolean("IsUserLogin", false)) return@withContext insertedId
        if (!isNetworkAvailable()) return@withContext insertedId
        // An online user without isCrud gets ReadOnly while the new entries stay in the local
        // table.
        if (userInfo.isCrud != true) {
            effects.send(Effect.ReadOnly)
            return@withContext insertedId
        }

        // Uploads every entry booked in this call in one batch keyed by LedgerID; if this call
        // throws, the clear below does not run and the exception leaves the method.
        FireStoreManager.upsertBatchIntoCollection(
            clientId,
            branchId,
            "LedgerTBL",
            "LedgerID",
            ledgerEntries.map{ FireStoreManager.ledgerToMap(it) }
        )
        // After the upload the local copies are removed by id, so for synced users the new ledger
        // rows remain only in the remote store.
        ledgerRepo.clearLedgerEntries(ledgerEntries.map { it.ledgerID })
        return@withContext insertedId
    }

    // Firestore write helpers that push transaction and result updates to the remote
    // store on a background dispatcher, and the mutex accessor.
    private val ledgerMutex = Mutex()
    /**
     * Returns the same ledgerMutex instance to every caller, so all of them share one lock; no
     * method shown here locks it.
     */
    fun getMutex(): Mutex = ledgerMutex
    /** Update an existing transaction locally AND push updated doc to Firestore. */
    suspend fun updateIntoTransactionCollection(
        manual: String, date: String, companyId: String, companyname: String,
        tran: TransactionTblModel
    ): Int = withContext(Dispatchers.Default) {
        // The four string parameters are forwarded unchanged to FireStoreManager; callers pass the
        // key name, the user id, the collection name and the id field name in that order. The
        // local update runs first, and its count is returned.
        val res = transactionRepo.updateTransaction(tran)
        if (res > 0) {
            // Winner and TransactionTime are nullable and become empty strings because the map's
            // value type is non-null Any.
            val tranData = HashMap<String, Any>().apply {
                put("PartyID", tran.partyId)
                put("ResultID", tran.resultId)
                put("Amount", tran.amount)
                put("Rate", tran.rate)
                put("Winner", tran.winnerTeam ?: "")
                put("IsLagai", tran.isLagai)
                put("TransactionTime", tran.transactionTime ?: "")
                put("DeviceID", tran.deviceId)
                put("IsUpdate", tran.isUpdate)
                put("IsDelete", tran.isDelete)
                put("UpdateTime", tran.updateTime)
                put("DeleteTime", tran.deleteTime)
            }
            // Runs only after the local row changed. There is no catch here, so a failing upload
            // reaches the caller, and updateSessionSoda then sends no UpdateResult.
            FireStoreManager.updateIntoCollectionBatch(
                manual, date, companyId, companyname,
                tran.transactionId, tranData
            )
        }
        res
    }
    /** Update isVerified flag locally AND push updated doc to Firestore. */
    suspend fun updateIntoTransactionIsVerifyCollection(
        manual: String, date: String, companyId: String, companyname: String,
        tran: TransactionTblModel
    ): Int = withContext(Dispatchers.Default) {
        // Same local-then-remote order as updateIntoTransactionCollection, but the pushed document
        // carries only IsVerified.
        val res = transactionRepo.updateTransaction(tran)
        if (res > 0) {
            val tranData = HashMap<String, Any>().apply {
                put("IsVerified", tran.isVerified)
            }
            FireStoreManager.updateIntoCollectionBatch(
                manual, date, companyId, companyname,
                tran.transactionId, tranData
            )
        }
        res
    }

    /**
     * Insert a new transaction locally.
     * Also push the doc to Firestore (best‑effort); a failed Firestore write
     * is only logged and the local insert is kept.
     */
    suspend fun addIntoTransactionCollection(
        manual: String, date: String, companyId: String, companyname: String,
        tran: TransactionTblModel
    ): Long = withContext(Dispatchers.Default) {
        // The upload happens only when the insert returned a positive id, and that id is returned
        // whether or not the upload succeeds.
        val res = transactionRepo.insertTransaction(tran)
        if (res > 0) {
            try {
                val tranData = HashMap<String, Any>().apply {
                    put("PartyID", tran.partyId)
                    put("ResultID", tran.resultId)
                    put("Amount", tran.amount)
                    put("Rate", tran.rate)
                    put("Winner", tran.winnerTeam ?: "")
                    put("IsLagai", tran.isLagai)
                    put("TransactionTime", tran.transactionTime ?: "")
                    put("TransactionID", tran.transactionId)
                    // IsVerified is uploaded as 0 whatever the model holds, while TransactionID is
                    // included as a field of the new document.
                    put("IsVerified", 0)
                    put("DeviceID", tran.deviceId)
                    put("IsUpdate", tran.isUpdate)
                    put("IsDelete", tran.isDelete)
                    put("UpdateTime", tran.updateTime)
                    put("DeleteTime", tran.deleteTime)
                }
                FireStoreManager.upsertIntoCollectionBatch(
                    manual, date, companyId, companyname,
                    tran.transactionId, tranData
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        res
    }
    /** Update a result locally AND push updated doc to Firestore. */
    suspend fun updateIntoResultCollection(
        manual: String, date: String, companyId: String, companyname: String,
        result: ResultTblModel
    ): Int = withContext(Dispatchers.Default) {
        // Writes the result locally and, when a row changed, upserts the whole result document; an
        // upload failure is caught, so the local count is still returned.
        val res = resultRepo.updateResult(result)
        if (res > 0) {
            // Null fields get defaults before upload: IsCommission, IsActive and IsVisible become
            // 1, Amount 0.0, and the text fields empty strings. UpdateTime is sent as epoch
            // milliseconds.
            val resultData = HashMap<String, Any>().apply {
                put("ResultID", result.resultId)
                put("Team1", result.team1 ?: "")
                put("Team2", result.team2 ?: "")
                put("Team3", result.team3 ?: "")
                put("GameID", result.gameId)
                put("IsCommission", result.isCommission ?: 1)
                put("IsActive", result.isActive ?: 1)
                put("Winner", result.winnerTeam ?: "")
                put("Amount", result.amount ?: 0.0)
                put("ResultDate", result.resultDate ?: "")
                put("IsVisible", result.isVisible ?: 1)
                put("DeviceID", result.deviceId)
                put("UpdateTime", result.updateTime.toEpochMilliseconds())
            }
            try {
                FireStoreManager.upsertIntoCollectionBatch(
                    manual, date, companyId, companyname,
                    result.resultId, resultData
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        res
    }

    // Soft-deletes a transaction locally and, when backup is active, in the remote store too
    fun deleteTransaction(m: TransactionTblModel) {
        // A null login response skips the master check; otherwise a non-master user limited by
        // editDeleteByMaster gets EditDeletedByMasterOnly.
        viewModelScope.launch(Dispatchers.Default) {

            val u = preferences.getLoginResponse()
            if (u != null && !u.isMaster && u.editDeleteByMaster) {
                effects.send(Effect.EditDeletedByMasterOnly); return@launch
            }
            // Shares transactionMutex with updateSessionSoda, so a delete requested during an
            // update, or during another delete, is dropped.
            if (transactionMutex.isLocked) return@launch

            // The deletion, the ledger cleanup and the effect all run while the lock is held.
            transactionMutex.withLock {
                val userId = (preferences.getString("UserID", "")).let { it }
                // One timestamp, formatted by DateConverters, is used both locally and in the
                // remote update so the two copies agree.
                val now = DateConverters.formatDateTime(DateConverters.now())

                // Flag the row as deleted and record which device removed it
                val copy = m.copy(
                    isDelete = 1,
                    deleteTime = now,
                    deviceId = "${m.deviceId}, ${getPlatformId(preferences)}",
                )

                // The row is never removed: the copy with isDelete 1 is written back. Each delete
                // appends the current platform id to deviceId, so "A" deleted on device B becomes
                // "A, B".
                if (u?.isBackupRestore == true && preferences.getBoolean(
                        "IsUserLogin", false
                    ) && isNetworkAvailable()
                ) {
                    if (u.isCrud == true) {
                        // The local soft delete comes first and its count decides whether the
                        // remote document is updated below.
                        val rows = transactionRepo.updateTransaction(copy)
                        // The ledger rows of the transaction are removed locally, and their remote
                        // copies only when at least one local row was deleted.
                        val lid = ledgerRepo.deleteLedgerEntry(copy.transactionId)

                        if (lid > 0) {
                            FireStoreManager.deleteFromCollectionWithBatchLedger(
                                "UserID",
                                userId,
                                "LedgerTBL",
                                "TransactionID",
                                arrayListOf(copy)
                            )
                        }
                        // Online, DeleteResult is sent only when a row changed and before the
                        // remote update starts; a zero count sends no effect at all.
                        if (rows > 0) {
                            effects.send(Effect.DeleteResult(rows))
                            // Only IsDelete, DeleteTime and DeviceID are pushed; the Any? map type
                            // lets a null deleteTime through.
                            FireStoreManager.updateIntoCollectionBatch(
                                "UserID",
                                userId,
                                "TransactionTBL",
                                "TransactionID",
                                copy.transactionId,
                                hashMapOf<String, Any?>(
                                    "IsDelete" to copy.isDelete,
                                    "DeleteTime" to copy.deleteTime,
                                    "DeviceID" to copy.deviceId
                                )
                            )
                        }
                    } else {
                        effects.send(Effect.ReadOnly)
                    }
                } else {
                    // The offline path always sends DeleteResult, even with 0 rows, and ignores
                    // the ledger delete count.
                    val rows = transactionRepo.updateTransaction(copy)
                    ledgerRepo.deleteLedgerEntry(copy.transactionId)

                    effects.send(Effect.DeleteResult(rows))
                }
            }
        }
    }

    /**
     * Soft-deletes every active transaction of one party on one result and removes their ledger
     * rows, then mirrors both remotely when synced; there is no mutex here.
     */
    fun deleteSessionTransactions(partyId: String, resultId: String) {
        viewModelScope.launch(Dispatchers.Default) {

            val loginResponse = preferences.getLoginResponse()
            if (loginResponse != null && !loginResponse.isMaster && loginResponse.editDeleteByMaster) {
                effects.send(Effect.EditDeletedByMasterOnly)
                return@launch
            }

            // Single quotes are doubled so the ids stay inside their SQL string literals
            val query = "SELECT * FROM TransactionTBL Where ResultID = '${resultId.replace("'", "''")}' AND PartyID = '${partyId.replace("'", "''")}' AND IsDelete = 0"
            // Loads only rows with IsDelete 0, so transactions deleted earlier keep whatever
            // ledger state they already have.
            val transactions = transactionRepo.getTransactionsByParty(query)
            val currentUserID = preferences.getString("UserID", "")
            val isBackUpRestoreEnable = loginResponse?.isBackupRestore ?: false
            // Online means backup-restore, IsUserLogin and network together; the online path then
            // needs isCrud, while offline does not.
            val isSubUserLogin = isBackUpRestoreEnable && preferences.getBoolean("IsUserLogin", false) && isNetworkAvailable()

            val transactionIDs = transactions.map { it.transactionId }
            //delete transaction logic
            if (isSubUserLogin) {
                if (loginResponse?.isCrud != true) {
                    effects.send(Effect.ReadOnly)
                    return@launch
                }

                // The ledger delete is skipped for an empty id list; the status update below still
                // runs.
                if(transactionIDs.isNotEmpty()) {
                    ledgerRepo.deleteLedgerEntries(transactionIDs)
                }

                val currentDateTime = DateConverters.now()
                val currentDate = DateConverters.formatDateTime(currentDateTime)

                // The repository call receives the party, the result and the formatted time; the
                // count it returns is what DeleteMainResult reports.
                val rowsAffected = transactionRepo.updateTransactionStatus(
                    partyId,
                    resultId,
                    currentDate
                )
                // The effect is sent before the remote batches start, so the screen is updated
                // even if an upload later fails.
                effects.send(Effect.DeleteMainResult(rowsAffected))

                // Run batch operations in parallel
                val ledgerHistoryJob = async {
                    deleteBatchLedger("UserID", currentUserID, transactions)
                }
                val transactionHistoryJob = async {
                    deleteBatchTransition("UserID", currentUserID, partyId, resultId)
                }
                awaitAll(ledgerHistoryJob, transactionHistoryJob)

            } else {
                // Same local steps as the online path, with no isCrud check and no remote calls.
                if(transactionIDs.isNotEmpty()) {
                    ledgerRepo.deleteLedgerEntries(transactionIDs)
                }

                val currentDateTime = DateConverters.now()
                val currentDate = DateConverters.formatDateTime(currentDateTime)

                val rowsAffected = transactionRepo.updateTransactionStatus(
                    partyId,
                    resultId,
                    currentDate
                )
                effects.send(Effect.DeleteMainResult(rowsAffected))
            }
        }
    }
     /**
      * The preferences parameter shadows the constructor property, so the instance passed in is
      * the one used.
      */
     suspend fun buildDeviceNameCache(
         sessionList: List<SessionSodaModel>,
         preferences: Preferences
     ): Map<String, String> = coroutineScope {
         // Each distinct device id of the sessions' transactions is resolved to its names once.
         BuildDeviceNameCache(sessionList, preferences).runSuspending(this)
     }

    /**
     * Moves filterListMainBody onto Dispatchers.Default; its three arguments are passed through in
     * order.
     */
    suspend fun filterListMain(
        point1: String,
        point2: Int,
        point3: List<SessionSodaModel>,
    ): List<SessionSodaModel> = withContext(Dispatchers.Default) {
        filterListMainBody(point1, point2, point3)
    }

    /**
     * Keeps at most one session collector: the previous one is cancelled before the new one
     * starts.
     */
    fun getSessionList(sportId: String,cancelplaceBet:ResultTblModel) {
        collectJob?.cancel()
        collectJob = viewModelScope.launch(Dispatchers.Default) {
            // Null results are dropped. flatMapLatest swaps to a new inner flow on each result,
            // cancelling the old one, and collectLatest cancels a collector block still running
            // when the next value arrives.
            resultRepo.observeResult(sportId)
                .filterNotNull()
                .flatMapLatest { sessionSodaFlatMapLatest(it) }
                .collectLatest(getSessionListCollector())
        }
    }
    /**
     * Callers get a read-only StateFlow; changes go through the internal _selections.
     */
    fun getSelectionFlags(): StateFlow<Map<String, Boolean>> = selections




    /**
     * Runs getPartyWiseMatchEntryList on Dispatchers.Default and returns nothing itself.
     */
    private suspend fun loadPartyWiseMatchEntries(messageObject: List<TransactionTblModel>) {
        withContext(Dispatchers.Default) {
            getPartyWiseMatchEntryList(messageObject)
        }
    }


    // Replaces the last entry with the same transaction id, then appends the new entry.
    private fun removeFromTransactionList(
        listOfData: MutableList<TransactionTblModel>,
        matchEntry: TransactionTblModel
    ) {
        // Only the last match is removed: for [A, B, A2], where A2 has A's id, a new A replaces A2
        // and gives [A, B, new A]. With no match the entry is simply appended, so a brand-new soda
        // is counted too.
        val indexToRemove = listOfData.indexOfLast { it.transactionId == matchEntry.transactionId }

        if (indexToRemove != -1) {
            listOfData.removeAt(indexToRemove)
        }
        listOfData.add(matchEntry)
    }





    // ── limit check ───────────────────────────────────────────────────────────
    /** Returns true if adding this transaction would push party over their limit. */
    suspend fun limitedAmountCheck(partyId: String, resultModel: ResultTblModel, transaction: TransactionTblModel): Boolean {
        // Compares a party's open exposure over game ids 1, 2 and 3, plus the pending transaction,
        // with its limitAmount, and returns true only when the total is strictly above the limit.
        return withContext(Dispatchers.Default) {
            // A party that is not found becomes PartyModel(""), and a null limitAmount counts as
            // 0.
            val party = partyRepo.getPartyById(partyId) ?: PartyModel("")
            val limit = party.limitAmount ?: 0.0
            // A limit of 0 means no limit is enforced.
            if (limit == 0.0) return@withContext false

            // Game 1 rows are summed below from two-sided footers, game 2 rows from three-sided
            // footers, and game 3 rows through the check-number run table.
            val tWRSession = transactionRepo.getTransactionsWithResults(partyId, 1)
            val transactionsSession = tWRSession.map { it.transaction }
            val resultsSession      = tWRSession.map { it.result }

            val tWRSoda  = transactionRepo.getTransactionsWithResults(partyId, 2)
            val transactionsSoda = tWRSoda.map { it.transaction }
            val resultsSoda      = tWRSoda.map { it.result }

            val tWR = transactionRepo.getTransactionsWithResults(partyId, 3)
            val transactions = tWR.map { it.transaction }.toMutableList()
            // The session the new transaction is entered on joins, so a first soda on it counts.
            val results      = tWR.map { it.result } + resultModel

            // Puts the pending transaction into the game 3 list, replacing its stored version when
            // it already exists.
            removeFromTransactionList(transactions,transaction)

            // A party with no transactions in any of the three games cannot be over its limit.
            if (transactionsSession.isEmpty() && transactionsSoda.isEmpty() && transactions.isEmpty())
                return@withContext false

            val sessionList = getPartyWiseMatchEntryListLimit(
                transactionsSession, resultsSession
            )
            val sodaList = getPartyWiseMatchEntryListLimit(
                transactionsSoda, resultsSoda
            )
            val singleList = addCheckNumberModelArrayRecordsLimit(
                transactions, results
            )
            // Each entry adds the larger of its left and right footer amounts, floored at 0, and
            // the sum is truncated to Long: entries (−500, 300) and (200, 800) give 300 + 800 =
            // 1100.
            val sessionTotal = sessionList.takeIf { it.isNotEmpty() }?.sumOf { (maxOf(it.amountFooter?.amountLeft ?: 0.0, it.amountFooter?.amountRight ?: 0.0)).coerceAtLeast(0.0) }?.toLong()?:0L
            // Same rule with the center amount as a third candidate: (100, 400, −50) adds 400.
            val sodaTotal = sodaList.takeIf { it.isNotEmpty() }?.sumOf { (maxOf(it.amountFooter?.amountLeft ?: 0.0, maxOf(it.amountFooter?.amountRight ?: 0.0, it.amountFooter?.amountCenter ?: 0.0))).coerceAtLeast(0.0) }?.toLong()?:0L
            // Uses the smallest positive amount over all check rows, and 0 when none is positive:
            // amounts [−200, 150, 400] give 150.
            val singleTotal = singleList.map { it.amount }.filter { it > 0.0 }.minOrNull()?.toLong()?:0L
            val total = sessionTotal+sodaTotal+singleTotal
            // The limit is truncated too, so a limit of 1000.9 is compared as 1000, and a total of
            // 1001 returns true.
            total > limit.toLong()
        }
    }

    // Builds one entry per party and result, with its footer amounts
    suspend fun getPartyWiseMatchEntryListLimit(
        transactions: List<TransactionTblModel>,
        results: List<ResultTblModel>
    ): List<MatchEntryListModel> {
        // Builds one MatchEntryListModel for each party and result pair among the transactions; an
        // empty list gives an empty result without any repository call.
        if (transactions.isEmpty()) return emptyList()

        // associateBy keeps the last result for a repeated resultId.
        val resultMap = results.associateBy { it.resultId }

        // Blank party ids are skipped below, and so are parties the repository cannot find.
        val partyTransactionsMap = transactions.groupBy { it.partyId }

        return partyTransactionsMap
            .mapNotNull { (partyId, partyTransactions) ->
                if (partyId.isBlank()) return@mapNotNull null

                val party = partyRepo.getPartyWithGame(partyId) ?: return@mapNotNull null

                // Group transactions by resultId
                val resultWiseTransactions =
                    partyTransactions.groupBy { it.resultId }

                // Transactions whose result is not in the supplied list produce no entry.
                resultWiseTransactions.mapNotNull { (resultId, transactionsForResult) ->

                    val result =
                        resultMap[resultId] ?: return@mapNotNull null

                    // calculateFooter and the three footer amount functions are the same ones
                    // imported from the match soda view model, so both screens compute totals the
                    // same way.
                    val footer = calculateFooter(
                        transactions = transactionsForResult,
                        party = party,
                        result = result
                    )

                    MatchEntryListModel().apply {
                        this.partyModel = party
                        this.arrRecordPerParty = transactionsForResult
                        amountFooter = footer

                        // Left, center and right are computed in that order on the same footer
                        // object, so a later call sees the fields written by the earlier ones.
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

    /**
     * Builds a profit and loss table over runs for each result: one CheckNumberModel per run, each
     * adding the outcome of every bet if the final run landed there.
     */
    suspend fun addCheckNumberModelArrayRecordsLimit(
        datas: List<TransactionTblModel>,
        resultModels: List<ResultTblModel>,
    ): List<CheckNumberModel> {
        // An empty input returns an empty list without any lookup.
        if (datas.isEmpty()) return mutableListOf()
        val resultById = resultModels.associateBy { it.resultId }
        val transactionsByResult = datas.groupBy { it.resultId }
        val checkList = mutableListOf<CheckNumberModel>()
        for ((resultId, transactionsForResult) in transactionsByResult) {
            // Transactions of a result not in resultModels are skipped.
            val resultModel = resultById[resultId] ?: continue
            val numberList = ArrayList<Int>()
            for (transaction in transactionsForResult) {
                // winnerTeam holds the bet's run; values that do not parse as an Int are left out
                // of the range.
                val n = transaction.winnerTeam?.toIntOrNull() ?: continue
                numberList.add(n)
            }
            if (numberList.isEmpty()) continue

            // Check runs span four below the lowest and four above the highest bet run.
            val minValue = numberList.minOrNull()!! - 4
            val maxValue = numberList.maxOrNull()!! + 4
            val checkNumbers = mutableListOf<CheckNumberModel>()
            for (value in minValue..maxValue) {
                val checkNumber = CheckNumberModel()
                checkNumber.run = value
                // The latest stored transaction's run marks the row with that value as
                // isLastRecord.
                val winningRun = transactionRepo.getLatestTransaction(resultModel.resultId)
                    ?.winnerTeam?.toIntOrNull()
                if (winningRun == value) checkNumber.isLastRecord = true
                checkNumbers.add(checkNumber)
            }

            // A transaction whose party cannot be found adds nothing to any row.
            for (tableModel in transactionsForResult) {
                val partyRow = partyRepo.getPartyWithGame(tableModel.partyId) ?: continue
                for (changeModel in checkNumbers) {
                    val checkRun = changeModel.run
                    val winTeam = tableModel.winnerTeam ?: continue
                    val winnerRun = winTeam.toIntOrNull() ?: continue
                    // sessionCommiAmount returns 0.0 when the transaction belongs to another
                    // result.
                    val commiAmount = sessionCommiAmount(partyRow, tableModel, resultModel)
                    val tpBhay = partyRow.partyGame?.tpBhag ?: 0.0
                    // Example with amount 100, rate 1.5, tpBhag 10 and commission 2 on a lagai bet
                    // at run 50: row 52 adds 150 + 2 − 15 = 137, and row 48 adds −100 + 2 + 10 =
                    // −88.
                    if (tableModel.isLagai == 1) {
                        if (winnerRun <= checkRun) {
                            changeModel.amount += tableModel.amount * tableModel.rate + commiAmount
                            val tpGrossHaar = (tableModel.amount * tableModel.rate * tpBhay) / 100
                            changeModel.amount -= tpGrossHaar
                        } else {
                            changeModel.amount -= tableModel.amount
                            changeModel.amount += commiAmount
                            val pay = (tableModel.amount * tpBhay) / 100
                            changeModel.amount += pay
                        }
                    } else {
                        // A khai bet with the same numbers has the opposite signs: row 52 adds
                        // −150 + 2 + 15 = −133, and row 48 adds 100 + 2 − 10 = 92.
                        if (winnerRun <= checkRun) {
                            changeModel.amount -= tableModel.amount * tableModel.rate
                            changeModel.amount += commiAmount
                            val pay = (tableModel.amount * tableModel.rate * tpBhay) / 100
                            changeModel.amount += pay
                        } else {
                            changeModel.amount += tableModel.amount + commiAmount
                            val tpPay = (tableModel.amount * tpBhay) / 100
                            changeModel.amount -= tpPay
                        }
                    }
                }
            }
            // Rows of all results are collected into one list in the order of the grouped results.
            checkList += checkNumbers
        }
        return checkList
    }

    /**
     * Gives the commission share of one transaction for one result; a transaction of another
     * result gets 0.0, and any other case is computed by
     * SessionSodaViewModelSessionCommiAmountClosure2.
     */
    internal suspend fun sessionCommiAmount(
        partyWithGame: PartyWithGame,
        tableModel: TransactionTblModel,
        resultModel: ResultTblModel,
    ): Double = withContext(Dispatchers.Default) {
        if (resultModel.resultId != tableModel.resultId) return@withContext 0.0
        SessionSodaViewModelSessionCommiAmountClosure2(resultModel, tableModel, partyWithGame).invoke(this)
    }

    /**
     * Builds the run table for a single result and publishes it as Success into
     * checkNumberListState, even when the table is empty.
     */
    internal suspend fun addCheckNumberModelArrayRecords(
        datas: List<TransactionTblModel>,
        resultModel: ResultTblModel,
    ) {
        withContext(Dispatchers.Default) {
            val checkNumbers = addCheckNumberModelArrayRecordsLimit(datas, listOf(resultModel))
            checkNumberListState.value = RequestState.Success(checkNumbers)
        }
    }

    /**
     * Guards declareMatch only, so a second declaration made while one is running is dropped.
     */
    private val declareLock = Mutex()

    // ── Public actions ────────────────────────────────────────────────────────

    fun declareMatch(result: ResultTblModel, onValidation: () -> Unit, onSuccess: () -> Unit) {
        // The onValidation and onSuccess callbacks are invoked from this Dispatchers.Default
        // coroutine, not on the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            // A declaration already in progress: ignore this request.
            if (declareLock.isLocked) {
                return@launch
            }
            declareLock.withLock {
                val userIdKey = "UserID"
                val userId    = preferences.getString("UserID", "")
                val tableName = "ResultTBL"
                val page      = "ResultID"
                val userInfo = preferences.getLoginResponse()
                val isBackup  = userInfo?.isBackupRestore ?: false

                // The remote path needs backup-restore, IsUserLogin and network; in every other
                // case the result is updated locally only.
                if (isBackup && preferences.getBoolean("IsUserLogin", false)
                    && isNetworkAvailable()
                ) {
                    if (userInfo?.isCrud == true) {
                        val data = updateIntoResultCollection(
                            userIdKey,
                            userId,
                            tableName,
                            page,
                            result
                        )
                        // When no row changed the method returns without calling either callback,
                        // so the screen hears nothing.
                        if (data <= 0) return@withLock
                        // The calculation starts only after the result row has its new values,
                        // since calculateBhag reads the result's winner from the model passed in.
                        doCalc(result, userInfo, userIdKey, userId)
                        onSuccess()
                    } else {
                        // Online users without isCrud get ReadOnly and onValidation, and the
                        // result is left as it was.
                        effects.send(Effect.ReadOnly)
                        onValidation()
                    }
                } else {
                    // Offline, or without backup-restore, the update and the calculation ignore
                    // isCrud.
                    val data = resultRepo.updateResult(result)
                    if (data <= 0) return@withLock
                    doCalc(result, userInfo, userIdKey, userId)
                    onSuccess()
                }
            }
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun buildLedgerEntry(
        fromPartyID: String,
        toPartyID: String,
        amount: Double,
        transactionID: String,
        transactionDate: String?,
        commission: Int,
        tpCommission: Int,
        tpBhag: Int,
        deviceId: String,
        partyID: String = ""
    ): LedgerTableModel = LedgerTableModel().apply {
        // Every call gets a new random UUID, so rebuilding entries never reuses an id; old rows
        // have to be removed separately, as addLedgerTableModel does.
        this.ledgerID = Uuid.random().toString()
        this.fromPartyID = fromPartyID
        this.toPartyID = toPartyID
        this.amount = amount
        this.transactionID = transactionID
        this.transactionDate = transactionDate
        this.isCommission = commission
        this.isTPCommission = tpCommission
        this.isTPBhag = tpBhag
        this.deviceId = deviceId
        this.partyID = partyID
    }



    // Lets only one calculation run at a time
    private val hawalaMutex = Mutex()

    // Recalculates for the result, then uploads it when backup is on, the user
    // is logged in and the platform allows it; read-only users get an effect instead.
    private suspend fun doCalc(
        resultModel: ResultTblModel,
        userInfo: UserInfo?,
        firstString: String,
        secondString: String,
    ) {
        // All calculations run under hawalaMutex, so two declarations cannot interleave their
        // ledger and hawala writes.
        withContext(Dispatchers.Default) {
            hawalaMutex.withLock {
                // Order matters: calculateHawalaForMatch sums the ledger rows that calculateBhag
                // has just inserted; the 100 ms delay comes between the two steps.
                calculateBhag(resultModel)
                delay(100)
                calculateHawalaForMatch(resultModel)
                // The online conditions are tested again here; users without isCrud get ReadOnly
                // after the local ledger and hawala rows were already written.
                if (userInfo?.isBackupRestore == true &&
                    preferences.getBoolean("IsUserLogin", false) &&
                    isNetworkAvailable()
                ) {
                    if (userInfo.isCrud == true) {
                        uploadToRemote(resultModel, firstString, secondString)
                    } else {
                        effects.send(Effect.ReadOnly)
                    }
                }
            }
        }
    }

    private val sessionMutex = Mutex()

    // ============================================================================
    // REMOTE SYNC - Firestore integration with Thread safety
    // ============================================================================

    /**
     * Result ke ledger entries aur hawala records ko Firestore pe upload karta hai,
     * phir unhe local se delete karta hai
     */
    private suspend fun uploadToRemote(
        resultModel: ResultTblModel,
        firstString: String,
        secondString: String
    ): Unit = withContext(Dispatchers.Default) {
        // sessionMutex keeps two uploads from reading and clearing the same rows at once.
        sessionMutex.withLock {
            // 1. Database se raw data fetch karein
            val transactions = transactionRepo.getTransactionsByMatch(resultModel.resultId)

            // 2. Deleted transactions hata ke har transactionId ek hi baar rakhein
            val activeTransactions = transactions.filter { tx ->
                tx.isDelete == 0
            }.distinctBy { tx ->
                tx.transactionId
            }

            // The ids of the remaining transactions select every local ledger row of the result,
            // commission rows included, that has not been cleared yet.
            val transactionIds = activeTransactions.map { it.transactionId }

            val ledgerModels = ledgerRepo.getLedgerEntriesByIds(transactionIds)

            // getHawalasForParty is called with the result id.
            val hawalaModels = hawalaRepo.getHawalasForParty(resultModel.resultId)

            val ledgerMaps = ledgerModels.map { FireStoreManager.ledgerToMap(it) }
            val hawalaMaps = hawalaModels.map { FireStoreManager.hawalaToMap(it) }

            // coroutineScope waits for every coroutine uploadToRemoteRecords starts; if one fails,
            // the failure ends this method and the local cleanup below does not run.
            coroutineScope {
                // Uploading
                uploadToRemoteRecords(this, firstString, secondString, ledgerMaps, hawalaMaps)
            }

            // Local cleanup
            val ledgerIds = ledgerModels.map { it.ledgerID }
            // After the upload, the uploaded ledger and hawala rows are removed locally by id, so
            // they remain only in the remote store.
            ledgerRepo.clearLedgerEntries(ledgerIds)
            hawalaRepo.deleteHawalasByIds(hawalaModels.map { it.hawalaId })
        }
    }

    // ============================================================================
    // LAGAI/KHAI LOGIC
    // ============================================================================

    /**
     * Lagai amount calculation karta hai
     */
    private suspend fun computeLagaiAmount(transactionModel: TransactionTblModel): Double {
        // Moves lagaiAmount onto Dispatchers.Default; calculateBhag uses the value when deciding
        // the sign of the profit.
        return withContext(Dispatchers.Default) {
            lagaiAmount(transactionModel)
        }
    }

    /**
     * Khai amount calculation karta hai
     */
    private suspend fun computeKhaiAmount(transactionModel: TransactionTblModel): Double {
        return withContext(Dispatchers.Default) {
            khaiAmount(transactionModel)
        }
    }

    /**
     * SessionSodaViewModelLagaiAmountClosure2 is passed as the block of withContext and gives the
     * returned Double.
     */
    private suspend fun lagaiAmount(transactionModel: TransactionTblModel): Double =
        withContext(Dispatchers.Default, SessionSodaViewModelLagaiAmountClosure2(transactionModel))

    /**
     * Same pattern as lagaiAmount with SessionSodaViewModelKhaiAmountClosure2.
     */
    private suspend fun khaiAmount(transactionModel: TransactionTblModel): Double =
        withContext(Dispatchers.Default, SessionSodaViewModelKhaiAmountClosure2(transactionModel))



    /**
     * Books one ledger entry per active transaction of the result for the amount won or lost, plus
     * a second entry for the third party's bhag share, and inserts them all in one call.
     */
    private suspend fun calculateBhag(resultModel: ResultTblModel) = withContext(Dispatchers.Default) {
        val matchTransactions = transactionRepo.getTransactionsByMatch(resultModel.resultId)
        val transactions = ArrayList<TransactionTblModel>()
        for (item in matchTransactions) {
            // Soft-deleted transactions are skipped.
            if (item.isDelete == 0) {
                transactions.add(item)
            }
        }
        val ledgerEntries = ArrayList<LedgerTableModel>()
        val deviceId = getPlatformId(preferences)

        for (transaction in transactions) {
            // Transactions without a party id book nothing.
            if (transaction.partyId.isNotEmpty()) {
                val game = partyRepo.getPartyWithGame(transaction.partyId)
                    ?: PartyWithGame()

                // An empty or non-numeric winnerTeam gives run 0.
                val transactionWinner =
                    if (transaction.winnerTeam.isNullOrEmpty()) 0 else transaction.winnerTeam?.toIntOrNull() ?: 0
                // The emptiness test reads the transaction's winnerTeam, so a transaction with no
                // run gets 0 for both values and takes the reached branch below.
                val resultWinner =
                    if (transaction.winnerTeam.isNullOrEmpty()) 0 else resultModel.winnerTeam?.toIntOrNull() ?: 0

                // A lagai bet whose run was reached gives lagaiAmount × 100, and one not reached
                // gives −khaiAmount. A khai bet gives −lagaiAmount × 100 when reached and
                // khaiAmount when not.
                val profitAmount = if (transaction.isLagai == 1) {
                    if (resultWinner >= transactionWinner) {
                        computeLagaiAmount(transaction) * 100
                    } else {
                        computeKhaiAmount(transaction) * -1
                    }
                } else {
                    if (resultWinner >= transactionWinner) {
                        computeLagaiAmount(transaction) * -1 * 100
                    } else {
                        val khaiAmount = computeKhaiAmount(transaction)
                        print(khaiAmount)
                        khaiAmount
                    }
                }

                var value = profitAmount

                var fromId: String
                var toId: String
                // The sign picks the direction: −300 becomes an entry of 300 from "1" to the
                // party, while +300 runs from the party to "1". The party id comes from partyGame,
                // not from party.
                if (value < 0.0) {
                    value *= -1.0
                    fromId = "1"
                    toId = game.partyGame?.partyID ?: ""
                } else {
                    fromId = game.partyGame?.partyID ?: ""
                    toId = "1"
                }

                var bhagAmount = 0.0
                var partyBhag = 0.0
                // Set to 1 whenever tpBhag is above 0 and stored as isTPBhag on both entries of
                // the transaction.
                var partyBhagAmount = 0

                if ((game.partyGame?.tpBhag ?: 0.0) > 0.0) {
                    partyBhagAmount = 1
                    partyBhag = game.partyGame?.tpBhag ?: 0.0
                    // Example: value 300 with tpBhag 20 gives a bhag of 60, so the first entry
                    // carries 240 and the second 60.
                    bhagAmount = (value * partyBhag) / 100
                }

                val ledger1 = buildLedgerEntry(
                    fromId,
                    toId,
                    value - bhagAmount,
                    transaction.transactionId,
                    transaction.transactionTime,
                    0,
                    0,
                    partyBhagAmount,
                    deviceId
                )

                ledgerEntries.add(ledger1)

                // The third party's bhag share is booked as its own ledger entry.
                if (bhagAmount > 0.0) {
                    // The third party takes the place of "1" in the pair. A bhagAmount above 0
                    // needs tpBhag above 0, which was read from a non-null partyGame, so the !!
                    // rests on that.
                    if (fromId == "1") {
                        fromId = game.partyGame!!.tpID
                    } else {
                        toId = game.partyGame!!.tpID
                    }
                    val ledger2 = buildLedgerEntry(
                        fromId,
                        toId,
                        bhagAmount,
                        transaction.transactionId,
                        transaction.transactionTime,
                        0,
                        0,
                        partyBhagAmount,
                        deviceId
                    )
                    ledgerEntries.add(ledger2)
                }
            }
        }

        // A single insert covers all entries; nothing is written when no transaction qualified.
        if (ledgerEntries.isNotEmpty()) {
            ledgerRepo.insertLedgerEntries(ledgerEntries)
        }
    }

    /**
     * Sums ledger amounts for each from and to pair over all transactions of the result, including
     * commission rows still stored locally, and passes the sums on to be netted into hawala rows.
     */
    private suspend fun calculateHawalaForMatch(resultModel: ResultTblModel) = withContext(Dispatchers.Default) {
        val list = ledgerRepo.getLedgerBetween(
            "\nSELECT \n" +
                "    lt.FromPartyID AS fromPartyID,\n" +
                "    lt.ToPartyID AS toPartyId,\n" +
                "    SUM(lt.Amount) AS totalAmount\n" +
                "FROM LedgerTBL lt\n" +
                "JOIN TransactionTBL t \n" +
                "    ON lt.TransactionID = t.TransactionID\n" +
                "JOIN ResultTBL r \n" +
                "    ON t.ResultID = r.ResultID\n" +
                "WHERE r.ResultID = ?\n" +
                "GROUP BY lt.FromPartyID, lt.ToPartyID\n",
            resultModel.resultId
        )
        // The query results feed the netting step directly; an empty list leads to no hawala rows.
        setLedgerFromToAmountCal(list, resultModel)
    }

    @OptIn(ExperimentalUuidApi::class)
    private suspend fun setLedgerFromToAmountCal(
        ledgerList: List<LedgerFromToAmountModel>,
        resultModel: ResultTblModel
    ) {

        withContext(Dispatchers.Default) {
            val deviceId = getPlatformId(preferences)
            val hawalaList = mutableListOf<HawalaModel>()
            // Keys are compared by PartyKeyModel equality, with one key for each direction of a
            // pair.
            val map = java.util.HashMap<PartyKeyModel, Double>()

            // Only entries touching party "1" are netted; opposite directions between the same pair cancel out.
            for (l in ledgerList) {
                // Rows between two other parties, such as patti entries between a party and its
                // third party, are left out.
                if (l.fromPartyID.contentEquals("1") || l.toPartyId.contentEquals("1")) {
                    val mapKeyFrom = PartyKeyModel(
                        fromPartyId = l.fromPartyID,
                        toPartyId = l.toPartyId,
                    )
                    val mapKeyTo = PartyKeyModel(
                        fromPartyId = l.toPartyId,
                        toPartyId = l.fromPartyID,
                    )
                    // Example: A→1 of 500 is stored first. A later 1→A of 200 leaves A→1 at 300,
                    // while 1→A of 700 replaces it with 1→A at 200. Equal amounts leave 0, which
                    // still produces a hawala row.
                    if (map.keys.contains(mapKeyFrom) || map.keys.contains(mapKeyTo)) {
                        if (l.totalAmount > map[mapKeyTo]!!) {
                            map[mapKeyFrom] = l.totalAmount - map[mapKeyTo]!!
                            map.remove(mapKeyTo)
                        } else {
                            map[mapKeyTo] = map[mapKeyTo]!! - l.totalAmount
                        }
                    } else {
                        map[mapKeyFrom] = l.totalAmount
                    }
                }
            }
            // One hawala row is made per remaining pair, each with a new random id and the
            // result's id.
            map.entries.forEach { m ->
                val hawala = HawalaModel()
                hawala.hawalaId = Uuid.random().toString()
                hawala.toPartyId = m.key.toPartyId
                hawala.fromPartyId = m.key.fromPartyId
                hawala.amount = m.value
                hawala.isManualEntry = 0
                hawala.resultId = resultModel.resultId
                hawala.description = resultModel.team1 + " " + resultModel.team2 + " Declared"
                // The timestamp joins the current date and the current time with seconds.
                hawala.dateTimeStamp = DateConverters.currentDate() + " " +
                        DateConverters.formatTimeWithSeconds(DateConverters.currentTime())
                hawala.isVisible = 1
                hawala.deviceId = deviceId
                hawalaList.add(hawala)
            }
            // All hawala rows of the declaration are inserted in one call, and none when the map
            // is empty.
            if (hawalaList.isNotEmpty()) {
                hawalaRepo.insertHawalas(hawalaList)
            }
        }
    }


    /**
     * Sent through the effects channel and read once by the collector of effectsFlow. The Long in
     * AddResult is an insert id, and the Int values are changed-row counts.
     */
    sealed class Effect {
        data class AddResult(val result: Long?) : Effect()
        data class GetLastRecord(val gameName: String?, val result: Map<String, Any>) : Effect()
        data class GetIncomeResult(val incomeResult: Double?) : Effect()
        data class GetExpenseResult(val expenseResult: Double?) : Effect()
        data class UpdateResult(val result: Int?) : Effect()
        data class DeleteResult(val result: Int?) : Effect()
        data class DeleteMainResult(val result: Int?) : Effect()
        data object ReadOnly : Effect()
        data object EditDeletedByMasterOnly : Effect()
    }
}
