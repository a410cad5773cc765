/*
 * Builds a TpDetailViewModel for Koin from a LedgerRepo and a PartyRepo, both resolved from the
 * scope by type.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty.viewmodel.TpDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that builds TpDetailViewModel from the scope's dependencies.
class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x16 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): ViewModel {
        // Each call repeats both lookups and returns a new TpDetailViewModel.
        val ledgerRepo: LedgerRepo = scope.get()
        val partyRepo: PartyRepo = scope.get()
        return TpDetailViewModel(
            ledgerRepo,
            partyRepo,
        )
    }
}
