/*
 * Sends ledger record maps as one batch upsert into LedgerTBL for the given user, with LedgerID
 * named as id field.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.telbevel.login.demo.FireStoreManager

suspend fun uploadLedgerRecords(
    userId: String,
    userKey: String,
    ledgerRecords: List<Map<String, Any?>>
) {
    FireStoreManager.upsertBatchIntoCollection(
        userId,
        userKey,
        "LedgerTBL",
        "LedgerID",
        ledgerRecords
    )
}
