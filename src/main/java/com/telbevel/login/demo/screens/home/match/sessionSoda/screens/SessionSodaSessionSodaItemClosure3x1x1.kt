/*
 * Binds one TransactionTblModel to action1, so a no-argument function passes that same model on
 * each call.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import com.telbevel.login.demo.data.match.TransactionTblModel

internal class SessionSodaSessionSodaItemClosure3x1x1(
    private val action1: (TransactionTblModel) -> Unit,
    private val model: TransactionTblModel
) : () -> Unit {

    override fun invoke() = action1(model)
}
