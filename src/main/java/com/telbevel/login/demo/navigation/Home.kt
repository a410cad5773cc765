/*
 * A plain object, not a data object, so its toString includes a hash code.
 */
package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

@Serializable
object Home
