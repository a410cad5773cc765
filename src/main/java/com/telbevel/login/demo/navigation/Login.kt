package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

/** Login destination. */
@Serializable object Login
