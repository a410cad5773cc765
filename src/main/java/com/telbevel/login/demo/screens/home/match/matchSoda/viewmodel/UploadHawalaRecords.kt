/*
 * Passes a batch of hawala record maps, with the admin user id and parent user name, to
 * FireStoreManager.upsertBatchIntoCollection under the HawalaTBL and HawalaID names.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.telbevel.login.demo.FireStoreManager

suspend fun uploadHawalaRecords(
    adminUserId: String,
    parentUserName: String,
    updatedRecords: List<Map<String, Any>>
) {
    FireStoreManager.upsertBatchIntoCollection(
        userId = adminUserId,
        columnName = parentUserName,
        documentName = "HawalaTBL",
        dataName = "HawalaID",
        data = updatedRecords
    )
}
