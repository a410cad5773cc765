/*
 * Koin factory that builds PartyRepoImpl around the PartyDao resolved in the calling scope.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.data.dao.PartyDao
import com.telbevel.login.demo.data.repository.PartyRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleRepositoryModuleLambdaInlinedSingleOfClosure0x2 : Function2<Scope, ParametersHolder, PartyRepoImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PartyRepoImpl {
        // Koin throws here if no PartyDao definition is found, so no repository is built.
        return PartyRepoImpl(
            scope.get<PartyDao>()
        )
    }
}
