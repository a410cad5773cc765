package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.isPlatformReady
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MatchSodaViewModel(
    internal val transactionRepo: TransactionRepo,
    internal val resultRepo: ResultRepo,
    internal val partyRepo: PartyRepo,
    internal val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    internal val preferences: Preferences,
) : ViewModel() {

    private val _parties = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Idle)
    private val nameList: StateFlow<ImmutableList<String>> = MutableStateFlow(persistentListOf())
    private val currentText: StateFlow<String> = MutableStateFlow("")
    internal val matchEntriesState =
        MutableStateFlow<RequestState<List<MatchEntryListModel>>>(RequestState.Idle)

    private val updateMutex: Mutex = Mutex()
    private val calculationMutex: Mutex = Mutex()


    // Drops deleted transactions, then the entries that have none left.
    suspend fun getMatchList() : List<MatchEntryListModel> = withContext(Dispatchers.Default) {
        (matchEntriesState.value.getSuccessDataOrNull() ?: emptyList()).map { entry ->
            entry.copy(transactions = (entry.transactions ?: emptyList()).filter {
                it.isDelete == 0
            })
        }.filter {
            // Entries whose transactions are all deleted or null are dropped; any state other than
            // success yields an empty list.
            it.transactions?.isNotEmpty() == true
        }
    }
    /**
     * Bhag is calculated first, then ledger commission, then hawala. The remote step runs only for
     * a logged-in user on a ready platform.
     */
    private suspend fun doCalculations(resultModel: ResultTblModel, matchList: List<MatchEntryListModel>, details: UserInfo?,
        userApiServiceImpl: String?,
        userApiUpdateServiceImpl: String?
    ) {
        withContext(Dispatchers.Default) {
            // The whole sequence runs under one lock, so two result calculations never interleave;
            // each early return leaves withContext and still releases it.
            calculationMutex.withLock {
                calculateBhag(resultModel)
                matchCommissionCalculationForLedgerTable(resultModel,matchList)
                delay(100)
                hawalaCalculationForMatch(resultModel)
                // A null details counts as backup off, so the ledger and hawala steps still run
                // but nothing after them does.
                val isBackupEnable = details?.isBackupRestore ?: false
                if (!isBackupEnable) {
                    return@withContext
                }
                val isLogin = preferences.getBoolean("IsUserLogin", false)
                if (!isLogin) {
                    return@withContext
                }
                if (!isPlatformReady()) {
                    return@withContext
                }

                // With isCrud set the result is uploaded from this background context; otherwise
                // doCalculationsBlock runs on the main thread, still holding the lock.
                if (details?.isCrud ?: false) {
                    uploadToRemote(resultModel , userApiServiceImpl ,userApiUpdateServiceImpl)
                } else {
                    withContext(Dispatchers.Main) {
                        doCalculationsBlock(this@MatchSodaViewModel)
                    }

                }
            }
        }
    }

}
