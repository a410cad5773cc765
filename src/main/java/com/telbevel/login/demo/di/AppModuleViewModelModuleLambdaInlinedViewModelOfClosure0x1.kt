/*
 * Koin factory that builds a MatchListViewModel from five domain repository types and the
 * Preferences wrapper, all resolved in the calling scope. It returns the view model typed as the
 * base ViewModel.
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

class AppModuleViewModelModuleLambdaInlinedViewModelOfClosure0x1 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Dependencies are resolved left to right and passed positionally, so the order must match
        // the constructor. A missing definition makes Koin throw before the view model is
        // constructed.
        return MatchListViewModel(
            scope.get<ResultRepo>(),
            scope.get<PartyRepo>(),
            scope.get<TransactionRepo>(),
            scope.get<LedgerRepo>(),
            scope.get<HawalaRepo>(),
            scope.get<Preferences>()
        )
    }
}
