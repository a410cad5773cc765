/*
 * Builds a DeleteRecordsViewModel for Koin, fetching DeleteRecordsRepo and Preferences from the
 * scope handed to invoke.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.DeleteRecordsRepo
import com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords.viewmodel.DeleteRecordsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x19 : Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		// Both are resolved on every call, so whether the instances are shared depends on how
		// those types are declared in the module.
		return DeleteRecordsViewModel(
			repo = scope.get<DeleteRecordsRepo>(),
			preferences = scope.get<Preferences>()
		)
	}
}
