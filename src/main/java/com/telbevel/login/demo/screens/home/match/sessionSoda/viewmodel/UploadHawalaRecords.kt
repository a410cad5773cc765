/*
 * Upserts hawala record maps as one batch into HawalaTBL under the given user, naming HawalaID as
 * id.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.telbevel.login.demo.FireStoreManager

suspend fun uploadHawalaRecords(
    userId: String,
    userKey: String,
    hawalaRecords: List<Map<String, Any?>>
) {
    FireStoreManager.upsertBatchIntoCollection(userId, userKey, "HawalaTBL", "HawalaID", hawalaRecords)
}
