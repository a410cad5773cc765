package com.cricket.util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** Firestore names and the program's fixed settings. */
object Constants {
    /** The app-config document (ads, links, the sign-in API's base URL). */
    fun applicationAdsDocumentPath(): String = "AndroidApps/ElbeZa"

    // The synced tables' collections, under ElbeZa_DeviceList/<user id>.
    fun getRdtbName(): String = "ResultTBL"
    fun getTdtbName(): String = "TransactionTBL"
    fun getPartyInfoName(): String = "PartyTBL"
    fun getPartyGameName(): String = "PartyGameTBL"
    fun getLedgerName(): String = "LedgerTBL"
    fun getHawalaName(): String = "HawalaTBL"

    /** Closes the date-range clause of the match list query, newest result first. */
    fun dateRangeQuerySuffix(): String = "' ORDER BY ResultID DESC"

    /** The quick-amount list until the stored one is read (none stored: none shown). */
    fun defaultAmountList(): ImmutableList<String> = persistentListOf()
}
