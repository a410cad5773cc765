/*
 * Koin factory that builds an AuthApiImpl from the HttpClient and Preferences resolved in the
 * calling scope.
 */
package com.telbevel.login.demo.di

import com.telbevel.login.demo.data.auth.repo.AuthApiImpl
import com.telbevel.login.demo.datastore.Preferences
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleRemoteModuleLambdaInlinedSingleOfClosure0x1 : Function2<Scope, ParametersHolder, AuthApiImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthApiImpl {
        // Koin throws here if either dependency lacks a definition, so nothing is built.
        return AuthApiImpl(
            scope.get<HttpClient>(),
            scope.get<Preferences>()
        )
    }
}
