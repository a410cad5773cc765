/*
 * A serializable singleton, distinct from the nested BottomScreens.Hawala despite the shared name.
 */
package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

@Serializable
data object Hawala
