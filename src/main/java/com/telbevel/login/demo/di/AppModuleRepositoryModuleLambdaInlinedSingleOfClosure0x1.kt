/*
 * Koin factory that builds MainRepoImpl from six DAOs resolved in the calling scope. Each of these
 * DAOs is also passed alone to its own repository factory.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.data.dao.HawalaDao
import com.telbevel.login.demo.data.dao.LedgerDao
import com.telbevel.login.demo.data.dao.PartyDao
import com.telbevel.login.demo.data.dao.PartyGameDao
import com.telbevel.login.demo.data.dao.ResultDao
import com.telbevel.login.demo.data.dao.TransactionDao
import com.telbevel.login.demo.data.repository.MainRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleRepositoryModuleLambdaInlinedSingleOfClosure0x1 : Function2<Scope, ParametersHolder, MainRepoImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainRepoImpl {
        // The DAOs are passed positionally as party, party game, result, transaction, ledger and
        // hawala. This order must match the constructor, and a missing definition makes Koin
        // throw.
        return MainRepoImpl(
            scope.get<PartyDao>(),
            scope.get<PartyGameDao>(),
            scope.get<ResultDao>(),
            scope.get<TransactionDao>(),
            scope.get<LedgerDao>(),
            scope.get<HawalaDao>()
        )
    }
}
