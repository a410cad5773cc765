/*
 * Turns a stream of Firestore document snapshots into a stream of ApplicationModel values. Each
 * snapshot passed to emit is read field by field with the util getters, and the built model is
 * handed to the wrapped downstream collector. A snapshot whose document does not exist only prints
 * a log line, so downstream receives nothing but built models.
 */
package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.util.getBoolean
import com.telbevel.login.demo.util.getDouble
import com.telbevel.login.demo.util.getLong
import com.telbevel.login.demo.util.getString
import dev.gitlive.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector

// Maps each snapshot to an ApplicationModel and forwards it; missing documents are skipped.
class ApplicationAdsSnapshotCollector<T>(private val collector: FlowCollector<ApplicationModel>) :
    FlowCollector<DocumentSnapshot> {
    /**
     * Runs once per upstream snapshot and suspends until the downstream collector has handled the
     * model, so a slow consumer slows the source.
     */
    override suspend fun emit(value: DocumentSnapshot) {
        val documentData: ApplicationModel? = if (value.exists) {
            // Counters are read as Long and narrowed with toInt, which wraps values outside the
            // Int range instead of failing.
            ApplicationModel(
                isActive = value.getBoolean("IsActive"),
                loginCounter = value.getLong("LoginCounter").toInt(),
                paidCounter = value.getLong("PaidCounter").toInt(),
                adsCounter = value.getLong("AdsCounter").toInt(),
                totalAdsClickCounter = value.getLong("TotalAdsClickCounter").toInt(),
                disclaimer = value.getString("Disclaimer"),
                adsClickUrl = value.getString("AdsClick"),
                purchaseLink = value.getString("PurChaseLink"),
                url = value.getString("Url"),
                urlMessage = value.getString("UrlMessage"),
                mobileNumber = value.getString("Mobile"),
                message = value.getString("Message"),
                isServerActiveKey = value.getBoolean("IsServerActiveKey"),
                cricketHisabAppUrl = value.getString("CricketHisabAppUrl"),
                cricketHisabAppVersion = value.getDouble("CricketHisabAppVersion"),
                coinAdminAppUrl = value.getString("CoinAdminAppUrl"),
                coinAdminAppVersion = value.getDouble("CoinAdminAppVersion"),
                cricketHisabApi = value.getString("CricketHisabApi")
            )
        } else {
            println("Document not found or empty")
            null
        }
        // The null from the missing-document branch is dropped here, so nothing is emitted for it.
        documentData?.let { data ->
            collector.emit(data)
        }
    }
}
