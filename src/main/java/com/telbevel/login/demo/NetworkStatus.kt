/*
 * Two-state result emitted by the connectivity observer's polling flow.
 */
package com.telbevel.login.demo

enum class NetworkStatus {
    Available, Unavailable
}
