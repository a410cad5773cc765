package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.isOnline
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MatchSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {
    private val _partiesState =
        MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    val partiesState = _partiesState.asStateFlow()

    private val _loading = MutableStateFlow(false)

    val loading = _loading.asStateFlow()

    /**
     * Distinct trimmed party names sorted case-insensitively; empty until parties load
     * successfully. WhileSubscribed(5_000) keeps the mapping alive for five seconds after the last
     * collector leaves.
     */
    private val filterOptions: StateFlow<ImmutableList<String>> =
        _partiesState.map<RequestState<List<PartyWithGame>>, ImmutableList<String>> {
            when (it) {
                is RequestState.Success -> it.data.map { it.party.partyName.trim() }
                    .distinct()
                    .sortedBy { it.lowercase() }
                    .toImmutableList()

                else -> persistentListOf()
            }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), persistentListOf())
    
    /**
     * Buffered, so send suspends only once the buffer is full; in declareMatch that wait would
     * happen while cacheLock is held.
     */
    private val effects = Channel<Effect>(Channel.BUFFERED)
    /**
     * Serialises declareMatch calls, so one result's update and calculations finish before the
     * next begins.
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
                if (backupRestoreMode && preferences.getBoolean("IsUserLogin", false) && isOnline()) {
                    // Only reached with a non-null loginResponse, because backupRestoreMode is
                    // true only then.
                    if (loginResponse.isCrud == true) {
                        val updatedId = updateIntoResultCollection(
                            dbKey,
                            dbName,
                            "ResultTBL",
                            "ResultID",
                            resultModel
                        )
                        // Calculations run only when the remote update reports a positive id, so a
                        // failed update never changes ledgers.
                        if (updatedId > 0) {
                            val matchEntryList = getMatchList()
                            doCalculations(
                                resultModel,
                                matchEntryList,
                                loginResponse,
                                dbKey,
                                dbName
                            )
                            onSuccess.invoke()
                        } else {
                            onError.invoke("Failed to update result.")
                        }
                    } else {
                        // Without CRUD rights nothing is written; the caller gets onDone instead
                        // of onSuccess or onError.
                        effects.send(Effect.ReadOnly)
                        onDone.invoke()
                    }
                } else {
                    // A count of zero means no local row was updated, which is reported as a
                    // failure.
                    val updatedCount = resultRepo.updateResult(resultModel)
                    if (updatedCount > 0) {
                        val matchEntryList = getMatchList()
                        doCalculations(
                            resultModel,
                            matchEntryList,
                            loginResponse,
                            dbKey,
                            dbName
                        )
                        // This branch explicitly moves the success callback onto the main
                        // dispatcher.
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
}
