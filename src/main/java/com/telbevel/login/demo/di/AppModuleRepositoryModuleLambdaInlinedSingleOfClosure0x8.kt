/*
 * Koin factory that builds DeleteRecordsRepoImpl from the data.delete package around the
 * CleanupDao resolved in the calling scope.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.data.dao.CleanupDao
import com.telbevel.login.demo.data.delete.DeleteRecordsRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleRepositoryModuleLambdaInlinedSingleOfClosure0x8 : Function2<Scope, ParametersHolder, DeleteRecordsRepoImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeleteRecordsRepoImpl {
        // Koin throws here if no CleanupDao definition is found, so nothing is built.
        return DeleteRecordsRepoImpl(
            scope.get<CleanupDao>()
        )
    }
}
