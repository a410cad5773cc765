package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

/** More tab entry — pure destination marker. */
@Serializable data object More
