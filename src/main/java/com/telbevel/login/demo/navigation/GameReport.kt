/*
 * A serializable singleton with no properties, so every reference is the same instance.
 */
package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

@Serializable
data object GameReport
