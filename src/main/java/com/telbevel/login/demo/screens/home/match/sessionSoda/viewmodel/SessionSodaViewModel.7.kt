package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

// Firestore write helpers that push transaction and result updates to the remote
// store on a background dispatcher, and the mutex accessor.
class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo
) : ViewModel() {
    private lateinit var messages: StateFlow<ImmutableList<String>>
    private lateinit var isLoading: StateFlow<Boolean>
    private val ledgerMutex = Mutex()
    /**
     * Exposes the shared mutex so callers can serialise ledger work; nothing in this class locks
     * it.
     */
    fun getMutex(): Mutex = ledgerMutex
    /** Update an existing transaction locally AND push updated doc to Firestore. */
    suspend fun updateIntoTransactionCollection(
        manual: String, date: String, companyId: String, companyname: String,
        tran: TransactionTblModel
    ): Int = withContext(Dispatchers.Default) {
        // Firestore is written only when the local update changed at least one row, so a zero
        // result leaves the remote doc untouched.
        val res = transactionRepo.updateTransaction(tran)
        if (res > 0) {
            val tranData = HashMap<String, Any>().apply {
                put("PartyID", tran.partyId)
                put("ResultID", tran.resultId)
                put("Amount", tran.amount)
                put("Rate", tran.rate)
                put("Winner", tran.winnerTeam ?: "")
                // Nullable text fields are sent as empty strings because the map holds only
                // non-null values.
                put("IsLagai", tran.isLagai)
                put("TransactionTime", tran.transactionTime ?: "")
                put("DeviceID", tran.deviceId)
                put("IsUpdate", tran.isUpdate)
                put("IsDelete", tran.isDelete)
                put("UpdateTime", tran.updateTime)
                put("DeleteTime", tran.deleteTime)
            }
            // There is no catch here, so a Firestore failure reaches the caller after the local
            // row is already updated.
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
        val res = transactionRepo.updateTransaction(tran)
        if (res > 0) {
            val tranData = HashMap<String, Any>().apply {
                // Only IsVerified is sent; this call writes no other field of the remote doc.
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
        val res = transactionRepo.insertTransaction(tran)
        // A positive insert result counts as success; anything else skips the Firestore push.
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
                    // New remote docs always start unverified, whatever tran.isVerified holds.
                    put("IsVerified", 0)
                    put("DeviceID", tran.deviceId)
                    put("IsUpdate", tran.isUpdate)
                    put("IsDelete", tran.isDelete)
                    put("UpdateTime", tran.updateTime)
                    put("DeleteTime", tran.deleteTime)
                }
                // Upsert rather than update, so the push also works when no remote doc exists yet.
                FireStoreManager.upsertIntoCollectionBatch(
                    manual, date, companyId, companyname,
                    tran.transactionId, tranData
                )
            } catch (e: Exception) {
                // The exception is swallowed, so the caller still gets the local insert result.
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
        val res = resultRepo.updateResult(result)
        if (res > 0) {
            val resultData = HashMap<String, Any>().apply {
                put("ResultID", result.resultId)
                put("Team1", result.team1 ?: "")
                put("Team2", result.team2 ?: "")
                put("Team3", result.team3 ?: "")
                put("GameID", result.gameId)
                // Null flags default to 1 and a null amount to 0.0, so the remote doc never
                // carries missing values.
                put("IsCommission", result.isCommission ?: 1)
                put("IsActive", result.isActive ?: 1)
                put("Winner", result.winnerTeam ?: "")
                put("Amount", result.amount ?: 0.0)
                put("ResultDate", result.resultDate ?: "")
                put("IsVisible", result.isVisible ?: 1)
                put("DeviceID", result.deviceId)
                // Sent as epoch milliseconds, for example 1.5 seconds after the epoch becomes
                // 1500.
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
}
