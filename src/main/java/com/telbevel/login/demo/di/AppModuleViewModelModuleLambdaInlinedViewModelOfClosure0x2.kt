/*
 * Builds a MatchListViewModel for Koin. invoke resolves six dependencies from the given scope by
 * their declared types and passes them to a new MatchListViewModel in its constructor order.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that builds MatchListViewModel from the scope's dependencies.
class AppModuleViewModelModuleLambdaInlinedViewModelOfClosure0x2 : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each call looks up all inputs again and constructs a new ViewModel instance.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): ViewModel {
        // The type on each val decides what get() looks up. If the scope has no definition for
        // that type, Koin throws instead of returning null.
        val resultRepo: ResultRepo = scope.get()
        val partyRepo: PartyRepo = scope.get()
        val transactionRepo: TransactionRepo = scope.get()
        val ledgerRepo: LedgerRepo = scope.get()
        val hawalaRepo: HawalaRepo = scope.get()
        val preferences: Preferences = scope.get()
        return MatchListViewModel(
            resultRepo,
            partyRepo,
            transactionRepo,
            ledgerRepo,
            hawalaRepo,
            preferences,
        )
    }
}
