/*
 * Backs a hawala screen by exposing party balance reports, the visible hawala list, party lists,
 * search text and one-shot effects as flows. The init block starts collectors for both party lists
 * and the saved party code, while getHawalaList and getHawalaListByQuery load list data from the
 * repository on Dispatchers.Default. Add, delete and verify-toggle first read the login response.
 * When backup-restore is on, the user is logged in and the network is up, they either refuse with
 * ReadOnly or write locally and then mirror the change to a remote collection; otherwise they
 * write only to the local repository. Every outcome goes out on the effect channel for the UI to
 * collect.
 */
package com.telbevel.login.demo.screens.home.hawala.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.isNetworkAvailable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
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
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The repositories and preferences are internal properties, so code in the same module can reach
 * them as well as this class.
 */
class HawalaViewModel(
    internal val repo: HawalaRepo,
    internal val partyRepo: PartyRepo,
    internal val preferences: Preferences
) : ViewModel() {

    /**
     * The result fields carry whatever the repository call returned: the insert result for
     * AddResult and the update count for DeleteResult and UpdateResult.
     */
    sealed class Effect {
        data object ReadOnly : Effect()
        data object EditDeletedByMasterOnly : Effect()
        data class AddResult(val result: Long?) : Effect()
        data class DeleteResult(val result: Int?) : Effect()
        data class UpdateResult(val result: Int?) : Effect()
    }

    // Hawala entry paired with its search text and sort key
    internal data class PreparedHawala(
        val item: HawalaModelToDisplay,
        val searchText: String,
        val sortKey: Long
    )

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector receives, and
     * receiveAsFlow hands each effect to just one collector.
     */
    private val effectChannel = Channel<Effect>()
    val effects = effectChannel.receiveAsFlow()

    /**
     * This starts as Loading, and resetPartyReports puts it back to Loading.
     */
    internal val partyReportState =
        MutableStateFlow<RequestState<List<PartyReportModel>>>(RequestState.Loading)
    val partyReports: StateFlow<RequestState<List<PartyReportModel>>> =
        partyReportState.asStateFlow()

    /**
     * This starts as Loading and returns to it through resetHawalaList, which also makes
     * getHawalaListByQuery reload even for an unchanged query.
     */
    internal val hawalaListState =
        MutableStateFlow<RequestState<List<HawalaModelToDisplay>>>(RequestState.Loading)
    val hawalaList: StateFlow<RequestState<List<HawalaModelToDisplay>>> =
        hawalaListState.asStateFlow()

    internal val partyListState = MutableStateFlow<ImmutableList<PartyWithGame>>(
        persistentListOf()
    )
    val parties: StateFlow<ImmutableList<PartyWithGame>> =
        partyListState.asStateFlow()

    internal val selectablePartyState = MutableStateFlow<ImmutableList<PartyWithGame>>(
        persistentListOf()
    )
    val selectableParties: StateFlow<ImmutableList<PartyWithGame>> =
        selectablePartyState.asStateFlow()

    private val searchTextState = MutableStateFlow<String?>(null)
    val searchText: StateFlow<String?> = searchTextState.asStateFlow()

    // Loading flag, shared while subscribed
    internal val loadingState = MutableStateFlow(false)
    /**
     * WhileSubscribed(5000) keeps this shared state active for five seconds after the last
     * subscriber leaves, and it reports false until then.
     */
    val loading: StateFlow<Boolean> = loadingState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * getHawalaListByQuery uses these to skip a repeated query and to cancel a search that has
     * been superseded.
     */
    private var lastSearchQuery: String? = null
    private var searchJob: Job? = null

    /**
     * The coroutines launched here run in viewModelScope, so they are cancelled when the view
     * model is cleared.
     */
    init {
        viewModelScope.launch {
            partyRepo.observePartyList()
                .collectLatest(HawalaViewModelClosure1x1(this@HawalaViewModel))
        }

        viewModelScope.launch {
            partyRepo.observeActiveParties()
                .collectLatest(HawalaViewModelClosure2x1(this@HawalaViewModel))
        }

        getPartyCodeSelection()

    }

    internal val partyNames = hashMapOf<String, String>()

    private val partyMutex = Mutex()
    /**
     * addHawala holds this lock, so concurrent adds run one after another; delete and verify do
     * not take it.
     */
    val hawalaMutex = Mutex()

    fun setSearchText(query: String?) {
        searchTextState.value = query
    }

    /**
     * Each call launches another collector, so calling it again after init leaves two collectors
     * running; collectLatest drops unfinished work for an old value when a new party code arrives.
     */
    fun getPartyCodeSelection() {
        viewModelScope.launch {
            preferences.partyCodeFlow
                .collectLatest(HawalaViewModelGetPartyCodeSelection1(this@HawalaViewModel)::invokeTyped)
        }
    }

    fun resetPartyReports() {
        partyReportState.value = RequestState.Loading
    }

    fun resetHawalaList() {
        hawalaListState.value = RequestState.Loading
    }

    /**
     * The query keeps only rows with IsVisible = 1, so hawalas hidden by deleteHawala's remote
     * path drop out. Each call starts a new collection on Dispatchers.Default.
     */
    fun getHawalaList() {
        viewModelScope.launch(Dispatchers.Default) {
            repo.observeHawalas("SELECT * FROM HawalaTBL WHERE IsVisible = 1 ")
                .collectLatest(HawalaViewModelGetHawalaListClosure1x1(this@HawalaViewModel))
        }

    }


    /**
     * This builds one net total per party from the given hawalas, pairs each party with its total,
     * sorts them, and publishes the result to partyReportState.
     */
    internal suspend fun fetchPartyReportListForHawala(hawalaList: List<HawalaModel>) {

        withContext(Dispatchers.Default) {
            // Synthetic SELF (id "1") and CASH (id "2") entries are appended to the repository
            // parties, so transfers involving those ids get their own report rows.
            val parties = partyRepo.getPartiesWithGames() + PartyWithGame(
                PartyModel(
                    "2",
                    "CASH",
                    null,
                    "",
                    0,
                    null,
                    "CASH"
                ), null
            ) + PartyWithGame(PartyModel("1", "SELF", null, "", 0, null, "SELF"), null)

            val totalMap = hashMapOf<String, Double>()

            hawalaList.forEach { h ->
                val amount = h.amount ?: 0.0
                val fromId = h.fromPartyId
                val toId = h.toPartyId

                // SELF is checked first, so a SELF-to-CASH transfer takes the SELF branch.
                val toSelf = fromId == "1" || toId == "1"
                val toCash = fromId == "2" || toId == "2"

                // Transfers touching SELF are counted with the opposite sign
                when {
                    // Take 100 moved from party "5" to "1": party 5 gets -100 and SELF gets +100.
                    // The same 100 from "5" to "7" gives party 5 +100 and party 7 -100.
                    toSelf -> {
                        totalMap.addToPartyTotal(fromId, -amount)
                        totalMap.addToPartyTotal(toId, amount)
                    }

                    toCash -> {
                        totalMap.addToPartyTotal(fromId, amount)
                        totalMap.addToPartyTotal(toId, -amount)
                    }

                    else -> {
                        totalMap.addToPartyTotal(fromId, amount)
                        totalMap.addToPartyTotal(toId, -amount)
                    }
                }
            }

            // A party with a null party model or no matching hawalas gets 0.0, and totals for ids
            // not in the party list never reach a report.
            val list = parties.map { party ->
                val partyID = party.party?.partyID
                val partyTotal = if (partyID != null) totalMap[partyID] else null
                createPartyReportModel(party, partyTotal ?: 0.0)
            }.sortedWith(Comparator { a, b -> comparePartyReports(a, b) })

            partyReportState.value = if (list.isNotEmpty())
                RequestState.Success(list)
            else
                RequestState.Error("No Data Found")
        }
    }

    /**
     * A null id is ignored. The first amount for an id starts from 0.0, so adding -50 and then 20
     * leaves -30.
     */
    private fun HashMap<String, Double>.addToPartyTotal(
        partyId: String?,
        amount: Double
    ) {
        if (partyId == null) return
        this[partyId] = (this[partyId] ?: 0.0) + amount
    }

    // Negative totals first, then positive ones, zero totals last
    private fun comparePartyReports(
        a: PartyReportModel,
        b: PartyReportModel
    ): Int {
        // Amounts [5, 0, -3, -8, 2] sort to [-8, -3, 2, 5, 0]: 0 against 2 returns 1 through the
        // zero rule, and -8 against -3 falls to compareTo.
        return when {
            a.amount < 0.0 && b.amount >= 0.0 -> -1
            a.amount >= 0.0 && b.amount < 0.0 -> 1
            a.amount == 0.0 && b.amount != 0.0 -> 1
            a.amount != 0.0 && b.amount == 0.0 -> -1
            else -> a.amount.compareTo(b.amount)
        }
    }

    private fun createPartyReportModel(
        game: PartyWithGame,
        total: Double
    ): PartyReportModel {
        return PartyReportModel(
            game,
            total
        )
    }

    /**
     * Only the query text is compared, so changing hawalaListFilter alone does not reload while
     * the list is Success. Calling with "ab" twice after a successful load returns at once.
     */
    fun getHawalaListByQuery(
        query: String,
        hawalaListFilter: PartyWithGame?,
    ) {
        val isNewQuery = query != lastSearchQuery
        val alreadyLoaded = hawalaListState.value is RequestState.Success

        if (!isNewQuery && alreadyLoaded) {
            return
        }

        lastSearchQuery = query
        // Cancelling the previous job keeps an older, slower search from writing its result after
        // a newer one.
        searchJob?.cancel()

        searchJob = viewModelScope.launch(
            Dispatchers.Default,
        ) { HawalaViewModelGetHawalaListByQuery1(this@HawalaViewModel, isNewQuery, query, hawalaListFilter).invokeTyped() }
    }

    /**
     * This converts raw hawala rows to display models on Dispatchers.Default, applying the
     * optional party filter passed in.
     */
    internal suspend fun getHawalaList(
        items: List<HawalaModel>,
        hawalaListFilter: PartyWithGame?
    ): List<HawalaModelToDisplay> = withContext(Dispatchers.Default) {
        HawalaViewModelGetHawalaList3(items, hawalaListFilter, this@HawalaViewModel).invokeTyped(this)
    }


    /**
     * A null query or null list is treated as empty before filtering on Dispatchers.Default.
     */
    suspend fun filterHawalaList(
        query: String?,
        list: List<HawalaModelToDisplay>?
    ): ImmutableList<HawalaModelToDisplay> {
        return withContext(
            Dispatchers.Default,
            HawalaViewModelFilterHawalaListClosure2(list.orEmpty(), query.orEmpty(), this)
        )
    }

    fun addHawala(hawala: HawalaModel) {

        viewModelScope.launch {
            // The login response and preferences are read inside the lock, so each queued add sees
            // the current values.
            hawalaMutex.withLock {

                val userData = preferences.getLoginResponse()
                val userIdKey = "UserID"
                val userId = preferences.getString(userIdKey, "")

                if (userData?.isBackupRestore == true && preferences.getBoolean(
                        "IsUserLogin",
                        false
                    ) && isNetworkAvailable()
                ) {
                    // A null isCrud counts as not allowed, just like false.
                    if (userData.isCrud != true) {
                        effectChannel.send(HawalaViewModel.Effect.ReadOnly)
                    } else {
                        val addTransactionResult = addIntoHawalaCollection(
                            userIdKey,
                            userId,
                            "HawalaTBL",
                            "HawalaID",
                            hawala
                        )
                        effectChannel.send(HawalaViewModel.Effect.AddResult(addTransactionResult))
                    }
                } else {
                    // With backup-restore off, logged out or offline, the row goes only into the
                    // local repository.
                    val addHabalaResult = repo.insertHawala(hawala)
                    effectChannel.send(HawalaViewModel.Effect.AddResult(addHabalaResult))
                }
            }
        }
    }

    fun deleteHawala(hawala: HawalaModel) {

        viewModelScope.launch {

            // A non-master user whose account has editDeleteByMaster set is stopped here. A null
            // login response passes on to the local-only path.
            val loginResponse = preferences.getLoginResponse()
            if (loginResponse != null && !loginResponse.isMaster && loginResponse.editDeleteByMaster) {
                effectChannel.send(HawalaViewModel.Effect.EditDeletedByMasterOnly)
                return@launch
            }
            val userIdKey = "UserID"
            val userId = preferences.getString(userIdKey, "")

            if (loginResponse?.isBackupRestore == true && preferences.getBoolean(
                    "IsUserLogin",
                    false
                ) && isNetworkAvailable()
            ) {

                if (loginResponse.isCrud != true) {
                    effectChannel.send(HawalaViewModel.Effect.ReadOnly)
                } else {
                    val updateHawalaResult = updateIntoHawalaParty(
                        userIdKey,
                        userId,
                        "HawalaTBL",
                        "HawalaID",
                        hawala
                    )
                    effectChannel.send(HawalaViewModel.Effect.DeleteResult(updateHawalaResult))
                }
            } else {

                // The model is written back as the caller built it; no row is removed here.
                val updateHawalaResult = repo.updateHawala(hawala)
                effectChannel.send(HawalaViewModel.Effect.DeleteResult(updateHawalaResult))
            }
        }
    }

    fun updateHawalaIsVerify(hawala: HawalaModelToDisplay) {
        viewModelScope.launch {

            val loginResponse = preferences.getLoginResponse()
            if (loginResponse != null && !loginResponse.isMaster && loginResponse.editDeleteByMaster) {
                effectChannel.send(HawalaViewModel.Effect.EditDeletedByMasterOnly)
                return@launch
            }
            val userId = preferences.getString("UserID", "")
            // This toggles between 0 and 1: 1 - 0 = 1 and 1 - 1 = 0.
            val isVerified = 1 - hawala.isVerified

            if (loginResponse?.isBackupRestore == true && preferences.getBoolean(
                    "IsUserLogin",
                    false
                ) && isNetworkAvailable()
            ) {

                if (loginResponse.isCrud != true) {
                    effectChannel.send(HawalaViewModel.Effect.ReadOnly)
                } else {
                    val updateHawalaResult = repo.updateHawalaStatus(userId, hawala.hawalaId, isVerified)
                    effectChannel.send(HawalaViewModel.Effect.UpdateResult(updateHawalaResult))
                }
            } else {

                // The local path passes an empty user id to the status update.
                val updateHawalaResult = repo.updateHawalaStatus("", hawala.hawalaId, isVerified)
                effectChannel.send(HawalaViewModel.Effect.UpdateResult(updateHawalaResult))
            }
        }
    }

    /**
     * The local insert always runs first, and the remote upsert is attempted only when it returns
     * more than 0. Remote failures are printed and swallowed, so the caller still gets the local
     * insert result.
     */
    private suspend fun addIntoHawalaCollection(
        userIdKey: String,
        userId: String,
        tableName: String,
        idKey: String,
        hawala: HawalaModel
    ): Long = withContext(Dispatchers.Default) {

        val addOperationResult = repo.insertHawala(hawala)
        if (addOperationResult > 0) {
            try {

                // Null fields are replaced with defaults (0.0, "", 0) before upload, except
                // FromPartyID, ToPartyID and DeviceID, which are sent as they are.
                val transactionData = HashMap<String, Any?>()
                transactionData["HawalaID"] = hawala.hawalaId
                transactionData["FromPartyID"] = hawala.fromPartyId
                transactionData["ToPartyID"] = hawala.toPartyId
                transactionData["Amount"] = hawala.amount ?: 0.0
                transactionData["IsManualEntry"] = hawala.isManualEntry
                transactionData["ResultID"] = hawala.resultId ?: ""
                transactionData["Description"] = hawala.description ?: ""
                transactionData["DateTimeStamp"] = hawala.dateTimeStamp ?: ""
                transactionData["IsVisible"] = hawala.isVisible ?: 0
                transactionData["DeviceID"] = hawala.deviceId

                try {
                    FireStoreManager.upsertIntoCollectionBatch(
                        userIdKey,
                        userId, tableName,
                        idKey,
                        hawala.hawalaId,
                        transactionData
                    )

                    // The local row is deleted only after the upsert returns without throwing, so
                    // a failed upload leaves it stored locally.
                    repo.deleteHawalasByIds(listOf(hawala.hawalaId))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        addOperationResult
    }

    /**
     * The remote side only sets IsVisible to 0 for this id, and only after a local update count
     * above 0. Errors are printed, and the local count is returned either way.
     */
    private suspend fun updateIntoHawalaParty(
        userIdKey: String,
        userId: String,
        tableName: String,
        idKey: String,
        hawala: HawalaModel
    ): Int = withContext(Dispatchers.Default) {

        val addOperationResult = repo.updateHawala(hawala)
        if (addOperationResult > 0) {
            val transactionData = HashMap<String, Any?>()
            transactionData["IsVisible"] = 0
            try {
                FireStoreManager.updateIntoCollectionBatch(
                    userIdKey,
                    userId, tableName,
                    idKey,
                    hawala.hawalaId,
                    transactionData
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        addOperationResult
    }

}
