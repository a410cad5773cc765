/*
 * Builds a SettingViewModel for Koin from Preferences and UserRepository, each resolved by type
 * from the scope given to invoke.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.UserRepository
import com.telbevel.login.demo.screens.home.more.setting.viewmodel.SettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// Each call returns a new instance, and a missing definition makes get throw before
		// construction.
		return SettingViewModel(
			preferences = scope.get<Preferences>(),
			userRepository = scope.get<UserRepository>()
		)
	}
}
