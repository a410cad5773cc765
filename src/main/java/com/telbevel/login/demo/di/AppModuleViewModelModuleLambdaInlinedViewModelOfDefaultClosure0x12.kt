/*
 * Builds a SessionSodaViewModel for Koin. invoke resolves the same six dependency types as the
 * match soda definition and passes them in the same order.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that builds SessionSodaViewModel from the scope's dependencies.
class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x12 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): ViewModel {
        // Each lookup throws if its type has no definition in the scope, so the ViewModel is only
        // built once all six resolve.
        val transaction: TransactionRepo = scope.get()
        val resultRepo: ResultRepo = scope.get()
        val partyRepo: PartyRepo = scope.get()
        val ledgerRepo: LedgerRepo = scope.get()
        val hawalaRepo: HawalaRepo = scope.get()
        val preferences: Preferences = scope.get()

        // Arguments are passed by position, with TransactionRepo first, so any reordering of the
        // constructor must be matched here.
        return SessionSodaViewModel(
            transaction,
            resultRepo,
            partyRepo,
            ledgerRepo,
            hawalaRepo,
            preferences,
        )
    }
}
