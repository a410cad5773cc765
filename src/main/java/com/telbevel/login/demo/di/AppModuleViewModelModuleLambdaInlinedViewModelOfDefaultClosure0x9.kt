/*
 * Builds a PartyViewModel for Koin from PartyRepo, PartyGameRepo and Preferences, each resolved by
 * type from the scope passed to invoke.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.PartyGameRepo
import com.telbevel.login.demo.domain.PartyRepo
import com.telbevel.login.demo.screens.home.party.viewmodel.PartyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// Named arguments bind PartyGameRepo to gameRepo and PartyRepo to repo, whatever order
		// they are listed in.
		return PartyViewModel(
			repo = scope.get<PartyRepo>(),
			gameRepo = scope.get<PartyGameRepo>(),
			preferences = scope.get<Preferences>()
		)
	}
}
