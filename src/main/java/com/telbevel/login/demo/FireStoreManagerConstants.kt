package com.telbevel.login.demo

import kotlinx.coroutines.delay

/**
 * Names of the Firestore collections and fields that FireStoreManager reads and writes, under
 * ElbeZa_DeviceList/{userId}.
 */
object FirestoreConstants {
    const val TRANSACT_TABLE = "TransactionTBL"
    const val PART_TBL = "PartyTBL"
    const val PARTY_GAME_TBL = "PartyGameTBL"
    const val RESULT_TBL = "ResultTBL"
    const val LEDGER_TBL = "LedgerTBL"
    const val LEDGER_TABLE = LEDGER_TBL
    const val HAWALA_TABLE = "HawalaTBL"

    const val PARTYID = "PartyID"
    const val FROMPARTYID = "FromPartyID"
    const val TRANSACTIONID = "TransactionID"
    const val TRANSACTIONDATE = "TransactionDate"
    const val TRANSACTIONTIME = "TransactionTime"
    const val UPDATETIME = "UpdateTime"
    const val FROMTABLE = "FromTable"

    /** The fromScreen of a party-account delete, which leaves the party's transactions alone. */
    const val PARTY_ACCOUNT = "PartyAccount"

    /** How many batch commits run at once. */
    const val TOTALCORUTINE = 4
}

/** Documents per batch: Firestore takes at most 500 writes in one batch. */
const val MAXDAYANDRECORDS = 500

/** Runs block, and again after a doubling pause when it throws, up to times tries in all. */
suspend fun <T> retryWithBackoff(times: Int = 3, initialDelayMillis: Long = 200, block: suspend () -> T): T {
    var pause = initialDelayMillis
    repeat(times - 1) {
        try {
            return block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (_: Exception) {
            delay(pause)
            pause *= 2
        }
    }
    return block()
}
