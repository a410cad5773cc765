/*
 * Koin factory that builds HawalaRepoImpl around the HawalaDao resolved in the calling scope.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.data.dao.HawalaDao
import com.telbevel.login.demo.data.repository.HawalaRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleRepositoryModuleLambdaInlinedSingleOfClosure0x7 : Function2<Scope, ParametersHolder, HawalaRepoImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HawalaRepoImpl {
        // Koin throws here if no HawalaDao definition is found, so no repository is built.
        return HawalaRepoImpl(
            scope.get<HawalaDao>()
        )
    }
}
