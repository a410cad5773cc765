/*
 * Backs the main screen. It watches a Firestore ads document, checks the stored subscription's
 * expiry date and sends one-shot UI events, and moves table data between the local repository and
 * per-user Firestore subcollections. At construction, init starts the ads observer; after 100 ms
 * the expiry check runs, and it then always calls backUpRestoreMain. Uploads go through
 * updateInto*Collection, each of which reads all local rows and the remote subcollection before
 * handing both to a merge closure; safeParallelUpdate runs six of these at once under syncMutex.
 * Downloads go through getDataAllFromSubCollection*, which check the login flags and then call
 * insertFireStoreListTo*DataBase to sort remote rows into insert, back up or delete.
 */
package com.telbevel.login.demo.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.util.Constants
import com.cricket.util.DateConverters
import com.telbevel.login.demo.FireStoreManagerUpdateIntoHawalaFirestoreClosure2
import com.telbevel.login.demo.FireStoreManagerUpdateIntoLedgerFirestoreClosure2
import com.telbevel.login.demo.FireStoreManagerUpdateIntoPartyGameFirestoreClosure2
import com.telbevel.login.demo.FireStoreManagerUpdateIntoPartyInfoFirestoreClosure2
import com.telbevel.login.demo.FireStoreManagerUpdateIntoResultFirestoreClosure2
import com.telbevel.login.demo.updateIntoTransactionFirestoreBlock
import com.telbevel.login.demo.NetworkConnectivityObserver
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.MainRepo
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.firestore
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer

/**
 * The repository gives access to the local tables, Preferences holds the login response and flags,
 * and the connectivity observer drives network-triggered sync through observeNetworkSync.
 */
class MainViewModel(
    internal val repository: MainRepo,
    val preferences: Preferences,
    val connectivityObserver: NetworkConnectivityObserver,
) : ViewModel() {

    /**
     * One-shot commands for the UI. They are sent through uiEventChannel and read from
     * uiEventFlow, never held as state, so a screen that subscribes late does not see past events.
     */
    sealed class UiEvent {
        object NavigateToWhatsApp : UiEvent()

        /**
         * Not created anywhere in this class; it is available to the sync closures that receive
         * this ViewModel.
         */
        data class SyncMsg(val message: String) : UiEvent()
        data class ShowExpiryAlert(
            val title: String,
            val message: String,
            val positiveText: String,
            val negativeText: String
        ) : UiEvent()
    }

    /**
     * Created with no capacity argument, so it is a rendezvous channel: trySend succeeds only if a
     * collector is already suspended in receive, and otherwise returns a failure without queuing
     * the event.
     */
    internal val uiEventChannel = Channel<UiEvent>()
    /**
     * receiveAsFlow hands each event to exactly one collector, so two screens collecting at once
     * would split the events between them.
     */
    val uiEventFlow = uiEventChannel.receiveAsFlow()

    /**
     * Runs when the ViewModel is constructed, so the ads observer and the delayed expiry check
     * start without any call from the UI.
     */
    init {
        getApplicationAdsData()
    }

    /**
     * Held for the whole of safeParallelUpdate, so a second network trigger waits for the running
     * set of six uploads to finish instead of overlapping with it.
     */
    private val syncMutex = Mutex()
    internal val syncJobs = mutableListOf<Job>()

    internal var pendingJob: Job? = null
    /**
     * The single live connectivity collector. observeNetworkSync cancels it before it assigns a
     * new one.
     */
    private var networkSyncJob: Job? = null

    /**
     * Starts a long-lived collector for the application ads document, then starts the expiry check
     * in the same coroutine. The collector is a child of that coroutine, so both live until
     * viewModelScope is cancelled.
     */
    fun getApplicationAdsData() {
        viewModelScope.launch {
            // Step 1: Start observing the application ads document
            val firestore = Firebase.firestore
            // snapshots emits again every time the document changes. catch prints the error and
            // completes the flow, so after a Firestore error no further ads updates arrive until
            // this method is called again.
            val adsFlow = firestore.document(Constants.applicationAdsDocumentPath())
                .snapshots
                .catch { it.printStackTrace() }

            // takeIf plus mapNotNull drop snapshots of a missing document, so the handler only
            // sees documents that exist. flowOn moves only the upstream to Default, and onEach
            // runs in the launching scope.
            ApplicationAdsFlow(adsFlow.mapNotNull { snapshot -> snapshot.takeIf { it.exists } })
                .flowOn(Dispatchers.Default)
                .onEach(MainViewModelGetApplicationAdsDataClosure1x3(this@MainViewModel))
                .launchIn(this)

            // Step 2: after a short pause, run the expiry check
            delay(100)
            // launchIn does not suspend, so this line is reached while the ads collector keeps
            // running. The pause only puts the expiry check after the first ads work, and the
            // check always continues into backUpRestoreMain.
            getAndroidDeviceId(preferences)
        }
    }

    fun navigateToWhatsApp() {
        uiEventChannel.trySend(UiEvent.NavigateToWhatsApp)
    }

    /**
     * Works on Default. It reads the login response from the class's preferences but writes the
     * paid flag and the last-alert date through the parameter. It decides between an "expired"
     * alert and a "expires soon" alert, then always continues to backUpRestoreMain.
     */
    suspend fun getAndroidDeviceId(preferences: Preferences): Unit = withContext(Dispatchers.Default) {
        val response = this@MainViewModel.preferences.getLoginResponse()

        // Only users that are not demo users and have an expiry date get expiry alerts
        val user = response?.takeIf { !it.isDemoUser && !it.expireDate.isNullOrEmpty() }

        if (user != null) {
            try {
                // The non-null assertion holds because the takeIf above rejected null and empty
                // values. A string that fails to parse is caught below, which skips the alerts but
                // not the backup step.
                val expireDate = DateConverters.stringToLocalDate(user.expireDate!!)

                val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

                // daysUntil counts whole calendar days: an expiry three days after today gives 3,
                // the same day gives 0, and the day before today gives -1.
                val daysRemaining = today.daysUntil(expireDate)
                // Equivalent to daysRemaining < 0. It is tested first in the when, so an expired
                // plan never reaches the warning window.
                val isExpired = today > expireDate

                when {
                    isExpired -> {
                        // This branch has no once-per-day guard, so the paid flag is cleared and
                        // the expired alert is sent on every run of the check for as long as the
                        // date stays in the past.
                        preferences.putBoolean("IsPaidVersion", false)
                        uiEventChannel.trySend(
                            UiEvent.ShowExpiryAlert(
                                "Your Subscription has Been Expired.",
                                "Your plan expired. Please renew now to avoid interruption.",
                                "Renew Now",
                                "Later"
                            )
                        )
                    }

                    // The window is inclusive at both ends, from 0 to 15 days. A plan with 16 or
                    // more days left gets no alert, and no other branch exists.
                    daysRemaining in 0..15 -> {
                        // todayText is the key for the once-per-day limit. It is compared as a
                        // plain string with the stored value.
                        val todayText = dateFormat.format(today)
                        val lastAlertDate = preferences.getString("lastAlertDate", null)
                        // The date is stored before the event is sent. If trySend finds no
                        // collector, the day still counts as alerted and the warning waits until
                        // the next calendar day.
                        if (lastAlertDate != todayText) {
                            preferences.putString("lastAlertDate", todayText)

                            // Only 0 days gets the "Expires Today" title; 1 to 15 share the
                            // generic notice title.
                            val title = if (daysRemaining == 0) "Your Subscription Expires Today" else "Plan Expiration Notice"
                            // With 7 days left, the else branch yields "Your plan expires in 7
                            // days. Renew now to keep enjoying premium features."
                            val msg = when(daysRemaining) {
                                0 -> "Your plan expires today. Please renew now to avoid interruption."
                                1 -> "Your plan expires tomorrow. Please renew now to avoid any interruption."
                                else -> "Your plan expires in $daysRemaining days. Renew now to keep enjoying premium features."
                            }

                            uiEventChannel.trySend(
                                UiEvent.ShowExpiryAlert(
                                    title,
                                    msg,
                                    "OK",
                                    "Later"
                                )
                            )
                        }
                    }

                }

            } catch (e: Exception) {
                // Parse and preference errors are only printed. Because backUpRestoreMain sits
                // outside the try, it still runs after a failure.
                e.printStackTrace()
            }
        }
        // Reached on every path: for demo users, users without an expiry date, users after an
        // alert, and users after an exception.
        backUpRestoreMain(preferences)
    }

    /**
     * Switches to Default, then invokes the closure with viewModelScope rather than the
     * withContext scope, passing it preferences and this ViewModel.
     */
    suspend fun backUpRestoreMain(preferences: Preferences): Unit = withContext(Dispatchers.Default) {
        MainViewModelBackUpRestoreMainClosure2(preferences, this@MainViewModel)(viewModelScope)
    }

    /**
     * Call it again to change user; the previous collector is cancelled first, so only one
     * observes at a time.
     */
    fun observeNetworkSync(userInfo: UserInfo, userId: String) {

        // Cancel any existing job so we don't have multiple collectors running
        networkSyncJob?.cancel()

        // Launch the new collector
        networkSyncJob = viewModelScope.launch {
            // Any status, online or offline, must stay unchanged for 7 seconds before it reaches
            // the handler. For example, online, offline, online within three seconds yields one
            // "online" 7 seconds after the last change. collectLatest cancels a handler that is
            // still running when a newer status arrives.
            connectivityObserver.observe()
                .distinctUntilChanged()   // ignore rapid repeated same status
                .debounce(7000.milliseconds)          // wait 7 seconds of stable network
                .collectLatest(MainViewModelObserveNetworkSyncClosure1x1(this@MainViewModel, userInfo, userId))
        }
    }

    /**
     * Uploads all six tables in parallel for userId. It returns at once for demo users, and also
     * unless both isCrud and isBackupRestore are exactly true; a null counts as off.
     */
    suspend fun safeParallelUpdate(info: UserInfo, userId: String) {

        if (info.isDemoUser || info.isCrud != true || info.isBackupRestore != true) return

        syncMutex.withLock { // Ensures only one update runs at a time
            // Structured concurrency: if any upload throws, the others are cancelled, the
            // exception leaves through withLock, and the lock is released.
            coroutineScope {

                // The first two jobs are closures that receive this ViewModel and userId. The
                // other four call the per-table upload functions, and the ledger and hawala
                // uploads each start with a 1.5 second pause.
                val jobs = listOf(
                    async(block = MainViewModelSafeParallelUpdateUpdateJobsClosure2x1x1x1(this@MainViewModel, userId)),
                    async(block = MainViewModelSafeParallelUpdateUpdateJobsClosure2x1x1x2(this@MainViewModel, userId)),
                    async {
                        updateIntoLedgerCollection(
                            serializer = LedgerTableModel.serializer(),
                            documentId = userId,
                            rootCollection = "UserID",
                            subCollection = "LedgerTBL",
                            orderByField = "LedgerID"
                        )
                    },
                    async {
                        updateIntoHawalaCollection(
                            serializer = HawalaModel.serializer(),
                            documentId = userId,
                            rootCollection = "UserID",
                            subCollection = "HawalaTBL",
                            orderByField = "HawalaID"
                        )
                    },
                    async {
                        updateIntoPartyInfoCollection(
                            rootCollection = "UserID",
                            documentId = userId,
                            subCollection = "PartyTBL",
                            orderByField = "PartyID",
                            serializer = PartyModel.serializer()
                        )
                    },
                    async {
                        updateIntoPartyGameCollection(
                            serializer = PartyGameModel.serializer(),
                            documentId = userId,
                            rootCollection = "UserID",
                            subCollection = "PartyGameTBL",
                            orderByField = "PartyGameID"
                        )
                    },

                )

                // Suspends until all six finish and rethrows the first failure, so the mutex is
                // held for as long as the slowest table takes.
                jobs.awaitAll()
            }
        }
    }

    /**
     * Reads every local row and the whole remote subcollection, then passes both to
     * FireStoreManager's update closure, which upserts the new and changed rows. The same pattern
     * is used for the other tables.
     */
    suspend fun updateIntoResultCollection(
        rootCollection: String,
        documentId: String,
        subCollection: String,
        orderByField: String,
        serializer: KSerializer<ResultTblModel>
    ): Unit = withContext(Dispatchers.Default) {
        // Local rows are read before the remote fetch starts, so rows written between the two
        // reads are missing from the local side of this merge.
        val localResults = repository.getAllResults()

        // The fetch closure runs in this withContext scope with the shared Firestore instance. The
        // serializer is passed along for the remote documents.
        val onlineResults = MainViewModelUpdateIntoResultCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1(
            Firebase.firestore, documentId, subCollection, orderByField, serializer
        )(this)

        FireStoreManagerUpdateIntoResultFirestoreClosure2(
            localResults,
            onlineResults,
            rootCollection,
            documentId,
            subCollection,
            orderByField
        )(this)
    }

    /**
     * Same read-local, read-remote, merge sequence as the result upload. The final step is a plain
     * call to updateIntoTransactionFirestoreBlock rather than a closure given this scope.
     */
    suspend fun updateIntoTransactionCollection(
        rootCollection: String,
        documentId: String,
        subCollection: String,
        orderByField: String,
        serializer: KSerializer<TransactionTblModel>
    ): Unit = withContext(Dispatchers.Default) {
        val localTransactions = repository.getAllTransactions()

        val onlineTransactions = MainViewModelUpdateIntoTransactionCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1(
            Firebase.firestore, documentId, subCollection, orderByField, serializer
        )(this)

        updateIntoTransactionFirestoreBlock(
            localTransactions,
            onlineTransactions,
            rootCollection,
            documentId,
            subCollection,
            orderByField
        )
    }

    /**
     * Same sequence for the party table, keyed by documentId under the given subcollection.
     */
    suspend fun updateIntoPartyInfoCollection(
        rootCollection: String,
        documentId: String,
        subCollection: String,
        orderByField: String,
        serializer: KSerializer<PartyModel>
    ): Unit = withContext(Dispatchers.Default) {
        val localParties = repository.getAllParties()

        val onlineParties = MainViewModelUpdateIntoPartyInfoCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1(
            Firebase.firestore, documentId, subCollection, orderByField, serializer
        )(this)

        FireStoreManagerUpdateIntoPartyInfoFirestoreClosure2(
            localParties,
            onlineParties,
            rootCollection,
            documentId,
            subCollection,
            orderByField
        )(this)
    }

    /**
     * Same sequence for party games. Note that the parameter order differs from the party-info
     * version, so callers pass named arguments.
     */
    suspend fun updateIntoPartyGameCollection(
        serializer: KSerializer<PartyGameModel>,
        documentId: String,
        rootCollection: String,
        subCollection: String,
        orderByField: String
    ): Unit = withContext(Dispatchers.Default) {
        val localGames = repository.getAllPartyGames()

        val onlineGames = MainViewModelUpdateIntoPartyGameCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1(
            Firebase.firestore, documentId, subCollection, orderByField, serializer
        )(this)

        FireStoreManagerUpdateIntoPartyGameFirestoreClosure2(
            localGames,
            onlineGames,
            rootCollection,
            documentId,
            subCollection,
            orderByField
        )(this)
    }

    /**
     * Unlike the other uploads, this waits 1.5 seconds first, and after merging it deletes local
     * ledger rows still marked unsynced.
     */
    suspend fun updateIntoLedgerCollection(
        serializer: KSerializer<LedgerTableModel>,
        documentId: String,
        rootCollection: String,
        subCollection: String,
        orderByField: String
    ): Unit = withContext(Dispatchers.Default) {

        // The pause happens before the local read, so local writes made during these 1.5 seconds
        // are included in the upload.
        delay(1500)

        val localLedgerList = repository.getAllLedger()

        val onlineLedgerList = MainViewModelUpdateIntoLedgerCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1(
            Firebase.firestore, documentId, subCollection, orderByField, serializer
        )(this)

        FireStoreManagerUpdateIntoLedgerFirestoreClosure2(
            localLedgerList,
            onlineLedgerList,
            rootCollection,
            documentId,
            subCollection,
            orderByField
        )(this)

        // Remove the local entries that are still not synced
        if (localLedgerList.any { it.isSynced == 0 }) {
            // The filter uses the list read before the merge ran. For local ids 5 (isSynced 1), 6
            // (0) and 7 (0), idList is [6, 7], whatever the merge closure did to those objects.
            val idList = localLedgerList.filter {
                it.isSynced == 0
            }.map { it.ledgerID }

            repository.deleteLedgerByIds(idList)
        }
    }

    /**
     * Mirrors the ledger upload: 1.5 second pause, merge, then deletion of local hawala rows whose
     * isSynced is 0 in the pre-merge snapshot.
     */
    suspend fun updateIntoHawalaCollection(
        serializer: KSerializer<HawalaModel>,
        documentId: String,
        rootCollection: String,
        subCollection: String,
        orderByField: String
    ): Unit = withContext(Dispatchers.Default) {
        delay(1500)

        val localHawalas = repository.getAllHawalas()

        val onlineHawalas = MainViewModelUpdateIntoHawalaCollectionInvokeSuspendInlinedGetDataAllFromSubCollectionDefaultClosure2x1(
            Firebase.firestore, documentId, subCollection, orderByField, serializer
        )(this)

        FireStoreManagerUpdateIntoHawalaFirestoreClosure2(
            localHawalas,
            onlineHawalas,
            rootCollection,
            documentId,
            subCollection,
            orderByField
        )(this)

        // Remove the local entries that are still not synced
        if (localHawalas.any { it.isSynced == 0 }) {
            // The ids come from hawalaId and go to deleteHawalasByIdList; the ledger path uses a
            // differently named delete call.
            val idList = localHawalas.filter {
                it.isSynced == 0
            }.map { it.hawalaId }

            repository.deleteHawalasByIdList(idList)
        }
    }

    /**
     * Fetches results whose dateField is greater than or equal to date. The returned Job runs in
     * viewModelScope, so clearing the ViewModel cancels the download.
     */
    fun getDataAllFromSubCollectionResult(
        rootCollection: String,
        documentId: String,
        subCollection: String,
        serializer: KSerializer<ResultTblModel>,
        dateField: String? = null, date: String? = null,
        preferences: Preferences
    ) : Job = getDataAllFromSubCollectionFilterByDate<ResultTblModel>(
        coroutineScope = viewModelScope,
        rootCollection = rootCollection,
        documentId = documentId,
        subCollection = subCollection,
        serializer = serializer,
        dateField = dateField,
        date = date,
        isGreaterThanOrEqualTo = true,
        onResult = { resultList ->
            val loginResp = this@MainViewModel.preferences.getLoginResponse()
            val isUserLogin = preferences.getBoolean("IsUserLogin", false)
            if (isUserLogin) {
                // The null check admits a missing login response, but the next condition then
                // needs isBackupRestore == true, which a null response fails. In effect, a row is
                // inserted only for a logged-in, non-demo user with backup-restore enabled.
                if ((loginResp == null) || !loginResp.isDemoUser){
                    if (loginResp?.isBackupRestore == true) {
                        insertFireStoreListToResultDataBase(resultList)
                    }

                }
            }
        },
        onError = { e -> e.printStackTrace() }
    )

    /**
     * Same login gate as the result download. Parties are fetched in ascending orderByField order,
     * since isAsc is true.
     */
    fun getDataAllFromSubCollectionParty(
        rootCollection: String,
        documentId: String,
        subCollection: String,
        orderByField: String,
        serializer: KSerializer<PartyModel>,
        preferences: Preferences
    ) : Job = getDataAllFromSubCollection<PartyModel>(
        coroutineScope = viewModelScope,
        rootCollection = rootCollection,
        documentId = documentId,
        subCollection = subCollection,
        orderByField = orderByField,
        serializer = serializer,
        isAsc = true,
        onResult = { partyList ->
            val loginResp = this@MainViewModel.preferences.getLoginResponse()
            val isUserLogin = preferences.getBoolean("IsUserLogin", false)
            if (isUserLogin) {
                if ((loginResp == null) || !loginResp.isDemoUser){
                    if (loginResp?.isBackupRestore == true) {
                        insertFireStoreListToPartyInfoDataBase(partyList)
                    }

                }
            }
        },
        onError = { e -> e.printStackTrace() }
    )
    /**
     * Same login gate. Party games are also fetched with isAsc true.
     */
    fun getDataAllFromSubCollectionPartyGame(
        rootCollection: String,
        documentId: String,
        subCollection: String,
        orderByField: String,
        serializer: KSerializer<PartyGameModel>,
        preferences: Preferences
    ) : Job = getDataAllFromSubCollection<PartyGameModel>(
        coroutineScope = viewModelScope,
        rootCollection = rootCollection,
        documentId = documentId,
        subCollection = subCollection,
        orderByField = orderByField,
        serializer = serializer,
        isAsc = true,
        onResult = { partyGameList ->
            val loginResp = this@MainViewModel.preferences.getLoginResponse()
            val isUserLogin = preferences.getBoolean("IsUserLogin", false)
            if (isUserLogin) {
                if ((loginResp == null) || !loginResp.isDemoUser){
                    if (loginResp?.isBackupRestore == true) {
                        insertFireStoreListToPartyGameDataBase(partyGameList)
                    }

                }
            }
        },
        onError = { e -> e.printStackTrace() }
    )
    /**
     * Like the result download, it passes isGreaterThanOrEqualTo = true, so dateField and date
     * select rows from that date onward.
     */
    fun getDataAllFromSubCollectionTransaction(
        rootCollection: String,
        documentId: String,
        subCollection: String,
        dateField: String? = null,
        date: String? = null,
        serializer: KSerializer<TransactionTblModel>,
        preferences: Preferences

    ) : Job = getDataAllFromSubCollectionFilterByDate<TransactionTblModel>(
        coroutineScope = viewModelScope,
        rootCollection = rootCollection,
        documentId = documentId,
        subCollection = subCollection,
        serializer = serializer,
        dateField = dateField,
        date = date,
        isGreaterThanOrEqualTo = true,
        onResult = { transactionList ->
            val loginResp = this@MainViewModel.preferences.getLoginResponse()
            val isUserLogin = preferences.getBoolean("IsUserLogin", false)
            if (isUserLogin) {
                if ((loginResp == null) || !loginResp.isDemoUser){
                    if (loginResp?.isBackupRestore == true) {
                        insertFireStoreListToTransactionDataBase(transactionList)
                    }

                }
            }
        },
        onError = { e -> e.printStackTrace() }
    )
    /**
     * Unlike the result and transaction downloads, this leaves isGreaterThanOrEqualTo at its
     * default of false for the date filter.
     */
    fun getDataAllFromSubCollectionLedger(
        rootCollection: String,
        documentId: String,
        subCollection: String,
        dateField: String? = null,
        date: String? = null,
        serializer: KSerializer<LedgerTableModel>,
        preferences: Preferences
    ) : Job = getDataAllFromSubCollectionFilterByDate<LedgerTableModel>(
        coroutineScope = viewModelScope,
        rootCollection = rootCollection,
        documentId = documentId,
        subCollection = subCollection,
        serializer = serializer,
        dateField = dateField,
        date = date,
        onResult = { ledgerList ->
            val loginResp = this@MainViewModel.preferences.getLoginResponse()
            val isUserLogin = preferences.getBoolean("IsUserLogin", false)
            if (isUserLogin) {
                if ((loginResp == null) || !loginResp.isDemoUser){
                    if (loginResp?.isBackupRestore == true) {
                        insertFireStoreListToLedgerDataBase(ledgerList)
                    }

                }
            }
        },
        onError = { e -> e.printStackTrace() }
    )
    /**
     * Leaves isAsc at its default of false, unlike the party and party-game downloads, and applies
     * the same login gate before merging.
     */
    fun getDataAllFromSubCollectionHawala(
        rootCollection: String,
        documentId: String,
        subCollection: String,
        orderByField: String,
        serializer: KSerializer<HawalaModel>,
        preferences: Preferences
    ): Job = getDataAllFromSubCollection<HawalaModel>(
        coroutineScope = viewModelScope,
        rootCollection = rootCollection,
        documentId = documentId,
        subCollection = subCollection,
        orderByField = orderByField,
        serializer = serializer,
        onResult = { hawalaList ->
            val loginResp = this@MainViewModel.preferences.getLoginResponse()
            val isUserLogin = preferences.getBoolean("IsUserLogin", false)
            if (isUserLogin) {
                if ((loginResp == null) || !loginResp.isDemoUser){
                    if (loginResp?.isBackupRestore == true) {
                        insertFireStoreListToHawalaDataBase(hawalaList)
                    }

                }
            }
        },
        onError = { e -> e.printStackTrace() }
    )

    /**
     * Merges the remote results into the local table (MainViewModelInsertFireStoreListToResultDataBaseClosure2):
     * new ids are saved, changed rows with a same-or-later update time are backed up.
     */
    private suspend fun insertFireStoreListToResultDataBase(
        resultList: List<ResultTblModel>
    ): Unit = withContext(Dispatchers.Default) {
        // The closure runs in this Default-dispatched scope and receives this ViewModel, which
        // gives it access to the repository.
        MainViewModelInsertFireStoreListToResultDataBaseClosure2(resultList, this@MainViewModel)(this)
    }

    private suspend fun insertFireStoreListToTransactionDataBase(
        transactionList: List<TransactionTblModel>
    ): Unit = withContext(Dispatchers.Default) {
        MainViewModelInsertFireStoreListToTransactionDataBaseClosure2(transactionList, this@MainViewModel)(this)
    }

    /**
     * PartyInfoSync and PartyGameSync receive only the list and the repository, not this
     * ViewModel, and run in this withContext scope.
     */
    private suspend fun insertFireStoreListToPartyInfoDataBase(
        partyList: List<PartyModel>
    ): Unit = withContext(Dispatchers.Default) {
        PartyInfoSync(partyList, repository).invokeInScope(this)
    }

    private suspend fun insertFireStoreListToPartyGameDataBase(
        partyGameList: List<PartyGameModel>
    ): Unit = withContext(Dispatchers.Default) {
        PartyGameSync(partyGameList, repository).invokeInScope(this)
    }

    /**
     * Sorts remote ledger rows against local ones into four groups: local-only synced rows to
     * push, remote-only rows to save, changed rows to back up and stale unsynced rows to delete.
     * It then applies each non-empty group in that order.
     */
    private suspend fun insertFireStoreListToLedgerDataBase(
        ledgerList: List<LedgerTableModel>
    ): Unit = withContext(Dispatchers.Default) {

        delay(1500.milliseconds)

        // When the ten-day flag is set, the local side is only the rows getLedgerForParty returns
        // for the ten-days-ago text. Rows outside that set count as local-missing in the
        // comparison below.
        val isIsSpecificManualDate = preferences.getIsTenDayData()
        val dateText = getDateTenDaysAgoText()

        val localLedgerList = if (!isIsSpecificManualDate) {
            repository.getAllLedger()
        } else {
            repository.getLedgerForParty(dateText)
        }

        val localTransactionList = repository.getAllTransactions()
        val localResultList = repository.getAllResults()

        // associateBy keeps the last element for a repeated key, so duplicate ids collapse to one
        // entry in each map.
        val transactionMap = localTransactionList.associateBy { it.transactionId }
        val resultMap = localResultList.associateBy { it.resultId }

        val localLedgerMap = localLedgerList.associateBy { it.ledgerID }
        val fireStoreLedgerMap = ledgerList.associateBy { it.ledgerID }
        val fireStoreIds = fireStoreLedgerMap.keys

        // Local rows already marked synced that no longer exist remotely are handed to syncLedger.
        val newData = localLedgerList.filter {
            it.ledgerID !in fireStoreIds && it.isSynced == 1
        }

        val modifyData = mutableListOf<LedgerTableModel>()
        val modifyLedger = mutableListOf<LedgerTableModel>()
        val deleteData = mutableListOf<LedgerTableModel>()

        // Every remote model is marked synced in place, so the objects in the caller's list are
        // changed before they are saved or backed up.
        ledgerList.forEach { fireModel ->
            fireModel.isSynced = 1
            val localModel = localLedgerMap[fireModel.ledgerID]
            when {
                // A remote-only row is saved locally only if its transaction exists locally and
                // that transaction's result is inactive or has gameId 3. A missing transaction or
                // result leaves the row out, because both null comparisons are false.
                localModel == null -> {
                    val transactionId = fireModel.transactionID
                    val transaction = transactionMap[transactionId]
                    if (transaction != null) {
                        val result = resultMap[transaction.resultId]
                        val isOldData = result?.isActive == 0
                                || result?.gameId == 3
                        when {
                            isOldData -> modifyData.add(fireModel)
                        }
                    }
                }

                // hasChanges is tested before isSynced, so a local unsynced row that differs from
                // the remote one is backed up, not deleted. Only unchanged unsynced rows reach the
                // delete branch.
                localModel.hasChanges(fireModel) -> modifyLedger.add(fireModel)
                localModel.isSynced == 0 -> {
                    deleteData.add(localModel)
                }

            }
        }

        if (newData.isNotEmpty()) {
            repository.syncLedger(newData)
        }
        // The steps run one after another: push, then a 100 ms pause, then save, back up and
        // delete, each only when its list is non-empty.
        delay(100.milliseconds)

        if (modifyData.isNotEmpty()) {
            repository.saveLedger(modifyData)
        }

        if (modifyLedger.isNotEmpty()) {
            repository.backupLedger(modifyLedger)
        }

        if (deleteData.isNotEmpty()) {
            val ledgerIds = deleteData.map { it.ledgerID }
            repository.deleteLedgerByIds(ledgerIds)
        }
    }

    /**
     * Same four-way sort as the ledger merge. Here the local side is always the full hawala table,
     * and the ten-day flag widens which remote-only rows are saved.
     */
    private suspend fun insertFireStoreListToHawalaDataBase(
        hawalaList: List<HawalaModel>
    ): Unit = withContext(Dispatchers.Default) {

        // The flag is read before the 1.5 second pause, so a change made during the pause does not
        // affect this run.
        val isIsSpecificManualDate = preferences.getIsTenDayData()
        delay(1500.milliseconds)

        val localHawalaList = repository.getAllHawalas()

        val localResultList = repository.getAllResults()

        val resultMap = localResultList.associateBy { it.resultId }

        val localHawalaMap = localHawalaList.associateBy { it.hawalaId }
        val fireStoreHawalaMap = hawalaList.associateBy { it.hawalaId }
        val fireStoreIds = fireStoreHawalaMap.keys

        val newData = localHawalaList.filter {
            it.hawalaId !in fireStoreIds && it.isSynced == 1
        }

        val modifyData = mutableListOf<HawalaModel>()
        val modifyLedger = mutableListOf<HawalaModel>()
        val deleteData = mutableListOf<HawalaModel>()

        hawalaList.forEach { fireModel ->
            fireModel.isSynced = 1
            val localModel = localHawalaMap[fireModel.hawalaId]
            when {
                localModel == null -> {
                    val result = resultMap[fireModel.resultId]
                    // A remote-only hawala is saved if its result is inactive, it is a manual
                    // entry, or the ten-day flag is on. With the flag on, every remote-only row is
                    // saved, even one whose result is missing locally.
                    val isInactiveOrManualEntry = result?.isActive == 0
                            || fireModel.isManualEntry == 1
                    when {
                        (isInactiveOrManualEntry || isIsSpecificManualDate) -> modifyData.add(fireModel)
                    }
                }

                // The same order rule as the ledger merge: a changed unsynced local row is backed
                // up rather than deleted.
                localModel.hasChanges(fireModel) -> modifyLedger.add(fireModel)
                localModel.isSynced == 0 -> {
                    deleteData.add(localModel)
                }

            }
        }

        if (newData.isNotEmpty()) {
            repository.syncHawalas(newData)
        }
        delay(100.milliseconds)

        if (modifyData.isNotEmpty()) {
            repository.saveHawalas(modifyData)
        }

        if (modifyLedger.isNotEmpty()) {
            repository.backupHawalas(modifyLedger)
        }

        if (deleteData.isNotEmpty()) {
            val hawalaIds = deleteData.map { it.hawalaId }
            repository.deleteHawalasByIdList(hawalaIds)
        }
    }

    /**
     * rootCollection is accepted but not forwarded to SubCollectionFetcher. The job
     * returned belongs to coroutineScope, so cancelling the caller's scope stops the load.
     */
    fun <T> getDataAllFromSubCollection(
        coroutineScope: CoroutineScope,
        rootCollection: String,
        documentId: String,
        subCollection: String,
        orderByField: String,
        serializer: KSerializer<T>,
        firestore: FirebaseFirestore = Firebase.firestore,
        isAsc: Boolean = false,
        onResult: suspend (List<T>) -> Unit,
        onError: (Throwable) -> Unit
    ) = coroutineScope.launch {
        // Both casts erase T to Any so that one fetcher type serves all tables; the serializer and
        // callback still match at runtime because they come from the same T.
        @Suppress("UNCHECKED_CAST")
        SubCollectionFetcher(
            firestore,
            documentId,
            subCollection,
            orderByField,
            onError,
            isAsc,
            serializer as KSerializer<Any>,
            onResult as suspend (List<Any>) -> Unit
        )(this)
    }

    fun <T> getDataAllFromSubCollectionFilterByDate(
        coroutineScope: CoroutineScope,
        rootCollection: String,
        documentId: String,
        subCollection: String,
        serializer: KSerializer<T>,
        dateField: String? = null,
        date: String? = null,
        firestore: FirebaseFirestore = Firebase.firestore,
        isGreaterThanOrEqualTo: Boolean = false,
        onResult: suspend (List<T>) -> Unit,
        onError: (Throwable) -> Unit
    ) = coroutineScope.launch {
        // Only onResult is cast here; the serializer is passed typed. dateField and date may be
        // null, and DateFilteredQuery receives them as they are.
        @Suppress("UNCHECKED_CAST")
        DateFilteredQuery(
            date,
            dateField,
            firestore,
            rootCollection,
            documentId,
            subCollection,
            onError,
            isGreaterThanOrEqualTo,
            serializer,
            onResult as suspend (Any?) -> Unit
        ).invokeInScope(this)
    }

    /**
     * Subtracts ten calendar days in the system time zone, so month and year boundaries are
     * handled. Month 3 and day 5 give "<year>-03-05 00:00:00 AM", with month and day zero-padded
     * to two digits and the time part always fixed.
     */
    fun getDateTenDaysAgoText(): String {
        val tenDaysAgo = Clock.System.now()
            .minus(10, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
            .toLocalDateTime(TimeZone.currentSystemDefault())

        val year = tenDaysAgo.year
        val month = tenDaysAgo.month.number.toString().padStart(2, '0')
        val day = tenDaysAgo.day.toString().padStart(2, '0')

        // Return the format
        return "$year-$month-$day 00:00:00 AM"
    }

}
