/*
 * Declares a separate serializable singleton with no properties, distinct in type from Report
 * despite the same shape.
 */
package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ReportGraph
