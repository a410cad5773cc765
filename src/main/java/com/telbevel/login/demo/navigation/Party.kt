/*
 * Serializable object with no arguments, usable as a type-safe navigation route.
 */
package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

@Serializable
data object Party
