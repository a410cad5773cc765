/*
 * Builds a Ktor HttpClient by chaining small configuration extensions, one per installed plugin.
 * It also holds a single lazily built Json that is shared by content negotiation and by callers of
 * provideJson, so every body follows the same decoding rules. The Json is created on its first
 * use.
 */
package com.telbevel.login.demo.data.auth

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Creates the shared Ktor [HttpClient] for auth calls.
 *
 * Installs logging (disabled), content negotiation (kotlinx.serialization),
 * timeouts and the default HTTPS protocol.
 *
 * @param engine the platform-specific engine
 */
fun createClient(engine: HttpClientEngine) = HttpClient(engine) { configureClient() }

/** Shared, lazily created [Json] instance. */
private val jsonLazy = lazy { createJson() }

fun provideJson(): Json = jsonLazy.value

private fun HttpClientConfig<*>.configureClient() {
    install(Logging) { configureLogging() }
    install(ContentNegotiation) { configureContentNegotiation() }
    install(HttpTimeout) { configureTimeout() }
    defaultRequest { configureDefaultRequest() }
}

private fun LoggingConfig.configureLogging() {
    level = LogLevel.NONE
}

private fun ContentNegotiationConfig.configureContentNegotiation() {
    json(provideJson())
}

private fun HttpTimeoutConfig.configureTimeout() {
    // A whole call may take 20 s, connecting may take 15 s, and any silence between socket packets
    // may last 20 s.
    requestTimeoutMillis = 20_000
    connectTimeoutMillis = 15_000
    socketTimeoutMillis = 20_000
}

private fun DefaultRequest.DefaultRequestBuilder.configureDefaultRequest() {
    url { configureUrl() }
}

private fun URLBuilder.configureUrl() {
    // Only the scheme gets a default here; no host or path is set.
    protocol = URLProtocol.HTTPS
}

private fun createJson(): Json = Json {
    configureJson()
}

private fun JsonBuilder.configureJson() {
    // Unknown JSON keys are skipped, and a null for a non-nullable property with a default falls
    // back to that default.
    ignoreUnknownKeys = true
    // Null properties, and properties equal to their defaults, are left out of encoded output.
    explicitNulls = false
    coerceInputValues = true
    isLenient = true
    encodeDefaults = false
}
