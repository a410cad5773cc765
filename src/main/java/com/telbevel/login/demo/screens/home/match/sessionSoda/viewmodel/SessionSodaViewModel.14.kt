package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.isPlatformSupported
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(ExperimentalUuidApi::class)
class SessionSodaViewModel(
    internal val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    internal val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    internal val preferences: Preferences
) : ViewModel() {

    internal val busyState = MutableStateFlow(false)
    /**
     * Channel() is rendezvous: send suspends until a collector receives, so the declare lock stays
     * held until ReadOnly is taken.
     */
    internal val effects = Channel<Effect>()
    private val declareLock = Mutex()

    // ── Public actions ────────────────────────────────────────────────────────

    fun declareMatch(result: ResultTblModel, onValidation: () -> Unit, onSuccess: () -> Unit) {
        // Runs on Dispatchers.Default, so onValidation and onSuccess are called off the main
        // thread.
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
                // A missing login response counts as no backup.
                val isBackup  = userInfo?.isBackupRestore ?: false

                // The remote collection is used only when backup-restore is on, the user is logged
                // in and the platform is supported; otherwise the result goes to the local repo.
                if (isBackup && preferences.getBoolean("IsUserLogin", false)
                    && isPlatformSupported()
                ) {
                    // Without CRUD rights nothing is written: the user gets ReadOnly and
                    // onValidation.
                    if (userInfo?.isCrud == true) {
                        val data = updateIntoResultCollection(
                            userIdKey,
                            userId,
                            tableName,
                            page,
                            result
                        )
                        // Zero or negative rows updated ends quietly, with no calculation and
                        // neither callback.
                        if (data <= 0) return@withLock
                        doCalc(result, userInfo, userIdKey, userId)
                        onSuccess()
                    } else {
                        effects.send(Effect.ReadOnly)
                        onValidation()
                    }
                } else {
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
        transactionDate: String,
        commission: Int,
        tpCommission: Int,
        tpBhag: Int,
        deviceId: String,
        partyID: String = ""
    ): LedgerTableModel = LedgerTableModel().apply {
        // Each entry gets a fresh random ID, so building the same entry twice gives two distinct
        // rows.
        this.ledgerID = Uuid.random().toString()
        this.fromPartyID = fromPartyID
        this.toPartyID = toPartyID
        this.amount = amount
        this.transactionID = transactionID
        this.transactionDate = transactionDate
        this.commission = commission
        this.TPCommission = tpCommission
        this.TPBhag = tpBhag
        this.deviceId = deviceId
        this.partyID = partyID
    }


}
