package com.telbevel.login.demo.screens.home.more

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.auth.SignInFixture
import com.telbevel.login.demo.data.auth.createClient
import com.telbevel.login.demo.data.auth.repo.AuthApiImpl
import com.telbevel.login.demo.data.auth.repo.UserRepositoryImpl
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.login.viewmodel.LoginViewModelOnSuccessNew2
import io.ktor.client.engine.cio.CIO

/** A device signed in to [user] on the sign-in stand-in, as LoginViewModel leaves it; online. */
class SignedInDevice(val user: String, password: String = "pw") {
    val client = createClient(CIO.create())
    val preferences: Preferences = SignInFixture.preferences()
    val authApi = AuthApiImpl(client, preferences)
    val userRepository = UserRepositoryImpl(client, preferences)

    init {
        System.setProperty("connectivity.url", SignInFixture.baseUrl + "/generate_204")
        kotlinx.coroutines.runBlocking {
            val info = authApi.fetchUserInfo(user, password)
            val userInfo = (info as RequestState.Success).data
            preferences.login(userInfo)
            preferences.putBoolean("IsUserLogin", true)
            LoginViewModelOnSuccessNew2(userInfo, userInfo.isDemoUser, user, password).invokeTyped(this)
        }
    }

    companion object {
        fun newAccount(password: String = "pw") = SignInFixture.newAccount(secureCode = "2468", password = password)
    }
}
