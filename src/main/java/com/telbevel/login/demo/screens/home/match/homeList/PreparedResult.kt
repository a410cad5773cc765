/*
 * Bundles one ResultTblModel with a text string, and equality compares both fields.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import com.telbevel.login.demo.data.match.ResultTblModel

internal data class PreparedResult(
    val item: ResultTblModel,
    val searchableText: String
)
