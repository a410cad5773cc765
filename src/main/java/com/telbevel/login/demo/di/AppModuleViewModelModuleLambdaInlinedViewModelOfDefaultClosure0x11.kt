/*
 * Builds a MatchSodaViewModel for Koin. invoke resolves six dependencies from the scope by type
 * and hands them to the constructor, starting with TransactionRepo.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that builds MatchSodaViewModel from the scope's dependencies.
class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): ViewModel {
        // These six lookups mirror the constructor parameters. A new parameter on
        // MatchSodaViewModel needs a matching get() here and a Koin definition for its type.
        val transaction: TransactionRepo = scope.get()
        val resultRepo: ResultRepo = scope.get()
        val partyRepo: PartyRepo = scope.get()
        val ledgerRepo: LedgerRepo = scope.get()
        val hawalaRepo: HawalaRepo = scope.get()
        val preferences: Preferences = scope.get()

        // Arguments are passed by position, so their order must follow the constructor's parameter
        // order.
        return MatchSodaViewModel(
            transaction,
            resultRepo,
            partyRepo,
            ledgerRepo,
            hawalaRepo,
            preferences,
        )
    }
}
