/*
 * Declares a serializable singleton with no properties, so its serialized form holds no data
 * fields.
 */
package com.telbevel.login.demo.navigation

import kotlinx.serialization.Serializable

@Serializable
data object Report
