package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

/** Match nav-graph entry. */
@Serializable data object MatchGraph
