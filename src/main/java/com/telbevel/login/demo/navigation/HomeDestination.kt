package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

/** Home destination marker. */
@Serializable
object HomeDestination
