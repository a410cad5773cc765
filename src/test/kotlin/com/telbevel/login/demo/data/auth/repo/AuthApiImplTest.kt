package com.telbevel.login.demo.data.auth.repo

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.auth.SignInFixture
import com.telbevel.login.demo.data.auth.createClient
import io.ktor.client.engine.cio.CIO
import java.net.ServerSocket
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking

class AuthApiImplTest {
    private val client = createClient(CIO.create())

    private fun loginError(apiHost: String, user: String, password: String): String = runBlocking {
        val result = AuthApiImpl(client, SignInFixture.preferences(apiHost)).fetchUserInfo(user, password)
        (result as RequestState.Error).message
    }

    @Test
    fun wrongPasswordAnswers401AsInvalidCredentials() {
        val user = SignInFixture.newAccount(password = "right")
        assertEquals("Invalid username or password", loginError(SignInFixture.baseUrl, user, "wrong"))
    }

    @Test
    fun missingEndpointAnswers404() {
        val user = SignInFixture.newAccount()
        assertEquals("Login endpoint not found", loginError(SignInFixture.baseUrl + "/gone", user, "secret"))
    }

    @Test
    fun serverDownGivesConnectMessage() {
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals("Could not connect to the server.", loginError("http://127.0.0.1:$closedPort", "anyone", "secret"))
    }
}
