/*
 * Koin factory that builds TransactionRepoImpl around the TransactionDao resolved in the calling
 * scope.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.data.dao.TransactionDao
import com.telbevel.login.demo.data.repository.TransactionRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleRepositoryModuleLambdaInlinedSingleOfClosure0x5 : Function2<Scope, ParametersHolder, TransactionRepoImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TransactionRepoImpl {
        // Koin throws here if no TransactionDao definition is found, so no repository is built.
        return TransactionRepoImpl(
            scope.get<TransactionDao>()
        )
    }
}
