/*
 * Builds a ProfitLossViewModel for Koin from a LedgerRepo and a PartyRepo, both resolved from the
 * scope by type on every invoke.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.screens.home.report.screens.profitlossreport.viewmodel.ProfitLossViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that builds ProfitLossViewModel from the scope's dependencies.
class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): ViewModel {
        // The declared types select the definitions; a failed lookup throws before the ViewModel
        // is constructed.
        val ledgerRepo: LedgerRepo = scope.get()
        val partyRepo: PartyRepo = scope.get()
        return ProfitLossViewModel(
            ledgerRepo,
            partyRepo,
        )
    }
}
