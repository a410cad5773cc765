/*
 * A view model for hidden match results (IsVisible = 0). It offers them as two state flows: active
 * ones and inactive "history" ones. It can also break a result down into party and session entries
 * from its transactions, and make a result visible again. Each fetch hands every emission to a
 * closure object that receives this view model. The restore outcome is sent once through an effect
 * channel. getResultByResultId reports through callbacks rather than state.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.isNetworkAvailable
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeletedRecordViewmodel(
    private val resultRepo: ResultRepo,
    internal val partyRepo: PartyRepo,
    private val transactionRepo: TransactionRepo,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Starts as Loading, so the UI shows loading until the first emission of fetchDeletedMatchList
     * is handled.
     */
    internal val mutableActiveResults = MutableStateFlow<RequestState<List<ResultTblModel>>>(RequestState.Loading)
    val activeResults: StateFlow<RequestState<List<ResultTblModel>>> = mutableActiveResults.asStateFlow()

    internal val mutableHistoryResults = MutableStateFlow<RequestState<List<ResultTblModel>>>(RequestState.Loading)
    val historyResults: StateFlow<RequestState<List<ResultTblModel>>> = mutableHistoryResults.asStateFlow()

    /**
     * Puts both lists back to Loading, for example before fetching again, so stale data is not
     * shown while the new query runs.
     */
    fun resetLoadingState() {
        mutableActiveResults.value = RequestState.Loading
        mutableHistoryResults.value = RequestState.Loading
    }

    /**
     * Reads rows with IsActive = 1 and IsVisible = 0, newest ResultID first. collectLatest cancels
     * work on an older emission when a newer one arrives. Each call starts another collector, so
     * repeat calls add collectors.
     */
    fun fetchDeletedMatchList() {
        viewModelScope.launch {
            resultRepo.observeResults("SELECT * FROM ResultTBL WHERE IsActive = 1 AND IsVisible = 0 ORDER BY ResultID DESC")
                .collectLatest(DeletedRecordViewmodelFetchDeletedMatchListClosure1x1(this@DeletedRecordViewmodel))
        }

    }

    /**
     * Both callbacks run on Dispatchers.Default, not the main thread, so callers must switch
     * threads before touching UI.
     */
    fun getResultByResultId(
        result: ResultTblModel,
        onResultFound: (List<MatchEntryListModel>, List<SessionSodaModel>) -> Unit,
        onResultNotFound: () -> Unit
    ) {
        viewModelScope.launch(context = Dispatchers.Default) {
            val transactionList = transactionRepo.getTransactionsByMatch(result.resultId)
            // With no transactions for the result, the party and session lists are never built.
            if (transactionList.isEmpty()) {
                onResultNotFound()
                return@launch
            }
            // The party list is built first and the session list second. Both use the same
            // transaction list.
            val partyList = getPartyWiseMatchEntryList(transactionList, result)
            val sessionList = getPartyWiseSessionEntryList(transactionList)
            onResultFound(partyList, sessionList)
        }
    }

    private suspend fun getPartyWiseSessionEntryList(transactionList: List<TransactionTblModel>): List<SessionSodaModel> {
        return withContext(
            Dispatchers.Default,
            DeletedRecordViewmodelGetPartyWiseSessionEntryListClosure2(transactionList, this)
        )
    }

    suspend fun getPartyWiseMatchEntryList(
        transactionList: List<TransactionTblModel>,
        resultTbl: ResultTblModel,
    ): List<MatchEntryListModel> {
        return withContext(
            Dispatchers.Default,
            DeletedRecordViewmodelGetPartyWiseMatchEntryListClosure2(transactionList, this, resultTbl)
        )
    }

    /**
     * Same flow as fetchDeletedMatchList, but for rows with IsActive = 0.
     */
    fun fetchDeletedMatchListHistory() {
        viewModelScope.launch {
            resultRepo.observeResults("SELECT * FROM ResultTBL WHERE IsActive = 0 AND IsVisible = 0 ORDER BY ResultID DESC")
                .collectLatest(DeletedRecordViewmodelFetchDeletedMatchListHistoryClosure1x1(this@DeletedRecordViewmodel))
        }

    }

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the effect.
     * receiveAsFlow gives each effect to only one collector.
     */
    private val effectChannel = Channel<Effect>()
    val effects = effectChannel.receiveAsFlow()

    fun recallIntoResult(result: ResultTblModel) {
        viewModelScope.launch(context = Dispatchers.Default) {


            val data = preferences.getLoginResponse()

            // Blocks only non-masters when editDeleteByMaster is set. For example, isMaster =
            // false with editDeleteByMaster = true sends EditDeletedByMasterOnly. Null login data
            // makes both checks false, so the restore goes ahead.
            if (!(data?.isMaster ?: false) && (data?.editDeleteByMaster ?: false)) {
                effectChannel.send(Effect.EditDeletedByMasterOnly)
                return@launch
            }

            val deviceId = getPlatformId(preferences)

            // deviceId keeps the device that made the record and appends this device, as
            // "<original>, <current>".
            val updateRecord = result.copy(
                isVisible = 1,
                deviceId = "${result.deviceId}, $deviceId",
                updateTime = Clock.System.now()
            )
            // The user ID and the login flag are read only to choose the update path and to key
            // the follow-up update.
            val userId = preferences.getString("UserID", "")
            val isUserLogin =
                preferences.getBoolean("IsUserLogin", false)
            // The synced path needs backup/restore enabled, a logged-in user and a network.
            // Otherwise the result is only updated locally.
            if ((data?.isBackupRestore ?: false) && isUserLogin && isNetworkAvailable()) {

                // Without CRUD rights on the synced path, nothing is updated and ReadOnly is sent.
                if (data?.isCrud ?: false) {
                    val response = updateIntoResultCollection(
                        "UserID", userId, "ResultTBL", "ResultID", updateRecord
                    )
                    effectChannel.send(Effect.RecallResultTbl(response))
                } else {
                    effectChannel.send(Effect.ReadOnly)
                }
            } else {
                val response = resultRepo.updateResult(
                    updateRecord
                )
                effectChannel.send(Effect.RecallResultTbl(response))
            }
        }

    }

    /**
     * Updates the local row first. The returned count does not wait for the launched follow-up
     * job, so a later failure there does not change it.
     */
    private suspend fun updateIntoResultCollection(
        key: String,
        value: String,
        tableName: String,
        idColumn: String,
        resultTbl: ResultTblModel
    ): Int {
        return withContext(Dispatchers.Default) {
            val response = resultRepo.updateResult(resultTbl)
            if (response > 0) {
                // follow-up work for the updated record runs separately in the view model scope
                viewModelScope.launch(
                    block = DeletedRecordViewmodelUpdateIntoResultCollectionClosure2x1(
                        resultTbl, key, value, tableName, idColumn
                    )
                )
            }

            response

        }
    }

    /**
     * One-shot outcomes of recallIntoResult. RecallResultTbl carries the updated row count from
     * the repository.
     */
    sealed class Effect {
        data class RecallResultTbl(val result: Int?) : Effect()
        data object EditDeletedByMasterOnly : Effect()
        data object ReadOnly : Effect()
    }
}
