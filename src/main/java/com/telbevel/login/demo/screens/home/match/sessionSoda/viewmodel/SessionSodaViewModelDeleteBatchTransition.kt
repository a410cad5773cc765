/*
 * Forwards a user, match, party and result number to the store's batch transition delete.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.telbevel.login.demo.FireStoreManager

internal suspend fun deleteBatchTransition(
    uId: String,
    matchId: String,
    partyId: String,
    resultNo: String,
) {
    // Each name is paired with the value it is checked against: PartyID with partyId and ResultID
    // with resultNo.
    FireStoreManager.deleteFromCollectionWithBatchTransition(
        uId,
        matchId,
        "TransactionTBL",
        "PartyID",
        partyId,
        "ResultID",
        resultNo,
    )
}
