/*
 * Supplies Koin with a ThemeViewModelMain built from the Preferences instance resolved out of the
 * invoking scope.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.theme.ThemeViewModelMain
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// Preferences is passed by position, so it binds to the first constructor parameter.
		return ThemeViewModelMain(scope.get<Preferences>())
	}
}
