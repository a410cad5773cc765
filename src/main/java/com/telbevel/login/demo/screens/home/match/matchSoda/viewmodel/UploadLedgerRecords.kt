/*
 * Passes a batch of ledger record maps, whose values may be null, with the admin user id and
 * parent user name, to FireStoreManager.upsertBatchIntoCollection under LedgerTBL and LedgerID.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.telbevel.login.demo.FireStoreManager

suspend fun uploadLedgerRecords(
    adminUserId: String,
    parentUserName: String,
    updatedRecords: List<Map<String, Any?>>
) {
    FireStoreManager.upsertBatchIntoCollection(
        userId = adminUserId,
        columnName = parentUserName,
        documentName = "LedgerTBL",
        dataName = "LedgerID",
        data = updatedRecords
    )
}
