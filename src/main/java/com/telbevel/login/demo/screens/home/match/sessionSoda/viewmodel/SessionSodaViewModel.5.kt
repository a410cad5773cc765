package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow

class SessionSodaViewModel(
    val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val ledgerRepo: LedgerRepo
) : ViewModel() {

    private lateinit var messages: StateFlow<ImmutableList<String>>
    private lateinit var isLoading: StateFlow<Boolean>

    // Deletes the local ledger entry of the transaction and, if anything was removed,
    // its remote copy as well. Returns the number of deleted local rows.
    suspend fun deleteLedgerTableModelWithTransactionId(
        adminId: String,
        clubId: String,
        collectionName: String,
        subCollectionName: String,
        transactionId: String,
    ) = withContext(Dispatchers.Default) {
        val deletedCount = ledgerRepo.deleteLedgerEntry(transactionId)

        // A zero count skips the remote delete, so repeating the call for the same transaction
        // leaves any remote copy in place.
        if (deletedCount > 0) {
            // The local delete has already finished here, so if this call throws, the local row
            // stays deleted and the exception reaches the caller.
            FireStoreManager.deleteFromCollectionWithBatch(
                adminId,
                clubId,
                collectionName,
                subCollectionName,
                transactionId
            )
        }

        deletedCount
    }
}
