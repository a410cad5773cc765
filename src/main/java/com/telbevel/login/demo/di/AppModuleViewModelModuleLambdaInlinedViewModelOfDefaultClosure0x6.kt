/*
 * Builds a ProfileViewModel for Koin, combining AuthApi, Preferences and UserRepository resolved
 * by type from the scope handed to invoke.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.UserRepository
import com.telbevel.login.demo.domain.auth.AuthApi
import com.telbevel.login.demo.screens.home.more.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// Lookups run from top to bottom, and any type without a definition makes get throw so
		// that nothing is created.
		return ProfileViewModel(
			authApi = scope.get<AuthApi>(),
			preferences = scope.get<Preferences>(),
			userRepository = scope.get<UserRepository>()

		)
	}
}
