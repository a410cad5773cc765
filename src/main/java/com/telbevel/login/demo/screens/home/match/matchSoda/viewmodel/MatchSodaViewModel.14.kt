package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MatchSodaViewModel : ViewModel() {

    internal lateinit var transactionRepo: TransactionRepo
    internal lateinit var resultRepo: ResultRepo
    internal lateinit var partyRepo: PartyRepo
    internal lateinit var ledgerRepo: LedgerRepo
    private lateinit var hawalaRepo: HawalaRepo
    internal lateinit var preferences: Preferences
    private lateinit var partiesState: MutableStateFlow<RequestState<List<PartyWithGame>>>
    private lateinit var filterOptions: StateFlow<ImmutableList<String>>
    private lateinit var messageFlow: StateFlow<String?>
    private lateinit var cacheLock: Mutex
    private lateinit var hawalaLock: Mutex


    private suspend fun uploadToRemote(
        resultModel: ResultTblModel, userId: String, userValue: String
    ): Unit = withContext(Dispatchers.Default) {
        // The lock lets only one call read, upload and delete at a time, so two overlapping calls
        // cannot upload the same rows twice.
        hawalaLock.withLock {
            // Retrieve local data
            val transactions = transactionRepo.getTransactionsByMatch(
                resultModel.resultId
            ).filter { it.isDelete == 0 }.distinctBy { it.transactionId }
            // Only rows with isDelete == 0 are kept, and duplicates collapse to the first per
            // transactionId, so each id is looked up once.
            val transactionIds = transactions.map { it.transactionId }
            val ledgerEntries = ledgerRepo.getLedgerEntriesByIds(transactionIds)
            val hawalas = hawalaRepo.getHawalasForParty(resultModel.resultId)

            // Convert local data to maps for Firestore upload
            val ledgerMaps = ledgerEntries.map { FireStoreManager.ledgerToMap(it) }
            val hawalaMaps = hawalas.map { FireStoreManager.hawalaToMap(it) }

            // Launch parallel uploads with structured concurrency
            coroutineScope {
                uploadToRemoteCoroutine(
                    userId = userId,
                    userValue = userValue,
                    ledgerMaps = ledgerMaps,
                    hawalaMaps = hawalaMaps
                )
            }

            // After successful uploads, delete the local records
            ledgerRepo.clearLedgerEntries(ledgerEntries.map { it.ledgerID })
            hawalaRepo.deleteHawalasByIds(hawalas.map { it.hawalaId })
        }
    }

}
