/*
 * STAND-IN for the platform initializer of the host module, which is not in this tree. On this
 * machine the platform is the local stand-ins: it starts the sign-in stand-in (stubs/signin) on
 * the port that the app-config document of the Firestore stand-in points the REST API at.
 */
package com.telbevel.login.demo

import signin.SignInServer

object AppInitializer {
    fun initializePlatform() {
        SignInServer.ensureStarted()
    }
}
