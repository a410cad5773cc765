/*
 * Builds a SelectedPartyDetailViewModel from the Koin scope passed to invoke, resolving three
 * repositories and Preferences by type, so each call returns a new instance.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.viewmodel.SelectedPartyDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x17 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// Named arguments are resolved in the order written, and if the scope cannot supply one of
		// these types, get throws before the view model is constructed.
		return SelectedPartyDetailViewModel(
			transactionRepo = scope.get<TransactionRepo>(),
			partyRepo = scope.get<PartyRepo>(),
			resultRepo = scope.get<ResultRepo>(),
			preferences = scope.get<Preferences>()
		)
	}
}
