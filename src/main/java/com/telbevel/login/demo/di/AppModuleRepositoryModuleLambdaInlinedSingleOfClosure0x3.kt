/*
 * Koin factory that builds PartyGameRepoImpl around the PartyGameDao resolved in the calling
 * scope.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.data.dao.PartyGameDao
import com.telbevel.login.demo.data.repository.PartyGameRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleRepositoryModuleLambdaInlinedSingleOfClosure0x3 : Function2<Scope, ParametersHolder, PartyGameRepoImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PartyGameRepoImpl {
        // Koin throws here if no PartyGameDao definition is found, so no repository is built.
        return PartyGameRepoImpl(
            scope.get<PartyGameDao>()
        )
    }
}
