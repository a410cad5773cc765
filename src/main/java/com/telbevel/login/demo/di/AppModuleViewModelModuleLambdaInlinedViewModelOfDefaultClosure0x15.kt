/*
 * Builds a GameReportViewModel for Koin. invoke resolves four repositories from the scope by type
 * and passes them to the constructor in the order it declares them.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.domain.LedgerRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel.GameReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that builds GameReportViewModel from the scope's dependencies.
class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x15 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): ViewModel {
        // Lookups run top to bottom, so the first type without a definition stops the call with an
        // exception.
        val ledgerRepo: LedgerRepo = scope.get()
        val partyRepo: PartyRepo = scope.get()
        val transactionRepo: TransactionRepo = scope.get()
        val resultRepo: ResultRepo = scope.get()
        // Arguments are positional, with LedgerRepo first, to match the constructor's parameter
        // order.
        return GameReportViewModel(
            ledgerRepo,
            partyRepo,
            transactionRepo,
            resultRepo,
        )
    }
}
