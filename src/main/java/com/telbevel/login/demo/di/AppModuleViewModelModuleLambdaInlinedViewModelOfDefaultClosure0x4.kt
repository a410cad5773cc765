/*
 * Builds the MainViewModel for Koin by resolving MainRepo, Preferences and
 * NetworkConnectivityObserver from the scope given to invoke and passing them as named arguments.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.NetworkConnectivityObserver
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.MainRepo
import com.telbevel.login.demo.screens.home.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// A missing definition for any of these types makes get throw before construction.
		return MainViewModel(
			repository = scope.get<MainRepo>(),
			preferences = scope.get<Preferences>(),
			connectivityObserver = scope.get<NetworkConnectivityObserver>()
		)
	}
}
