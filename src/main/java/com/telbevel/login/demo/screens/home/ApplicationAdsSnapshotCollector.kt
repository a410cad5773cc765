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
     * Each field is read through the util getters; the Long counters are narrowed with toInt, so
     * values outside the Int range wrap.
     */
    override suspend fun emit(value: DocumentSnapshot) {
        // A snapshot for a missing document produces no model and nothing is emitted downstream,
        // so collectors keep their last value.
        val documentData: ApplicationModel? = if (value.exists) {
            ApplicationModel(
                isShowAds = value.getBoolean("IsActive"),
                totalLoginAdsCountDown = value.getLong("LoginCounter").toInt(),
                totalLoginPaidCountDown = value.getLong("PaidCounter").toInt(),
                bannerAdsTotalClick = value.getLong("AdsCounter").toInt(),
                totalAdsCountDown = value.getLong("TotalAdsClickCounter").toInt(),
                processingProgressWheelText = value.getString("Disclaimer"),
                bannerAdsShortLink = value.getString("AdsClick"),
                adminLoginLink = value.getString("PurchaseLink"),
                serverLoginLink = value.getString("Url"),
                serverEndMessage = value.getString("UrlMessage"),
                adminPhoneNumber = value.getString("Mobile"),
                serverProgressCloseMessage = value.getString("Message"),
                isShowServerMessage = value.getBoolean("IsServerActive"),
                cricketHisabAppUrl = value.getString("CricketHisabAppUrl"),
                cricketHisabAppVersion = value.getDouble("CricketHisabAppVersion"),
                coinAdminAppUrl = value.getString("CoinAdminAppUrl"),
                coinAdminAppVersion = value.getDouble("CoinAdminAppVersion"),
                cricketHisabApi = value.getString("CricketHisabApi")
            )
        } else {
            // The message is printed only for a missing document; the collector itself never
            // throws for it.
            println("Document not found or empty")
            null
        }
        documentData?.let { data ->
            collector.emit(data)
        }
    }
}
