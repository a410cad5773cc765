package com.telbevel.login.demo

import com.telbevel.login.demo.data.auth.ApiException
import com.telbevel.login.demo.data.auth.NetworkException
import com.telbevel.login.demo.data.auth.UnknownException
import java.io.IOException

/** The JVM build runs on no iOS device, so there is no iOS vendor id to give. */
fun getIosDeviceId(): String = ""

/** Version of the desktop app, sent with every log-in. */
fun getDesktopVersion(): String = BuildKonfig.APP_VERSION

/**
 * Maps what the shared mapping leaves over: a refused or broken connection becomes a
 * [NetworkException] whose text the callers look for; anything else an [UnknownException].
 */
fun Throwable.toPlatformException(): Throwable = when (this) {
    is ApiException -> this
    is IOException -> NetworkException("Could not connect to the server.", this)
    else -> UnknownException(message ?: "An unknown error occurred", this)
}

fun platformError(e: Throwable): Throwable = e.toPlatformException()
