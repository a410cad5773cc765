/*
 * Acts as a suspend function over a caller-supplied coroutine scope, holding the user id, session
 * key and both record lists until invoked. Invoke hands each list to its own upload block as an
 * async child of that scope, so cancelling the scope also cancels both uploads.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Uploads ledger and hawala records in parallel and waits for both uploads to finish. */
internal class MatchSodaViewModelUploadToRemoteClosure2x1x1(
    private val userId: String,
    private val sessionKey: String,
    private val ledgerRecords: List<Map<String, Any?>>,
    private val hawalaRecords: List<Map<String, Any>>
) : suspend (CoroutineScope) -> List<Unit> {
    override suspend fun invoke(scope: CoroutineScope): List<Unit> {
        // Both jobs start before anything is awaited, so they run concurrently.
        val ledgerJob = scope.async(
            Dispatchers.Default,
            block = MatchSodaViewModelUploadToRemoteUploadLedgerClosure2x1x1x1(userId, sessionKey, ledgerRecords)
        )
        val hawalaJob = scope.async(
            Dispatchers.Default,
            block = MatchSodaViewModelUploadToRemoteUploadHawalaClosure2x1x1x1(userId, sessionKey, hawalaRecords)
        )
        // Results come back in argument order, ledger first; if either upload fails, awaitAll
        // throws that failure without waiting for the other.
        return awaitAll(ledgerJob, hawalaJob)
    }
}
