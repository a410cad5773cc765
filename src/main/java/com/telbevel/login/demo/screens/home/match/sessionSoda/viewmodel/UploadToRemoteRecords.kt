/*
 * Runs the ledger and hawala batch uploads concurrently as two async jobs in the caller's scope on
 * the Default dispatcher.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun SessionSodaViewModel.uploadToRemoteRecords(
    scope: CoroutineScope,
    userId: String,
    userKey: String,
    ledgerRecords: List<Map<String, Any?>>,
    hawalaRecords: List<Map<String, Any?>>
): List<Unit> {
    val saveLedgerRecords = scope.async(Dispatchers.Default) {
        uploadLedgerRecords(userId, userKey, ledgerRecords)
    }

    val saveHawalaRecords = scope.async(Dispatchers.Default) {
        uploadHawalaRecords(userId, userKey, hawalaRecords)
    }

    // Suspends until both finish, and awaitAll rethrows the first failure; on success the list
    // holds two Unit values.
    return awaitAll(saveLedgerRecords, saveHawalaRecords)
}
