package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {

    // ============================================================================
    // STATE MANAGEMENT
    // ============================================================================
    
    // Parties state
    private val _partiesState = MutableStateFlow<RequestState<List<PartyWithGame>>>(RequestState.Idle)

    /**
     * One lock per view model instance, so it serializes uploads only within this instance.
     */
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
        // Fetch, upload and delete run as one unit, so two uploads cannot send the same rows twice
        // or delete rows the other is still sending. Mutex is not reentrant, so calling this again
        // inside the lock would suspend forever.
        sessionMutex.withLock {
            // 1. Database se raw data fetch karein
            val transactions = transactionRepo.getTransactionsByMatch(resultModel.resultId)

            // 2. Deleted transactions hata ke har transactionId ek hi baar rakhein
            val activeTransactions = transactions.filter { tx ->
                tx.isDelete == 0
            }.distinctBy { tx ->
                tx.transactionId
            }

            val transactionIds = activeTransactions.map { it.transactionId }

            val ledgerModels = ledgerRepo.getLedgerEntriesByIds(transactionIds)

            // Hawalas are looked up by resultId alone, so the isDelete filter above does not limit
            // them.
            val hawalaModels = hawalaRepo.getHawalasForParty(resultModel.resultId)

            val ledgerMaps = ledgerModels.map { FireStoreManager.ledgerToMap(it) }
            val hawalaMaps = hawalaModels.map { FireStoreManager.hawalaToMap(it) }

            // coroutineScope returns only after any child coroutines started inside have finished,
            // so cleanup never begins while an upload is still running.
            coroutineScope {
                // Uploading
                uploadLedgerAndHawala(firstString, secondString, ledgerMaps, hawalaMaps)
            }

            // Local cleanup
            val ledgerIds = ledgerModels.map { it.ledgerID }
            // This is reached only if the upload did not throw. On failure the local rows stay for
            // a later attempt. Only ids fetched before the upload are removed, so rows added
            // meanwhile survive.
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



}
