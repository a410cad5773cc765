package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.isPlatformReady
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class SessionSodaViewModel(
    // Repositories and utilities
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {

    // UI state
    private val _partyList = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Loading)
    val partyList: StateFlow<RequestState<List<PartyWithGame>>> = _partyList.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isProcessing = MutableStateFlow(false)

    private val messages: StateFlow<ImmutableList<String>> = MutableStateFlow(persistentListOf<String>()).asStateFlow()

    val isProcessing: StateFlow<Boolean> = _isProcessing.asStateFlow()

    private val effects = Channel<Effect>()

    suspend fun addLedgerTableModel(
        clientId: String,
        branchId: String,
        resultTBLModel: ResultTblModel,
        transactionTBLModel: TransactionTblModel,
        userInfo: UserInfo?
    ): Long = withContext(Dispatchers.Default) {
        var insertedId: Long = 0L
        val deviceId = getPlatformId(preferences)

        // An incoming transaction with an ID is used as is. Otherwise the latest stored
        // transaction for this result is used, and the passed model is kept only if none exists.
        val transaction = if (transactionTBLModel.transactionId.isNotEmpty()) {
            transactionTBLModel
        } else {
            transactionRepo.getLatestTransaction(resultTBLModel.resultId) ?: transactionTBLModel
        }
        // Cleanup old ledger entries if needed: remotely when synced, locally otherwise
        if (transactionTBLModel.transactionId.isNotEmpty()) {
            // When synced, remote ledger rows for this transaction are deleted only for CRUD
            // users. Otherwise nothing is removed here, and the new rows are added beside the old
            // ones.
            if (userInfo?.isBackupRestore == true &&
                preferences.getBoolean("IsUserLogin", false) && isPlatformReady()
            ) {
                if (userInfo.isCrud == true) {
                    deleteLedgerTableModelWithTransactionId(
                        clientId = clientId,
                        branchId = branchId,
                        collectionName = "LedgerTBL",
                        transactionColumnName = "TransactionID",
                        transactionId = transactionTBLModel.transactionId,
                    )
                }
            } else {
                // If the synced checks fail, old entries are removed locally instead. This runs
                // before the commission check, so it happens even when no commission applies.
                ledgerRepo.deleteLedgerEntry(transactionTBLModel.transactionId)
            }
        }

        // Get party game
        val partyWithGame = partyRepo.getPartyWithGame(transaction.partyId) ?: PartyWithGame()
        // When no commission applies, the method returns 1L rather than insertedId, after any
        // cleanup above has already run.
        val ledgerEntries = mutableListOf<LedgerTableModel>()
        // Only proceed if commission applies
        if (resultTBLModel.isCommission != 1) return@withContext 1L

        // Determine ID order based on TakeCommission flag
        var firstId = ""
        var secondId = ""
        // A null or 0 isTakeCommission puts "1" first and the party second. Any other value
        // reverses the order.
        if ((partyWithGame.partyGame?.isTakeCommission ?: 0) == 0) {
            firstId = "1"
            secondId = partyWithGame.party?.partyID ?: ""
        } else {
            firstId = partyWithGame.party?.partyID ?: ""
            secondId = "1"
        }

        if (resultTBLModel.gameId == 3 && (partyWithGame.partyGame?.sessionCommission ?: 0.0) > 0.0) {
            // For example, an amount of 10000 with sessionCommission 2 gives 200.
            var amount = (transaction.amount * ((partyWithGame.partyGame?.sessionCommission ?: 0.0) / 100.0))
            if (partyWithGame.partyGame?.tpID?.isNotEmpty() == true) {
                if ((partyWithGame.partyGame?.isCommiWithPatti ?: 1) == 1) {
                    // The third party's tpBhag percent comes out of the commission. With tpBhag
                    // 25, 50 goes to the patti entry and the session entry keeps 150.
                    val botAmount = (amount * (partyWithGame.partyGame?.tpBhag ?: 0.0) / 100)
                    amount -= botAmount // bot ka hissa nikal diya
                        val pattiFirstId = if (partyWithGame.partyGame?.isTakeCommission == 0)
                            partyWithGame.partyGame?.tpID ?: ""
                        else partyWithGame.party?.partyID ?: ""

                        val pattiSecondId = if (partyWithGame.partyGame?.isTakeCommission == 0)
                            secondId
                        else partyWithGame.partyGame?.tpID ?: ""

                        val pattiEntry = buildLedgerEntry(
                            firstId = pattiFirstId,
                            secondId = pattiSecondId,
                            amount = botAmount,
                            transactionId = transaction.transactionId,
                            transactionTime = transactionTBLModel.transactionTime,
                            isDebitRelatedToSecondId = 1,
                            isCreditRelatedToSecondId = 0,
                            deletedEntry = 0,
                            deviceId = deviceId
                        )
                        ledgerEntries.add(pattiEntry)
                        // This insert's ID is never returned; insertedId only tracks the later
                        // entries.
                        ledgerRepo.insertLedgerEntry(pattiEntry)
                }
            }
            //സെഷൻ കമ്മീഷൻ
            val entry = buildLedgerEntry(
                firstId = firstId,
                secondId = secondId,
                amount = amount,
                transactionId = transaction.transactionId,
                transactionTime = transactionTBLModel.transactionTime,
                isDebitRelatedToSecondId = 1,
                isCreditRelatedToSecondId = 0,
                deletedEntry = 0,
                deviceId = deviceId
            )
            ledgerEntries.add(entry)
            insertedId = ledgerRepo.insertLedgerEntry(entry)

        }
        // Third-party session commission
        if (partyWithGame.partyGame != null && (partyWithGame.partyGame?.tpSessionCommi ?: 0.0) > 0.0) {
            // This overwrites firstId and secondId whether or not the session block ran. The third
            // party is always second.
            if (partyWithGame.partyGame?.isTakeCommission == 1) {
                firstId = partyWithGame.party?.partyID ?: ""
                secondId = partyWithGame.partyGame?.tpID ?: ""
            }
            else{
                firstId = "1"
                secondId = partyWithGame.partyGame?.tpID ?: ""
            }
            if (resultTBLModel.gameId == 3 && (partyWithGame.partyGame?.tpSessionCommi ?: 0.0) > 0.0) {
                // For example, 10000 at tpSessionCommi 1 gives 100. The debit and credit flags are
                // reversed from the session entry, and pattiWith records the party.
                val amount = (transaction.amount * (partyWithGame.partyGame?.tpSessionCommi ?: 0.0) / 100.0)

                val entry = buildLedgerEntry(
                    firstId = firstId,
                    secondId = secondId,
                    amount = amount,
                    transactionId = transaction.transactionId,
                    transactionTime = transactionTBLModel.transactionTime,
                    isDebitRelatedToSecondId = 0,
                    isCreditRelatedToSecondId = 1,
                    deletedEntry = 0,
                    deviceId = deviceId,
                    pattiWith = partyWithGame.party?.partyID ?: ""
                )
                ledgerEntries.add(entry)
                // insertedId ends as the ID of the last inserted entry, or 0 if nothing was
                // inserted.
                insertedId = ledgerRepo.insertLedgerEntry(entry)
            }
        }
        // Entries are only uploaded when backup is on, the user is logged in and the platform is
        // ready. Otherwise they stay local.
        if (userInfo?.isBackupRestore != true ) return@withContext insertedId
        if (!preferences.getBoolean("IsUserLogin", false)) return@withContext insertedId
        if (!isPlatformReady()) return@withContext insertedId
        if (userInfo.isCrud != true) {
            // effects is a default Channel, so send suspends until a receiver takes the effect.
            effects.send(Effect.ReadOnly)
            return@withContext insertedId
        }

        FireStoreManager.upsertBatchIntoCollection(
            clientId,
            branchId,
            "LedgerTBL",
            "LedgerID",
            ledgerEntries.map{ FireStoreManager.ledgerToMap(it) }
        )
        // Uploaded entries are cleared locally by ledgerID after the remote upsert succeeds.
        ledgerRepo.clearLedgerEntries(ledgerEntries.map { it.ledgerID })
        return@withContext insertedId
    }
}
