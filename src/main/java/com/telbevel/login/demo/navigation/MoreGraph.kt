/*
 * Stateless serializable singleton whose type alone identifies the More graph.
 */
package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

@Serializable data object MoreGraph
