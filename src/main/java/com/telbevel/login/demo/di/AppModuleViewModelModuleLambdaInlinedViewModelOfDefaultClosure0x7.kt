/*
 * Builds a DeviceDetailViewModel for Koin from the UserRepository found in the scope passed to
 * invoke.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.domain.UserRepository
import com.telbevel.login.demo.screens.home.more.profile.DeviceDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// UserRepository is the only dependency, bound by name to the repository parameter.
		return DeviceDetailViewModel(
			repository = scope.get<UserRepository>()
		)
	}
}
