package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import kotlinx.coroutines.CoroutineScope

/** The ledger half of MatchSodaViewModelUploadToRemoteClosure2x1x1: one upsert batch into LedgerTBL. */
internal class MatchSodaViewModelUploadToRemoteUploadLedgerClosure2x1x1x1(
    private val userId: String,
    private val sessionKey: String,
    private val records: List<Map<String, Any?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadLedgerRecords(userId, sessionKey, records)
}

/** The hawala half: one upsert batch into HawalaTBL. */
internal class MatchSodaViewModelUploadToRemoteUploadHawalaClosure2x1x1x1(
    private val userId: String,
    private val sessionKey: String,
    private val records: List<Map<String, Any>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadHawalaRecords(userId, sessionKey, records)
}
