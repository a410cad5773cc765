/*
 * Builds a PartyLedgerViewmodel for Koin from three repositories resolved out of the scope by
 * type, and creates a new instance on every invoke.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.screens.home.more.partyledger.viewmodel.PartyLedgerViewmodel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that builds PartyLedgerViewmodel from the scope's dependencies.
class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): ViewModel {
        // get() is called without a qualifier, so it matches the unqualified definition registered
        // for each repository type.
        val partyRepo: PartyRepo = scope.get()
        val hawalaRepo: HawalaRepo = scope.get()
        val resultRepo: ResultRepo = scope.get()
        return PartyLedgerViewmodel(
            partyRepo,
            hawalaRepo,
            resultRepo,
        )
    }
}
