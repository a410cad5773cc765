/*
 * Koin factory that builds LedgerRepoImpl around the LedgerDao resolved in the calling scope.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.data.dao.LedgerDao
import com.telbevel.login.demo.data.repository.LedgerRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleRepositoryModuleLambdaInlinedSingleOfClosure0x6 : Function2<Scope, ParametersHolder, LedgerRepoImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LedgerRepoImpl {
        // Koin throws here if no LedgerDao definition is found, so no repository is built.
        return LedgerRepoImpl(
            scope.get<LedgerDao>()
        )
    }
}
