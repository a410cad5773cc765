/*
 * Builds a LoginViewModel for Koin by resolving Preferences, a DeleteRecordsRepo and an AuthApi
 * from the scope and passing them to its constructor in that order.
 */
package com.telbevel.login.demo.di

import androidx.lifecycle.ViewModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.domain.DeleteRecordsRepo
import com.telbevel.login.demo.domain.auth.AuthApi
import com.telbevel.login.demo.screens.login.viewmodel.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that builds LoginViewModel from the scope's dependencies.
class AppModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): ViewModel {
        // Lookups run top to bottom, so a missing Preferences definition fails before the other
        // two are resolved.
        val preferences: Preferences = scope.get()
        val repo: DeleteRecordsRepo = scope.get()
        val api: AuthApi = scope.get()
        return LoginViewModel(preferences, repo, api)
    }
}
