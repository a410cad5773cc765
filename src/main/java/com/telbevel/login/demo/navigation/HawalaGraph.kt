/*
 * A serializable singleton with no fields, used as the route of BottomScreens.Hawala.
 */
package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

@Serializable
data object HawalaGraph
