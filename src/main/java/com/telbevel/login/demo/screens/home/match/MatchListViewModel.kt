/*
 * Holds the state and write operations for match results, keeping a local database and, when
 * online, Firestore in step. Reads go through resultRepo.observeResults: each load method cancels
 * its previous collector job and launches a new one, whose collector object receives this view
 * model and writes the internal RequestState flows; matchListAll and sessionListAll start that
 * loading themselves when first collected. Update, delete and recall first refuse non-master users
 * when editDeleteByMaster is set. Every online write refuses users without isCrud. Each write
 * changes the local row first and pushes to Firestore only if that local write affected rows, and
 * reports its outcome once through the effect flow.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.FireStoreManagerDeleteFromCollectionWithBatchLedgerClosure2
import com.telbevel.login.demo.FireStoreManagerDeleteLedgerDataClosure2
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.getIosDeviceId
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.isNetworkAvailable
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import kotlin.time.Clock
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repositories and preferences are the only injected dependencies; Firestore is reached
 * through the Firebase singleton and FireStoreManager. Every write method launches on
 * viewModelScope, so its work is cancelled when the view model is cleared.
 */
class MatchListViewModel(
    private val resultRepo: ResultRepo,
    internal val partyRepo: PartyRepo,
    private val transactionRepo: TransactionRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences,
    ) : ViewModel() {
    

        /**
         * Carries one-shot outcomes to the UI. With replay 0, an effect emitted while nothing
         * collects is lost, and a late collector never sees it. The single extra slot with
         * DROP_OLDEST means emit never suspends: if a collector falls behind, the older pending
         * effect is discarded for the newer one.
         */
        private val _effect = MutableSharedFlow<Effect>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        /**
         * Exposed as the read-only SharedFlow type, so only this class can emit.
         */
        val effect: SharedFlow<Effect> = _effect


        /**
         * Filled only by loadTransactionList; it starts empty and stays empty until that is
         * called.
         */
        private val _transactions = MutableStateFlow<List<TransactionTblModel>>(emptyList())
        /**
         * Stays subscribed to the source for 5 s after the last collector leaves, so a quick
         * configuration change does not restart it; the value itself is kept in _transactions
         * regardless.
         */
        val transactions: StateFlow<List<TransactionTblModel>> = _transactions.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )


        //stateflow for list of matches
        internal val _matchListByQueryRequestState = MutableStateFlow<RequestState<List<ResultTblModel>>>(RequestState.Loading)
        /**
         * Written by the collector that loadMatchListByQuery passes to collectLatest, not by code
         * in this class; it stays Loading until the first emission of the observed query.
         */
        val matchListByQueryRequestState: StateFlow<RequestState<List<ResultTblModel>>> =_matchListByQueryRequestState

        //stateflow for list of all matches
        internal val _matchListByQueryRequestStateAll = MutableStateFlow<RequestState<List<ResultTblModel>>>(RequestState.Loading)
        /**
         * Also starts as Loading; nothing in this class writes it directly, so it changes only
         * through code given access to the internal flow.
         */
        val matchListByQueryRequestStateAll: StateFlow<RequestState<List<ResultTblModel>>> =_matchListByQueryRequestStateAll

        /**
         * Written by the collector launched in loadAllMatchLists; the public matchListAll wraps it
         * so that collecting triggers that load.
         */
        internal val _matchListAll = MutableStateFlow<RequestState<List<ResultTblModel>>>(RequestState.Loading)
        /**
         * Each time collection restarts after the 5 s timeout, onStart runs again and relaunches
         * the observeResults collector; loadAllMatchLists cancels the one it launched before.
         */
        val matchListAll: StateFlow<RequestState<List<ResultTblModel>>> = _matchListAll.onStart {
                 // loadAllMatchLists does not suspend, so onStart returns immediately and the
                 // stateIn initial value Loading is shown until the collector writes.
                 loadAllMatchLists(isSessionQuery = false)
             }.stateIn(
                 viewModelScope,
                 SharingStarted.WhileSubscribed(5000),
                 RequestState.Loading
             )


        /**
         * The session-side counterpart of _matchListAll, filled by the same loadAllMatchLists
         * query with isSessionQuery set to true.
         */
        internal val _sessionListAll = MutableStateFlow<RequestState<List<ResultTblModel>>>(RequestState.Loading)
        /**
         * Both this flow and matchListAll call loadAllMatchLists, which keeps one shared
         * allListJob. Whichever of the two starts collecting later cancels the collector the other
         * one launched, and only the later isSessionQuery value stays active.
         */
        val sessionListAll: StateFlow<RequestState<List<ResultTblModel>>> =  _sessionListAll.onStart {
                loadAllMatchLists(isSessionQuery = true)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            RequestState.Loading
        )

        //stateflow for list of previous match history
        internal val _matchHistoryListByQueryRequestState = MutableStateFlow<RequestState<List<ResultTblModel>>>(RequestState.Loading)
        /**
         * Written by the collector from loadMatchHistoryListByQuery; stays Loading until its query
         * emits.
         */
        val matchHistoryListByQueryRequestState: StateFlow<RequestState<List<ResultTblModel>>> =_matchHistoryListByQueryRequestState

        //stateflow for list of previous match all history
        internal val _matchHistoryListByQueryRequestStateAll = MutableStateFlow<RequestState<List<ResultTblModel>>>(RequestState.Loading)
        /**
         * Starts as Loading and is not written anywhere in this class.
         */
        val matchHistoryListByQueryRequestStateAll: StateFlow<RequestState<List<ResultTblModel>>> =_matchHistoryListByQueryRequestStateAll

        // for selected ResultTblModel
        private val _selectedResultTbl = MutableStateFlow<ResultTblModel?>(null)
        /**
         * Holds whatever the UI last passed to setSelectedResult; null means nothing is selected.
         */
        val selectedResultTbl = _selectedResultTbl.asStateFlow()
        fun setSelectedResult(resultTblModel: ResultTblModel?){
            _selectedResultTbl.value = resultTblModel
        }

        // pending ResultTblModel
        private val _pendingResultTbl = MutableStateFlow<ResultTblModel?>(null)
        /**
         * Kept apart from the selected result, so the UI can hold one result aside while another
         * is selected; the two are never synchronised here.
         */
        val pendingResultTblModel = _pendingResultTbl.asStateFlow()
        fun setPendingResult(resultTblModel: ResultTblModel?){
            _pendingResultTbl.value = resultTblModel
        }


        /**
         * Private and changed only by showProgress and hideProgress; no operation in this class
         * toggles it on its own, so callers must pair the calls.
         */
        private val _progress = MutableStateFlow(false)
        val progressBar: StateFlow<Boolean> = _progress

        /**
         * Same pattern as _progress but for pull-to-refresh; only showRefreshing and
         * hideRefreshing change it.
         */
        private val _refreshing = MutableStateFlow(false)
        val refreshingBar: StateFlow<Boolean> = _refreshing


        /**
         * Used only by checkOnlineCounter to choose how the device ID is obtained.
         */
        private val deviceInfo = DeviceInfoXState()

      /**
       * Each call launches an independent coroutine with no job tracking. If two calls overlap,
       * whichever repository call finishes last wins, even if it belongs to the older match ID.
       */
      fun loadTransactionList(matchId: String) {
          viewModelScope.launch {
              _transactions.value = transactionRepo.getTransactionsByMatch(matchId)
          }
      }



        /**
         * Null before the first call; afterwards it holds the running collector so the next call
         * can cancel it.
         */
        private var matchListJob: Job? = null

        /**
         * Every call cancels the collector of the previous call, so only the last query writes
         * state.
         */
        fun loadMatchListByQuery(query: String, isSessionQuery : Boolean,isAllQuery: Boolean=true) {
            // Cancelling the previous job stops its collectLatest, so a stale query cannot
            // overwrite _matchListByQueryRequestState after a newer one starts.
            matchListJob?.cancel()
            matchListJob = viewModelScope.launch {
                resultRepo.observeResults(query)
                    .collectLatest(
                        MatchListViewModelGetMatchListByQueryClosure1x1(
                            isSessionQuery,
                            isAllQuery,
                            this@MatchListViewModel
                        )
                    )

            }
        }

        /**
         * Shared by both matchListAll and sessionListAll through loadAllMatchLists, so at most one
         * all-results collector runs at a time.
         */
        private var allListJob: Job? = null

        /**
         * Unlike loadMatchListByQuery, the query is fixed here. The isSessionQuery and isAllQuery
         * flags are the only inputs, and they are handed to the collector object.
         */
        fun loadAllMatchLists( isSessionQuery : Boolean,isAllQuery: Boolean=true) {
            allListJob?.cancel()
            allListJob = viewModelScope.launch {
                // Only rows with IsActive = 1 and IsVisible = 1 are observed, newest ResultID
                // first. A result hidden by deleteMatch (IsVisible 0) therefore drops out of this
                // list on the next emission.
                resultRepo.observeResults("SELECT * FROM ResultTBL WHERE IsActive = 1  AND IsVisible = 1 ORDER BY ResultID DESC")
                    .collectLatest(
                        MatchListViewModelGetMatchListByQueryAllClosure1x1(
                            isSessionQuery,
                            isAllQuery,
                            this@MatchListViewModel
                        )
                    )

            }
        }

    /**
     * Same cancel-then-relaunch rule as matchListJob, kept separate so history and current lists
     * do not cancel each other.
     */
    private var historyListJob: Job? = null

    /**
     * The history collector gets its own job, so loading history never interrupts a running
     * match-list query, and the reverse holds too.
     */
    fun loadMatchHistoryListByQuery(query: String, isSessionQuery : Boolean,isAllQuery: Boolean=true) {
        historyListJob?.cancel()
        historyListJob = viewModelScope.launch {
            resultRepo.observeResults(query).collectLatest(
                MatchListViewModelGetMatchHistoryListByQueryClosure1x1(
                    isSessionQuery,
                    isAllQuery,
                    this@MatchListViewModel
                )
            )
        }
    }



    /**
     * Both callbacks run on Dispatchers.Default, not the main thread. A caller that touches UI
     * state from them must switch threads itself.
     */
    fun loadResultDetails(
        resultTbl: ResultTblModel,
        onLoaded: (List<MatchEntryListModel>, List<SessionSodaModel>) -> Unit,
        onEmpty: () -> Unit
    ) {
        // The whole body runs off the main thread; exactly one of onEmpty or onLoaded is invoked
        // unless the repository call throws.
        viewModelScope.launch(Dispatchers.Default) {

            val transactionList = transactionRepo.getTransactionsByMatch(resultTbl.resultId)

            // When the result has no transactions, neither builder runs and onLoaded is never
            // called.
            if (transactionList.isEmpty()) {
                onEmpty()
                return@launch
            }

            // The two builders run one after the other, not in parallel, and both receive the same
            // transaction list fetched once above.
            val matchEntryList = buildMatchEntryList(transactionList, resultTbl)
            val sessionList = buildSessionEntryList(transactionList)

            onLoaded(matchEntryList, sessionList)
        }
    }

    /**
     * The collector object is passed as the block of withContext; it receives the transactions and
     * this view model, and its return value becomes the session list.
     */
    private suspend fun buildSessionEntryList(
        transactions: List<TransactionTblModel>
    ): List<SessionSodaModel> = withContext(
        Dispatchers.Default,
        MatchListViewModelGetPartyWiseSessionEntryListClosure2(transactions, this@MatchListViewModel)
    )

    /**
     * Public, unlike buildSessionEntryList, and it also needs the result row. It runs its
     * collector object on Dispatchers.Default in the same way.
     */
    suspend fun buildMatchEntryList(
        transactions: List<TransactionTblModel>,
        resultTbl: ResultTblModel
    ): List<MatchEntryListModel> = withContext(
        Dispatchers.Default,
        MatchListViewModelGetPartyWiseMatchEntryListClosure2(transactions, this@MatchListViewModel, resultTbl)
    )

    /**
     * Unlike update, delete and recall, adding has no master-only permission check. Only the
     * isCrud flag gates the online path.
     */
    fun addMatch(resultTbl: ResultTblModel) {
        viewModelScope.launch(Dispatchers.Default) {
            val userId = preferences.getString("UserID", "")
            val loginResponse = preferences.getLoginResponse()
            // Both branches assign this value; it stays 0 only on the ReadOnly path, which returns
            // before it is used.
            var resultTblAdd: Long = 0

            // Online mode
            if (loginResponse?.isBackupRestore == true &&  preferences.getBoolean("IsUserLogin",false) && isNetworkAvailable() ) {

                // Reached only when backup-restore is on, the IsUserLogin flag is set and the
                // network is available. loginResponse is smart-cast to non-null here, because
                // isBackupRestore == true cannot hold for null. When isCrud is false or null,
                // nothing is written anywhere.
                if (loginResponse.isCrud == true) {
                    resultTblAdd = addIntoResultCollection(
                            "UserID",
                            userId,
                            "ResultTBL",
                            "ResultID",
                            resultTbl
                        )
                } else {
                    _effect.emit(Effect.ReadOnly)
                    return@launch
                }
            }

            // Local mode
            else {
                // Offline, or without backup-restore, the result is stored only locally and
                // nothing is sent to Firestore.
                resultTblAdd = resultRepo.insertResult(resultTbl)
            }

                // Emitted before the success check, so the UI also receives failed inserts, with a
                // value of 0 or less.
                _effect.emit(Effect.AddResult(result = resultTblAdd))

            // The counter is raised only after an insert that reported a positive value.
            if (resultTblAdd <= 0L) return@launch

            // Increase match counter
            val currentCounter = preferences.getMatchAndSessionFlow().first()
            // Reads the current stored value once and stores it plus one, for example 4 becomes 5.
            preferences.storeMatchAndSession(currentCounter + 1)

            // Launches a separate coroutine, so addMatch finishes without waiting for the
            // Firestore counter update.
            checkOnlineCounter()
        }
    }

    /**
     * Pushes the local match-and-session counter to Firestore for this device. It does nothing
     * offline, and it writes no local data.
     */
    private fun checkOnlineCounter() {
        viewModelScope.launch(Dispatchers.Default) {

            if (!isNetworkAvailable()) return@launch

            // Desktop and any unrecognised platform both fall back to the device ID stored in
            // preferences; only Android and iOS read it from the platform.
            val currentDeviceId = when {
                deviceInfo.isAndroid -> deviceInfo.androidInfo.androidId
                deviceInfo.isIos -> getIosDeviceId()
                deviceInfo.isDesktop -> preferences.getDeviceId()
                else -> preferences.getDeviceId()
            }

            // Looks up every device-list document whose DeviceID equals this device's ID. If none
            // match, the loop below does nothing and no document is created.
            val docSnapshot = Firebase.firestore
                .collection("ElbeZa_DeviceList")
                .where { "DeviceID" equalTo currentDeviceId }
                .get()
                .documents

            // push the local counter to every document of this device
            docSnapshot.forEach { snapshot ->

                val counterValue: MutableMap<String, Any> = HashMap()
                // The counter is read again for each document, after addMatch stored the
                // increment, so each matching document receives the same current value.
                counterValue["FreeCounter"] = preferences.getMatchAndSessionFlow().first()

                Firebase.firestore
                    .collection("ElbeZa_DeviceList")
                    .document(snapshot.id)
                    .update(counterValue)
            }
        }
    }

    /**
     * The permission check runs before any read of UserID or any write. A null login response
     * skips the check and also fails the online condition, so it always updates locally.
     */
    fun updateMatch(resultTbl: ResultTblModel) {
        viewModelScope.launch(Dispatchers.Default) {

            val loginResponse = preferences.getLoginResponse()

            // Permission check
            if (loginResponse != null &&
                !loginResponse.isMaster &&
                loginResponse.editDeleteByMaster
            ) {
                _effect.emit(Effect.EditDeletedByMasterOnly)
                return@launch
            }

            val userId = preferences.getString("UserID", "")

            // Evaluates to the affected row count from whichever branch ran, either the combined
            // local-plus-Firestore update or the local update alone.
            val rowUpdate = if (
                loginResponse?.isBackupRestore == true &&
                preferences.getBoolean("IsUserLogin", false) &&
                isNetworkAvailable()
            ) {

                if (loginResponse.isCrud == true) {
                    updateIntoResultCollection(
                            "UserID",
                            userId,
                            "ResultTBL",
                            "ResultID",
                            resultTbl
                        )
                } else {
                    _effect.emit(Effect.ReadOnly)
                    return@launch
                }
            } else {
                resultRepo.updateResult(resultTbl)
            }

            // Emitted for any count, including 0, so the UI must tell a failed update apart from a
            // successful one.
            _effect.emit(Effect.UpdateResult(result = rowUpdate))
        }
    }

    /**
     * Recall reactivates a result and then removes its hawala and ledger rows. The order is fixed:
     * the ledger and hawala deletions run only after the result update affected at least one row.
     */
    fun recallMatch(resultTbl: ResultTblModel) {
        viewModelScope.launch(Dispatchers.Default) {

            val loginResponse = preferences.getLoginResponse()

            // Permission check
            if (loginResponse != null &&
                !loginResponse.isMaster &&
                loginResponse.editDeleteByMaster
            ) {
                _effect.emit(Effect.EditDeletedByMasterOnly)
                return@launch
            }

            // Each recall appends one more entry to deviceId; for example "A" becomes "A, "
            // followed by the platform ID. The update time is refreshed for the Firestore record
            // too.
            val updatedResult = resultTbl.copy(
                isActive = 1,
                deviceId = resultTbl.deviceId + ", " + getPlatformId(preferences),
                updateTime = Clock.System.now()
            )

            val userId = preferences.getString("UserID", "")

            // The same online condition as addMatch and updateMatch, computed once so the later
            // isCrud check can reuse it.
            val isOnline = loginResponse?.isBackupRestore == true &&
                    preferences.getBoolean("IsUserLogin", false) &&
                    isNetworkAvailable()

            if (isOnline) {

                // A null isCrud counts as not allowed, so recall is refused in read-only mode
                // before any local change.
                if (loginResponse?.isCrud != true) {
                    _effect.emit(Effect.ReadOnly)
                    return@launch
                }

                // Updates the local row and, on success, sends IsActive, DeviceID and UpdateTime
                // to Firestore, returning the local count.
                val rowResultUpdate = recallIntoResultCollection(
                        "UserID",
                        userId,
                        "ResultTBL",
                        "ResultID",
                        updatedResult
                    )

                // A failed result update stops here with no effect emitted and no deletion
                // attempted.
                if (rowResultUpdate <= 0) {
                    return@launch
                }

                // Both asyncs are children of the launch on Dispatchers.Default, so the hawala and
                // ledger deletions run concurrently. A failure in either cancels the whole launch,
                // and then no RecallResultTbl is emitted.
                val hawalaDelete = async {
                    RecallMatchDeleteHawala(
                        this@MatchListViewModel,
                        "UserID",
                        userId,
                        updatedResult
                    ).runAsync(this)
                }

                // Assigned exactly once in either branch below, so it can stay a val without an
                // initialiser.
                val resultDelete:  Deferred<Int>
                // Game 3 removes only the non-commission ledger rows; other games remove every
                // ledger row of the result's transactions. The local branch below makes the same
                // split with deleteLedgerForParty versus countLedgerForParty (which deletes too).
                if (updatedResult.gameId == 3)
                {
                    resultDelete = async {
                        RecallMatchDeleteLedger(
                            this@MatchListViewModel,
                            "UserID",
                            userId,
                            updatedResult
                        ).runAsync(this)
                    }
                }
                else{
                    resultDelete = async {
                        RecallMatchDeleteLedgerByResult(
                            this@MatchListViewModel,
                            "UserID",
                            userId,
                            updatedResult
                        ).runAsync(this)
                    }
                }

                // Emit the ledger result
                val results = awaitAll(resultDelete, hawalaDelete)
                // awaitAll returns results in argument order, so index 0 is the ledger count; the
                // hawala count is awaited but not reported.
                _effect.emit(Effect.RecallResultTbl(result = results[0]))

            } else {
                //update result in local database
                val rowResultUpdate  = resultRepo.updateResult(updatedResult)

                // As in the online path, nothing is deleted and no effect is emitted when the
                // local update fails.
                if ( rowResultUpdate <= 0) return@launch

                //delete Hawala according to the result id
                hawalaRepo.deleteHawalasForParty(updatedResult.resultId)

                //delete ledger according to the result id
                val rowLedgerDelete = if (updatedResult.gameId!=3)
                {
                    // The hawala deletion's count is ignored. Only the ledger count below reaches
                    // the UI, and it is emitted even when it is 0.
                    ledgerRepo.countLedgerForParty(updatedResult.resultId)
                }
                else{
                    ledgerRepo.deleteLedgerForParty(updatedResult.resultId)
                }

                // Reports the local ledger count, which may be 0 if the result had no ledger rows.
                _effect.emit(Effect.RecallResultTbl(result = rowLedgerDelete))

            }
        }
    }


    /**
     * Deletes local ledger rows for the result and returns that count. The returned count never
     * reflects the Firestore side.
     */
    suspend fun deleteLedgerWithResultIdFromCollectionSession(p0: String, p1: String, resultTbl: ResultTblModel): Int {
        return withContext(Dispatchers.Default) {
            // Runs first, so Firestore is contacted only when at least one local row was removed.
            val deleteLedgerFromDatabase = ledgerRepo.deleteLedgerForParty(resultTbl.resultId)

                if (deleteLedgerFromDatabase > 0) {

                    // The result's own ledger clean-up (its transactions' non-commission ledger rows)
                    coroutineScope(
                        FireStoreManagerDeleteLedgerDataClosure2("ElbeZa_DeviceList", p1, resultTbl.resultId)
                    )
                }


            // coroutineScope waits for the Firestore clean-up and its children to finish before
            // this count is returned.
            deleteLedgerFromDatabase

        }
    }


    /**
     * Removes the result's hawala rows locally, then in Firestore with p2 as the collection name,
     * p3 as the column name, the result ID as the document name, p1 as the user ID and p0 as
     * fromScreen.
     */
    suspend fun deleteIntoHawalaCollection(p0: String, p1: String, p2: String, p3: String, resultTbl: ResultTblModel): Int {
        return withContext(Dispatchers.Default) {

            val deleteHawalaFromDatabase = hawalaRepo.deleteHawalasForParty(resultTbl.resultId)

            // With zero local deletions, Firestore is left untouched, even if remote hawala
            // documents exist.
            if (deleteHawalaFromDatabase > 0) {
                FireStoreManager.deleteFromCollectionWithBatch(
                    collectionName = p2,
                    columnName = p3,
                    documentName = resultTbl.resultId,
                    userId = p1,
                    fromScreen = p0
                )
            }
            // The count reflects only the local deletion.
            deleteHawalaFromDatabase
        }
    }

    /**
     * The Firestore lookup filters TransactionTBL on ResultID using p4, not resultTbl.resultId, so
     * the caller supplies the value matched there.
     */
    suspend fun deleteLedgerWithResultIdFromCollection(p0: String, p1: String, p2: String, subCollection: String, p4: String, resultTbl: ResultTblModel): Int {
        return withContext(Dispatchers.Default) {
            // countLedgerForParty deletes the local ledger rows of the result's transactions; when
            // none were deleted, Firestore is not queried.
            val deleteLedgerFromDatabase =  ledgerRepo.countLedgerForParty(resultTbl.resultId)

            if (deleteLedgerFromDatabase <= 0) {
                return@withContext deleteLedgerFromDatabase
            }


                // Fetches every transaction document in this user's TransactionTBL sub-collection
                // whose ResultID equals p4, decoded with the TransactionTblModel serializer.
                val fetchLedgerListFromSubCollection = FireStoreManager.getDataAllFromSubCollectionFiltered(
                    userId = p1,
                    collectionName = "ElbeZa_DeviceList",
                    columnName = "TransactionTBL",
                    filterField = "ResultID",
                    filterValue = p4,
                    serializer = TransactionTblModel.serializer()
                )

                // An empty fetch skips the remote delete while still returning the positive local
                // count.
                if (fetchLedgerListFromSubCollection.isNotEmpty()) {

                    // Only the ledger rows of those transactions go; the sodas stay
                    coroutineScope(
                        FireStoreManagerDeleteFromCollectionWithBatchLedgerClosure2(
                            fetchLedgerListFromSubCollection, "ElbeZa_DeviceList", p1, p2, subCollection
                        )
                    )
                }


            // Returned whether or not the Firestore delete ran.
            deleteLedgerFromDatabase

        }
    }

    /**
     * A soft delete: the row is kept, marked invisible and stamped, so recall or the all-results
     * query can still tell it apart by its flags.
     */
    fun deleteMatch(resultTbl: ResultTblModel ) {
        viewModelScope.launch(Dispatchers.Default) {
            val loginResponse = preferences.getLoginResponse()

            if (loginResponse != null && !loginResponse.isMaster && loginResponse.editDeleteByMaster) {
                _effect.emit(Effect.EditDeletedByMasterOnly)
                return@launch
            }


            var updatedResultTbl = resultTbl
            // Sets isVisible to 0, appends the platform ID to deviceId and refreshes updateTime;
            // the other fields are unchanged.
            updatedResultTbl = updatedResultTbl.copy(isVisible = 0, deviceId = updatedResultTbl.deviceId + ", " + getPlatformId(preferences), updateTime = Clock.System.now())
            var rowAffected = 0
            val userId = preferences.getString("UserID", "")
            // Same three-part online condition as the other writes; when it fails, the hidden row
            // is stored only locally.
            if (loginResponse?.isBackupRestore == true && preferences.getBoolean("IsUserLogin",false) && isNetworkAvailable()) {
                if (loginResponse.isCrud == true) {
                    rowAffected =
                            deleteIntoResultCollection(
                                "UserID", userId,
                                "ResultTBL",
                                "ResultID",
                                updatedResultTbl
                            )
                }
                else{
                    // Read-only users change nothing, either locally or remotely.
                    _effect.emit(Effect.ReadOnly)
                    return@launch
                }
            } else {
                // Offline delete is a local update, not a row removal.
                rowAffected = resultRepo.updateResult(updatedResultTbl)
            }

            // Emitted for any count, including 0.
            _effect.emit(Effect.DeleteResult(result = rowAffected))


        }
    }

    /**
     * Writes locally first and pushes the full field map to Firestore only when at least one local
     * row changed. It returns the local count whatever the remote outcome.
     */
    suspend fun updateIntoResultCollection(p0: String, p1: String, p2: String, p3: String, resultTbl: ResultTblModel): Int {
        return withContext(Dispatchers.Default) {
            val rowsAffected = resultRepo.updateResult(resultTbl)

            if(rowsAffected>0)
            {

            val updateMatchValueHashMap = HashMap<String, Any>()
            updateMatchValueHashMap["ResultID"] =  resultTbl.resultId
            // A null team, winner or result date is sent as "", as addIntoResultCollection does.
            updateMatchValueHashMap["Team1"] =  resultTbl.team1 ?: ""
            updateMatchValueHashMap["Team2"] =  resultTbl.team2 ?: ""
            updateMatchValueHashMap["Team3"] =  resultTbl.team3 ?: ""
            updateMatchValueHashMap["GameID"] = resultTbl.gameId
            // Null IsCommission, IsActive and IsVisible fall back to 1, and a null amount to 0.0,
            // so Firestore never receives nulls for these keys.
            updateMatchValueHashMap["IsCommission"] = resultTbl.isCommission ?: 1
            updateMatchValueHashMap["IsActive"] = resultTbl.isActive ?: 1
            updateMatchValueHashMap["Winner"] = resultTbl.winnerTeam ?: ""
            updateMatchValueHashMap["Amount"] = resultTbl.amount ?: 0.0
            updateMatchValueHashMap["ResultDate"] = resultTbl.resultDate ?: ""
            updateMatchValueHashMap["IsVisible"] = resultTbl.isVisible ?: 1
            updateMatchValueHashMap["DeviceID"] = resultTbl.deviceId
            // Stored as epoch milliseconds; for example an instant one second after the epoch is
            // sent as 1000.
            updateMatchValueHashMap["UpdateTime"] = resultTbl.updateTime.toEpochMilliseconds()

            FireStoreManager.upsertIntoCollectionBatch(
                p0, p1, p2, p3,
                resultTbl.resultId, updateMatchValueHashMap
            )
            }
                rowsAffected

        }
    }

    /**
     * Same pattern as updateIntoResultCollection, keyed on the insert result. A value of 0 or less
     * means the full map is never upserted.
     */
    suspend fun addIntoResultCollection(p0: String, p1: String, p2: String, p3: String, resultTbl: ResultTblModel): Long {
        return withContext(Dispatchers.Default) {
            val resultTblAdd =  resultRepo.insertResult(resultTbl)

            if (resultTblAdd > 0) {

                val addNewResultValueHashMap = HashMap<String, Any>()
                addNewResultValueHashMap["ResultID"] =  resultTbl.resultId
                addNewResultValueHashMap["Team1"] =  resultTbl.team1 ?: ""
                addNewResultValueHashMap["Team2"] =  resultTbl.team2 ?: ""
                addNewResultValueHashMap["Team3"] =  resultTbl.team3 ?: ""
                addNewResultValueHashMap["GameID"] = resultTbl.gameId
                addNewResultValueHashMap["IsCommission"] = resultTbl.isCommission ?: 1
                addNewResultValueHashMap["IsActive"] = resultTbl.isActive ?: 1
                addNewResultValueHashMap["Winner"] = resultTbl.winnerTeam ?: ""
                addNewResultValueHashMap["Amount"] = resultTbl.amount ?: 0.0
                addNewResultValueHashMap["ResultDate"] = resultTbl.resultDate ?: ""
                addNewResultValueHashMap["IsVisible"] = resultTbl.isVisible ?: 1
                addNewResultValueHashMap["DeviceID"] = resultTbl.deviceId
                addNewResultValueHashMap["UpdateTime"] = resultTbl.updateTime.toEpochMilliseconds()

                FireStoreManager.upsertIntoCollectionBatch(
                    p0, p1, p2, p3,
                    resultTbl.resultId, addNewResultValueHashMap
                )

            }
            // Returned as given by insertResult, and addMatch uses it both for the effect and for
            // the counter check.
            resultTblAdd
        }
    }


    /**
     * Sends only IsVisible, DeviceID and UpdateTime through updateIntoCollectionBatch, unlike add
     * and update, which send the full field set through upsertIntoCollectionBatch.
     */
    suspend fun deleteIntoResultCollection(p0: String, p1: String, p2: String, p3: String, resultTbl: ResultTblModel): Int {
        return withContext(Dispatchers.Default) {
            // The local row is updated, not removed; the caller has already set isVisible to 0.
            val rowsAffectedDeletedModel = resultRepo.updateResult(resultTbl)

            if (rowsAffectedDeletedModel > 0) {
                val deleteValue = HashMap<String, Any>()
                deleteValue["IsVisible"] = 0
                deleteValue["DeviceID"] = resultTbl.deviceId
                deleteValue["UpdateTime"] = resultTbl.updateTime.toEpochMilliseconds()

                FireStoreManager.updateIntoCollectionBatch(
                    p0, p1, p2, p3,
                    resultTbl.resultId, deleteValue
                )

            }
            rowsAffectedDeletedModel
        }
    }

    /**
     * Mirrors deleteIntoResultCollection but sends IsActive = 1 instead of IsVisible = 0, after a
     * successful local update.
     */
    suspend fun recallIntoResultCollection(p0: String, p1: String, p2: String, p3: String, resultTbl: ResultTblModel): Int {
        return withContext(Dispatchers.Default) {
            val rowsAffectedModel = resultRepo.updateResult(resultTbl)

            if (rowsAffectedModel > 0) {
                val recallValue = HashMap<String, Any>()
                recallValue["IsActive"] = 1
                recallValue["DeviceID"] = resultTbl.deviceId
                recallValue["UpdateTime"] = resultTbl.updateTime.toEpochMilliseconds()

                FireStoreManager.updateIntoCollectionBatch(
                    p0, p1, p2, p3,
                    resultTbl.resultId, recallValue
                )
            }
            // recallMatch stops on 0 or less, so this count decides whether the hawala and ledger
            // deletions run.
            rowsAffectedModel
        }
    }

    fun showProgress() {
        _progress.value = true
    }

    fun hideProgress() {
        _progress.value = false
    }
    fun showRefreshing() {
        _refreshing.value = true
    }

    fun hideRefreshing() {
        _refreshing.value = false
    }

    /**
     * Each variant is emitted exactly once per finished operation. ReadOnly and
     * EditDeletedByMasterOnly mean nothing was written.
     */
    sealed class Effect {

        data object ReadOnly : Effect()

        data object EditDeletedByMasterOnly : Effect()

        /**
         * Carries the raw value from insertResult, which is a Long rather than a row count.
         */
        data class AddResult(val result: Long) : Effect()

        data class UpdateResult(val result: Int) : Effect()

        data class DeleteResult(val result: Int) : Effect()

        /**
         * Carries the ledger deletion count, not the number of result rows updated.
         */
        data class RecallResultTbl(val result: Int) : Effect()

    }

}
