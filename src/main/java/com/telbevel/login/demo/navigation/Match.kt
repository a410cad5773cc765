package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

/** Match entry — pure destination marker. */
@Serializable data object Match
