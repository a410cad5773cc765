package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MatchSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {

    val checkedStates: StateFlow<Map<String, Boolean>> = MutableStateFlow(emptyMap())

    suspend fun addIntoTransactionCollection(
        field1: String,
        field2: String,
        field3: String,
        field4: String,
        obj: TransactionTblModel
    ): Long {
        // The local insert always runs first and decides the return value. A Firestore failure
        // below is caught and only logged, so the caller still gets the local row id and cannot
        // tell whether the remote copy was written.
        val result = transactionRepo.insertTransaction(obj)

        // Mirror the transaction to Firestore only when the local insert succeeded
        if (result > 0) {
            try {
                // Null winner and time become empty strings, so these remote fields are never
                // null. IsVerified is always sent as 0, whatever the model holds.
                val dataMap = hashMapOf(
                    "PartyID" to obj.partyId,
                    "ResultID" to obj.resultId,
                    "Amount" to obj.amount,
                    "Rate" to obj.rate,
                    "Winner" to (obj.winnerTeam ?: ""),
                    "IsLagai" to obj.isLagai,
                    "TransactionTime" to (obj.transactionTime ?: ""),
                    "TransactionID" to obj.transactionId,
                    "IsVerified" to 0,
                    "DeviceID" to obj.deviceId,
                    "IsUpdate" to obj.isUpdate,
                    "IsDelete" to obj.isDelete,
                    "UpdateTime" to obj.updateTime,
                    "DeleteTime" to obj.deleteTime
                )

                // The document is keyed by transactionId, so repeating the call for the same
                // transaction targets the same document rather than adding another.
                FireStoreManager.upsertIntoCollectionBatch(
                    field1,
                    field2,
                    field3,
                    field4,
                    obj.transactionId,
                    dataMap
                )
            } catch (e: Exception) {
                e.printStackTrace()
                println("Error while inserting transaction into Firestore: ${e.message}")
            }
        }

        return result
    }

    suspend fun updateIntoResultCollection(
        field1: String,
        field2: String,
        field3: String,
        field4: String,
        resultTblModel: ResultTblModel
    ): Int {
        val result = resultRepo.updateResult(resultTblModel)

        // A count of zero means no local row changed, and Firestore is then left untouched.
        if (result > 0) {

            // Null flags default to 1 and a null amount to 0.0. UpdateTime is sent as epoch
            // milliseconds rather than as the Instant itself.
            val dataMap = hashMapOf(
                "ResultID" to resultTblModel.resultId,
                "Team1" to (resultTblModel.team1 ?: ""),
                "Team2" to (resultTblModel.team2 ?: ""),
                "Team3" to (resultTblModel.team3 ?: ""),
                "GameID" to resultTblModel.gameId,
                "IsCommission" to (resultTblModel.isCommission ?: 1),
                "IsActive" to (resultTblModel.isActive ?: 1),
                "Winner" to (resultTblModel.winnerTeam ?: ""),
                "Amount" to (resultTblModel.amount ?: 0.0),
                "ResultDate" to (resultTblModel.resultDate ?: ""),
                "IsVisible" to (resultTblModel.isVisible ?: 1),
                "DeviceID" to resultTblModel.deviceId,

                "UpdateTime" to resultTblModel.updateTime.toEpochMilliseconds(),
            )

            try {

                FireStoreManager.upsertIntoCollectionBatch(
                    field1,
                    field2,
                    field3,
                    field4,
                    resultTblModel.resultId,
                    dataMap
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return result
    }

    suspend fun updateIntoResultCollectionForCommi(
        field1: String,
        field2: String,
        field3: String,
        field4: String,
        resultTblModel: ResultTblModel
    ): Int {
        // The same isCommission default of 1 is used here and in the remote map, so both sides
        // receive the same value.
        val result = resultRepo.deleteResultsForMatch(
            resultTblModel.resultId, resultTblModel.isCommission ?: 1
        )

        if (result > 0) {

            // Only IsCommission is sent; no other remote field is included in this map.
            val dataMap = hashMapOf<String, Any?>(

                "IsCommission" to (resultTblModel.isCommission ?: 1)

            )

            try {

                FireStoreManager.updateIntoCollectionBatch(
                    field1,
                    field2,
                    field3,
                    field4,
                    resultTblModel.resultId,
                    dataMap
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return result
    }

    fun getPartyWiseMatchEntryList(
        list: List<TransactionTblModel>,
        selectedResultModel: ResultTblModel
    ) {
        viewModelScope.launch(Dispatchers.Default) {
        }
    }

}
