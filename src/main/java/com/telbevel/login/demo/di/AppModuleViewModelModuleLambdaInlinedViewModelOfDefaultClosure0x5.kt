/*
 * Builds a HawalaViewModel for Koin from HawalaRepo, PartyRepo and Preferences, each looked up by
 * type in the scope passed to invoke.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.HawalaRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// The resolved values go in as named arguments, so the order they are listed in does not
		// affect binding.
		return HawalaViewModel(
			repo = scope.get<HawalaRepo>(),
			partyRepo = scope.get<PartyRepo>(),
			preferences = scope.get<Preferences>()
		)
	}
}
