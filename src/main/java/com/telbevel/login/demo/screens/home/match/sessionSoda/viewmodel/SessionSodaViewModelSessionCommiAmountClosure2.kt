/*
 * Computes the session commission for one transaction and party, leaving 0.0 unless the result is
 * flagged for commission. The base is a percentage of the amount; when a tp ID is set, the base is
 * reduced by the tpBhag share and the tp session rate is added. The total is negated when
 * commission is not taken.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.coroutines.CoroutineScope

internal class SessionSodaViewModelSessionCommiAmountClosure2(
    private val result: ResultTblModel,
    private val transaction: TransactionTblModel,
    private val partyWithGame: PartyWithGame
) : suspend (CoroutineScope) -> Double {

    override suspend fun invoke(scope: CoroutineScope): Double {
        var commi = 0.0
        if (result.isCommission == 1) {
            commi = transaction.amount * (partyWithGame.partyGame?.sessionCommission ?: 0.0) / 100
            if ((partyWithGame.partyGame?.tpID ?: "") != "") {
                if ((partyWithGame.partyGame?.isCommiWithPatti
                        ?: 1) == 1
                ) commi -= commi * (partyWithGame.partyGame?.tpBhag ?: 0.0) / 100
                if ((partyWithGame.partyGame?.isTakeCommission
                        ?: 0) == 0
                ) commi += transaction.amount * (partyWithGame.partyGame?.tpSessionCommi
                    ?: 0.0) / 100
            }
            // Example: amount 1000, sessionCommission 2, tpID set, isCommiWithPatti 1, tpBhag 50,
            // isTakeCommission 0, tpSessionCommi 1 gives 20, minus 10 to 10, plus 10 to 20, then
            // −20.0.
            if ((partyWithGame.partyGame?.isTakeCommission ?: 0) == 0) {
                commi *= -1
            }
        }
        return commi
    }

}
