/*
 * Declares a ViewModel built from five repositories and a preferences store, plus a closed set of
 * Effect outcomes. Four variants carry a message, three of them with one or two identifiers, and
 * two variants carry no data.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo

class MatchSodaViewModel(
    private val transactionRepo: TransactionRepo,
    private val resultRepo: ResultRepo,
    private val partyRepo: PartyRepo,
    private val ledgerRepo: LedgerRepo,
    private val hawalaRepo: HawalaRepo,
    private val preferences: Preferences
) : ViewModel() {
    /**
     * Sealed, so a when expression over Effect can cover every variant without an else branch, and
     * any new variant must then be handled there.
     */
    sealed class Effect {
        data class UpdateResult(
            val message: String,
            val submitId: String,
            val resultId: String
        ) : Effect()
        data class AddResult(
            val message: String
        ) : Effect()
        data class DeleteResult(
            val message: String,
            val submitId: String
        ) : Effect()
        data class DeleteMainResult(
            val message: String,
            val resultId: String
        ) : Effect()
        /**
         * As a data object it has a single instance with no fields, and its toString prints just
         * its name.
         */
        data object ReadOnly : Effect()
        data object EditDeletedByMasterOnly : Effect()
    }
}
