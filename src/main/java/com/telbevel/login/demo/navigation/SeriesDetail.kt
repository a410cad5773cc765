package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

/**
 * Navigation route for the detail screen of a series or group.
 */
@Serializable
internal data class SeriesDetail(val seriesId: String, val isGroup: Boolean = false)
