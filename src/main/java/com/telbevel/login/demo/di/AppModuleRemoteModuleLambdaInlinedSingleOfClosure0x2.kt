/*
 * Koin factory that builds a UserRepositoryImpl from the HttpClient and Preferences resolved in
 * the calling scope.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.data.auth.repo.UserRepositoryImpl
import com.telbevel.login.demo.datastore.Preferences
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleRemoteModuleLambdaInlinedSingleOfClosure0x2 : Function2<Scope, ParametersHolder, UserRepositoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserRepositoryImpl {
        // Arguments are resolved left to right and passed positionally, so their order must match
        // the constructor's parameters.
        return UserRepositoryImpl(
            scope.get<HttpClient>(),
            scope.get<Preferences>()
        )
    }
}
