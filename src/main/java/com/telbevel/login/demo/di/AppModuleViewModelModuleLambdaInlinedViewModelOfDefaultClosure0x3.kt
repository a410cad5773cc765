/*
 * Supplies Koin with a new ThemeViewModel on each invoke, built from the scope's Preferences.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.theme.ThemeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// If no Preferences definition can be reached, get throws and nothing is created.
		return ThemeViewModel(scope.get<Preferences>())
	}
}
