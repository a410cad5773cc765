/*
 * Handles three settings actions that clear stored records, each run on viewModelScope with
 * Dispatchers.Default. Every action first checks the login flag and saved login response, and a
 * logged-in backup-restore account only gets DeletedOnly or ReadOnly back. Otherwise the action
 * sets the deleting flag, works through remote collections, reads a count from the repo, emits a
 * result effect and clears the flag. One-shot outcomes travel through the effect channel, and
 * progress is exposed as a state flow.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.DeleteRecordsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteRecordsViewModel(
    private val repo: DeleteRecordsRepo,
    private val preferences: Preferences
) : ViewModel() {


    /**
     * With no capacity given this is a rendezvous channel: send suspends until a collector of
     * effects takes the value, and receiveAsFlow hands each effect to one collector only.
     */
    private val effectChannel = Channel<Effect>()
    val effects = effectChannel.receiveAsFlow()


    private val deleting = MutableStateFlow(false)
    val deletingState: StateFlow<Boolean> = deleting.asStateFlow()


    /**
     * The three data classes carry the count the repo returned, which may be null.
     */
    sealed class Effect {
        data class DeleteAllRecords(val result: Int?) : Effect()
        data class DeleteGameHistoryRecords(val result: Int?) : Effect()
        data class DeleteGameHistoryRecordsWithoutParty(val result: Int?) : Effect()
        data object NotFound : Effect()
        data object ReadOnly : Effect()
        data object DeletedOnly : Effect()
    }

    /**
     * Clears six remote collections, then reports the repo's transaction record count.
     */
    fun deleteAllRecords() {
        viewModelScope.launch(Dispatchers.Default) {
            val isUserLogin = preferences.getBoolean("IsUserLogin", false)
            val response = preferences.getLoginResponse()
            val isBackupRestore = response?.isBackupRestore ?: false
            // Example: logged in with isBackupRestore true and isCrud true gives DeletedOnly,
            // while isCrud false or null gives ReadOnly. If not logged in, or the response is
            // null, the guard is skipped.
            if(isBackupRestore && isUserLogin){
                if(response?.isCrud ?: false)
                    effectChannel.send(Effect.DeletedOnly)
                else
                    effectChannel.send(Effect.ReadOnly)
                return@launch
            }
            // Remote deletion runs only when isNetworkAvailable() passes. Otherwise the UI gets
            // NotFound and the flag stays false.
            if (isNetworkAvailable()) {
                deleting.value = true
                val uuid = response?.uuid ?: ""
                // Each call suspends until it returns, so the collections are handled one after
                // another in this order before counting.
                deleteFromWithBatch(uuid, "HawalaTBL")
                deleteFromWithBatch(uuid, "LedgerTBL")
                deleteFromWithBatch(uuid, "TransactionTBL")
                deleteFromWithBatch(uuid, "ResultTBL")
                deleteFromWithBatch(uuid, "PartyGameTBL")
                deleteFromWithBatch(uuid, "PartyTBL")
                val totalRecords = repo.countTransactionRecords()
                // The flag clears only after send returns, which on the rendezvous channel means
                // after the UI has taken the effect.
                effectChannel.send(Effect.DeleteAllRecords(totalRecords))
                deleting.value = false
            } else {
                effectChannel.send(Effect.NotFound)
            }
        }
    }


    /**
     * Runs on Dispatchers.Default with an extra context element built from the database name, uuid
     * and collection name. Callers here pass two arguments, so databaseName is always the default.
     */
    suspend fun deleteFromWithBatch(
        uuid: String,
        collectionName: String,
        databaseName: String = "ElbeZa_DeviceList"
    ) {
        withContext(
            Dispatchers.Default,
            DeleteRecordsViewModelDeleteFromWithBatchClosure2(databaseName, uuid, collectionName)
        )
    }

    /**
     * Same login guard as deleteAllRecords, but there is no network check, and the result rows and
     * count come from one repo call.
     */
    fun deleteGameHistoryRecords() {
        viewModelScope.launch(Dispatchers.Default) {
            val isUserLogin = preferences.getBoolean("IsUserLogin", false)
            val response = preferences.getLoginResponse()
            val isBackupRestore = response?.isBackupRestore ?: false
            if(isBackupRestore && isUserLogin){
                if(response?.isCrud ?: false)
                    effectChannel.send(Effect.DeletedOnly)
                else
                    effectChannel.send(Effect.ReadOnly)
                return@launch
            }
            deleting.value = true
            val (listResult, totalRecords) = repo.getResultsAndCount()
            // With an empty list the upload is skipped, yet the count effect is still sent.
            if (listResult.isNotEmpty()) {
                // Push the affected result rows to the remote ResultTBL collection
                val firestoreList = listResult.map { it.toObject() }
                val userId = preferences.getString("UserID", "")
                FireStoreManager.upsertBatchIntoCollection(
                    "UserID",
                    userId,
                    "ResultTBL",
                    "ResultID",
                    firestoreList
                )
            }
            effectChannel.send(Effect.DeleteGameHistoryRecords(totalRecords))
            deleting.value = false
        }
    }

    /**
     * Nullable text fields fall back to "", and numbers fall back to 0, except IsVisible, which
     * falls back to 1. For example, a row with null team1 and isVisible maps to "Team1" "" and
     * "IsVisible" 1. UpdateTime becomes epoch milliseconds.
     */
    private fun ResultTblModel.toObject(): Map<String, Any?> {
        return mapOf(
            "ResultID" to resultId,
            "Team1" to (team1 ?: ""),
            "Team2" to (team2 ?: ""),
            "Team3" to (team3 ?: ""),
            "GameID" to gameId,
            "IsCommission" to (isCommission ?: 0),
            "IsActive" to (isActive ?: 0),
            "Winner" to (winnerTeam ?: ""),
            "Amount" to (amount ?: 0),
            "ResultDate" to (resultDate ?: ""),
            "IsVisible" to (isVisible ?: 1),
            "DeviceID" to deviceId,
            "UpdateTime" to updateTime.toEpochMilliseconds()
        )
    }

    /**
     * Like deleteAllRecords but handles only the first four collections, leaving PartyGameTBL and
     * PartyTBL, and reports the repo's match count.
     */
    fun deleteGameHistoryRecordsWithoutParty() {
        viewModelScope.launch(Dispatchers.Default) {
            val isUserLogin = preferences.getBoolean("IsUserLogin", false)
            val response = preferences.getLoginResponse()
            val isBackupRestore = response?.isBackupRestore ?: false
            if(isBackupRestore && isUserLogin){
                if(response?.isCrud ?: false)
                    effectChannel.send(Effect.DeletedOnly)
                else
                    effectChannel.send(Effect.ReadOnly)
                return@launch
            }
            if (isNetworkAvailable()) {
                deleting.value = true
                val uuid = response?.uuid ?: ""
                deleteFromWithBatch(uuid, "HawalaTBL")
                deleteFromWithBatch(uuid, "LedgerTBL")
                deleteFromWithBatch(uuid, "TransactionTBL")
                deleteFromWithBatch(uuid, "ResultTBL")
                val totalMatchRecords = repo.countMatchRecords()
                effectChannel.send(Effect.DeleteGameHistoryRecordsWithoutParty(totalMatchRecords))
                deleting.value = false
            } else {
                effectChannel.send(Effect.NotFound)
            }
        }
    }
}
