package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.domain.TransactionRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MatchSodaViewModel: ViewModel() {

    /**
     * Must be assigned before first use; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var transactionRepo: TransactionRepo

    /**
     * Sealed, so a when over effects can cover every case without an else branch.
     */
    sealed class Effect {

        data class AddResult(val result: Long?) : Effect()
        data class UpdateResult(val result: Int?) : Effect()
        data class DeleteResult(val result: Int?) : Effect()
        data class DeleteMainResult(val result: Int?) : Effect()
        data object EditDeletedByMasterOnly : Effect()
        data object ReadOnly : Effect()
    }

    private lateinit var partiesState2: StateFlow<RequestState<List<PartyWithGame>>>


    /**
     * Same rule: assign before reading.
     */
    internal lateinit var dialogVisibleState : MutableStateFlow<Boolean>
}
