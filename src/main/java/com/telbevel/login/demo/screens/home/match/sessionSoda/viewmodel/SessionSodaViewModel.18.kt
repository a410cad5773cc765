package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerFromToAmountModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyKeyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.getPlatformId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class SessionSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preference: Preferences,
) : ViewModel() {

    /**
     * The repository flow starts on the first subscriber and stays active while viewModelScope
     * lives. It reports Loading until the first emission.
     */
    private val partyList: StateFlow<RequestState<List<PartyWithGame>>> = partyRepo.partyList.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        RequestState.Loading
    )
    private val classicUi = MutableStateFlow(true)
    private val isClassicUi: StateFlow<Boolean> = classicUi.asStateFlow()

    private val messages: StateFlow<ImmutableList<String>> = MutableStateFlow(persistentListOf())
    private val isLoading: StateFlow<Boolean> = MutableStateFlow(false)

    @OptIn(ExperimentalUuidApi::class)
    private suspend fun setLedgerFromToAmountCal(
        ledgerList: List<LedgerFromToAmountModel>,
        resultModel: ResultTblModel
    ) {

        // The netting and the building of the models both run on the Default dispatcher, off the
        // main thread.
        withContext(Dispatchers.Default) {
            val deviceId = preference.getPlatformId()
            val hawalaList = mutableListOf<HawalaModel>()
            // Keys are ordered pairs, so A→B and B→A are separate keys. Each value holds the net
            // amount in its key's direction.
            val map = java.util.HashMap<PartyKeyModel, Double>()

            // Only entries touching party "1" are netted; opposite directions between the same pair cancel out.
            for (l in ledgerList) {
                if (l.fromPartyID.contentEquals("1") || l.toPartyId.contentEquals("1")) {
                    val mapKeyFrom = PartyKeyModel(
                        fromPartyId = l.fromPartyID,
                        toPartyId = l.toPartyId,
                    )
                    val mapKeyTo = PartyKeyModel(
                        fromPartyId = l.toPartyId,
                        toPartyId = l.fromPartyID,
                    )
                    if (map.keys.contains(mapKeyFrom) || map.keys.contains(mapKeyTo)) {
                        // When the new amount exceeds the stored reverse balance, the pair flips
                        // direction. For example, stored 2→1 = 300 and new 1→2 = 500 give 1→2 =
                        // 200, and the reverse key is dropped. Otherwise the reverse balance
                        // shrinks: 300 − 200 = 100.
                        if (l.totalAmount > map[mapKeyTo]!!) {
                            map[mapKeyFrom] = l.totalAmount - map[mapKeyTo]!!
                            map.remove(mapKeyTo)
                        } else {
                            map[mapKeyTo] = map[mapKeyTo]!! - l.totalAmount
                        }
                    } else {
                        map[mapKeyFrom] = l.totalAmount
                    }
                }
            }
            // One hawala is created for each netted pair that remains, with its direction taken
            // from the key.
            map.entries.forEach { m ->
                val hawala = HawalaModel()
                hawala.hawalaId = Uuid.random().toString()
                hawala.toPartyId = m.key.toPartyId
                hawala.fromPartyId = m.key.fromPartyId
                hawala.amount = m.value
                hawala.manualEntry = 0
                hawala.resultId = resultModel.resultId
                hawala.description = resultModel.team1 + " " + resultModel.team2 + " Declared"
                // The stamp is the current date, a space, then the time with seconds.
                hawala.dateTimeStamp = DateConverters.getCurrentDate1() + " " +
                        DateConverters.formatTimeWithSeconds(DateConverters.currentTime())
                hawala.visible = 1
                hawala.deviceId = deviceId
                hawalaList.add(hawala)
            }
            // Nothing is inserted when no ledger entry touches party "1".
            if (hawalaList.isNotEmpty()) {
                hawalaRepo.insertHawalas(hawalaList)
            }
        }
    }

    fun updateMatchEntryIsVerify(matchEntry: SessionSodaModel, isVerify: Boolean) {
        // Only isVerify changes. The caller's model is copied, so it is left unchanged.
        viewModelScope.launch(Dispatchers.Default) {
            sessionSodaRepo.updateSessionSoda(matchEntry.copy(isVerify = isVerify))
        }

    }

    sealed class Effect {
        data class AddResult(val result: Long?) : Effect()
        data class UpdateResult(val result: Int?) : Effect()
        data class DeleteResult(val result: Int?) : Effect()
        data class DeleteMainResult(val result: Int?) : Effect()
        data object ReadOnly : Effect()
        data object EditDeletedByMasterOnly : Effect()
    }
}
