package com.telbevel.login.demo.di

import androidx.datastore.core.DataStore
import com.telbevel.login.demo.datastore.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds the Preferences wrapper from the DataStore of preferences that the scope
 * resolves.
 */
class AppModuleDataStoreClassModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Preferences> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Preferences {
        return Preferences(
            scope.get<DataStore<androidx.datastore.preferences.core.Preferences>>()
        )
    }
}
