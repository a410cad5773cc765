/*
 * Koin factory that builds ResultRepoImpl around the ResultDao resolved in the calling scope.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.data.dao.ResultDao
import com.telbevel.login.demo.data.repository.ResultRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleRepositoryModuleLambdaInlinedSingleOfClosure0x4 : Function2<Scope, ParametersHolder, ResultRepoImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResultRepoImpl {
        // Koin throws here if no ResultDao definition is found, so no repository is built.
        return ResultRepoImpl(
            scope.get<ResultDao>()
        )
    }
}
