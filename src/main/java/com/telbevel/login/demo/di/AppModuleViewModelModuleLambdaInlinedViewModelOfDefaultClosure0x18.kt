/*
 * Builds a DeletedRecordViewmodel from the Koin scope given to invoke, resolving ResultRepo,
 * PartyRepo, TransactionRepo and Preferences by type, so every call yields a new instance.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.domain.ResultRepo
import com.telbevel.login.demo.domain.TransactionRepo
import com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames.viewmodel.DeletedRecordViewmodel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x18 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// These are the same four types the SelectedPartyDetailViewModel factory uses, listed in
		// another order; the names, not the positions, bind each one to its parameter.
		return DeletedRecordViewmodel(
			resultRepo = scope.get<ResultRepo>(),
			partyRepo = scope.get<PartyRepo>(),
			transactionRepo = scope.get<TransactionRepo>(),
			preferences = scope.get<Preferences>()


		)
	}
}
