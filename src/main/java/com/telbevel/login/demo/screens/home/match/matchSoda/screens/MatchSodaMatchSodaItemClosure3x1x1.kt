/*
 * Binds one transaction to a click handler as a no-argument function that calls onClick with that
 * transaction.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.telbevel.login.demo.data.match.TransactionTblModel

internal class MatchSodaMatchSodaItemClosure3x1x1(
    private val onClick: (TransactionTblModel) -> Unit,
    private val transaction: TransactionTblModel,
) : () -> Unit {
    override fun invoke() = onClick(transaction)
}
