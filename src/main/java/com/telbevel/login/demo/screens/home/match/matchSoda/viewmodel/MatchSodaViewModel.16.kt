package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.util.DateConverters
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.checkPlatformReady
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyKeyModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.getPlatformId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// View model for the match soda screen. It holds the repositories, plus the
// helpers that settle ledger amounts between parties, update commission, and
// mark match entries as verified.
class MatchSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences,
) : ViewModel() {

    /**
     * With a buffered channel, send suspends only once the buffer is full.
     */
    private val _effects = Channel<Effect>(Channel.BUFFERED)

    private suspend fun setLedgerFromToAmountCal(
        ledgers: List<com.telbevel.login.demo.data.ledger.LedgerFromToAmountModel>,
        resultModel: com.telbevel.login.demo.data.match.ResultTblModel
    ) {
        withContext(kotlinx.coroutines.Dispatchers.Default) {
            val ledgerNetMap = HashMap<PartyKeyModel, Double>()

            for (ledger in ledgers) {
                // Only ledgers that have party "1" on either side are netted. All other ledgers
                // are dropped.
                if (ledger.fromPartyID!= "1" && ledger.toPartyId != "1") {
                    continue
                }

                // Generate pair keys for netting opposing party flows.
                val partyPair1 = PartyKeyModel(ledger.fromPartyID,ledger.toPartyId)
                val partyPair2 = PartyKeyModel(ledger.toPartyId,ledger.fromPartyID)

                // Flows are netted per party pair. With A→B 100 then B→A 30, the pair stays (A,B)
                // at 70. With B→A 150 instead, (A,B) is removed and (B,A) holds 50.
                if (!ledgerNetMap.keys.contains(partyPair1) && !ledgerNetMap.keys.contains(partyPair2)) {
                    // Create a new ledger entry if no entry exists for this pair in either direction
                    ledgerNetMap[partyPair1] = ledger.totalAmount
                } else {
                    // Update the amount by subtracting the total amount from the existing entry
                    if (ledger.totalAmount > ledgerNetMap[partyPair2]!!) {
                        // The larger flow sets the direction, so the remainder is stored under the
                        // new key order.
                        ledgerNetMap[partyPair1] = ledger.totalAmount - ledgerNetMap[partyPair2]!!
                        ledgerNetMap.remove(partyPair2)
                    } else {
                        ledgerNetMap[partyPair2] = ledgerNetMap[partyPair2]!! - ledger.totalAmount
                    }
                }
            }
            val hawalaModelList = ArrayList<HawalaModel>()
            // The device id is read once, so every hawala in this batch carries the same id.
            val deviceId = getPlatformId(preferences)
            ledgerNetMap.entries.forEach { entry ->
                val hawalaModel = HawalaModel().apply {
                    // Each netted pair gets its own random id.
                    hawalaId = kotlin.uuid.Uuid.random().toString()
                    fromPartyId = entry.key.fromPartyId
                    toPartyId = entry.key.toPartyId
                    amount = entry.value
                    manualEntry = 0
                    resultId = resultModel.resultId
                    description =  "${resultModel.team1} vs ${resultModel.team2} Declared"
                    dateTimeStamp = DateConverters.currentDate() + " " + DateConverters.formatTime(DateConverters.currentTime())
                    visible = 1
                    this.deviceId = deviceId
                }
                // Track aggregated hawala transfers between party nets.
                hawalaModelList.add(hawalaModel)
            }

            // The insert is skipped when no ledger involved party "1".
            if (hawalaModelList.isNotEmpty()) {
                hawalaRepo.insertHawalas(hawalaModelList)
            }

        }
    }

    fun updateCommission(resultModel: ResultTblModel, isCommission: Boolean) {
        viewModelScope.launch {
            commat.runUpdateCommission(resultModel, isCommission)
        }
    }
    fun updateMatchEntryIsVerify(data: MatchEntryListModel, isAutoPlus: Boolean) {
        viewModelScope.launch {
            // The transaction list is built off the main thread, and the inserts then run in the
            // launch context.
            val models = withContext(Dispatchers.Default) {
                buildTransactionTblModelList(
                    data,
                    isAutoPlus
                )
            }

            // The same key is used to read the stored user id and as the Firestore search field.
            val searchByKey = "UserID"
            val userId = preferences.getString(searchByKey, defaultValue = "")
            val loginInfo = preferences.getLoginResponse()
            // Entries are synced to Firestore only when backup restore is on,
            // the user is logged in and the platform check passes.
            val needsLogin = loginInfo?.isBackupRestore == true && preferences.getBoolean(
                "IsUserLogin",
                defaultValue = false
            ) && checkPlatformReady()

            // Without sync, the entries are written locally only.
            if (!needsLogin) {
                transactionRepo.insertTransactions(models)
                return@launch
            }

            // Read-only users get no local insert and no upload. Only the ReadOnly effect is sent.
            if (loginInfo.isCrud == true) {
                // The local insert happens before the upload, so the local rows stay even if the
                // Firestore call throws.
                transactionRepo.insertTransactions(models)
                val data = models.map {
                    FireStoreManager.transactionToMap(it, )
                }
                FireStoreManager.upsertBatchIntoCollection(
                    searchByKey = searchByKey,
                    searchByValue = userId,
                    collectionName = "TransactionTBL",
                    documentId = "TransactionID",
                    listData = data,
                )

            } else {
                _effects.send(Effect.ReadOnly)
            }
        }
    }
}
